/*
 * Pairs a weekday number with a call-time range kept as free text; the class only stores and
 * returns the two values, with no parsing or range check.
 */
package cn.jalmerel.hexinli.bean.counselor;

/**
 * 列表对象ListUserCallTimeSet值
 * 
 *
 */

public class ListUserCallTimeSet {

	private String CallTime;
	private int WeekDay;

	// 1('CallTime':'CallTime',#0  咨询时间范围,例如 8:00-12:00
	// 2('WeekDay':'WeekDay',#0  每周某天,例如3

	public String getCallTime() {
		return CallTime;
	}

	public int getWeekDay() {
		return WeekDay;
	}

	public void setCallTime(String callTime) {
		CallTime = callTime;
	}

	public void setWeekDay(int weekDay) {
		WeekDay = weekDay;
	}

}
