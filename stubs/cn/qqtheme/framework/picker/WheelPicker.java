// Stand-in for AndroidPicker (cn.qqtheme.framework): a bottom dialog with cancel, title and submit over wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private TextView titleView;
    private boolean canceledOnTouchOutside = true;
    private int animationStyle;
    private int cancelTextSize;
    private int submitTextSize;
    private int titleTextSize;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int titleTextColor = Color.BLACK;
    private int topLineColor = Color.LTGRAY;
    private int topPadding;
    private CharSequence titleText = "";
    private WheelView.LineConfig lineConfig;
    private int textColor = Color.BLACK;
    private int textSize;
    private boolean useWeight;
    protected boolean cycleDisable;
    private float dividerRatio;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        topPadding = ConvertUtils.toPx(activity, 10);
    }

    /** The wheels shown under the top bar. */
    protected abstract View makeCenterView();

    /** The submit button was pressed. */
    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setCancelTextSize(int textSize) {
        this.cancelTextSize = textSize;
    }

    public void setSubmitTextSize(int textSize) {
        this.submitTextSize = textSize;
    }

    public void setTitleTextSize(int textSize) {
        this.titleTextSize = textSize;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) titleView.setText(titleText);
    }

    public void setLineConfig(WheelView.LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    /** Colour of the wheel items. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Size of the wheel items, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Lets the wheels share the width evenly. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Stops the wheels from wrapping around from the last item to the first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Share of the wheel's width the selection line leaves out; stored only, the platform wheel draws its own line. */
    public void setDividerRatio(float ratio) {
        this.dividerRatio = ratio;
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setLineConfig(lineConfig);
        wheelView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29, this stub does not apply the item colour and size, because the platform
        // wheel only lets them be set from 29 on. The library's own wheel draws its text with them
        // at any API level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheelView.setTextColor(textColor);
            if (textSize > 0) {
                wheelView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        activity.getResources().getDisplayMetrics()));
            }
        }
        return wheelView;
    }

    protected LinearLayout.LayoutParams wheelLayoutParams() {
        return new LinearLayout.LayoutParams(useWeight ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, useWeight ? 1f : 0f);
    }

    private TextView makeBarText(CharSequence text, int color, int size) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.toPx(activity, 10);
        textView.setPadding(padding, topPadding, padding, topPadding);
        return textView;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = makeBarText("取消", cancelTextColor, cancelTextSize);
        titleView = makeBarText(titleText, titleTextColor, titleTextSize);
        TextView submitView = makeBarText("确定", submitTextColor, submitTextSize);
        topBar.addView(cancelView);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submitView);
        root.addView(topBar);

        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(makeCenterView());

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) window.setWindowAnimations(animationStyle);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }
}
