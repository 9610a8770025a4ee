/*
 * Holds one paged server reply for counselor listings: an int status with its message text, a
 * login flag, page count and current page, two raw text fields, and a list of CounselorPageContent
 * items. Each field has a plain getter and setter with no checks or defaults.
 */
package cn.jalmerel.hexinli.bean.counselor;

import java.util.List;

/**
 * 
 * 根类
 * 
 */

public class CounselorRoot {
	// //0请求过程出现错误,客户端需要获取msgbox内容
	// //1请求成功，可以获取PageCount,CurPage,PageContent,PageHtml内容
	private int msg;
	/**
	 * No initial values are given, so a fresh instance reads 0 for every int and null for every
	 * string and the list until the matching setter runs.
	 */
	private String msgbox;
	private int LoginState; // 登录状态，0未登录，1登录，客户端登录后自动填写
	private int PageCount;
	private int CurPage;
	private String Content; // 客户端不需要用到
	/**
	 * The setter keeps the caller's list reference and the getter hands back that same reference,
	 * so edits made through either side are seen by both.
	 */
	private List<CounselorPageContent> PageContent;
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

	public List<CounselorPageContent> getPageContent() {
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

	public void setPageContent(List<CounselorPageContent> pageContent) {
		PageContent = pageContent;
	}

	public void setPageCount(int pageCount) {
		PageCount = pageCount;
	}

	public void setPageHtml(String pageHtml) {
		PageHtml = pageHtml;
	}

}
