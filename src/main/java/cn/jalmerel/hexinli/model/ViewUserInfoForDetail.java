/*
 * Adds nine string profile fields to ViewUserInfo, parsed from the same JSON object after all
 * inherited keys have been read; absent keys leave an empty string.
 */
package cn.jalmerel.hexinli.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUserInfoForDetail extends ViewUserInfo {

	public ViewUserInfoForDetail(){}
	/**
	 * Keys are read in this order: UserBase keys, then ViewUserInfo keys, then initFromDetalJson.
	 * As in the parent, it must run after super(_json) so the field initializers above have
	 * already run.
	 */
	public ViewUserInfoForDetail(JSONObject _json){
		super(_json);
		this.initFromDetalJson(_json);
	}
	public String UserMood="";
	public String ConsultClassfys="";
	public String UserAvatars="";
	public String GraduateInstitutions="";
	public String EmotionalState="";
	public String CulturalDegree="";
	public String Experience="";
	public String Career="";
	public String Duties="";



	/**
	 * A JSONException on one key skips that key and every key below it, while the values set by
	 * the parent parsers are kept.
	 */
	protected void initFromDetalJson(JSONObject _json){
		try{
	        if (_json.has("UserMood"))
	        {
	        	UserMood = _json.getString("UserMood");
	        }
	        if (_json.has("ConsultClassfys"))
	        {
	        	ConsultClassfys = _json.getString("ConsultClassfys");
	        }
	        if (_json.has("UserAvatars"))
	        {
	        	UserAvatars = _json.getString("UserAvatars");
	        }
	        if (_json.has("GraduateInstitutions"))
	        {
	        	GraduateInstitutions = _json.getString("GraduateInstitutions");
	        }
	        if (_json.has("EmotionalState"))
	        {
	        	EmotionalState = _json.getString("EmotionalState");
	        }
	        if (_json.has("CulturalDegree"))
	        {
	        	CulturalDegree = _json.getString("CulturalDegree");
	        }
	        if (_json.has("Experience"))
	        {
	        	Experience = _json.getString("Experience");
	        }
	        if (_json.has("Career"))
	        {
	        	Career = _json.getString("Career");
	        }
	        if (_json.has("Duties"))
	        {
	        	Duties = _json.getString("Duties");
	        }


		}
		catch(JSONException e){
			e.printStackTrace();
		}
	}

}
