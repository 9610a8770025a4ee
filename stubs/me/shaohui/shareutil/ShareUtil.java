// Stand-in for ShareUtil (me.shaohui.shareutil.ShareUtil), a share and sign-in service. No share service
// is reachable here: every share reports shareFailure to its listener and nothing is shared.
package me.shaohui.shareutil;

import android.content.Context;
import android.content.pm.PackageManager;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    public static void shareText(Context context, int platform, String text, ShareListener listener) {
        notShared(listener);
    }

    public static void shareMedia(Context context, int platform, String title, String summary,
                                  String targetUrl, String thumbUrlOrPath, ShareListener listener) {
        notShared(listener);
    }

    public static boolean isWeiXinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void notShared(ShareListener listener) {
        if (listener != null) {
            listener.shareFailure(new Exception("no share service here: nothing was shared"));
        }
    }
}
