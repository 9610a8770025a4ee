/*
 * Psychological test record parsed from JSON together with its nested questions. The "ListQuest"
 * array goes to PsychtestInfoQuest.GetPsychtestInfoList, which parses each question's "ListAnser"
 * through PsychtestInfoAnser, building a test, question and answer tree. The Parcel carries the
 * scalar fields but not ListQuest, so a test rebuilt from a Parcel has an empty question list.
 */
package cn.jalmerel.hexinli.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PsychtestInfo extends  BaseModel implements Parcelable{
	public static final Parcelable.Creator<PsychtestInfo> CREATOR = new Creator<PsychtestInfo>() {  
        @Override  
        public PsychtestInfo[] newArray(int size) {  
            return new PsychtestInfo[size];  
        }  
  
        @Override  
        public PsychtestInfo createFromParcel(Parcel source) {
        	// AddTime is read before Click, unlike the field order, to match writeToParcel; keep
        	// the two in step.
        	PsychtestInfo model = new PsychtestInfo();
        	model.PsychtestId = source.readInt();
        	model.ConsultClassfyId = source.readInt();
        	model.PsychtestTitle = source.readString();
	    	model.PsychtestContent = source.readString();
	    	model.PsychtestType = source.readInt();
	    	model.Form = source.readString();
	    	model.Author = source.readString();
	    	model.Daodu = source.readString();
	    	model.ImgUrl = source.readString();
	    	model.AddTime = source.readString();
	    	model.Click = source.readInt();
	    	model.TestCount = source.readInt();
	    	model.TestSuccessCount = source.readInt();

            return model;
        }  
    };

	
	public int PsychtestId = 0;
	public int ConsultClassfyId = 0;
	public String PsychtestTitle = "";
	public String PsychtestContent = "";
	public int PsychtestType = 0;
	public String Form = "";
	public String Author = "";
	public String Daodu = "";
	public String ImgUrl = "";
	public int Click = 0;
	public int TestCount = 0;	
	public int TestSuccessCount = 0;
	public String AddTime = "";
	/**
	 * Starts empty rather than null, is replaced whole when the JSON has "ListQuest", and is not
	 * parceled.
	 */
	public List<PsychtestInfoQuest> ListQuest = new ArrayList<PsychtestInfoQuest>();


	public PsychtestInfo(){}


	public PsychtestInfo(JSONObject jsonData){
		initFromUserInfoJson(jsonData);
	}
	
	
	
	/**
	 * Elements that are not objects are skipped; field errors inside an element still leave it in
	 * the list.
	 */
	public static List<PsychtestInfo> GetPsychtestInfoList(JSONArray jsonArray){
		List<PsychtestInfo> list = new ArrayList<PsychtestInfo>();
    	PsychtestInfo modelInfo = null;
    	for (int i = 0; i < jsonArray.length(); i++) {
    		try {
    			modelInfo = new PsychtestInfo(jsonArray.getJSONObject(i));
    			list.add(modelInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return list;
	}
	
	
	/**
	 * With a null or empty listSource, returns the fresh list. Otherwise appends to listSource
	 * only the tests whose PsychtestId is not already there, and returns listSource: ids [4]
	 * merged with [4,5] give [4,5].
	 */
	public static List<PsychtestInfo> GetPsychtestInfoList(List<PsychtestInfo> listSource,JSONArray jsonArray){
		List<PsychtestInfo> list = GetPsychtestInfoList(jsonArray);
		if(listSource == null||listSource.size()==0)return list;
		
		// 判断是否存在该条数据
		boolean IsExistsData = false;
		for(PsychtestInfo modelInfo : list){
			IsExistsData = false;
			for(PsychtestInfo modelInfoSource : listSource){
				if(modelInfo.PsychtestId == modelInfoSource.PsychtestId){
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
			if(jsonData.has("ConsultClassfyId"))
				ConsultClassfyId = jsonData.getInt("ConsultClassfyId");

			if(jsonData.has("PsychtestTitle"))
				PsychtestTitle = jsonData.getString("PsychtestTitle");
			if(jsonData.has("PsychtestContent"))
				PsychtestContent = jsonData.getString("PsychtestContent");
			if(jsonData.has("PsychtestType"))
				PsychtestType = jsonData.getInt("PsychtestType");
			if(jsonData.has("Form"))
				Form = jsonData.getString("Form");
			if(jsonData.has("Author"))
				Author = jsonData.getString("Author");
			if(jsonData.has("Daodu"))
				Daodu = jsonData.getString("Daodu");
			if(jsonData.has("ImgUrl"))
				ImgUrl = jsonData.getString("ImgUrl");
			if(jsonData.has("Click"))
				Click = jsonData.getInt("Click");
			if(jsonData.has("TestCount"))
				TestCount = jsonData.getInt("TestCount");
			if(jsonData.has("TestSuccessCount"))
				TestSuccessCount = jsonData.getInt("TestSuccessCount");
			if(jsonData.has("AddTime"))
				AddTime = jsonData.getString("AddTime");
			
			// Errors inside single questions are caught by the question parser. Only a "ListQuest"
			// that is not an array throws here, leaving the empty default list.
			if(jsonData.has("ListQuest")){
				JSONArray jsonArray = jsonData.getJSONArray("ListQuest");
				ListQuest = PsychtestInfoQuest.GetPsychtestInfoList(jsonArray);
			}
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
		// Order must match createFromParcel: strings up to AddTime, then the three counters.
		dest.writeInt(PsychtestId);
		dest.writeInt(ConsultClassfyId);
		dest.writeString(PsychtestTitle);
		dest.writeString(PsychtestContent);
		dest.writeInt(PsychtestType);
		dest.writeString(Form);
		dest.writeString(Author);
		dest.writeString(Daodu);
		dest.writeString(ImgUrl);
		dest.writeString(AddTime);
		dest.writeInt(Click);
		dest.writeInt(TestCount);
		dest.writeInt(TestSuccessCount);
	}
}
