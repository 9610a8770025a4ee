/*
 * Holds one paged response: an int status, a message text, a Content string, paging numbers,
 * LoginState and a list of PageContent entries. Access is through plain getters and setters, and a
 * toString prints all eight fields.
 */
package cn.jalmerel.hexinli.bean.user;

import java.util.List;

/**
 * 我的提问的全局
 */

public class AskRootBean {

    /**
     * msg and LoginState are plain ints that default to 0, and nothing in this class interprets
     * their values.
     */
    private int msg;
    private String msgbox;// 详细提示信息
    private String Content;
    /**
     * CurPage and PageCount are never checked against each other, so CurPage may exceed PageCount.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private int LoginState;

    /**
     * The field has the same name as the class PageContent. Inside this class a bare PageContent
     * in an expression means the field, because a variable obscures a type of the same name, while
     * the fully qualified name in the getter and setter always means the class.
     */
    private List<PageContent> PageContent;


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

    public List<cn.jalmerel.hexinli.bean.user.PageContent> getPageContent() {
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
     * The list is stored by reference and stays null until this setter runs.
     */
    public void setPageContent(List<cn.jalmerel.hexinli.bean.user.PageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }


    /**
     * String fields print inside single quotes, so an unset msgbox shows as msgbox='null'. The
     * list prints through its own toString, which for a standard List prints each element's
     * PageContent.toString inline, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "AskRootBean{" +
                "msg=" + msg +
                ", msgbox='" + msgbox + '\'' +
                ", CurPage=" + CurPage +
                ", PageCount=" + PageCount +
                ", PageHtml='" + PageHtml + '\'' +
                ", Content='" + Content + '\'' +
                ", LoginState=" + LoginState +
                ", PageContent=" + PageContent +
                '}';
    }
}
