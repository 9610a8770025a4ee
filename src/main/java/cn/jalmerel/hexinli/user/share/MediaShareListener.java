/*
 * Base class for a share button. A click shows ShareBottomDialog with this object as its item
 * listener, and the subclass answers the chosen position by calling share() with its title,
 * summary, link and thumbnail. share() passes these to ShareUtil.shareMedia and reports the
 * outcome with a toast on the activity.
 */
package cn.jalmerel.hexinli.user.share;

import android.view.View;

import cn.jalmerel.hexinli.base.BaseActivity;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;
import me.shaohui.shareutil.share.SharePlatform;

/**
 * 点分享按钮弹出分享框，选了平台就分享一条图文（子类给出内容），结果提示给用户
 */
public abstract class MediaShareListener<A extends BaseActivity> implements View.OnClickListener, ShareBottomDialog.ShareItemListener {
    /** 分享框的选项 0 微信好友、1 朋友圈、3 QQ 好友、4 QQ 空间对应的平台 */
    private static final int[] PLATFORMS = {SharePlatform.WX, SharePlatform.WX_TIMELINE, 0, SharePlatform.QQ, SharePlatform.QZONE};
    protected final A activity;

    protected MediaShareListener(A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.show(activity.getSupportFragmentManager());
        // The listener is set right after show(); the dialog fragment only appears once the
        // transaction runs, so no item can be picked before this line.
        dialog.setListener(this);
    }

    /**
     * position indexes PLATFORMS directly, and a value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException; each call creates its own anonymous result listener.
     */
    protected void share(int position, String title, String summary, String targetUrl, String thumbUrl) {
        ShareUtil.shareMedia(activity, PLATFORMS[position], title, summary, targetUrl, thumbUrl, new ShareListener() {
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
