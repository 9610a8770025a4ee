/*
 * Holds one evaluation entry: user profile fields (shown name, sex, age, birthday, city, three
 * photo strings, type and titles) together with the evaluation text, its date and a score.
 * CommentForCounselorRoot carries a list of these. Accessors store and return values with no
 * checks, and the accessors are laid out alphabetically by field name rather than in declaration
 * order.
 */
package cn.jalmerel.hexinli.bean.home;

public class CommentForCounselorPageContent {

    /**
     * As in BannerPageContent, UserSex sits beside UserSexName and UserType beside UserTypeName,
     * with no link kept between the members of each pair.
     */
    private int UserSex;
    private String UserTypeName;
    private String Birthday;
    private int UserCharge;
    /**
     * UserPhotoPath is separate from UserPhotoSmall and UserPhotoBig; none of the three is derived
     * from another.
     */
    private String UserPhotoPath;
    private int UserDataComplete;
    private String RenzhengTitle;
    /**
     * UserAge and Birthday are independent fields, so changing one does not update the other.
     */
    private int UserAge;
    private String ShowUserName;
    private String UserSexName;
    private int UserId;
    private int UserType;
    private String CityName;
    private String ConsultClassfyTitle;
    private String UserPhotoBig;
    private int CityId;
    //点评内容
    private String ZhujiaoEvaluateContent;
    /**
     * The evaluation date is kept as a raw string and is never parsed here.
     */
    private String ZhujiaoEvaluateDate;
    private String UserZXID;
    /**
     * EvaluateScore has no range check. Any int a caller sets is returned as is, and an unset
     * score reads as 0.
     */
    private int EvaluateScore;
    private String UserPhotoSmall;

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

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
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

    public void setEvaluateScore(int EvaluateScore) {
        this.EvaluateScore = EvaluateScore;
    }

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }

    public void setUserDataComplete(int UserDataComplete) {
        this.UserDataComplete = UserDataComplete;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserPhotoBig(String UserPhotoBig) {
        this.UserPhotoBig = UserPhotoBig;
    }

    public void setUserPhotoPath(String UserPhotoPath) {
        this.UserPhotoPath = UserPhotoPath;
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

    public void setZhujiaoEvaluateContent(String ZhujiaoEvaluateContent) {
        this.ZhujiaoEvaluateContent = ZhujiaoEvaluateContent;
    }

    public void setZhujiaoEvaluateDate(String ZhujiaoEvaluateDate) {
        this.ZhujiaoEvaluateDate = ZhujiaoEvaluateDate;
    }
}
