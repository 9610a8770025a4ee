/*
 * Holds one call record as a flat bean whose field names follow the keys of the sample above the
 * fields. It has no logic, so each value is whatever was last set, with ints defaulting to 0,
 * booleans to false and Strings to null.
 */
package cn.jalmerel.hexinli.bean.counselor;

public class CallRecord {
    /**
     * AddTime : 06-28
     * BillingTimeLength : 60
     * CallRecordId : 5290
     * CallRecordLengthString : 0分58秒
     * CallRecordStateString : 呼叫成功
     * CallsDou : 12
     * CallsFee : 10
     * EvaluateScore : 88
     * IsEnd : true
     * IsEvaluate : true
     * UserCharge : 12
     */

    private String AddTime; //"06-28",
    /**
     * In the sample BillingTimeLength is 60 while CallRecordLengthString reads 0 minutes 58
     * seconds, so the two fields carry different figures and one cannot replace the other.
     */
    private int BillingTimeLength;
    private int CallRecordId;
    private String CallRecordLengthString;
    private String CallRecordStateString; //"呼叫成功",
    private int CallsDou;
    private int CallsFee;
    private int EvaluateScore;
    private boolean IsEnd; //true,
    private boolean IsEvaluate; //true,
    private int UserCharge;

    public String getAddTime() {
        return AddTime;
    }

    public int getBillingTimeLength() {
        return BillingTimeLength;
    }

    public int getCallRecordId() {
        return CallRecordId;
    }

    public String getCallRecordLengthString() {
        return CallRecordLengthString;
    }

    public String getCallRecordStateString() {
        return CallRecordStateString;
    }

    public int getCallsDou() {
        return CallsDou;
    }

    public int getCallsFee() {
        return CallsFee;
    }

    public int getEvaluateScore() {
        return EvaluateScore;
    }

    /**
     * The getter is named getIsEnd, not isEnd, so bean introspection derives the property name
     * isEnd from it rather than end; getIsEvaluate likewise yields isEvaluate.
     */
    public boolean getIsEnd() {
        return IsEnd;
    }

    public boolean getIsEvaluate() {
        return IsEvaluate;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    /**
     * AddTime is kept as the text the sample shows, such as 06-28; nothing here parses or checks
     * it.
     */
    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setBillingTimeLength(int BillingTimeLength) {
        this.BillingTimeLength = BillingTimeLength;
    }

    public void setCallRecordId(int CallRecordId) {
        this.CallRecordId = CallRecordId;
    }

    public void setCallRecordLengthString(String CallRecordLengthString) {
        this.CallRecordLengthString = CallRecordLengthString;
    }

    public void setCallRecordStateString(String CallRecordStateString) {
        this.CallRecordStateString = CallRecordStateString;
    }

    public void setCallsDou(int CallsDou) {
        this.CallsDou = CallsDou;
    }

    public void setCallsFee(int CallsFee) {
        this.CallsFee = CallsFee;
    }

    public void setEvaluateScore(int EvaluateScore) {
        this.EvaluateScore = EvaluateScore;
    }

    public void setIsEnd(boolean IsEnd) {
        this.IsEnd = IsEnd;
    }

    public void setIsEvaluate(boolean IsEvaluate) {
        this.IsEvaluate = IsEvaluate;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }
}
