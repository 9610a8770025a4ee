/*
 * Passes each bottom tab change from the RadioGroup to MainActivity.onBottomTabSelected with the
 * checked button id.
 */
package cn.jalmerel.hexinli;

import android.widget.RadioGroup;

/**
 * 底部 tab 切换
 */
public class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final MainActivity activity;

    public TabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onBottomTabSelected(checkedId);
    }
}
