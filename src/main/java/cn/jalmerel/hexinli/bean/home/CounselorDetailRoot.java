/*
 * Envelope for a counselor detail response. It has the same status, paging and content fields as
 * the list roots, but carries a single CounselorContent in otherContent instead of a PageContent
 * list.
 */
package cn.jalmerel.hexinli.bean.home;

public class CounselorDetailRoot {

    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * Unlike the capitalized fields above, otherContent is lowercase; its accessors are
     * getOtherContent and setOtherContent.
     */
    private CounselorContent otherContent;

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

    public CounselorContent getOtherContent() {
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

    public void setOtherContent(CounselorContent otherContent) {
        this.otherContent = otherContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }

    /**
     * String fields are quoted, and otherContent is appended through its own toString.
     * CounselorContent defines no toString, so that part prints the default Object form rather
     * than its lists. A fresh instance gives msg=0, msgbox='null', CurPage=0, and so on, ending
     * with otherContent=null.
     */
    @Override
    public String toString() {
        return "CounselorDetailRoot{" +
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
