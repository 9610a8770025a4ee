// Stand-in for AndroidPicker (cn.qqtheme.framework): a dialog to choose one of some strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final String[] items;
    private int selectedIndex;
    private WheelView wheelView;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.length) selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // The wheel here is the platform NumberPicker rather than the library's own drawn wheel,
        // so its look and scrolling follow the platform.
        wheelView = createWheelView();
        wheelView.setMinValue(0);
        wheelView.setMaxValue(items.length - 1);
        wheelView.setDisplayedValues(items);
        wheelView.setValue(selectedIndex);
        wheelView.setWrapSelectorWheel(!cycleDisable);
        layout.addView(wheelView, wheelLayoutParams());
        return layout;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheelView.getValue();
        if (onOptionPickListener != null) onOptionPickListener.onOptionPicked(selectedIndex, items[selectedIndex]);
    }
}
