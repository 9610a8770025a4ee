package cn.jalmerel.hexinli.find;

import android.view.View;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

/**
 * 分享文章：选平台后分享文章标题、摘要和文章页
 */
public class ShareClickListener implements View.OnClickListener, ShareBottomDialog.ShareItemListener {
    private final ArticleDetailActivity activity;

    public ShareClickListener(ArticleDetailActivity activity) {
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
        ShareUtil.shareMedia(activity, TestDetailShareListener.PLATFORMS[position], activity.article.getTitle(),
                activity.article.getZhaiyao(), root + "/apppsyarticleshow" + activity.article.getUserArticleId(),
                root + activity.article.getImgUrl(), new ShareListener() {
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
