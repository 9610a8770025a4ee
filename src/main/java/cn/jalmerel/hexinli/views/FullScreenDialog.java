/*
 * DialogFragment that shows a caller-built view in a dialog with no title or frame, stretched to
 * screen width and placed by a gravity value. setContentView must be called before the fragment
 * creates its dialog.
 */
package cn.jalmerel.hexinli.views;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 占满屏宽的对话框，内容和停靠位置由调用者给出
 */
public class FullScreenDialog extends DialogFragment {
    private View contentView;
    /**
     * Centred by default; Gravity.BOTTOM, for example, docks the dialog at the bottom.
     */
    private int gravity = Gravity.CENTER;

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from any earlier dialog or layout
        // before reuse.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so the default dialog background disappears and only the
        // content shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Full screen width, with height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        return dialog;
    }
}
