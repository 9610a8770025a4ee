/*
 * When a date is confirmed, writes it into the activity's birthday view as year-month-day, using
 * the picker's strings exactly as given.
 */
package cn.jalmerel.hexinli.user.info;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 选择生日
 */
public class DateSelectListener implements DatePicker.OnYearMonthDayPickListener {
    private final UserInfoActivity activity;

    public DateSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        activity.birthdayView.setText(year + "-" + month + "-" + day);
    }
}
