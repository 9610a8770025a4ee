package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;
import me.shaohui.shareutil.share.SharePlatform;

/**
 * 分享咨询师主页：0 微信好友、1 朋友圈、3 QQ 好友、4 QQ 空间
 */
public class ShareClickListener implements ShareBottomDialog.ShareItemListener {

    private static final int[] PLATFORMS = {SharePlatform.WX, SharePlatform.WX_TIMELINE, SharePlatform.QQ,
            SharePlatform.QQ, SharePlatform.QZONE};

    private final CounselorDetailActivity activity;

    public ShareClickListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareTypeSelected(int position) {
        ShareUtil.shareMedia(activity, PLATFORMS[position], activity.content.getShowUserName(),
                activity.content.getConsultClassfyTitle(), JalmeRelApplication.instance.getRootUrl(),
                activity.content.getUserPhotoSmall(), new ShareListener() {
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
