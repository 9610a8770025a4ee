/*
 * Holds a user's profile values plus a token string as plain mutable fields with getters, setters
 * and a toString over all seventeen fields. It is Serializable with a fixed serialVersionUID, so
 * the stream version does not change when fields change. A field added later reads back as its
 * default from older data, and data for a removed or renamed field is skipped.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

/**
 * 他人资料
 */

public class OtherContent implements Serializable {

    /**
     * Java serialization only requires this to be static, final and long, so the public modifier
     * is accepted. Changing the number makes instances serialized under the old value fail to
     * deserialize.
     */
    public static final long serialVersionUID = 2585525157665493734L;

    /**
     * token is the only lower-case field; its getter and setter come first, and toString prints it
     * first.
     */
    private String token;
    private String RenzhengTitle;
    private String UserSexName;
    private int UserAge;
    private String UserPhotoBig;
    private String CityName;
    private int CityId;
    private int UserCharge;
    private String UserTypeName;
    private String ShowUserName;
    private int UserId;
    private String UserPhotoSmall;
    private int UserDataComplete;
    private int UserSex;
    private int UserType;
    private String ConsultClassfyTitle;
    private String UserZXID;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Getters return stored values as they are: ints read 0 and Strings read null until set.
     */
    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public String getUserSexName() {
        return UserSexName;
    }

    public int getUserAge() {
        return UserAge;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    public String getCityName() {
        return CityName;
    }

    public int getCityId() {
        return CityId;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserPhotoSmall() {
        return UserPhotoSmall;
    }

    public int getUserDataComplete() {
        return UserDataComplete;
    }

    public int getUserSex() {
        return UserSex;
    }

    public int getUserType() {
        return UserType;
    }

    public String getConsultClassfyTitle() {
        return ConsultClassfyTitle;
    }

    public String getUserZXID() {
        return UserZXID;
    }


    /**
     * Setters overwrite without checks. Because each parameter shares its field's name, the this.
     * prefix is what writes the field.
     */
    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public void setUserPhotoBig(String UserPhotoBig) {
        this.UserPhotoBig = UserPhotoBig;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    /**
     * CityId and CityName are set independently, so they can disagree.
     */
    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserPhotoSmall(String UserPhotoSmall) {
        this.UserPhotoSmall = UserPhotoSmall;
    }

    public void setUserDataComplete(int UserDataComplete) {
        this.UserDataComplete = UserDataComplete;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    /**
     * UserType and UserTypeName are likewise kept apart, and no name is derived from the code.
     */
    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setConsultClassfyTitle(String ConsultClassfyTitle) {
        this.ConsultClassfyTitle = ConsultClassfyTitle;
    }

    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }

    /**
     * Starts with token and then follows declaration order. A null String prints as 'null' inside
     * its quotes, so an unset token shows as token='null'.
     */
    @Override
    public String toString() {
        return "OtherContent{" +
                "token='" + token + '\'' +
                ", RenzhengTitle='" + RenzhengTitle + '\'' +
                ", UserSexName='" + UserSexName + '\'' +
                ", UserAge=" + UserAge +
                ", UserPhotoBig='" + UserPhotoBig + '\'' +
                ", CityName='" + CityName + '\'' +
                ", CityId=" + CityId +
                ", UserCharge=" + UserCharge +
                ", UserTypeName='" + UserTypeName + '\'' +
                ", ShowUserName='" + ShowUserName + '\'' +
                ", UserId=" + UserId +
                ", UserPhotoSmall='" + UserPhotoSmall + '\'' +
                ", UserDataComplete=" + UserDataComplete +
                ", UserSex=" + UserSex +
                ", UserType=" + UserType +
                ", ConsultClassfyTitle='" + ConsultClassfyTitle + '\'' +
                ", UserZXID='" + UserZXID + '\'' +
                '}';
    }
}
