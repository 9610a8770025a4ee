/*
 * Wraps a single full user profile (UserAllInfoContent) with paging counters, a message code and
 * text, a login-state code and two string payloads. It is Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class structure and most changes to its fields
 * or methods make earlier serialized copies unreadable.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

public class UserAllInfoRoot implements Serializable{

    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * Null until setOtherContent is called, so a caller that dereferences getOtherContent
     * unchecked gets a NullPointerException.
     */
    private UserAllInfoContent otherContent;


    public String getContent() {
        return Content;
    }

    public int getCurPage() {
        return CurPage;
    }

    public int getLoginState() {
        return LoginState;
    }

    public int getMsg() {
        return msg;
    }

    public String getMsgbox() {
        return msgbox;
    }

    public UserAllInfoContent getOtherContent() {
        return otherContent;
    }

    public int getPageCount() {
        return PageCount;
    }

    public String getPageHtml() {
        return PageHtml;
    }

    public void setOtherContent(UserAllInfoContent otherContent) {
        this.otherContent = otherContent;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCurPage(int curPage) {
        CurPage = curPage;
    }

    public void setLoginState(int loginState) {
        LoginState = loginState;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setMsgbox(String msgbox) {
        this.msgbox = msgbox;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageHtml(String pageHtml) {
        PageHtml = pageHtml;
    }
}
