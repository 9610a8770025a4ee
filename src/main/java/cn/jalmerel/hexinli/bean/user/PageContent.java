/*
 * Holds one entry of a paged list: problem text and title, timestamps kept as strings, counts,
 * flags and a nested UserInfo object, with getters, setters and a toString. It is Serializable
 * with a fixed serialVersionUID, so older serialized data stays readable after fields are added,
 * with the new fields taking their defaults.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

/**
 * 我的提问的一条内容
 */

public class PageContent implements Serializable {

    /**
     * Changing this number makes instances serialized under the old value fail with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 2452709258645493734L;

    /**
     * Boolean fields default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean IsAnonymous;
    private String ProblemContent;
    private boolean CallIsSolve;
    /**
     * AddTime and UpdateTime are raw strings; no format is checked and no order between them is
     * enforced.
     */
    private String AddTime;
    /**
     * AnswerCount is stored as given and is not tied to AnswerContent, which holds a single string
     * whatever the count.
     */
    private int AnswerCount;

    /**
     * The field shares its type's name, UserInfo, so in an expression inside this class a bare
     * UserInfo means the field. Serializing a PageContent with a non-null UserInfo requires that
     * object to be Serializable too, otherwise writeObject throws NotSerializableException.
     */
    private UserInfo UserInfo;
    private boolean IsHaveBiAccount;
    private boolean IsCanCall;
    /**
     * CallCharge and BrowseCount are ints with no range check, so negative values are stored as
     * given.
     */
    private int CallCharge;
    private int BrowseCount;
    private String UpdateTime;
    private String ProblemTitle;
    private int ConsultClassfyId;
    private int AskProblemId;
    private String ProblemTelStateName;
    private String AnswerContent;


    public String getAddTime() {
        return AddTime;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public int getAnswerCount() {
        return AnswerCount;
    }

    public int getAskProblemId() {
        return AskProblemId;
    }

    public int getBrowseCount() {
        return BrowseCount;
    }

    public int getCallCharge() {
        return CallCharge;
    }

    public boolean getCallIsSolve() {
        return CallIsSolve;
    }

    public int getConsultClassfyId() {
        return ConsultClassfyId;
    }

    public boolean getIsAnonymous() {
        return IsAnonymous;
    }

    public boolean getIsCanCall() {
        return IsCanCall;
    }

    public boolean getIsHaveBiAccount() {
        return IsHaveBiAccount;
    }

    public String getProblemContent() {
        return ProblemContent;
    }

    public String getProblemTelStateName() {
        return ProblemTelStateName;
    }

    public String getProblemTitle() {
        return ProblemTitle;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setAnswerContent(String AnswerContent) {
        this.AnswerContent = AnswerContent;
    }

    public void setAnswerCount(int AnswerCount) {
        this.AnswerCount = AnswerCount;
    }

    public void setAskProblemId(int AskProblemId) {
        this.AskProblemId = AskProblemId;
    }

    public void setBrowseCount(int BrowseCount) {
        this.BrowseCount = BrowseCount;
    }

    public void setCallCharge(int CallCharge) {
        this.CallCharge = CallCharge;
    }

    public void setCallIsSolve(boolean CallIsSolve) {
        this.CallIsSolve = CallIsSolve;
    }

    public void setConsultClassfyId(int ConsultClassfyId) {
        this.ConsultClassfyId = ConsultClassfyId;
    }

    public void setIsAnonymous(boolean IsAnonymous) {
        this.IsAnonymous = IsAnonymous;
    }

    public void setIsCanCall(boolean IsCanCall) {
        this.IsCanCall = IsCanCall;
    }

    public void setIsHaveBiAccount(boolean IsHaveBiAccount) {
        this.IsHaveBiAccount = IsHaveBiAccount;
    }

    public void setProblemContent(String ProblemContent) {
        this.ProblemContent = ProblemContent;
    }

    public void setProblemTelStateName(String ProblemTelStateName) {
        this.ProblemTelStateName = ProblemTelStateName;
    }

    public void setProblemTitle(String ProblemTitle) {
        this.ProblemTitle = ProblemTitle;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * The object is stored by reference, so later changes made through the caller's UserInfo also
     * show here.
     */
    public void setUserInfo(UserInfo UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Prints fifteen of the sixteen instance fields and leaves out AnswerContent. UserInfo prints
     * through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "PageContent{" +
                "IsAnonymous=" + IsAnonymous +
                ", ProblemContent='" + ProblemContent + '\'' +
                ", CallIsSolve=" + CallIsSolve +
                ", AddTime='" + AddTime + '\'' +
                ", AnswerCount=" + AnswerCount +
                ", UserInfo=" + UserInfo +
                ", IsHaveBiAccount=" + IsHaveBiAccount +
                ", IsCanCall=" + IsCanCall +
                ", CallCharge=" + CallCharge +
                ", BrowseCount=" + BrowseCount +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", ProblemTitle='" + ProblemTitle + '\'' +
                ", ConsultClassfyId=" + ConsultClassfyId +
                ", AskProblemId=" + AskProblemId +
                ", ProblemTelStateName='" + ProblemTelStateName + '\'' +
                '}';
    }
}
