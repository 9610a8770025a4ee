/*
 * Holds one user entry: profile values, call and evaluation counts and several state codes, all as
 * plain mutable fields with matching getters and setters and a toString that prints every field.
 * The class is Serializable but declares no serialVersionUID, so the version number is computed
 * from the class structure. Adding, removing or renaming a field or a non-private method changes
 * that number, and instances serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

/**
 * Serializable requires every instance field to be serializable as well; all fields here are int
 * or String, so serializing needs no extra steps.
 */
public class FocusPageContent implements Serializable{

    /**
     * String fields default to null and int fields to 0 when never set, so an unset count cannot
     * be told apart from a real zero.
     */
    private String UserSexName;
    private String CityName;
    private String UserPhotoSmall;
    private int IsBanckName;
    private int UserId;
    private String UserTypeName;
    /**
     * CallSuccessLength and DailSuccessLength are ints with no unit stated here. They are stored
     * as given and never derived from the success counts.
     */
    private int CallSuccessLength;
    /**
     * EvaluateScore is held separately from EvaluateGoodCount and EvaluateBadCount and is never
     * recomputed from them, so the three can disagree.
     */
    private int EvaluateScore;
    private int EvaluateGoodCount;
    private int UserSex;
    /**
     * UserFangdianState, UserOnlineState and UserCallState are raw ints accepted without any range
     * check.
     */
    private int UserFangdianState;
    private int UserDataComplete;
    private int CallLack30SCount;
    /**
     * UserZXID is a String and UserId an int, and the two are set independently with no relation
     * kept between them.
     */
    private String UserZXID;
    /**
     * IsAttention and IsFans are ints rather than booleans, so any int can be stored, not only 0
     * or 1.
     */
    private int IsAttention;
    private int IsFans;
    private int UserAge;
    private String RenzhengTitle;
    /**
     * UserCharge is an int, so it has no fractional part and tops out at 2147483647.
     */
    private int UserCharge;
    private int UserOnlineState;
    private int CallMissCount;
    private String UserPhotoBig;
    private int EvaluateBadCount;
    /**
     * CallSuccessCount, CallMissCount, CallConnectFailedCount and CallLack30SCount are separate
     * counters. No total is kept, so any sum must be computed by the caller, and a sum of large
     * values can overflow int.
     */
    private int CallSuccessCount;
    private int DailSuccessLength;
    private String ConsultClassfyTitle;
    private int UserCallState;
    private int CallConnectFailedCount;
    /**
     * SelfIntroduction can be free text of any length. toString prints it in full inside single
     * quotes and does not escape any quotes it contains.
     */
    private String SelfIntroduction;
    private int DailSuccessCount;
    private String ShowUserName;
    private int UserType;
    private int CityId;

