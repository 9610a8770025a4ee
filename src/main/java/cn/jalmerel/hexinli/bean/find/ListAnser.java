/*
 * Holds one answer choice of a test question: its text, image path, order, score, a target
 * question order and two ids. It implements Serializable so it can travel inside ListQuest.
 */
package cn.jalmerel.hexinli.bean.find;

import java.io.Serializable;

public class ListAnser  implements Serializable {

	/**
	 * Fixed serialization version. Changing it breaks reading back instances written with the old
	 * value.
	 */
	public static final long serialVersionUID = 5970880158645493734L;

	private String ImgUrl;
	private String AnserContent;
	private int AnserOrder;
	private int AnserScore;
	/**
	 * Stored as a plain int with no check that it matches the order of any existing question.
	 */
	private int GotoQuestOrder;
	private int PsychtestAnserId;// 列表项
	private int PsychtestQuestId;// 列表项

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getAnserContent() {
		return AnserContent;
	}

	public int getAnserOrder() {
		return AnserOrder;
	}

	public int getAnserScore() {
		return AnserScore;
	}

	public int getGotoQuestOrder() {
		return GotoQuestOrder;
	}

	public int getPsychtestAnserId() {
		return PsychtestAnserId;
	}

	public int getPsychtestQuestId() {
		return PsychtestQuestId;
	}

	public void setAnserContent(String anserContent) {
		AnserContent = anserContent;
	}

	public void setAnserOrder(int anserOrder) {
		AnserOrder = anserOrder;
	}

	public void setAnserScore(int anserScore) {
		AnserScore = anserScore;
	}

	public void setGotoQuestOrder(int gotoQuestOrder) {
		GotoQuestOrder = gotoQuestOrder;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setPsychtestAnserId(int psychtestAnserId) {
		PsychtestAnserId = psychtestAnserId;
	}

	public void setPsychtestQuestId(int psychtestQuestId) {
		PsychtestQuestId = psychtestQuestId;
	}

}
