/*
 * Envelope for a page of banner items. It has the same status, paging and content fields as the
 * other list roots in this package, with a PageContent list of BannerPageContent items. Fields are
 * filled through setters and read back unchanged.
 */
package cn.jalmerel.hexinli.bean.home;

import java.util.List;

public class BannerRoot {

    /**
     * msg is lowercase while the other fields are capitalized; its accessors are still getMsg and
     * setMsg.
     */
    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * An unset list reads as null rather than empty, and the setter keeps the caller's list object
     * itself, not a copy.
     */
    private List<BannerPageContent> PageContent;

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

    public List<BannerPageContent> getPageContent() {
        return PageContent;
    }

    public int getPageCount() {
        return PageCount;
    }

    public String getPageHtml() {
        return PageHtml;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCurPage(int CurPage) {
        this.CurPage = CurPage;
    }

    public void setLoginState(int LoginState) {
        this.LoginState = LoginState;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setMsgbox(String msgbox) {
        this.msgbox = msgbox;
    }

    public void setPageContent(List<BannerPageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }
}
