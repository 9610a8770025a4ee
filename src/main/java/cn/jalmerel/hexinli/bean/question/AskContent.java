/*
 * Holds one asked problem in detail: title, content, times, counters, call settings, flags, the
 * asker as a UserInfoSmall, and the answers as ListAnswer objects, each holding its own ListPump
 * list. ProblemDetailRoot carries one of these in its otherContent field. Accessors read and write
 * fields directly, so the answer list is stored and returned as the same object the caller passed,
 * and changes made on either side show in both.
 */
package cn.jalmerel.hexinli.bean.question;

import java.util.List;

public class AskContent {
    private String AddTime;
    /**
     * AnswerCount is a separate int and is not computed from the ListAnswer list, so it can differ
     * from the list's size; a count of 3 stored next to a two-entry list stays 3.
     */
    private int AnswerCount;
    private int AskProblemId;
    private int BrowseCount;
    /**
     * CallCharge and IsCanCall are independent, so a nonzero charge is stored even when IsCanCall
     * is false.
     */
    private int CallCharge;
    private boolean CallIsSolve;
    private int ConsultClassfyId;
    private boolean IsAnonymous;
    private boolean IsCanCall;
    private boolean IsHaveBiAccount;
    /**
     * The field shares its name with its element type, and Java keeps field and type names in
     * separate spaces, so List<ListAnswer> still names the class.
     */
    private List<ListAnswer> ListAnswer;
    private String ProblemContent;
    private String ProblemTelStateName;
    private String ProblemTitle;
    private String UpdateTime;
    private UserInfoSmall UserInfo;

    public String getAddTime() {
        return AddTime;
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

    public List<ListAnswer> getListAnswer() {
        return ListAnswer;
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

    public UserInfoSmall getUserInfo() {
        return UserInfo;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setAnswerCount(int answerCount) {
        AnswerCount = answerCount;
    }

    public void setAskProblemId(int askProblemId) {
        AskProblemId = askProblemId;
    }

    public void setBrowseCount(int browseCount) {
        BrowseCount = browseCount;
    }

    public void setCallCharge(int callCharge) {
        CallCharge = callCharge;
    }

    public void setCallIsSolve(boolean callIsSolve) {
        CallIsSolve = callIsSolve;
    }

    public void setConsultClassfyId(int consultClassfyId) {
        ConsultClassfyId = consultClassfyId;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        IsAnonymous = isAnonymous;
    }

    public void setIsCanCall(boolean isCanCall) {
        IsCanCall = isCanCall;
    }

    public void setIsHaveBiAccount(boolean isHaveBiAccount) {
        IsHaveBiAccount = isHaveBiAccount;
    }

    public void setListAnswer(List<ListAnswer> listAnswer) {
        ListAnswer = listAnswer;
    }

    public void setProblemContent(String problemContent) {
        ProblemContent = problemContent;
    }

    public void setProblemTelStateName(String problemTelStateName) {
        ProblemTelStateName = problemTelStateName;
    }

    public void setProblemTitle(String problemTitle) {
        ProblemTitle = problemTitle;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUserInfo(UserInfoSmall userInfo) {
        UserInfo = userInfo;
    }
}
