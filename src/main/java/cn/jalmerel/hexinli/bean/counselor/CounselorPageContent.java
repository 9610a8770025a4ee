/*
 * Holds a counselor summary as a flat Serializable bean of int and String fields, with getters and
 * setters and no logic. Every field except grade has a counterpart of the same name and type in
 * CounselorDetailInfoContent. It carries none of that class's nested lists or account object.
 * Neither class converts to the other, so copying between them means setting each field. Because
 * every field is an int or a String, default Java serialization covers the whole object.
 */
package cn.jalmerel.hexinli.bean.counselor;

import java.io.Serializable;

/**
 * No field is transient, so writing an instance with ObjectOutputStream stores every value listed
 * below.
 */
public class CounselorPageContent implements Serializable{
    /**
     * Keep this value fixed: deserialization compares it with the value recorded in the stream,
     * and a mismatch makes reading fail with InvalidClassException. With the same value, added
     * fields read as 0 or null from older data, and removed fields are skipped.
     */
    public static final long serialVersionUID = 25258645493734L;

    /**
     * The call counters are independent ints, as in the detail class; no method here sums or
     * compares them.
     */
    private int CallConnectFailedCount;
    private int CallLack30SCount;
    private int CallMissCount;
    private int CallSuccessCount;
    private int CallSuccessLength;
    private int CityId;
    private String CityName;
    private String ConsultClassfyTitle;
    private int DailSuccessCount;
    private int DailSuccessLength;
    private int EvaluateBadCount;
    private int EvaluateGoodCount;
    private int EvaluateScore;
    private String Experience;
    /**
     * grade is the only lower-case field name and has no counterpart in
     * CounselorDetailInfoContent, so a summary filled from a detail object leaves it at 0 unless
     * it is set separately.
     */
    private int grade;
    /**
     * IsAttention, IsBanckName and IsFans are ints, not booleans; compare them against numbers.
     */
    private int IsAttention;
    private int IsBanckName;
    private int IsFans;
    private String RenzhengTitle;
    private String SelfIntroduction;
    private String ShowUserName;
    private int UserAge;
    private int UserCallState;
    private int UserCharge;
    private int UserDataComplete;
    private int UserFangdianState;
    private int UserId;
    private int UserOnlineState;
    /**
     * The photo paths are stored exactly as given; in the detail sample such paths are
     * server-relative, not full URLs.
     */
    private String UserPhotoBig;
    private String UserPhotoSmall;
    private int UserSex;
    private String UserSexName;
    private int UserType;
    private String UserTypeName;
    /**
     * UserZXID is a String, while UserId is an int, so the two cannot be compared without a
     * conversion.
     */
    private String UserZXID;

    public int getCallConnectFailedCount() {
        return CallConnectFailedCount;
    }

    public int getCallLack30SCount() {
        return CallLack30SCount;
    }

    public int getCallMissCount() {
        return CallMissCount;
    }

    public int getCallSuccessCount() {
        return CallSuccessCount;
    }

    public int getCallSuccessLength() {
        return CallSuccessLength;
    }

    public int getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getConsultClassfyTitle() {
        return ConsultClassfyTitle;
    }

    public int getDailSuccessCount() {
        return DailSuccessCount;
    }

    public int getDailSuccessLength() {
        return DailSuccessLength;
    }

    public int getEvaluateBadCount() {
        return EvaluateBadCount;
    }

    public int getEvaluateGoodCount() {
        return EvaluateGoodCount;
    }

    public int getEvaluateScore() {
        return EvaluateScore;
    }

    public String getExperience() {
        return Experience;
    }

    /**
     * Returns 0 when grade was never set, the int default, which cannot be told apart from a real
     * grade of 0.
     */
    public int getGrade() {
        return grade;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public int getIsBanckName() {
        return IsBanckName;
    }

    public int getIsFans() {
        return IsFans;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public String getSelfIntroduction() {
        return SelfIntroduction;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public int getUserAge() {
        return UserAge;
    }

    public int getUserCallState() {
        return UserCallState;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public int getUserDataComplete() {
        return UserDataComplete;
    }

    public int getUserFangdianState() {
        return UserFangdianState;
    }

    public int getUserId() {
        return UserId;
    }

    public int getUserOnlineState() {
        return UserOnlineState;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    public String getUserPhotoSmall() {
        return UserPhotoSmall;
    }

    public int getUserSex() {
        return UserSex;
    }

    public String getUserSexName() {
        return UserSexName;
    }

    public int getUserType() {
        return UserType;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public String getUserZXID() {
        return UserZXID;
    }

    /**
     * This setter and the other counter setters accept any int, including negative values; nothing
     * bounds the counters.
     */
    public void setCallConnectFailedCount(int CallConnectFailedCount) {
        this.CallConnectFailedCount = CallConnectFailedCount;
    }

    public void setCallLack30SCount(int CallLack30SCount) {
        this.CallLack30SCount = CallLack30SCount;
    }

    public void setCallMissCount(int CallMissCount) {
        this.CallMissCount = CallMissCount;
    }

    public void setCallSuccessCount(int CallSuccessCount) {
        this.CallSuccessCount = CallSuccessCount;
    }

    public void setCallSuccessLength(int CallSuccessLength) {
        this.CallSuccessLength = CallSuccessLength;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public void setConsultClassfyTitle(String ConsultClassfyTitle) {
        this.ConsultClassfyTitle = ConsultClassfyTitle;
    }

    public void setDailSuccessCount(int DailSuccessCount) {
        this.DailSuccessCount = DailSuccessCount;
    }

    public void setDailSuccessLength(int DailSuccessLength) {
        this.DailSuccessLength = DailSuccessLength;
    }

    public void setEvaluateBadCount(int EvaluateBadCount) {
        this.EvaluateBadCount = EvaluateBadCount;
    }

    public void setEvaluateGoodCount(int EvaluateGoodCount) {
        this.EvaluateGoodCount = EvaluateGoodCount;
    }

    public void setEvaluateScore(int EvaluateScore) {
        this.EvaluateScore = EvaluateScore;
    }

    public void setExperience(String Experience) {
        this.Experience = Experience;
    }

    /**
     * No range check: any int is stored.
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIsAttention(int IsAttention) {
        this.IsAttention = IsAttention;
    }

    public void setIsBanckName(int IsBanckName) {
        this.IsBanckName = IsBanckName;
    }

    public void setIsFans(int IsFans) {
        this.IsFans = IsFans;
    }

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public void setSelfIntroduction(String SelfIntroduction) {
        this.SelfIntroduction = SelfIntroduction;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public void setUserCallState(int UserCallState) {
        this.UserCallState = UserCallState;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }

    public void setUserDataComplete(int UserDataComplete) {
        this.UserDataComplete = UserDataComplete;
    }

    public void setUserFangdianState(int UserFangdianState) {
        this.UserFangdianState = UserFangdianState;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserOnlineState(int UserOnlineState) {
        this.UserOnlineState = UserOnlineState;
    }

    public void setUserPhotoBig(String UserPhotoBig) {
        this.UserPhotoBig = UserPhotoBig;
    }

    public void setUserPhotoSmall(String UserPhotoSmall) {
        this.UserPhotoSmall = UserPhotoSmall;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    /**
     * UserSexName is set independently of UserSex, so keep the two in step when changing either.
     */
    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    /**
     * Accepts any int, including values outside JalmeRelContants.UserType; nothing updates
     * UserTypeName to match.
     */
    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    /**
     * Stores any String, including null or empty, with no check that it holds digits.
     */
    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }
}
