/*
 * Wraps a non-cancelable Dialog that uses the flipping loading layout, and exposes its text, show
 * and close.
 */
package cn.jalmerel.hexinli.views.androidloadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

/**
 * 加载中对话框
 */
public class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.common_flipping_loading_diloag);
        // The user cannot cancel it with the back key, so close must be called when the work ends.
        dialog.setCancelable(false);
    }

    public void setLoadingText(String text) {
        ((TextView) dialog.findViewById(R.id.loadingdialog_htv_text)).setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        // Dismisses only while showing, so calling close twice or before show does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
