/*
 * Holds the full detail of one psychological test: title, author, source, text body, image path,
 * counts and ids, plus its questions as a list of ListQuest. The questions in turn hold ListAnser
 * choices, so one instance carries the whole nested test. It implements Serializable so the nested
 * structure can be written out or passed on in one piece.
 */
package cn.jalmerel.hexinli.bean.find;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 心里测试详情Model
 * 
 */

public class SubjectBlankContent implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes older serialized test details unreadable.
	 */
	public static final long serialVersionUID = 2534180158645493734L;

	private String AddTime;
	private String Author;
	private int Click;
	private int ConsultClassfyId;
	private String Daodu;
	private String Form;
	private String ImgUrl;
	private String PsychtestContent;
	private int PsychtestId;
	private String PsychtestTitle; // 测试标题
	private int PsychtestType;
	/**
	 * Both counts are independent ints, so nothing keeps TestSuccessCount at or below TestCount.
	 */
	private int TestCount;
	private int TestSuccessCount;
	/**
	 * Serializing a test also serializes this list and every ListQuest and ListAnser in it. That
	 * only works if the List implementation used is itself Serializable.
	 */
	private List<ListQuest> ListQuest; // 这个是详情页不使用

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

	public List<ListQuest> getListQuest() {
		return ListQuest;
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

	public void setListQuest(List<ListQuest> listQuest) {
		ListQuest = listQuest;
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
