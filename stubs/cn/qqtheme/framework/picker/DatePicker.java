// Stand-in for AndroidPicker (cn.qqtheme.framework): a dialog to choose a year, month and day within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        /** Month and day come with two digits. */
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private WheelView yearView, monthView, dayView;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected View makeCenterView() {
        // The wheels get no unit labels in this stub, while the library's date picker shows year,
        // month and day labels beside its wheels by default.
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        yearView = createWheelView();
        monthView = createWheelView();
        dayView = createWheelView();
        layout.addView(yearView, wheelLayoutParams());
        layout.addView(monthView, wheelLayoutParams());
        layout.addView(dayView, wheelLayoutParams());
        refreshWheels();
        yearView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = newVal;
                refreshWheels();
                if (onWheelListener != null) onWheelListener.onYearWheeled(newVal - picker.getMinValue(), getSelectedYear());
            }
        });
        monthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = newVal;
                refreshWheels();
                if (onWheelListener != null) onWheelListener.onMonthWheeled(newVal - picker.getMinValue(), getSelectedMonth());
            }
        });
        dayView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = newVal;
                if (onWheelListener != null) onWheelListener.onDayWheeled(newVal - picker.getMinValue(), getSelectedDay());
            }
        });
        return layout;
    }

    /** Keeps the selection inside the range and sets each wheel's bounds from the wheels before it. */
    private void refreshWheels() {
        int selected = selectedYear * 10000 + selectedMonth * 100 + selectedDay;
        if (selected < startYear * 10000 + startMonth * 100 + startDay) {
            setSelectedItem(startYear, startMonth, startDay);
        } else if (selected > endYear * 10000 + endMonth * 100 + endDay) {
            setSelectedItem(endYear, endMonth, endDay);
        }
        selectedYear = setBounds(yearView, startYear, endYear, selectedYear);
        selectedMonth = setBounds(monthView, selectedYear == startYear ? startMonth : 1,
                selectedYear == endYear ? endMonth : 12, selectedMonth);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(selectedYear, selectedMonth - 1, 1);
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = setBounds(dayView, selectedYear == startYear && selectedMonth == startMonth ? startDay : 1,
                selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth,
                selectedDay);
    }

    /**
     * Month and day show two digits as displayed values: the platform wheel's input filter blanks a
     * Formatter's "01" when the range ends below 10.
     */
    private int setBounds(WheelView wheelView, int min, int max, int value) {
        value = Math.max(min, Math.min(max, value));
        wheelView.setDisplayedValues(null);
        wheelView.setMinValue(min);
        wheelView.setMaxValue(max);
        if (wheelView != yearView) {
            String[] shown = new String[max - min + 1];
            for (int i = 0; i < shown.length; i++) shown[i] = twoDigits(min + i);
            wheelView.setDisplayedValues(shown);
        }
        wheelView.setValue(value);
        wheelView.setWrapSelectorWheel(!cycleDisable);
        return value;
    }

    @Override
    protected void onSubmit() {
        selectedYear = yearView.getValue();
        selectedMonth = monthView.getValue();
        selectedDay = dayView.getValue();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
