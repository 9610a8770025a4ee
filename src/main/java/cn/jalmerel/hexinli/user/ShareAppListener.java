/*
 * Maps a position chosen in the share sheet to a share-platform constant and shares the app's
 * fixed text string there. The same object is both the sheet's item listener and the share result
 * listener, so each result ends in a toast.
 */
package cn.jalmerel.hexinli.user;

import android.content.Context;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;
import cn.jalmerel.hexinli.utils.ToastUtils;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;
import me.shaohui.shareutil.share.SharePlatform;

/**
 * 分享应用：把分享面板的选项（0 微信好友、1 朋友圈、3 QQ 好友、4 QQ 空间）交给分享服务，并提示结果
 */
public class ShareAppListener extends ShareListener implements ShareBottomDialog.ShareItemListener {
    /**
     * Indexed directly by the sheet position, so this order must match the sheet's items; a
     * position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] PLATFORMS = {SharePlatform.WX, SharePlatform.WX_TIMELINE, SharePlatform.WEIBO,
            SharePlatform.QQ, SharePlatform.QZONE};

    private final Context context;

    public ShareAppListener(Context context) {
        // Holding the application context means the string lookup and toasts do not depend on the
        // calling activity staying alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onShareTypeSelected(int position) {
        ShareUtil.shareText(context, PLATFORMS[position], context.getString(R.string.share_app_text), this);
    }

    @Override
    public void shareSuccess() {
        ToastUtils.show(context, "分享成功");
    }

    @Override
    public void shareFailure(Exception e) {
        ToastUtils.show(context, "分享失败");
    }

    @Override
    public void shareCancel() {
        ToastUtils.show(context, "分享已取消");
    }
}
