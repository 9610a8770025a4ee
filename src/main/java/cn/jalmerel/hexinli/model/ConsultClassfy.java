/*
 * Holds consultation categories parsed from JSON, and keeps one static list of all categories that
 * every instance shares. Categories form a tree through SuperConsultClassfyId. GetListFromSuperId
 * returns copies of one parent's children, and returns an empty list if initConsultClassfyList has
 * not run yet. GetTitleShort reads the list with no null check, so initConsultClassfyList must be
 * called before it.
 */
package cn.jalmerel.hexinli.model;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultClassfy extends BaseModel{
	
	/**
	 * Set only by initConsultClassfyList. The caller's list object is stored as given, so later
	 * changes the caller makes to it show up here.
	 */
	private static ArrayList<ConsultClassfy> _consultClassfyAllList;

	// 分类ID
	public int ConsultClassfyId = 0;
	// 上级分类ID
	public int SuperConsultClassfyId = 0;	
	// 标题简写
	public String TitleShort = "";
	// 标题名称
	public String TitleName = "";
	
	public ConsultClassfy(){}
	
	public ConsultClassfy(ConsultClassfy consultClassfy){
		this.ConsultClassfyId = consultClassfy.ConsultClassfyId;
		this.SuperConsultClassfyId = consultClassfy.SuperConsultClassfyId;
		this.TitleShort = consultClassfy.TitleShort;
		this.TitleName = consultClassfy.TitleName;
	}
	
	public ConsultClassfy(JSONObject jsonData) {
		intiConsultClassfyJson(jsonData);
	}

	// 将json转换为对象
	private void intiConsultClassfyJson(JSONObject jsonData){
		try {
			if(jsonData.has("ConsultClassfyId"))
				ConsultClassfyId = jsonData.getInt("ConsultClassfyId");
			if(jsonData.has("TitleShort"))
				TitleShort = jsonData.getString("TitleShort");
			if(jsonData.has("TitleName"))
				TitleName = jsonData.getString("TitleName");
			if(jsonData.has("SuperConsultClassfyId"))
				SuperConsultClassfyId = jsonData.getInt("SuperConsultClassfyId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
	
	
	public static void initConsultClassfyList(ArrayList<ConsultClassfy> cities){
		_consultClassfyAllList = cities;
	}

	/**
	 * Scans the whole list and returns copies, so a caller editing the results does not change the
	 * shared entries; for parent ids 1, 1, 2, superId 1 yields two copies.
	 */
	public static ArrayList<ConsultClassfy> GetListFromSuperId(int superId){
		ArrayList<ConsultClassfy> resultList = new ArrayList<ConsultClassfy>();
		if(_consultClassfyAllList!=null)
			for(int i=0;i<_consultClassfyAllList.size();i++){
				if(_consultClassfyAllList.get(i).SuperConsultClassfyId == superId){
					resultList.add(new ConsultClassfy(_consultClassfyAllList.get(i)));
				}
			}
		return resultList;
	}
	
	/**
	 * Returns the TitleShort of the first entry with this id, or "" if no entry matches.
	 */
	public static String GetTitleShort(int ConsultClassfyId){
		String result = "";
		for(int i=0;i<_consultClassfyAllList.size();i++){
			if(_consultClassfyAllList.get(i).ConsultClassfyId == ConsultClassfyId){
				result = _consultClassfyAllList.get(i).TitleShort;
				break;
			}
		}
		return result;
	}
}
