/*
 * Wraps the reply for a single test detail. It carries the same status, message, login and paging
 * fields as the list roots, but holds one SubjectBlankContent instead of a list. All members are
 * plain getters and setters.
 */
package cn.jalmerel.hexinli.bean.find;

/**
 * 
 * 心里测试详情根类Model
 * 
 */

public class SubjectBlankRoot {

	private int msg;// //0请求过程出现错误,客户端需要获取msgbox内容 //1请求成功
	private String msgbox;
	private int LoginState;// 登录状态，0未登录，1登录，客户端登录后自动填写
	private int PageCount;
	private int CurPage;
	private String Content;// 客户端不需要用到
	private String PageHtml;// iod使用，客户端不需要用到这个字段
	/**
	 * Holds a single object rather than a list, and stays null until setOtherContent runs. A reply
	 * that carries only an error leaves it unset.
	 */
	private SubjectBlankContent otherContent; // 返回的数据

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

	public SubjectBlankContent getOtherContent() {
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

	public void setOtherContent(SubjectBlankContent otherContent) {
		this.otherContent = otherContent;
	}

	public void setPageCount(int pageCount) {
		PageCount = pageCount;
	}

	public void setPageHtml(String pageHtml) {
		PageHtml = pageHtml;
	}

}
