/*
 * Holds one test question with its text, image path, order, ids, and a list of ListAnser choices.
 * A client-side index field records the chosen answer. It implements Serializable, and the answer
 * list is serialized with it.
 */
package cn.jalmerel.hexinli.bean.find;

import java.io.Serializable;
import java.util.List;

public class ListQuest implements Serializable {

	public static final long serialVersionUID = 180158645493734L;
	private String ImgUrl;
	private String QuestContent;
	private int QuestOrder;
	private int PsychtestId;
	private int PsychtestQuestId;
	/**
	 * The field name equals its element type. The getter returns the stored list itself, so
	 * changes made through it alter this question's answers.
	 */
	private List<ListAnser> ListAnser;
	/**
	 * Defaults to 0 until setIndex runs, so an unset selection reads the same as an explicit 0.
	 */
	private int index;// 选中的答案，客户端填写

	public int getIndex() {
		return index;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public List<ListAnser> getListAnser() {
		return ListAnser;
	}

	public int getPsychtestId() {
		return PsychtestId;
	}

	public int getPsychtestQuestId() {
		return PsychtestQuestId;
	}

	public String getQuestContent() {
		return QuestContent;
	}

	public int getQuestOrder() {
		return QuestOrder;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setListAnser(List<ListAnser> listAnser) {
		ListAnser = listAnser;
	}

	public void setPsychtestId(int psychtestId) {
		PsychtestId = psychtestId;
	}

	public void setPsychtestQuestId(int psychtestQuestId) {
		PsychtestQuestId = psychtestQuestId;
	}

	public void setQuestContent(String questContent) {
		QuestContent = questContent;
	}

	public void setQuestOrder(int questOrder) {
		QuestOrder = questOrder;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
