/*
 * Wraps one page of test results: status and message, login flag, page count and current page, two
 * raw text fields, and a list of TestPageContent rows. It has the same shape as XinLiArticleRoot
 * except for the list's element type. All members are plain getters and setters.
 */
package cn.jalmerel.hexinli.bean.find;

import java.util.List;

/**
 * 
 * 心理测试根类Model
 * 
 */

public class XinLiTestRoot {

	// //0请求过程出现错误,客户端需要获取msgbox内容
	// //1请求成功，可以获取PageCount,CurPage,PageContent,PageHtml内容
	private int msg;
	private String msgbox;
	private int LoginState; // 登录状态，0未登录，1登录，客户端登录后自动填写
	private int PageCount;
	private int CurPage;
	private String Content; // 客户端不需要用到
	/**
	 * The setter keeps the caller's list and the getter returns that same list. The field stays
	 * null when no page data was set, so callers iterating it must expect null.
	 */
	private List<TestPageContent> PageContent;
	private String PageHtml; // iod使用，客户端不需要用到这个字段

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

	public List<TestPageContent> getPageContent() {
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

	public void setPageContent(List<TestPageContent> pageContent) {
		PageContent = pageContent;
	}

	public void setPageCount(int pageCount) {
		PageCount = pageCount;
	}

	public void setPageHtml(String pageHtml) {
		PageHtml = pageHtml;
	}

}
