/*
 * Wraps a single OtherContent object with paging counters, a message code and text, a login-state
 * code and two string payloads, and renders them all in toString. It is Serializable without a
 * serialVersionUID, so the JVM computes one from the class structure and most changes to its
 * members make older serialized copies fail to load.
 */
package cn.jalmerel.hexinli.bean.user;

import java.io.Serializable;

public class UserInfoRootBean implements Serializable {


    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * Held by reference and null until setOtherContent; the setter's parameter shadows this field,
     * hence the this. there.
     */
    private OtherContent otherContent;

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

    public OtherContent getOtherContent() {
        return otherContent;
    }

    public int getPageCount() {
        return PageCount;
    }

    public String getPageHtml() {
        return PageHtml;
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

    public void setOtherContent(OtherContent otherContent) {
        this.otherContent = otherContent;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageHtml(String pageHtml) {
        PageHtml = pageHtml;
    }

    /**
     * otherContent is printed through its own toString, or as null when unset; string fields are
     * single-quoted, so null strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "UserInfoRootBean{" +
                "msg=" + msg +
                ", msgbox='" + msgbox + '\'' +
                ", CurPage=" + CurPage +
                ", PageCount=" + PageCount +
                ", PageHtml='" + PageHtml + '\'' +
                ", Content='" + Content + '\'' +
                ", LoginState=" + LoginState +
                ", otherContent=" + otherContent +
                '}';
    }
}
