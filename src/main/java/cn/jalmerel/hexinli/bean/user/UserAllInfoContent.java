/*
 * Carries a full user profile: balances, age and sex, grades, charm and integration counters,
 * career and education text, city, photo strings, a token and display names. It is Serializable
 * with a fixed serialVersionUID, which matters for streams written before any field change. Every
 * accessor is a direct field read or write except getAccountBi, which scales the stored value down
 * by 100, so the setter and getter for that field are not symmetric.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

public class UserAllInfoContent implements Serializable{
    /**
     * Fixed so that adding or removing fields keeps the serialized class version stable; without
     * it the JVM would compute one from the class shape, and changes would then make older streams
     * fail with InvalidClassException.
     */
    public static final long serialVersionUID = 1864975258645493734L;
    private int AccountDou;
    /**
     * Stored exactly as handed to setAccountBi; only the getter divides, and Java serialization
     * writes this raw value, not the divided one.
     */
    private int AccountBi;
    private int UserAge;
    private String CulturalDegree;
    private int Grade;
    private int Account1;
    private int UserCharge;
    private int Account2;
    private int Charm1;
    private String EmotionalState;
    private int Integration1;
    private String Duties;
    private int Integration;
    private String Career;
    private String RenzhengTitle;
    private int CityId;
    /**
     * Kept as a plain String field and written into the serialized form along with every other
     * instance field, since none is marked transient.
     */
    private String token;
    private String UserZXID;
    private int ProfessionalQualificationsId;
    private String UserPhotoBig;
    private int UserDataComplete;
    private String SelfIntroduction;
    /**
     * Stored independently of UserSexName, just as UserType is of UserTypeName and CityId of
     * CityName; no setter updates one from the other, so a pair can disagree if only one side is
     * set.
     */
    private int UserSex;
    private int Grade1;
    private String ShowUserName;
    private String ConsultClassfyTitle;
    private String UserSexName;
    private String Birthday;
    private String Experience;
    private String GraduateInstitutions;
    private int UserType;
    private int Charm;
    private String CityName;
    private String UserPhotoSmall;
    /**
     * Zero until setUserId is called, like every int field here; nothing distinguishes an unset id
     * from a real 0.
     */
    private int UserId;
    private String UserTypeName;

    public int getAccount1() {
        return Account1;
    }

    public int getAccount2() {
        return Account2;
    }

    /**
     * Integer division truncates toward zero: a stored 250 returns 2, 99 returns 0, and -150
     * returns -1. Because of this, setAccountBi(getAccountBi()) changes the stored value, for
     * example 250 becomes 2.
     */
    public int getAccountBi() {
        return AccountBi / 100;
    }

    public int getAccountDou() {
        return AccountDou;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCareer() {
        return Career;
    }

    public int getCharm() {
        return Charm;
    }

    public int getCharm1() {
        return Charm1;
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

    public String getCulturalDegree() {
        return CulturalDegree;
    }

    public String getDuties() {
        return Duties;
    }

    public String getEmotionalState() {
        return EmotionalState;
    }

    public String getExperience() {
        return Experience;
    }

    public int getGrade() {
        return Grade;
    }

    public int getGrade1() {
        return Grade1;
    }

    public String getGraduateInstitutions() {
        return GraduateInstitutions;
    }

    public int getIntegration() {
        return Integration;
    }

    public int getIntegration1() {
        return Integration1;
    }

    public int getProfessionalQualificationsId() {
        return ProfessionalQualificationsId;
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

    public String getToken() {
        return token;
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

    public void setAccount1(int account1) {
        Account1 = account1;
    }

    public void setAccount2(int account2) {
        Account2 = account2;
    }

    /**
     * Takes the raw amount, which getAccountBi later divides by 100; passing in a value already
     * returned by getAccountBi shrinks it again on the next read.
     */
    public void setAccountBi(int accountBi) {
        AccountBi = accountBi;
    }

    public void setAccountDou(int accountDou) {
        AccountDou = accountDou;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCareer(String career) {
        Career = career;
    }

    public void setCharm(int charm) {
        Charm = charm;
    }

    public void setCharm1(int charm1) {
        Charm1 = charm1;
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

    public void setCulturalDegree(String culturalDegree) {
        CulturalDegree = culturalDegree;
    }

    public void setDuties(String duties) {
        Duties = duties;
    }

    public void setEmotionalState(String emotionalState) {
        EmotionalState = emotionalState;
    }

    public void setExperience(String experience) {
        Experience = experience;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public void setGrade1(int grade1) {
        Grade1 = grade1;
    }

    public void setGraduateInstitutions(String graduateInstitutions) {
        GraduateInstitutions = graduateInstitutions;
    }

    public void setIntegration(int integration) {
        Integration = integration;
    }

    public void setIntegration1(int integration1) {
        Integration1 = integration1;
    }

    public void setProfessionalQualificationsId(int professionalQualificationsId) {
        ProfessionalQualificationsId = professionalQualificationsId;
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

    /**
     * The parameter has the same name as the field, so this. is needed here; the other setters
     * assign without it because their parameters differ from the capitalised field names in case,
     * which Java treats as different identifiers.
     */
    public void setToken(String token) {
        this.token = token;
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
}
