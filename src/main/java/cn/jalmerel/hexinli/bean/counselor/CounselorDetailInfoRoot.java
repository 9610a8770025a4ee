/*
 * Wraps one counselor-detail response in the same status envelope as CityRoot, with identical
 * names and types for msg, LoginState, Content, msgbox and the paging fields. Its payload is a
 * single CounselorDetailInfoContent in otherContent rather than a list. The two wrappers share no
 * supertype, so code reading the envelope has to handle each class on its own.
 */
package cn.jalmerel.hexinli.bean.counselor;

public class CounselorDetailInfoRoot {
    /**
     * msg : 1
     * LoginState : 1
     * Content : 1103
     * msgbox :
     * PageCount : 0
     * CurPage : 0
     * PageHtml :
     */

    private int msg;
    private int LoginState;
    /**
     * Content is a String, although the sample value is numeric.
     */
    private String Content;
    private String msgbox;
    private int PageCount;
    private int CurPage;
    private String PageHtml;
    /**
     * otherContent does not appear in the sample above and has no initializer, so it stays null
     * until set; check it before reading the detail.
     */
    private CounselorDetailInfoContent otherContent;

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

    public CounselorDetailInfoContent getOtherContent() {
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

    public void setOtherContent(CounselorDetailInfoContent otherContent) {
        this.otherContent = otherContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }
}
