/*
 * A horizontal tab bar in which each added tab is a RadioButton paired with a RelativeLayout
 * wrapper holding that tab's drop-down content, kept in popLayouts in the same order as the
 * buttons. One shared PopupWindow, created lazily in updatePopup, shows the wrapper at
 * selectedIndex just below the bar. Callers set toggleButton and selectedIndex before calling
 * updatePopup. When a checked tab is clicked while the popup is already open, the window is
 * dismissed and onDismiss reopens it with the newly selected content. dismissPopup closes the
 * window and unchecks the current button.
 */
package com.obvavio.expandtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.jalmerel.hexinli.R;

/**
 * Listens for its own popup's dismissal only while a switch between tabs is in progress.
 */
public class ExpandPopTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    private Context context;
    /**
     * Display size in pixels, read once at construction; the popup window takes both, and each
     * content panel takes 60% of the height.
     */
    private int screenHeight;
    private int screenWidth;
    private PopupWindow popupWindow;
    /**
     * Styling read from XML attributes; -1 means unset, and addTab then skips that setting.
     */
    private int toggleBgRes;
    private int toggleBtnColor;
    private int toggleFontColor;

    /**
     * toggleButton's textsize
     **/
    private float toggleFontSize;

    /**
     * popupWindow's background color
     **/
    private int popBgColor;
    /**
     * save popLayout*
     */
    private ArrayList<RelativeLayout> popLayouts = new ArrayList<>();
    /**
     * Incremented before use, so the first tab gets tag 0 and tags match indexes in popLayouts and
     * among the child buttons.
     */
    private int tagCounter = -1;
    /**
     * The button and index of the tab being acted on; updatePopup and setToggleButtonText read
     * them, so they must be set first.
     */
    RadioButton toggleButton;
    int selectedIndex;

    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ExpandPopTabView(Context context) {
        super(context);
        initAttrs(context, null);
    }


    /**
     * If reading attributes throws, the trace is printed and any field not yet assigned keeps 0
     * rather than -1.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandPopTabView);
            toggleBgRes = ta.getResourceId(R.styleable
                    .ExpandPopTabView_tab_toggle_btn_bg, -1);
            toggleBtnColor = ta.getColor(R.styleable
                    .ExpandPopTabView_tab_toggle_btn_color, -1);
            toggleFontColor = ta.getColor(R.styleable
                    .ExpandPopTabView_tab_toggle_btn_font_color, -1);
            popBgColor = ta.getColor(R.styleable.ExpandPopTabView_tab_pop_bg_color, -1);
            toggleFontSize = ta.getDimension(R.styleable
                    .ExpandPopTabView_tab_toggle_btn_font_size, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) ta.recycle();
        }
        this.context = context;
        // The context must be an Activity; any other context fails this cast.
        screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundResource(R.color.bottom_line_by_white_bg_color);
    }

    /**
     * 初始化弹出窗口
     */
    final void updatePopup() {
        // Built once with whichever panel is first shown, and later panels are swapped in by
        // showPopup. It is not focusable but is outside-touchable, so outside touches can dismiss
        // it while the bar stays clickable.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(
                    popLayouts.get(selectedIndex), screenWidth, screenHeight);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
        }

        Log.e("tttt", "is checked>>>" + toggleButton.isChecked());

        if (toggleButton.isChecked()) {
            Log.e("tttt", "popwindow is showing>>>>" + popupWindow.isShowing());
            // An open popup here means another tab was checked; the listener is set before
            // dismissing so onDismiss reopens the window with the new panel.
            if (!popupWindow.isShowing()) {
                showPopup();
            } else {
                popupWindow.setOnDismissListener(this);
                popupWindow.dismiss();
            }
        } else {
            // Unchecking the tab whose popup is open just closes the window.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 关闭弹出窗口
     */
    public boolean dismissPopup() {
        // Returns true only when an open popup was closed, so callers can tell whether anything
        // happened.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (toggleButton != null) {
                toggleButton.setChecked(false);
            }
            return true;
        }
        return false;
    }

    /**
     * 添加切换的标签
     *
     * @param text
     * @param popLayout
     */
    public void addTab(String text, ViewGroup popLayout) {
        // init toggle button
        RadioButton tb = (RadioButton) LayoutInflater.from(context).inflate
                (R.layout.expand_tab_toggle_button, this, false);
        if (toggleBgRes != -1) {
            tb.setBackgroundResource(toggleBgRes);
        }
        if (toggleBtnColor != -1) {
            tb.setBackgroundColor(toggleBtnColor);
        }
        if (toggleFontColor != -1) {
            tb.setTextColor(toggleFontColor);
        }
        if (toggleFontSize != -1) {
            tb.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleFontSize);
        }

        tb.setText(text);
        // The tag equals this tab's index in popLayouts; the third addTab call, for example, gives
        // tag 2.
        tb.setTag(++tagCounter);
        tb.setOnClickListener(new ToggleClickListener(this));
        this.addView(tb);

        // init popLayout
        RelativeLayout containerLayout = new RelativeLayout(context);
        if (popBgColor != -1) {
            containerLayout.setBackgroundColor(popBgColor);
        } else {
            // Fallback background used when no pop_bg_color attribute was given.
            containerLayout.setBackgroundColor(Color.parseColor("#90000000"));
        }
        // The content fills the width and 0.6 of the screen height; a 1920 px screen gives 1152
        // px, and the wrapper shows beneath it.
        containerLayout.addView(popLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * .6)));
        // Clicks on the wrapper outside the content go to PopLayoutClickListener with this view.
        containerLayout.setOnClickListener(new PopLayoutClickListener(this));
        popLayouts.add(containerLayout);

    }

    /**
     * 显示弹窗
     */
    public void showPopup() {
        // Replaces the content only when the selected panel differs, then anchors the window under
        // the bar with no offset.
        if (popupWindow.getContentView() != popLayouts.get(selectedIndex)) {
            popupWindow.setContentView(popLayouts.get(selectedIndex));
        }
        popupWindow.showAsDropDown(this, 0, 0);
    }

    @Override
    public void onDismiss() {
        // Reopens with the panel at selectedIndex and clears the listener, so ordinary dismissals
        // do not reopen the window.
        showPopup();
        popupWindow.setOnDismissListener(null);
    }

    /***
     * set the toggleButton text
     *
     * @param text
     */
    public void setToggleButtonText(String text) {
        ((RadioButton) getChildAt(selectedIndex)).setText(text);
    }

}
