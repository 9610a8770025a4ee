/*
 * Shows a message dialog with cancel and confirm buttons. Only confirm calls the listener; cancel
 * has no listener and just closes the dialog.
 */
package cn.jalmerel.hexinli.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框
 */
public class DialogUtils {
    private static final DialogUtils instance = new DialogUtils();

    public interface ConfirmListener {
        void onConfirm();
    }

    public static DialogUtils getInstance() {
        return instance;
    }

    /**
     * The listener must not be null, because confirm calls it without a check; the context must be
     * able to host a dialog window.
     */
    public void showConfirmDialog(String message, Context context, final ConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .show();
    }
}
