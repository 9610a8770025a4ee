/*
 * Carries the full profile of one counselor: personal text fields, call and evaluation counters,
 * pricing and state codes, and image paths. It also holds nested lists of call records and
 * call-time slots and an account object. CounselorDetailInfoRoot holds one instance in
 * otherContent. Each member is a plain field with a getter and setter and no validation, so paired
 * values such as UserSex and UserSexName are only as consistent as whoever sets them. Unlike
 * CounselorPageContent, this class does not implement Serializable.
 */
package cn.jalmerel.hexinli.bean.counselor;

import java.util.List;

public class CounselorDetailInfoContent {

    /**
     * AddTime : 08-12
     * BillingTimeLength : 00:00:58
     * CallRecordId : 542002
     * CallRecordLengthString : 0分58秒
     * CallRecordStateString : 呼叫成功
     * CallsDou : 111
     * CallsFee : 222
     * EvaluateScore : 88
     * IsEnd : true
     * IsEvaluate : true
     * UserCharge : 333
     */

    private List<ListCallRecord> ListCallRecord;
    /**
     * TimeType : 1
     * TimeTypeName : 8点-12点
     * TimeZM : 上午
     */

    private List<ListUserCallTimeSet> listUserCallTimeSet;
    /**
     * UserAvailableBalance : 10000
     * UserBalance : 10000
     * UserFreezeAmount : 0
     */

    private UserAccount UserAccount;
    /**
     * Birthday is text, eight digits in the sample, not a date type; UserAge is a separate int,
     * and nothing here derives one from the other.
     */
    private String Birthday; //"19890708",
    private String Career; //"企事业",
    /**
     * IsBanckName, IsAttention and IsFans are int flags, 0 in the sample, not booleans, so test
     * them against numbers; CallRecord by contrast uses real booleans for its Is fields.
     */
    private int IsBanckName; //0,
    private String RenzhengTitle; //"",
    /**
     * The four call counters are 0, 2, 4 and 8 in the sample, which sum to 14, the sample
     * DailSuccessCount; nothing in this class computes or checks any relation between them.
     */
    private int CallConnectFailedCount; //0,
    private int CallLack30SCount; //2,
    private int CallMissCount; //4,
    private int CallSuccessCount; //8,
    private int CallSuccessLength; //220,
    /**
     * The sample ConsultClassfys mixes two separators, the ideographic comma and the ASCII comma,
     * so splitting on either one alone would leave two items joined; the sample
     * ConsultClassfyTitle uses only the ideographic comma.
     */
    private String ConsultClassfys; //"感情婚恋、家庭教育,人际关系",
    private String ConsultClassfyTitle; //"感情婚恋、家庭教育、人际关系",
    private int DailSuccessCount; //14,
    private int DailSuccessLength; //224,
    private String Duties; //"服务员",
    private String EmotionalState; //"未婚",
    private int EvaluateBadCount; //1,
    private int EvaluateGoodCount; //1,
    private String SelfIntroduction; //"辅助问题请你肯德基萨达",
    /**
     * UserCallState, UserOnlineState and UserFangdianState are plain int codes (0, 1 and 0 in the
     * sample) with no check on their range.
     */
    private int UserCallState; //0,
    private int UserDataComplete; //1,
    private String UserMood; //"开心开心开开心",
    private int UserOnlineState; //1,
    private String UserSexName; //"男",
    /**
     * EvaluateScore is a plain int, 90 in the sample, kept apart from EvaluateGoodCount and
     * EvaluateBadCount; no method here combines the counts into the score.
     */
    private int EvaluateScore; //90,
    private int IsAttention; //0,
    private int IsFans; //0,
    private String CityName; //"垣曲县",
    private String CulturalDegree; //"本科",
    private String Experience; //"辅助问题粉色的浮点数",
    private String GraduateInstitutions; //"石河子大学",
    /**
     * This field and the two photo fields hold server-relative paths beginning with /UserData/ in
     * the sample, not full URLs, so a base address must be prepended before loading them.
     */
    private String UserAvatars; //"/UserData/Avatars-1-0-1606251741394590.jpg",
    private String UserTypeName; //"跟咨师",
    /**
     * CityId is an int and CityName its text; setting one does not update the other.
     */
    private int CityId; //2210,
    private int UserAge; //27,
    private int UserCharge; //90,
    private int UserFangdianState; //0,
    private String UserPhotoBig; //"/UserData/PhotoBig-1-1-1503161242197640.jpg",
    private String UserPhotoSmall; //"/UserData/PhotoSmall-1-1-1503171243204974.jpg",
    /**
     * UserZXID is a String of digits in the sample, separate from the int UserId and not equal to
     * it there (4115 against 17425).
     */
    private String UserZXID; //"4115",
    private int UserId; //17425,
    /**
     * UserSex, 1 in the sample, and UserSexName are stored separately; nothing maps one to the
     * other.
     */
    private int UserSex; //1,
    /**
     * The sample value 3 lies outside JalmeRelContants.UserType, which defines only 1 and 2. Do not
     * assume only those two values arrive.
     */
    private int UserType; //3

