/*
 * Builds a prompt dialog with no window title from the common_dialog_base layout. getDialog fills
 * the title and message, then wires both buttons through setButton. setButton hides a button whose
 * text is null; otherwise it forwards the button's click to its listener with this dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. A button click never closes the dialog by itself, so each
 * listener must dismiss it, as DismissListener does.
 */
package cn.jalmerel.hexinli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

/**
 * 提示对话框：标题、内容、一到两个按钮
 */
public class BaseDialog extends Dialog {

    /**
     * 只关闭对话框
     */
    public static class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Kept as a field so setButton1Background can restyle the first button after getDialog has
     * built the dialog.
     */
    private final Button button1;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_base);
        button1 = (Button) findViewById(R.id.dialog_base_btn_button1);
    }

    public static BaseDialog getDialog(Context context, String title, String message,
                                       String button1Text, DialogInterface.OnClickListener listener1,
                                       String button2Text, DialogInterface.OnClickListener listener2) {
        BaseDialog dialog = new BaseDialog(context);
        ((TextView) dialog.findViewById(R.id.dialog_base_htv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_base_htv_message)).setText(message);
        dialog.setButton(dialog.button1, button1Text, listener1, DialogInterface.BUTTON_POSITIVE);
        dialog.setButton((Button) dialog.findViewById(R.id.dialog_base_btn_button2), button2Text, listener2, DialogInterface.BUTTON_NEGATIVE);
        return dialog;
    }

    /**
     * A null text hides the button and ignores the listener, so null listeners are fine only with
     * null text; a shown button with a null listener throws when clicked.
     */
    private void setButton(Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(BaseDialog.this, which);
            }
        });
    }

    public void setButton1Background(int resId) {
        button1.setBackgroundResource(resId);
    }
}
