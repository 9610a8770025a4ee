/*
 * Generic server response envelope carrying a status code, a message, paging counters, a login
 * state and two raw JSON payloads. The payloads are kept unparsed for callers to turn into models.
 */
package cn.jalmerel.hexinli.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryResult extends BaseModel{

	public int msg = 0;
	public String msgbox = "";
	public int CurPage =0;
	public int PageCount = 0;
	public String PageHtml = "";
	public String Content = "";
	public int LoginState = 0;
	/**
	 * Both raw payloads stay null when their key is absent, so callers must check before use.
	 */
	public JSONObject otherContent;
	public JSONArray PageContent;
	
	public QueryResult(){}
	
	public QueryResult(JSONObject jsonData){
		initFromJson(jsonData);
	}
	
	// 将json转换为对象
	protected void initFromJson(JSONObject jsonData){
		try {			
			if(jsonData.has("msg"))
				msg = jsonData.getInt("msg");
			if(jsonData.has("msgbox"))
				msgbox = jsonData.getString("msgbox");
			if(jsonData.has("CurPage"))
				CurPage = jsonData.getInt("CurPage");
			if(jsonData.has("PageCount"))
				PageCount = jsonData.getInt("PageCount");
			if(jsonData.has("PageHtml"))
				PageHtml = jsonData.getString("PageHtml");
			if(jsonData.has("Content"))
				Content = jsonData.getString("Content");
			if(jsonData.has("LoginState"))
				LoginState = jsonData.getInt("LoginState");
			if(jsonData.has("otherContent"))
				otherContent = jsonData.getJSONObject("otherContent");
			if(jsonData.has("PageContent"))
				PageContent = jsonData.getJSONArray("PageContent");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
