/*
 * Wraps a single AskContent in otherContent with the same status and paging fields that
 * MessageRoot and ReceiveRewardRoot carry, but without a PageContent list. Values are stored
 * exactly as set, and nothing here links CurPage or PageCount to the nested answer list.
 */
package cn.jalmerel.hexinli.bean.question;

public class ProblemDetailRoot {
    private String Content;
    private int CurPage;
    private int LoginState;
    private int msg;
    private String msgbox;
    private int PageCount;
    private String PageHtml;
    /**
     * otherContent starts null, so callers must check it before following it down to the answer
     * list.
     */
    private AskContent otherContent;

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

    public AskContent getOtherContent() {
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

    public void setOtherContent(AskContent otherContent) {
        this.otherContent = otherContent;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageHtml(String pageHtml) {
        PageHtml = pageHtml;
    }
}
