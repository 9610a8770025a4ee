/*
 * One answer choice of a test question, filled from JSON and linked to its question by
 * PsychtestQuestId. It is not Parcelable, so answers travel only inside parsed JSON. ViewId is
 * never read from JSON and stays -1 unless a caller assigns it. Static helpers parse an answer
 * array or merge new answers into an existing list by PsychtestAnserId.
 */
package cn.jalmerel.hexinli.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PsychtestInfoAnser extends BaseModel {

	public int PsychtestAnserId = 0;
	public int PsychtestQuestId = 0;
	public String AnserContent = "";
	public String ImgUrl = "";
	public int AnserScore = 0;
	public int GotoQuestOrder = 0;
	public int AnserOrder = 0;
	
	/**
	 * Not part of the JSON; -1 until set from outside this class.
	 */
	public int ViewId = -1;
	
	public PsychtestInfoAnser(){}


	public PsychtestInfoAnser(JSONObject jsonData){
		initFromUserInfoJson(jsonData);
	}
	
	
	
	/**
	 * Elements that are not JSON objects are skipped. Elements with bad field values are still
	 * added, with those fields left at their defaults.
	 */
	public static List<PsychtestInfoAnser> GetPsychtestInfoList(JSONArray jsonArray){
		List<PsychtestInfoAnser> list = new ArrayList<PsychtestInfoAnser>();
    	PsychtestInfoAnser modelAnswer = null;
    	for (int i = 0; i < jsonArray.length(); i++) {
    		try {
    			modelAnswer = new PsychtestInfoAnser(jsonArray.getJSONObject(i));
    			list.add(modelAnswer);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return list;
	}
	
	
	/**
	 * With a null or empty listSource, returns the fresh list. Otherwise appends unseen
	 * PsychtestAnserIds to listSource in place and returns it; answers repeated in the array are
	 * added once.
	 */
	public static List<PsychtestInfoAnser> GetPsychtestInfoList(List<PsychtestInfoAnser> listSource,JSONArray jsonArray){
		List<PsychtestInfoAnser> list = GetPsychtestInfoList(jsonArray);
		if(listSource == null||listSource.size()==0)return list;
		
		// 判断是否存在该条数据
		boolean IsExistsData = false;
		for(PsychtestInfoAnser modelInfo : list){
			IsExistsData = false;
			for(PsychtestInfoAnser modelInfoSource : listSource){
				if(modelInfo.PsychtestAnserId == modelInfoSource.PsychtestAnserId){
					IsExistsData = true;
					break;
				}
			}
			if(!IsExistsData){
				listSource.add(modelInfo);
			}
		}
		
		return listSource;
	}
	
	

	// 将json转换为对象
	protected void initFromUserInfoJson(JSONObject jsonData){
		try {
			if(jsonData.has("PsychtestAnserId"))
				PsychtestAnserId = jsonData.getInt("PsychtestAnserId");
			if(jsonData.has("PsychtestQuestId"))
				PsychtestQuestId = jsonData.getInt("PsychtestQuestId");

			if(jsonData.has("AnserContent"))
				AnserContent = jsonData.getString("AnserContent");
			if(jsonData.has("ImgUrl"))
				ImgUrl = jsonData.getString("ImgUrl");
			if(jsonData.has("AnserScore"))
				AnserScore = jsonData.getInt("AnserScore");
			if(jsonData.has("GotoQuestOrder"))
				GotoQuestOrder = jsonData.getInt("GotoQuestOrder");
			if(jsonData.has("AnserOrder"))
				AnserOrder = jsonData.getInt("AnserOrder");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
