/*
 * Holds one banner item: an image path, ad begin and end times, an in-use flag, order and id
 * numbers, and a profile of the user the item is tied to (shown name, sex, age, birthday, city,
 * photos, type and titles). BannerRoot carries a list of these. Every field is set and read
 * through plain accessors with no validation, so any consistency between related fields must come
 * from whoever fills them.
 */
package cn.jalmerel.hexinli.bean.home;

public class BannerPageContent {

    /**
     * When unset this boolean is false, so an item built without calling setIsUse reads as not in
     * use.
     */
    private boolean IsUse;
    /**
     * Both ad times are raw strings. Nothing here parses them or checks that AdBeginTime comes
     * before AdEndTime.
     */
    private String AdEndTime;
    private String UserPhotoSmall;
    /**
     * Numeric and text forms are stored side by side, UserSex with UserSexName and UserType with
     * UserTypeName. Nothing ties the two together, so updating one leaves the other as it was.
     */
    private int UserSex;
    private String UserTypeName;
    private int AddUserId;
    /**
     * Birthday and UserAge are both stored, and UserAge is not computed from Birthday here, so the
     * two can disagree.
     */
    private String Birthday;
    private String AddTime;
    private int UserCharge;
    //轮播图
    private String ImagePath;
    private int UserDataComplete;
    private String UserZXID;
    private String RenzhengTitle;
    private int UserAge;
    private String ShowUserName;
    private String AdBeginTime;
    private String UserSexName;
    private int UserId;
    /**
     * OrderId is a plain int; no ordering is applied by this class, so any sorting of banners by
     * it happens wherever the list is used.
     */
    private int OrderId;
    private int UserType;
    private String CityName;
    private String ConsultClassfyTitle;
    private int CityId;
    /**
     * The small and big photo strings are kept separately with no fallback between them: a null
     * UserPhotoBig stays null even when UserPhotoSmall is set.
     */
    private String UserPhotoBig;
    private int UserAdId;

    public String getAdBeginTime() {
        return AdBeginTime;
    }

    public String getAdEndTime() {
        return AdEndTime;
    }

    public String getAddTime() {
        return AddTime;
    }

    public int getAddUserId() {
        return AddUserId;
    }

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

    public String getImagePath() {
        return ImagePath;
    }

    /**
     * The getter for the boolean is named getIsUse, paired with setIsUse below.
     */
    public boolean getIsUse() {
        return IsUse;
    }

    public int getOrderId() {
        return OrderId;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public int getUserAdId() {
        return UserAdId;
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

    public void setAdBeginTime(String AdBeginTime) {
        this.AdBeginTime = AdBeginTime;
    }

    public void setAdEndTime(String AdEndTime) {
        this.AdEndTime = AdEndTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setAddUserId(int AddUserId) {
        this.AddUserId = AddUserId;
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

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public void setIsUse(boolean IsUse) {
        this.IsUse = IsUse;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public void setUserAdId(int UserAdId) {
        this.UserAdId = UserAdId;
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

    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }
}
