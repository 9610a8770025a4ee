/*
 * On confirmation, puts the selected item's text into the activity's marriage view; the position
 * index is not used.
 */
package cn.jalmerel.hexinli.user.info;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 选择婚姻状况
 */
public class MaritalSelectListener implements OptionPicker.OnOptionPickListener {
    private final UserInfoActivity activity;

    public MaritalSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int index, String item) {
        activity.marriageView.setText(item);
    }
}
