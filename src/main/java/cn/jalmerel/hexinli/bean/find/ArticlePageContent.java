/*
 * Holds one article entry for a list view: title, source, summary, lead text, image path, click
 * count, several boolean flags, a keyword, type and category ids, and the author as a UserInfo
 * object. The class implements Serializable so whole entries can be written out or passed around
 * as a unit. Every field is a plain getter and setter pair with no logic.
 */
package cn.jalmerel.hexinli.bean.find;

import cn.jalmerel.hexinli.bean.user.UserInfo;

import java.io.Serializable;

/**
 * 
 * 心理文章Model
 * 
 */

public class ArticlePageContent implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes data written under the old value fail to read
	 * back with an InvalidClassException.
	 */
	public static final long serialVersionUID = 2577795157665493734L;

	private String AddTime;//时间
	/**
	 * The boolean flags default to false, so a flag missing from the source reads the same as an
	 * explicit false.
	 */
	private boolean IsHot;//是否是热点
	private boolean IsMsg;
	private boolean IsTop;
	private int Click;//点击量
	private boolean IsRed;
	private boolean IsLock;
	/**
	 * The field has the same name as its type. Serializing an entry with a non-null author only
	 * succeeds if the UserInfo class is itself Serializable, otherwise a NotSerializableException
	 * is thrown.
	 */
	private UserInfo UserInfo;
	private String Keyword;
	private int ArticleType;
	private int UserArticleId;
	private String Title;//文章标题
	private String Form;//文章来源
	private String Zhaiyao;//文章摘要
	private String Daodu;
	private int ConsultClassfyId;
	/**
	 * The path is stored as given; no host is prepended and no URL is built here.
	 */
	private String ImgUrl;//图片地址
	public String getAddTime() {
		return AddTime;
	}
	public int getArticleType() {
		return ArticleType;
	}
	public int getClick() {
		return Click;
	}
	public int getConsultClassfyId() {
		return ConsultClassfyId;
	}
	public String getDaodu() {
		return Daodu;
	}
	public String getForm() {
		return Form;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public boolean getIsHot() {
		return IsHot;
	}
	public boolean getIsLock() {
		return IsLock;
	}
	public boolean getIsMsg() {
		return IsMsg;
	}
	public boolean getIsRed() {
		return IsRed;
	}
	public boolean getIsTop() {
		return IsTop;
	}
	public String getKeyword() {
		return Keyword;
	}
	public String getTitle() {
		return Title;
	}
	public int getUserArticleId() {
		return UserArticleId;
	}
	public UserInfo getUserInfo() {
		return UserInfo;
	}
	public String getZhaiyao() {
		return Zhaiyao;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setArticleType(int articleType) {
		ArticleType = articleType;
	}
	public void setClick(int click) {
		Click = click;
	}
	public void setConsultClassfyId(int consultClassfyId) {
		ConsultClassfyId = consultClassfyId;
	}
	public void setDaodu(String daodu) {
		Daodu = daodu;
	}
	public void setForm(String form) {
		Form = form;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public void setIsHot(boolean isHot) {
		IsHot = isHot;
	}
	public void setIsLock(boolean isLock) {
		IsLock = isLock;
	}
	public void setIsMsg(boolean isMsg) {
		IsMsg = isMsg;
	}
	public void setIsRed(boolean isRed) {
		IsRed = isRed;
	}
	public void setIsTop(boolean isTop) {
		IsTop = isTop;
	}
	public void setKeyword(String keyword) {
		Keyword = keyword;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUserArticleId(int userArticleId) {
		UserArticleId = userArticleId;
	}
	public void setUserInfo(UserInfo userInfo) {
		UserInfo = userInfo;
	}
	public void setZhaiyao(String zhaiyao) {
		Zhaiyao = zhaiyao;
	}
	
}
