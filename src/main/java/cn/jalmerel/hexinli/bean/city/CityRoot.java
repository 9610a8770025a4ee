/*
 * Wraps one city-list response: a status envelope of msg, LoginState, Content, msgbox and paging
 * fields around PageContent, the list of top-level CityPageContent nodes that each nest their own
 * children. The accessors are plain, with no checks or copies, so a response lacking PageContent
 * leaves it null.
 */
package cn.jalmerel.hexinli.bean.city;

import java.util.List;

public class CityRoot {
    /**
     * msg : 1
     * LoginState : 1
     * Content : 1103
     * msgbox :
     * PageCount : 0
     * CurPage : 0
     * PageHtml :
     * PageContent : [{"OrderId":1,"SuperCity":1,"CityName":"北京市","CityId":1,"childList":[{"OrderId":2,"SuperCity":1,"CityName":"北京城区","CityId":36,"childList":[{"OrderId":2,"SuperCity":1,"CityName":"朝阳区","CityId":34},{"OrderId":3,"SuperCity":1,"CityName":"东城区","CityId":33}]}]}]
     */

    private int msg;
    private int LoginState;
    /**
     * Content is a String although the sample value is numeric, so compare it as text, not as an
     * int.
     */
    private String Content;
    private String msgbox;
    private int PageCount;
    private int CurPage;
    private String PageHtml;
    /**
     * In the sample this list holds one top-level node; that node's childList holds one node,
     * whose childList holds two leaves, so reaching a leaf takes two childList steps from a
     * PageContent entry.
     */
    private List<CityPageContent> PageContent;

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

    public List<CityPageContent> getPageContent() {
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

    public void setPageContent(List<CityPageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageHtml(String PageHtml) {
        this.PageHtml = PageHtml;
    }
}
