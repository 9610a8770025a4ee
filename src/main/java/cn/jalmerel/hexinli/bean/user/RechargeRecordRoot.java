/*
 * Holds one paged response with a status code, a message, paging numbers and a list of
 * RechargeRecordPageContent entries, all through plain getters and setters.
 */
package cn.jalmerel.hexinli.bean.user;

import java.util.List;

/**
 * 充值记录的初始 bean
 */
public class RechargeRecordRoot {

    /**
     * msg and LoginState are ints that read 0 until set, and nothing here interprets them.
     */
    private int msg;
    private String msgbox;
    private String Content;
    /**
     * CurPage and PageCount are not checked against each other or against the list size.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private int LoginState;

    /**
     * The field is named PageContent, the same as the class PageContent in this package, so inside
     * this class a bare PageContent in an expression means this field. The list is stored and
     * returned by reference and stays null until setPageContent is called.
     */
    private List<RechargeRecordPageContent> PageContent;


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

    public List<RechargeRecordPageContent> getPageContent() {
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

    /**
     * The caller's list is kept as is, so later changes made to it through the caller also show
     * through getPageContent.
     */
    public void setPageContent(List<RechargeRecordPageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }

}
