/*
 * Holds one entry in a test list: title, author, source, lead text, body, image path, type,
 * category and id, plus click, participation and success counts. It carries the same thirteen
 * fields as SubjectBlankContent except the question list, so list rows stay light. It implements
 * Serializable so entries can be written out or passed on whole, and every member is a plain
 * getter and setter.
 */
package cn.jalmerel.hexinli.bean.find;

import java.io.Serializable;

/**
 * 
 * 心理测试列表Model
 * 
 */

public class TestPageContent implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes previously serialized entries fail to read
	 * back.
	 */
	public static final long serialVersionUID = 2586567476671393734L;

	/**
	 * The time stays a string, so no date parsing or time-zone handling happens here.
	 */
	private String AddTime;
	private String Author;
	private int Click;
	private int ConsultClassfyId;
	private String Daodu;
	private String Form;
	private String ImgUrl;
	/**
	 * The body is kept as the raw markup string from the source. Rendering or stripping tags is
	 * left to the caller.
	 */
	private String PsychtestContent;
	private int PsychtestId;
	private String PsychtestTitle; // 测试标题
	private int PsychtestType;
	/**
	 * Both counts are separate ints with no check linking them; a success count above the
	 * participation count would be stored as given.
	 */
	private int TestCount;
	private int TestSuccessCount;

	// 1('AddTime':'AddTime',#0 时间,例如2016-06-02 15:32
	// 2('Author':'Author',#0 作者,例如，占卜技术协会
	// 3('Click':'Click',#0 点击量,例如990
	// 4('ConsultClassfyId':'ConsultClassfyId',#0 分类ID,例如9
	// 5('Daodu':'Daodu',#0 导读,例如加载中...
	// 6('Form':'Form',#0 来源,例如二三四五文化网
	// 7('ImgUrl':'ImgUrl',#0 图片地址,例如/FILES/PsychTest/2
	// 8('PsychtestContent':'PsychtestContent',#0 心理内容,例如
	// <p>
	// <span
	// 9('PsychtestId':'PsychtestId',#0 心里测试ID,例如6
	// 10('PsychtestTitle':'PsychtestTitle',#0 测试标题,例如天生偶像在你身上体现了吗？
	// 11('PsychtestType':'PsychtestType',#0 测试类型,例如0
	// 12('TestCount':'TestCount',#0 测试参与数量,例如7386
	// 13('TestSuccessCount':'TestSuccessCount',#0 测试成功数量,例如0

	public String getAddTime() {
		return AddTime;
	}

	public String getAuthor() {
		return Author;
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

	public String getPsychtestContent() {
		return PsychtestContent;
	}

	public int getPsychtestId() {
		return PsychtestId;
	}

	public String getPsychtestTitle() {
		return PsychtestTitle;
	}

	public int getPsychtestType() {
		return PsychtestType;
	}

	public int getTestCount() {
		return TestCount;
	}

	public int getTestSuccessCount() {
		return TestSuccessCount;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public void setAuthor(String author) {
		Author = author;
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

	public void setPsychtestContent(String psychtestContent) {
		PsychtestContent = psychtestContent;
	}

	public void setPsychtestId(int psychtestId) {
		PsychtestId = psychtestId;
	}

	public void setPsychtestTitle(String psychtestTitle) {
		PsychtestTitle = psychtestTitle;
	}

	public void setPsychtestType(int psychtestType) {
		PsychtestType = psychtestType;
	}

	public void setTestCount(int testCount) {
		TestCount = testCount;
	}

	public void setTestSuccessCount(int testSuccessCount) {
		TestSuccessCount = testSuccessCount;
	}

}
