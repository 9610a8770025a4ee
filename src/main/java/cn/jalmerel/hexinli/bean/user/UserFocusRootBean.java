/*
 * Holds one page of focus results: paging counters, a message code and text, a login-state code,
 * two string payloads and a list of FocusPageContent entries. Accessors read and write fields
 * directly, and toString renders every field on one line.
 */
package cn.jalmerel.hexinli.bean.user;

import java.util.List;

public class UserFocusRootBean {

        /**
         * Strings are wrapped in single quotes, so a null shows as 'null' and an empty one as '';
         * the list is printed by List.toString, which calls each FocusPageContent's own toString,
         * or shows null when the list was never set.
         */
        @Override
        public String toString() {
            return "UserFocusRootBean{" +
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
        private int msg;
        private String msgbox;
        private int CurPage;
        private int PageCount;
        private String PageHtml;
        private String Content;
        private int LoginState;
        /**
         * Stored by reference: the list passed to setPageContent is the one getPageContent
         * returns, so edits made through either handle show up in both.
         */
        private List<FocusPageContent> PageContent;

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

        public List<FocusPageContent> getPageContent() {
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

        public void setPageContent(List<FocusPageContent> pageContent) {
            PageContent = pageContent;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public void setPageHtml(String pageHtml) {
            PageHtml = pageHtml;
        }

}
