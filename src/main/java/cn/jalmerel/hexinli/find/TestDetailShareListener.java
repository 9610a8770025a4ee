package cn.jalmerel.hexinli.find;

import android.view.View;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;
import me.shaohui.shareutil.share.SharePlatform;

/**
 * 分享测试：选平台后分享测试标题、导读和图片
 */
public class TestDetailShareListener implements View.OnClickListener, ShareBottomDialog.ShareItemListener {
    /** 分享框的选项 0 微信好友、1 朋友圈、3 QQ 好友、4 QQ 空间对应的平台 */
    static final int[] PLATFORMS = {SharePlatform.WX, SharePlatform.WX_TIMELINE, 0, SharePlatform.QQ, SharePlatform.QZONE};
    private final TestDetailActivity activity;

    public TestDetailShareListener(TestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.show(activity.getSupportFragmentManager());
        dialog.setListener(this);
    }

    @Override
    public void onShareTypeSelected(int position) {
        String root = JalmeRelApplication.instance.getRootUrl();
        ShareUtil.shareMedia(activity, PLATFORMS[position], activity.pageContent.getPsychtestTitle(),
                activity.pageContent.getDaodu(), root, root + activity.pageContent.getImgUrl(), new ShareListener() {
                    @Override
                    public void shareSuccess() {
                        activity.showToast("分享成功");
                    }

                    @Override
                    public void shareFailure(Exception e) {
                        activity.showToast("分享失败");
                    }

                    @Override
                    public void shareCancel() {
                        activity.showToast("取消分享");
                    }
                });
    }
}
