/*
 * Wraps one page of MessagePageContent entries with the paging fields CurPage and PageCount, the
 * status fields LoginState, msg and msgbox, and string fields for content and page HTML. The class
 * only stores what it is given. Nothing ties CurPage to PageCount or the list size to either, so a
 * caller reading pages checks those itself.
 */
package cn.jalmerel.hexinli.bean.home;

import java.util.List;

public class MessageRoot {
    private String Content;
    private int CurPage;
    private int LoginState;
    private int msg;
    private String msgbox;
    private List<MessagePageContent> PageContent;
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

    public List<MessagePageContent> getPageContent() {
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

    /**
     * The parameter has exactly the field's name, so this. is required; a bare msg = msg would
     * assign the parameter to itself and leave the field at 0.
     */
    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setMsgbox(String msgbox) {
        this.msgbox = msgbox;
    }

    public void setPageContent(List<MessagePageContent> pageContent) {
        PageContent = pageContent;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageHtml(String pageHtml) {
        PageHtml = pageHtml;
    }
}
