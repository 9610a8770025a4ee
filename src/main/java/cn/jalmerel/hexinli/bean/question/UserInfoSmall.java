/*
 * Holds one user's profile values as plain mutable fields, each read and written through its own
 * getter and setter with no checks, conversion or derived values. Each value is exactly what the
 * last setter call stored, or the Java default if no setter was called: null for a String, 0 for
 * an int.
 */
package cn.jalmerel.hexinli.bean.question;

/**
 * 用户的小的个人信息
 */

public class UserInfoSmall {

    /**
     * String fields such as UserSexName, CityName, UserPhotoSmall and UserPhotoBig stay null until
     * their setter runs, so callers reading them must handle null.
     */
    private String UserSexName;
    private String CityName;
    private String UserPhotoSmall;
    /**
     * IsBanckName and the other int fields read 0 when never set, so a 0 read back cannot be told
     * apart from an explicit 0.
     */
    private int IsBanckName;
    /**
     * UserId is a plain int that takes any value a setter passes, including 0 or a negative
     * number, and nothing here keeps it unique.
     */
    private int UserId;
    private String UserTypeName;
    /**
     * UserSex and UserSexName are stored independently, so setting one never updates the other and
     * the two can disagree.
     */
    private int UserSex;
    private int UserDataComplete;
    private String UserZXID;
    private int IsAttention;
    private int IsFans;
    private int UserAge;
    private String RenzhengTitle;
    private int UserCharge;
    private String UserPhotoBig;
    /**
     * Birthday is kept as text and UserAge as a separate int, and no age is ever computed from the
     * birthday.
     */
    private String Birthday;
    /**
     * CityId and CityName are also separate fields with no link kept between them.
     */
    private int CityId;
    private String ShowUserName;
    /**
     * UserType and UserTypeName are set independently in the same way, so a code and its name can
     * disagree.
     */
    private int UserType;
    private String ConsultClassfyTitle;


    /**
     * Getters return the stored value or reference as is, without copying or formatting.
     */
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
     * Setters accept any value, null included, and overwrite the field. Each parameter shares its
     * field's name, so the this. prefix is what makes the assignment reach the field instead of
     * the parameter.
     */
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

    /**
     * UserZXID is a String, so unlike the int fields it keeps leading zeros or letters exactly as
     * given.
     */
    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }
}