    /**
     * Getters return fields directly, with no copying, trimming or formatting.
     */
    public String getUserSexName() {
        return UserSexName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getUserPhotoSmall() {
        return UserPhotoSmall;
    }

    public int getIsBanckName() {
        return IsBanckName;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public int getCallSuccessLength() {
        return CallSuccessLength;
    }

    public int getEvaluateScore() {
        return EvaluateScore;
    }

    public int getEvaluateGoodCount() {
        return EvaluateGoodCount;
    }

    public int getUserSex() {
        return UserSex;
    }

    public int getUserFangdianState() {
        return UserFangdianState;
    }

    public int getUserDataComplete() {
        return UserDataComplete;
    }

    public int getCallLack30SCount() {
        return CallLack30SCount;
    }

    public String getUserZXID() {
        return UserZXID;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public int getIsFans() {
        return IsFans;
    }

    public int getUserAge() {
        return UserAge;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public int getUserOnlineState() {
        return UserOnlineState;
    }

    public int getCallMissCount() {
        return CallMissCount;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    public int getEvaluateBadCount() {
        return EvaluateBadCount;
    }

    public int getCallSuccessCount() {
        return CallSuccessCount;
    }

    public int getDailSuccessLength() {
        return DailSuccessLength;
    }

    public String getConsultClassfyTitle() {
        return ConsultClassfyTitle;
    }

    public int getUserCallState() {
        return UserCallState;
    }

    public int getCallConnectFailedCount() {
        return CallConnectFailedCount;
    }

    public String getSelfIntroduction() {
        return SelfIntroduction;
    }

    public int getDailSuccessCount() {
        return DailSuccessCount;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public int getUserType() {
        return UserType;
    }

    public int getCityId() {
        return CityId;
    }

    /**
     * Setters overwrite without validation. Each parameter shares its field's name, so without the
     * this. prefix the assignment would only reassign the parameter and leave the field unchanged.
     */
    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public void setUserPhotoSmall(String UserPhotoSmall) {
        this.UserPhotoSmall = UserPhotoSmall;
    }

    public void setIsBanckName(int IsBanckName) {
        this.IsBanckName = IsBanckName;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public void setCallSuccessLength(int CallSuccessLength) {
        this.CallSuccessLength = CallSuccessLength;
    }

    public void setEvaluateScore(int EvaluateScore) {
        this.EvaluateScore = EvaluateScore;
    }

    public void setEvaluateGoodCount(int EvaluateGoodCount) {
        this.EvaluateGoodCount = EvaluateGoodCount;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    public void setUserFangdianState(int UserFangdianState) {
        this.UserFangdianState = UserFangdianState;
    }

    public void setUserDataComplete(int UserDataComplete) {
        this.UserDataComplete = UserDataComplete;
    }

    public void setCallLack30SCount(int CallLack30SCount) {
        this.CallLack30SCount = CallLack30SCount;
    }

    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }

    public void setIsAttention(int IsAttention) {
        this.IsAttention = IsAttention;
    }

    public void setIsFans(int IsFans) {
        this.IsFans = IsFans;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }

    public void setUserOnlineState(int UserOnlineState) {
        this.UserOnlineState = UserOnlineState;
    }

    public void setCallMissCount(int CallMissCount) {
        this.CallMissCount = CallMissCount;
    }

    public void setUserPhotoBig(String UserPhotoBig) {
        this.UserPhotoBig = UserPhotoBig;
    }

    public void setEvaluateBadCount(int EvaluateBadCount) {
        this.EvaluateBadCount = EvaluateBadCount;
    }

    public void setCallSuccessCount(int CallSuccessCount) {
        this.CallSuccessCount = CallSuccessCount;
    }

    public void setDailSuccessLength(int DailSuccessLength) {
        this.DailSuccessLength = DailSuccessLength;
    }

    public void setConsultClassfyTitle(String ConsultClassfyTitle) {
        this.ConsultClassfyTitle = ConsultClassfyTitle;
    }

    public void setUserCallState(int UserCallState) {
        this.UserCallState = UserCallState;
    }

    public void setCallConnectFailedCount(int CallConnectFailedCount) {
        this.CallConnectFailedCount = CallConnectFailedCount;
    }

    public void setSelfIntroduction(String SelfIntroduction) {
        this.SelfIntroduction = SelfIntroduction;
    }

    public void setDailSuccessCount(int DailSuccessCount) {
        this.DailSuccessCount = DailSuccessCount;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    /**
     * CityId is stored apart from CityName, so updating one leaves the other as it was.
     */
    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    /**
     * Builds the text in field declaration order and wraps String fields in single quotes; a null
     * String therefore prints as 'null', for example UserSexName='null'.
     */
    @Override
    public String toString() {
        return "FocusPageContent{" +
                "UserSexName='" + UserSexName + '\'' +
                ", CityName='" + CityName + '\'' +
                ", UserPhotoSmall='" + UserPhotoSmall + '\'' +
                ", IsBanckName=" + IsBanckName +
                ", UserId=" + UserId +
                ", UserTypeName='" + UserTypeName + '\'' +
                ", CallSuccessLength=" + CallSuccessLength +
                ", EvaluateScore=" + EvaluateScore +
                ", EvaluateGoodCount=" + EvaluateGoodCount +
                ", UserSex=" + UserSex +
                ", UserFangdianState=" + UserFangdianState +
                ", UserDataComplete=" + UserDataComplete +
                ", CallLack30SCount=" + CallLack30SCount +
                ", UserZXID='" + UserZXID + '\'' +
                ", IsAttention=" + IsAttention +
                ", IsFans=" + IsFans +
                ", UserAge=" + UserAge +
                ", RenzhengTitle='" + RenzhengTitle + '\'' +
                ", UserCharge=" + UserCharge +
                ", UserOnlineState=" + UserOnlineState +
                ", CallMissCount=" + CallMissCount +
                ", UserPhotoBig='" + UserPhotoBig + '\'' +
                ", EvaluateBadCount=" + EvaluateBadCount +
                ", CallSuccessCount=" + CallSuccessCount +
                ", DailSuccessLength=" + DailSuccessLength +
                ", ConsultClassfyTitle='" + ConsultClassfyTitle + '\'' +
                ", UserCallState=" + UserCallState +
                ", CallConnectFailedCount=" + CallConnectFailedCount +
                ", SelfIntroduction='" + SelfIntroduction + '\'' +
                ", DailSuccessCount=" + DailSuccessCount +
                ", ShowUserName='" + ShowUserName + '\'' +
                ", UserType=" + UserType +
                ", CityId=" + CityId +
                '}';
    }
}
