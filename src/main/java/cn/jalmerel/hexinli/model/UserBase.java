/*
 * Holds a user's profile values parsed from JSON, one object at a time through the JSON
 * constructor or a whole array through GetUserBaseList, which builds one instance per element.
 * Absent keys keep their defaults of 0 or an empty string. GetUserDefaultPhoto maps the sex code
 * and a size code to a drawable resource id.
 */
package cn.jalmerel.hexinli.model;

import cn.jalmerel.hexinli.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBase extends BaseModel {
	
	public UserBase(){}
	public UserBase(JSONObject _json){
		this.intiUserBaseJson(_json);
	}
	
	public long UserId=0;
	public int CityId=0;
	public String CityName="";
	public String ConsultClassfyTitle="";
	public String UserPhotoSmall="";
	public String UserPhotoBig="";
	public int UserSex=0;
	public String UserSexName="";
	public int UserType=0;
	public String UserTypeName="";
	public String UserZXID="";
	public String ShowUserName="";
	public int UserAge=0;
	public int UserCharge=0;
	public int UserDataComplete=0;
	public String RenzhengTitle="";
	
	/**
	 * UserSex 1 selects the nan drawables, and every other value, including the default 0, selects
	 * the nv ones. _type 2 selects the big variant and any other value the small one, so UserSex 0
	 * with _type 2 returns R.drawable.ic_default_nv_big.
	 */
	public int GetUserDefaultPhoto(int _type){
		if (UserSex==1){
			if (_type==2){
				return R.drawable.ic_default_nan_big;
			}
			else{
				return R.drawable.ic_default_nan_small;
			}
		}
		else{
			
			if (_type==2){
				return R.drawable.ic_default_nv_big;
			}
			else{
				return R.drawable.ic_default_nv_small;
			}
			
		}
	}
	
	
	/**
	 * An element that getJSONObject cannot return as an object is skipped after its trace is
	 * printed, so the list can be shorter than the array. An empty array gives an empty list; a
	 * null array throws a NullPointerException.
	 */
	public static List<UserBase> GetUserBaseList(JSONArray _jsonArray){
		List<UserBase> list = new ArrayList<UserBase>();
		for(int i=0;i<_jsonArray.length();i++){
			try {
				list.add(new UserBase(_jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * One try block covers every key, so a JSONException on one value leaves that field and every
	 * key after it unparsed.
	 */
	private void intiUserBaseJson(JSONObject _json){
		try{

	        if (_json.has("UserId"))
	        {
	        	UserId = _json.getLong("UserId");
	        }
	        if (_json.has("CityId"))
	        {
	        	CityId = _json.getInt("CityId");
	        }
	        if (_json.has("CityName"))
	        {
	        	CityName = _json.getString("CityName");
	        }
	        if (_json.has("ConsultClassfyTitle"))
	        {
	        	ConsultClassfyTitle = _json.getString("ConsultClassfyTitle");
	        }
	        if (_json.has("UserPhotoSmall"))
	        {
	        	UserPhotoSmall = _json.getString("UserPhotoSmall");
	        }
	        if (_json.has("UserPhotoBig"))
	        {
	        	UserPhotoBig = _json.getString("UserPhotoBig");
	        }
	        if (_json.has("UserSex"))
	        {
	        	UserSex = _json.getInt("UserSex");
	        }
	        if (_json.has("UserSexName"))
	        {
	        	UserSexName = _json.getString("UserSexName");
	        }
	        if (_json.has("UserType"))
	        {
	        	UserType = _json.getInt("UserType");
	        }
	        if (_json.has("UserTypeName"))
	        {
	        	UserTypeName = _json.getString("UserTypeName");
	        }
	        if (_json.has("UserZXID"))
	        {
	        	UserZXID = _json.getString("UserZXID");
	        }
	        if (_json.has("ShowUserName"))
	        {
	        	ShowUserName = _json.getString("ShowUserName");
	        }
	        if (_json.has("UserAge"))
	        {
	        	UserAge = _json.getInt("UserAge");
	        }
	        if (_json.has("UserCharge"))
	        {
	        	UserCharge = _json.getInt("UserCharge");
	        }
	        if (_json.has("UserDataComplete"))
	        {
	        	UserDataComplete = _json.getInt("UserDataComplete");
	        }
	        if (_json.has("RenzhengTitle"))
	        {
	        	RenzhengTitle = _json.getString("RenzhengTitle");
	        }


		}
		catch(JSONException e){
			e.printStackTrace();
		}
	}
}
