/*
 * Holds a user profile together with an evaluation: identity and photo strings, city, sex and type
 * codes with their display names, age, charge, and a score with its text and date. Each getter
 * returns its field and each setter overwrites it, with no validation, so ints default to 0 and
 * strings to null. Paired fields are stored separately, so code that changes one must set its
 * partner as well.
 */
package cn.jalmerel.hexinli.bean.home;

public class UserCallRecordEvaluate {
    /**
     * Birthday is a string and UserAge is a separate int. Neither is derived from the other, so
     * changing the birthday leaves the age as it was.
     */
    private String Birthday;
    /**
     * CityId and CityName are stored independently; setting the id does not look up or change the
     * name.
     */
    private int CityId;
    private String CityName;
    private String ConsultClassfyTitle;
    /**
     * EvaluateScore has no range check, so any int, including a negative one, is stored as given.
     */
    private int EvaluateScore;
    private String RenzhengTitle;
    private String ShowUserName;
    private int UserAge;
    private int UserCharge;
    private int UserDataComplete;
    private int UserId;
    /**
     * Three photo strings are kept side by side, and none is computed from another.
     */
    private String UserPhotoBig;
    private String UserPhotoPath;
    private String UserPhotoSmall;
    /**
     * UserSex holds the numeric code and UserSexName the text. They are set through separate
     * setters and can disagree; for example, UserSex 1 stays paired with a null UserSexName if
     * only the code is set.
     */
    private int UserSex;
    private String UserSexName;
    /**
     * UserType and UserTypeName follow the same pairing as sex: a code and a text with no link
     * between them.
     */
    private int UserType;
    private String UserTypeName;
    private String UserZXID;
    private String ZhujiaoEvaluateContent;
    private String ZhujiaoEvaluateDate;

    public String getBirthday() {
        return Birthday;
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

    public int getEvaluateScore() {
        return EvaluateScore;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public int getUserAge() {
        return UserAge;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public int getUserDataComplete() {
        return UserDataComplete;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    public String getUserPhotoPath() {
        return UserPhotoPath;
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

    public String getZhujiaoEvaluateContent() {
        return ZhujiaoEvaluateContent;
    }

    public String getZhujiaoEvaluateDate() {
        return ZhujiaoEvaluateDate;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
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

    public void setEvaluateScore(int evaluateScore) {
        EvaluateScore = evaluateScore;
    }

    public void setRenzhengTitle(String renzhengTitle) {
        RenzhengTitle = renzhengTitle;
    }

    public void setShowUserName(String showUserName) {
        ShowUserName = showUserName;
    }

    public void setUserAge(int userAge) {
        UserAge = userAge;
    }

    public void setUserCharge(int userCharge) {
        UserCharge = userCharge;
    }

    public void setUserDataComplete(int userDataComplete) {
        UserDataComplete = userDataComplete;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserPhotoBig(String userPhotoBig) {
        UserPhotoBig = userPhotoBig;
    }

    public void setUserPhotoPath(String userPhotoPath) {
        UserPhotoPath = userPhotoPath;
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

    public void setZhujiaoEvaluateContent(String zhujiaoEvaluateContent) {
        ZhujiaoEvaluateContent = zhujiaoEvaluateContent;
    }

    public void setZhujiaoEvaluateDate(String zhujiaoEvaluateDate) {
        ZhujiaoEvaluateDate = zhujiaoEvaluateDate;
    }
}
