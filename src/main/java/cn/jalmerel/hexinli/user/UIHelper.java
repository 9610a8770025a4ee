/*
 * Builds and shows a two-button AlertDialog in one call; each listener runs when its button is
 * tapped, and the dialog closes after either tap.
 */
package cn.jalmerel.hexinli.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框
 */
public class UIHelper {

    public static void showAlertDialog(Context context, String title, String message,
                                       String negativeText, DialogInterface.OnClickListener negativeListener,
                                       String positiveText, DialogInterface.OnClickListener positiveListener) {
        // Needs the UI thread, and the context must be able to host a dialog window, normally an
        // Activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }
}
