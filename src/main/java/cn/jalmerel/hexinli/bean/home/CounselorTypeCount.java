/*
 * Envelope for a counter response. It has the same status, paging and content fields as the other
 * roots, with a single CounselorTypeContent in otherContent holding the five counts.
 */
package cn.jalmerel.hexinli.bean.home;

public class CounselorTypeCount {

    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    /**
     * LoginState and msg are int codes stored without interpretation, and both read as 0 when
     * unset.
     */
    private int LoginState;
    /**
     * otherContent is null until setOtherContent runs, so reading a count through it first needs a
     * null check.
     */
    private CounselorTypeContent otherContent;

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

    public CounselorTypeContent getOtherContent() {
        return otherContent;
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

    public void setOtherContent(CounselorTypeContent otherContent) {
        this.otherContent = otherContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }
}
