/*
 * Wraps one page of ReceiveRewardContent entries with the same status and paging fields as
 * MessageRoot: CurPage, PageCount, LoginState, msg, msgbox, Content and PageHtml. Values are
 * stored as given, with no check that CurPage is within PageCount or that the list holds anything.
 */
package cn.jalmerel.hexinli.bean.question;

import java.util.List;

public class ReceiveRewardRoot {
    private String Content;
    private int CurPage;
    private int LoginState;
    private int msg;
    private String msgbox;
    private List<ReceiveRewardContent> PageContent;
    private int PageCount;
    private String PageHtml;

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

    public List<ReceiveRewardContent> getPageContent() {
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

    /**
     * The list is kept by reference, so later changes the caller makes to the passed list appear
     * through getPageContent, and a null list is stored as null.
     */
    public void setPageContent(List<ReceiveRewardContent> pageContent) {
        PageContent = pageContent;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageHtml(String pageHtml) {
        PageHtml = pageHtml;
    }
}
