/*
 * Holds one answer to a problem: its content, time, ids and thank count, the answering user as the
 * full UserInfo type, and a list of ListPump entries that also carry AskAnswerId and AskProblemId
 * fields. Getters and setters are direct field reads and writes with no checks.
 */
package cn.jalmerel.hexinli.bean.question;

import cn.jalmerel.hexinli.bean.user.UserInfo;

import java.util.List;

public class ListAnswer {
    private String AddTime;
    private String AnswerContent;
    private int AskAnswerId;
    private int AskProblemId;
    private List<ListPump> ListPump;
    /**
     * ThankCount is a plain stored int, not counted from any thank list, so it only changes when
     * the setter is called.
     */
    private int ThankCount;
    private UserInfo UserInfo;

    public String getAddTime() {
        return AddTime;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public int getAskAnswerId() {
        return AskAnswerId;
    }

    public int getAskProblemId() {
        return AskProblemId;
    }

    public List<ListPump> getListPump() {
        return ListPump;
    }

    public int getThankCount() {
        return ThankCount;
    }

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public void setAskAnswerId(int askAnswerId) {
        AskAnswerId = askAnswerId;
    }

    public void setAskProblemId(int askProblemId) {
        AskProblemId = askProblemId;
    }

    public void setListPump(List<ListPump> listPump) {
        ListPump = listPump;
    }

    public void setThankCount(int thankCount) {
        ThankCount = thankCount;
    }

    public void setUserInfo(UserInfo userInfo) {
        UserInfo = userInfo;
    }
}
