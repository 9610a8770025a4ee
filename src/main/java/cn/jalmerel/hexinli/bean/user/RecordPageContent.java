/*
 * Describes one entry in a record list: numeric amounts and durations, display strings for length
 * and state, an added-time string, end and evaluation flags, and a nested UserInfo. Accessors copy
 * values in and out one field at a time with no validation or conversion, so fields never set stay
 * 0, false or null.
 */
package cn.jalmerel.hexinli.bean.user;

public class RecordPageContent {
    private int BillingTimeLength;
    private String CallRecordLengthString;
    private String AddTime;
    private int CallsDou;
    private int UserCharge;
    private int CallsFee;
    private int EvaluateScore;
    private String CallRecordStateString;
    private int CallRecordId;
    /**
     * Both flags start false on a new object and stay false until setIsEnd or setIsEvaluate is
     * called; their getters use the get prefix rather than is.
     */
    private boolean IsEnd;
    private boolean IsEvaluate;
    /**
     * Held by reference: getOtherUserInfo returns the very object passed to setOtherUserInfo, so
     * later changes to that UserInfo also change what this entry reports; it is null until set.
     */
    private UserInfo otherUserInfo;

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

    public boolean getIsEnd() {
        return IsEnd;
    }

    public boolean getIsEvaluate() {
        return IsEvaluate;
    }

    public UserInfo getOtherUserInfo() {
        return otherUserInfo;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setBillingTimeLength(int billingTimeLength) {
        BillingTimeLength = billingTimeLength;
    }

    public void setCallRecordId(int callRecordId) {
        CallRecordId = callRecordId;
    }

    public void setCallRecordLengthString(String callRecordLengthString) {
        CallRecordLengthString = callRecordLengthString;
    }

    public void setCallRecordStateString(String callRecordStateString) {
        CallRecordStateString = callRecordStateString;
    }

    public void setCallsDou(int callsDou) {
        CallsDou = callsDou;
    }

    public void setCallsFee(int callsFee) {
        CallsFee = callsFee;
    }

    public void setEvaluateScore(int evaluateScore) {
        EvaluateScore = evaluateScore;
    }

    public void setIsEnd(boolean isEnd) {
        IsEnd = isEnd;
    }

    public void setIsEvaluate(boolean isEvaluate) {
        IsEvaluate = isEvaluate;
    }

    public void setOtherUserInfo(UserInfo otherUserInfo) {
        this.otherUserInfo = otherUserInfo;
    }

    public void setUserCharge(int userCharge) {
        UserCharge = userCharge;
    }
}