    public String getBirthday() {
        return Birthday;
    }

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

    public String getCareer() {
        return Career;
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

    public String getConsultClassfys() {
        return ConsultClassfys;
    }

    public String getCulturalDegree() {
        return CulturalDegree;
    }

    public int getDailSuccessCount() {
        return DailSuccessCount;
    }

    public int getDailSuccessLength() {
        return DailSuccessLength;
    }

    public String getDuties() {
        return Duties;
    }

    public String getEmotionalState() {
        return EmotionalState;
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

    public String getGraduateInstitutions() {
        return GraduateInstitutions;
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

    /**
     * The field has the same name as its element type ListCallRecord. Inside this class, the bare
     * name in an expression therefore means the field, while in a type position it still means the
     * type. A static member of that type must be reached through its package-qualified name here.
     */
    public List<ListCallRecord> getListCallRecord() {
        return ListCallRecord;
    }

    /**
     * The field is spelled listUserCallTimeSet with a lower-case l, unlike its neighbours, while
     * the accessors capitalise it; the sample above the field gives TimeType, TimeTypeName and
     * TimeZM as each entry's keys.
     */
    public List<ListUserCallTimeSet> getListUserCallTimeSet() {
        return listUserCallTimeSet;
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

    /**
     * Like ListCallRecord, the field UserAccount shares its type's name, so a bare UserAccount in
     * an expression inside this class means the field; the sample above the field shows the
     * UserAvailableBalance, UserBalance and UserFreezeAmount keys.
     */
    public UserAccount getUserAccount() {
        return UserAccount;
    }

    public int getUserAge() {
        return UserAge;
    }

    public String getUserAvatars() {
        return UserAvatars;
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

    public String getUserMood() {
        return UserMood;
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
     * The field is declared after the getters; Java lets methods read a field declared anywhere in
     * the class, so getShowUserName above works regardless of position.
     */
    private String ShowUserName; //"U539",

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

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

    public void setCareer(String Career) {
        this.Career = Career;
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

    public void setConsultClassfys(String ConsultClassfys) {
        this.ConsultClassfys = ConsultClassfys;
    }

    public void setCulturalDegree(String CulturalDegree) {
        this.CulturalDegree = CulturalDegree;
    }

    public void setDailSuccessCount(int DailSuccessCount) {
        this.DailSuccessCount = DailSuccessCount;
    }

    public void setDailSuccessLength(int DailSuccessLength) {
        this.DailSuccessLength = DailSuccessLength;
    }

    public void setDuties(String Duties) {
        this.Duties = Duties;
    }

    public void setEmotionalState(String EmotionalState) {
        this.EmotionalState = EmotionalState;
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

    public void setGraduateInstitutions(String GraduateInstitutions) {
        this.GraduateInstitutions = GraduateInstitutions;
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

    /**
     * The setter stores the caller's list reference itself, not a copy, so later changes to that
     * list show through getListCallRecord.
     */
    public void setListCallRecord(List<ListCallRecord> ListCallRecord) {
        this.ListCallRecord = ListCallRecord;
    }

    public void setListUserCallTimeSet(List<ListUserCallTimeSet> listUserCallTimeSet) {
        this.listUserCallTimeSet = listUserCallTimeSet;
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

    public void setUserAccount(UserAccount UserAccount) {
        this.UserAccount = UserAccount;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public void setUserAvatars(String UserAvatars) {
        this.UserAvatars = UserAvatars;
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

    public void setUserMood(String UserMood) {
        this.UserMood = UserMood;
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

    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }
}
