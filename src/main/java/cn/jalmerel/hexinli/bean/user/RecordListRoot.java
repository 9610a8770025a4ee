/*
 * Holds one page of a record listing: paging counters, a message code and text, a login-state
 * code, two string payloads and a list of RecordPageContent entries. Each accessor reads or writes
 * one field directly with no checks, so an unset instance reports 0 for the ints and null for the
 * strings and the list.
 */
package cn.jalmerel.hexinli.bean.user;

import java.util.List;

public class RecordListRoot {
    private int msg;
    private String msgbox;
    private int CurPage;
    private String PageHtml;
    private int PageCount;
    private String Content;
    private int LoginState;

    /**
     * Stored by reference: getPageContent returns the same list object passed to setPageContent,
     * so edits a caller makes to it show up here too.
     */
    private List<RecordPageContent> PageContent;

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

    public List<RecordPageContent> getPageContent() {
        return PageContent;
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

    public void setPageContent(List<RecordPageContent> pageContent) {
        PageContent = pageContent;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageHtml(String pageHtml) {
        PageHtml = pageHtml;
    }
}
