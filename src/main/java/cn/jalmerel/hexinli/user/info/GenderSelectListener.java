/*
 * When an option is confirmed, shows the chosen item's text in the activity's gender view; the
 * index is ignored.
 */
package cn.jalmerel.hexinli.user.info;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 选择性别
 */
public class GenderSelectListener implements OptionPicker.OnOptionPickListener {
    private final UserInfoActivity activity;

    public GenderSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int index, String item) {
        activity.genderView.setText(item);
    }
}
