/*
 * Article record built from server JSON. Static helpers parse a JSON array into articles, or merge
 * a newly parsed page into an existing list by UserArticleId. Parceling carries the scalar fields
 * only, so an article rebuilt from a Parcel has userInfo null.
 */
package cn.jalmerel.hexinli.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PsychArticleInfo  extends  BaseModel implements Parcelable {
	public static final Parcelable.Creator<PsychArticleInfo> CREATOR = new Creator<PsychArticleInfo>() {  
        @Override  
        public PsychArticleInfo[] newArray(int size) {  
            return new PsychArticleInfo[size];  
        }  
  
        @Override  
        public PsychArticleInfo createFromParcel(Parcel source) {
        	// Reads in the same order and with the same types as writeToParcel; any mismatch
        	// shifts every later field.
        	PsychArticleInfo model = new PsychArticleInfo();
        	model.UserArticleId = source.readInt();
        	model.ArticleType = source.readInt();
        	model.ConsultClassfyId = source.readInt();
	    	model.Title = source.readString();
	    	model.Form = source.readString();
	    	model.Daodu = source.readString();
	    	model.Click = source.readInt();
	    	model.ImgUrl = source.readString();
	    	model.AddTime = source.readString();

            return model;
        }  
    };

	public int UserArticleId = 0;
	public int ArticleType = 0;
	public int ConsultClassfyId = 0;
	public String Title = "";
	public String Form = "";
	public String Daodu = "";
	public int Click = 0;
	public String ImgUrl = "";
	public String AddTime = "";
	/**
	 * Null unless the JSON had a "UserInfo" object, and never written to the Parcel.
	 */
	public ViewUserInfo userInfo;

	public PsychArticleInfo(){}


	public PsychArticleInfo(JSONObject jsonData){
		initFromUserInfoJson(jsonData);
	}
	
	
	
	/**
	 * An element that is not a JSON object throws from getJSONObject and is skipped, while the
	 * loop goes on. Field errors are caught inside the constructor, so partly parsed articles are
	 * still added.
	 */
	public static List<PsychArticleInfo> GetPsychArticleInfoList(JSONArray jsonArray){
		List<PsychArticleInfo> list = new ArrayList<PsychArticleInfo>();
    	PsychArticleInfo modelInfo = null;
    	for (int i = 0; i < jsonArray.length(); i++) {
    		try {
    			modelInfo = new PsychArticleInfo(jsonArray.getJSONObject(i));
    			list.add(modelInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return list;
	}
	
	
	/**
	 * With a null or empty listSource, returns the fresh list. Otherwise appends new ids to
	 * listSource in place and returns it. Because listSource grows as items are added, repeats in
	 * the array are dropped too: source ids [1,2] and array ids [2,3,3] give [1,2,3]. The cost is
	 * one inner scan per parsed item.
	 */
	public static List<PsychArticleInfo> GetPsychArticleInfoList(List<PsychArticleInfo> listSource,JSONArray jsonArray){
		List<PsychArticleInfo> list = GetPsychArticleInfoList(jsonArray);
		if(listSource == null||listSource.size()==0)return list;
		
		// 判断是否存在该条数据
		boolean IsExistsData = false;
		for(PsychArticleInfo modelInfo : list){
			IsExistsData = false;
			for(PsychArticleInfo modelInfoSource : listSource){
				if(modelInfo.UserArticleId == modelInfoSource.UserArticleId){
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
			if(jsonData.has("UserArticleId"))
				UserArticleId = jsonData.getInt("UserArticleId");
			if(jsonData.has("ArticleType"))
				ArticleType = jsonData.getInt("ArticleType");
			if(jsonData.has("ConsultClassfyId"))
				ConsultClassfyId = jsonData.getInt("ConsultClassfyId");

			if(jsonData.has("Title"))
				Title = jsonData.getString("Title");
			if(jsonData.has("Form"))
				Form = jsonData.getString("Form");
			if(jsonData.has("Daodu"))
				Daodu = jsonData.getString("Daodu");
			if(jsonData.has("Click"))
				Click = jsonData.getInt("Click");
			if(jsonData.has("ImgUrl"))
				ImgUrl = jsonData.getString("ImgUrl");
			if(jsonData.has("AddTime"))
				AddTime = jsonData.getString("AddTime");
			if(jsonData.has("UserInfo"))
				userInfo = new ViewUserInfo(jsonData.getJSONObject("UserInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the contract createFromParcel reads back.
		dest.writeInt(UserArticleId);
		dest.writeInt(ArticleType);
		dest.writeInt(ConsultClassfyId);
		dest.writeString(Title);
		dest.writeString(Form);
		dest.writeString(Daodu);
		dest.writeInt(Click);
		dest.writeString(ImgUrl);
		dest.writeString(AddTime);
	}

}
