/*
 * While any of the year, month or day wheels scrolls, rewrites the picker's title as the current
 * selection joined with dashes, so the user sees the full date before confirming.
 */
package cn.jalmerel.hexinli.user.info;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 滚动生日时在标题显示当前选中的日期
 */
public class DatePickerCallback implements DatePicker.OnWheelListener {
    private final UserInfoActivity activity;
    private final DatePicker picker;

    public DatePickerCallback(UserInfoActivity activity, DatePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onYearWheeled(int index, String year) {
        showSelection();
    }

    @Override
    public void onMonthWheeled(int index, String month) {
        showSelection();
    }

    @Override
    public void onDayWheeled(int index, String day) {
        showSelection();
    }

    private void showSelection() {
        // Reads all three values from the picker instead of the callback argument, so the title
        // shows the whole date whichever wheel moved.
        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
    }
}
