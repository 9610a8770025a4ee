/*
 * On confirmation, copies the picked item's text into the activity's job view; only the text is
 * kept, not its index.
 */
package cn.jalmerel.hexinli.user.info;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 选择工作状态
 */
public class JobSelectListener implements OptionPicker.OnOptionPickListener {
    private final UserInfoActivity activity;

    public JobSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int index, String item) {
        activity.jobView.setText(item);
    }
}
