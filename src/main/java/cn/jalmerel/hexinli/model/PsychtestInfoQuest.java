/*
 * A test question parsed from JSON, holding its answer choices, which are parsed from "ListAnser"
 * by PsychtestInfoAnser. It sits between PsychtestInfo and PsychtestInfoAnser in the parsed tree
 * and links to its test by PsychtestId. Static helpers parse a question array or merge new
 * questions into an existing list by PsychtestQuestId.
 */
package cn.jalmerel.hexinli.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PsychtestInfoQuest extends BaseModel{

	public int PsychtestId = 0;
	public int PsychtestQuestId = 0;
	public String QuestContent = "";
	public String ImgUrl = "";
	public int QuestOrder = 0;
	/**
	 * Empty by default and replaced whole when the JSON has "ListAnser".
	 */
	public List<PsychtestInfoAnser> ListAnser = new ArrayList<PsychtestInfoAnser>();
	
	
	public PsychtestInfoQuest(){}


	public PsychtestInfoQuest(JSONObject jsonData){
		initFromUserInfoJson(jsonData);
	}
	
	
	
	/**
	 * Elements that are not objects are skipped. A question whose fields fail partway is still
	 * added with the rest at their defaults.
	 */
	public static List<PsychtestInfoQuest> GetPsychtestInfoList(JSONArray jsonArray){
		List<PsychtestInfoQuest> list = new ArrayList<PsychtestInfoQuest>();
    	PsychtestInfoQuest modelInfo = null;
    	for (int i = 0; i < jsonArray.length(); i++) {
    		try {
    			modelInfo = new PsychtestInfoQuest(jsonArray.getJSONObject(i));
    			list.add(modelInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return list;
	}
	
	
	/**
	 * With a null or empty listSource, returns the fresh list. Otherwise adds to listSource only
	 * the PsychtestQuestIds not yet present, and returns listSource.
	 */
	public static List<PsychtestInfoQuest> GetPsychtestInfoList(List<PsychtestInfoQuest> listSource,JSONArray jsonArray){
		List<PsychtestInfoQuest> list = GetPsychtestInfoList(jsonArray);
		if(listSource == null||listSource.size()==0)return list;
		
		// 判断是否存在该条数据
		boolean IsExistsData = false;
		for(PsychtestInfoQuest modelInfo : list){
			IsExistsData = false;
			for(PsychtestInfoQuest modelInfoSource : listSource){
				if(modelInfo.PsychtestQuestId == modelInfoSource.PsychtestQuestId){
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
			if(jsonData.has("PsychtestId"))
				PsychtestId = jsonData.getInt("PsychtestId");
			if(jsonData.has("PsychtestQuestId"))
				PsychtestQuestId = jsonData.getInt("PsychtestQuestId");

			if(jsonData.has("QuestContent"))
				QuestContent = jsonData.getString("QuestContent");
			if(jsonData.has("ImgUrl"))
				ImgUrl = jsonData.getString("ImgUrl");
			if(jsonData.has("QuestOrder"))
				QuestOrder = jsonData.getInt("QuestOrder");
		
			// Answer-level errors are caught by the answer parser. Only a non-array "ListAnser"
			// throws here, which leaves ListAnser empty.
			if(jsonData.has("ListAnser")){
				JSONArray jsonArray = jsonData.getJSONArray("ListAnser");
				ListAnser = PsychtestInfoAnser.GetPsychtestInfoList(jsonArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
