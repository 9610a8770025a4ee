/*
 * Describes one user's profile and call statistics: profile strings, age, sex and city, call
 * counters and durations, evaluation counts and score, online and call states, and relationship
 * flags held as ints. It is Serializable with a fixed serialVersionUID and is what
 * RecordPageContent nests as otherUserInfo. Every accessor is a direct field read or write, and
 * toString prints all 33 instance fields on one line.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Pinned so serialized copies written before a field is added or removed can still be read;
     * Java fills fields missing from an older stream with 0, false or null.
     */
    public static final long serialVersionUID = 2585525258645493734L;

    /**
     * CallSuccessLength and DailSuccessLength are plain ints with no unit conversion; their values
     * come straight from the setters.
     */
    private int CallSuccessLength;
    /**
     * UserSexName and UserTypeName are text stored apart from the UserSex and UserType codes; no
     * setter keeps them in step.
     */
    private String UserSexName;
    private String CityName;
    /**
     * UserPhotoSmall and UserPhotoBig are separate strings with no fallback between them: a null
     * small photo does not make getUserPhotoSmall return the big one.
     */
    private String UserPhotoSmall;
    /**
     * EvaluateScore is stored separately from EvaluateGoodCount and EvaluateBadCount; nothing here
     * derives one from the others, so each is only as current as its last setter call.
     */
    private int EvaluateScore;
    private int UserAge;
    /**
     * UserCallState, UserOnlineState and UserFangdianState are raw int codes with no range checks;
     * an unset object reports 0 for each, indistinguishable from a code of 0.
     */
    private int UserCallState;
    private String SelfIntroduction;
    private int UserSex;
    /**
     * Zero until setUserId is called; nothing here tells an unset id apart from a real 0.
     */
    private int UserId;
    private String UserTypeName;
    /**
     * IsFans, IsAttention and IsBanckName are ints, not booleans; the class gives their values no
     * meaning and accepts any int, so callers decide what zero and non-zero mean.
     */
    private int IsFans;
    private int EvaluateGoodCount;
    private int UserFangdianState;
    private int UserDataComplete;
    /**
     * CallLack30SCount, CallMissCount, CallConnectFailedCount, CallSuccessCount and
     * DailSuccessCount are independent counters; no total is kept, so a sum must be computed by
     * the caller and, being int, wraps past 2147483647.
     */
    private int CallLack30SCount;
    private String UserZXID;
    private String RenzhengTitle;
    /**
     * ShowUserName, like every String field here, starts null and is returned exactly as set, so
     * callers must handle null themselves.
     */
    private String ShowUserName;
    /**
     * Also present on UserAllInfoContent and RecordPageContent; this copy is independent of those
     * and is returned unscaled.
     */
    private int UserCharge;
    private int UserOnlineState;
    private int CallMissCount;
    private String UserPhotoBig;
    private int EvaluateBadCount;
    private int CallSuccessCount;
    private int DailSuccessLength;
    private String ConsultClassfyTitle;
    private int IsAttention;
    private int DailSuccessCount;
    private int UserType;
    private int CallConnectFailedCount;
    private int IsBanckName;
    /**
     * CityId and CityName are set separately and never cross-checked, so a caller that updates one
     * should update the other.
     */
    private int CityId;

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

    public void setCallConnectFailedCount(int callConnectFailedCount) {
        CallConnectFailedCount = callConnectFailedCount;
    }

    public void setCallLack30SCount(int callLack30SCount) {
        CallLack30SCount = callLack30SCount;
    }

    public void setCallMissCount(int callMissCount) {
        CallMissCount = callMissCount;
    }

    public void setCallSuccessCount(int callSuccessCount) {
        CallSuccessCount = callSuccessCount;
    }

    public void setCallSuccessLength(int callSuccessLength) {
        CallSuccessLength = callSuccessLength;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setConsultClassfyTitle(String consultClassfyTitle) {
        ConsultClassfyTitle = consultClassfyTitle;
    }

    public void setDailSuccessCount(int dailSuccessCount) {
        DailSuccessCount = dailSuccessCount;
    }

    public void setDailSuccessLength(int dailSuccessLength) {
        DailSuccessLength = dailSuccessLength;
    }

    public void setEvaluateBadCount(int evaluateBadCount) {
        EvaluateBadCount = evaluateBadCount;
    }

    public void setEvaluateGoodCount(int evaluateGoodCount) {
        EvaluateGoodCount = evaluateGoodCount;
    }

    public void setEvaluateScore(int evaluateScore) {
        EvaluateScore = evaluateScore;
    }

    public void setIsAttention(int isAttention) {
        IsAttention = isAttention;
    }

    public void setIsBanckName(int isBanckName) {
        IsBanckName = isBanckName;
    }

    public void setIsFans(int isFans) {
        IsFans = isFans;
    }

    public void setRenzhengTitle(String renzhengTitle) {
        RenzhengTitle = renzhengTitle;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        SelfIntroduction = selfIntroduction;
    }

    public void setShowUserName(String showUserName) {
        ShowUserName = showUserName;
    }

    public void setUserAge(int userAge) {
        UserAge = userAge;
    }

    public void setUserCallState(int userCallState) {
        UserCallState = userCallState;
    }

    public void setUserCharge(int userCharge) {
        UserCharge = userCharge;
    }

    public void setUserDataComplete(int userDataComplete) {
        UserDataComplete = userDataComplete;
    }

    public void setUserFangdianState(int userFangdianState) {
        UserFangdianState = userFangdianState;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserOnlineState(int userOnlineState) {
        UserOnlineState = userOnlineState;
    }

    public void setUserPhotoBig(String userPhotoBig) {
        UserPhotoBig = userPhotoBig;
    }

    public void setUserPhotoSmall(String userPhotoSmall) {
        UserPhotoSmall = userPhotoSmall;
    }

    public void setUserSex(int userSex) {
        UserSex = userSex;
    }

    public void setUserSexName(String userSexName) {
        UserSexName = userSexName;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        UserTypeName = userTypeName;
    }

    public void setUserZXID(String userZXID) {
        UserZXID = userZXID;
    }

    /**
     * Builds the string with + concatenation in an order that differs from field declaration;
     * string fields are single-quoted, so a null appears as 'null', while ints print bare. All 33
     * instance fields are included, SelfIntroduction in full, so the output can be long.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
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
