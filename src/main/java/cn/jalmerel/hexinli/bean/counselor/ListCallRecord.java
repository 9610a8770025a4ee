/*
 * Holds one call record: its length and time as text, an int score and a flag for whether a rating
 * was given.
 */
package cn.jalmerel.hexinli.bean.counselor;

/**
 * 列表对象ListCallRecord值
 * 
 *
 */

public class ListCallRecord {

	/**
	 * Length and time stay as strings, so no number or date parsing happens here and callers must
	 * convert them.
	 */
	private String CallLength;
	private String CallTime;
	/**
	 * As a primitive int, an absent score reads as 0, the same as an explicit 0.
	 */
	private int EvaluateScore;
	private boolean IsEvaluate;

	// 1('CallLength':'CallLength',#0  咨询时长,例如250
	// 2('CallTime':'CallTime',#0  咨询时间,例如2016-05-23 18:59
	// 3('EvaluateScore':'EvaluateScore',#0  评分值(1-5N),例如5
	// 4('IsEvaluate':'IsEvaluate',#0  是否评价,例如false

	public String getCallLength() {
		return CallLength;
	}

	public String getCallTime() {
		return CallTime;
	}

	public int getEvaluateScore() {
		return EvaluateScore;
	}

	public boolean getIsEvaluate() {
		return IsEvaluate;
	}

	public void setCallLength(String callLength) {
		CallLength = callLength;
	}

	public void setCallTime(String callTime) {
		CallTime = callTime;
	}

	public void setEvaluateScore(int evaluateScore) {
		EvaluateScore = evaluateScore;
	}

	public void setIsEvaluate(boolean isEvaluate) {
		IsEvaluate = isEvaluate;
	}

}
