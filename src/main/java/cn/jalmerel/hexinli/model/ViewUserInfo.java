/*
 * Extends the parsed profile with call, online and evaluation values and makes the whole set
 * Parcelable. The JSON constructor first lets UserBase read its keys, then reads its own. The list
 * builders parse arrays and can merge newly parsed items into an existing list, skipping UserIds
 * already present. UserCanCall derives a yes/no from three state codes, and the Parcelable pair
 * carries inherited and own fields in one fixed order.
 */
package cn.jalmerel.hexinli.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewUserInfo extends UserBase implements Parcelable{

	public ViewUserInfo(){}
	/**
	 * initFromUserInfoJson runs here, after super(_json) returns, because this class's field
	 * initializers run only after the superclass constructor finishes. Parsing these keys any
	 * earlier would have them reset to 0 or an empty string.
	 */
	public ViewUserInfo(JSONObject _json){
		super(_json);
		this.initFromUserInfoJson(_json);
	}
	public int UserCallState=0;
	public int UserFangdianState=0;
	public int UserOnlineState=0;
	public String SelfIntroduction="";
	public int CallConnectFailedCount=0;
	public int CallMissCount=0;
	public int CallLack30SCount=0;
	public int CallSuccessCount=0;
	public int CallSuccessLength=0;
	public int DailSuccessCount=0;
	public int DailSuccessLength=0;
	public int EvaluateScore=0;
	public int EvaluateGoodCount=0;
	public int EvaluateBadCount=0;
	public int IsAttention=0;
	public int IsBanckName=0;
	public int IsFans=0;


	/**
	 * Follows the same per-element rule as GetUserBaseList: an element that is not a JSON object
	 * is skipped with a printed trace, so the result may be shorter than the array.
	 */
	public static List<ViewUserInfo> GetViewUserInfoList(JSONArray _jsonArray){
		List<ViewUserInfo> list = new ArrayList<ViewUserInfo>();
		for(int i=0;i<_jsonArray.length();i++){
			try {
				list.add(new ViewUserInfo(_jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * With a null or empty listSource, the parsed list is returned as is, with no UserId check and
	 * listSource untouched. Otherwise listSource itself is changed and returned: each parsed item
	 * is appended unless an entry with the same UserId is already there. Appended items join the
	 * searched list, so repeats inside the array are dropped too. Example: listSource ids {1,2}
	 * and array ids {2,3,3} leave listSource as {1,2,3}. listSource must accept add().
	 */
	public static List<ViewUserInfo> GetViewUserInfoList(List<ViewUserInfo> listSource,JSONArray _jsonArray){
		boolean IsExistsData=false;
		List<ViewUserInfo> list=GetViewUserInfoList(_jsonArray);
		List<ViewUserInfo> result=list;
		if (listSource==null || listSource.size()==0){
			return list;
		}
		for (ViewUserInfo item : list){
			IsExistsData=false;
			for (ViewUserInfo itemSource : listSource){
				if (item.UserId==itemSource.UserId){
					IsExistsData=true;
					break;
				}
			}
			if (!IsExistsData){
				listSource.add(item);
			}
		}
		result=listSource;
		return result;
	}


	/**
	 * Like the UserBase parser, one try block covers all keys, so a JSONException stops at the
	 * failing key and leaves the remaining fields unchanged.
	 */
	protected void initFromUserInfoJson(JSONObject _json){
		try{
	        if (_json.has("UserCallState"))
	        {
	        	UserCallState = _json.getInt("UserCallState");
	        }
	        if (_json.has("UserFangdianState"))
	        {
	        	UserFangdianState = _json.getInt("UserFangdianState");
	        }
	        if (_json.has("UserOnlineState"))
	        {
	        	UserOnlineState = _json.getInt("UserOnlineState");
	        }
	        if (_json.has("SelfIntroduction"))
	        {
	        	SelfIntroduction = _json.getString("SelfIntroduction");
	        }
	        if (_json.has("CallConnectFailedCount"))
	        {
	        	CallConnectFailedCount = _json.getInt("CallConnectFailedCount");
	        }
	        if (_json.has("CallMissCount"))
	        {
	        	CallMissCount = _json.getInt("CallMissCount");
	        }
	        if (_json.has("CallLack30SCount"))
	        {
	        	CallLack30SCount = _json.getInt("CallLack30SCount");
	        }
	        if (_json.has("CallSuccessCount"))
	        {
	        	CallSuccessCount = _json.getInt("CallSuccessCount");
	        }
	        if (_json.has("CallSuccessLength"))
	        {
	        	CallSuccessLength = _json.getInt("CallSuccessLength");
	        }
	        if (_json.has("DailSuccessCount"))
	        {
	        	DailSuccessCount = _json.getInt("DailSuccessCount");
	        }
	        if (_json.has("DailSuccessLength"))
	        {
	        	DailSuccessLength = _json.getInt("DailSuccessLength");
	        }
	        if (_json.has("EvaluateScore"))
	        {
	        	EvaluateScore = _json.getInt("EvaluateScore");
	        }
	        if (_json.has("EvaluateGoodCount"))
	        {
	        	EvaluateGoodCount = _json.getInt("EvaluateGoodCount");
	        }
	        if (_json.has("EvaluateBadCount"))
	        {
	        	EvaluateBadCount = _json.getInt("EvaluateBadCount");
	        }
	        if (_json.has("IsAttention"))
	        {
	        	IsAttention = _json.getInt("IsAttention");
	        }
	        if (_json.has("IsBanckName"))
	        {
	        	IsBanckName = _json.getInt("IsBanckName");
	        }
	        if (_json.has("IsFans"))
	        {
	        	IsFans = _json.getInt("IsFans");
	        }


		}
		catch(JSONException e){
			e.printStackTrace();
		}
	}


	/**
	 * Returns false whenever UserOnlineState is 1. Otherwise UserFangdianState 1 gives true on its
	 * own, 2 gives false, and any other value defers to UserCallState, which must be 0. Example:
	 * online 0, fangdian 3 and call 0 give true; the same values with call 1 give false.
	 */
	public boolean UserCanCall(){
		boolean result=false;
		if (this.UserOnlineState!=1){
			if (this.UserFangdianState==1){
				result=true;
			}
			else if (this.UserFangdianState!=2){
				if (this.UserCallState==0){
					result=true;
				}
			}
		}
		return result;
	}


	@Override
	public int describeContents() {
		return 0;
	}
	 /**
	  * Rebuilds an instance field by field, inherited UserBase fields first, in exactly the order
	  * writeToParcel writes them. UserBase itself is not Parcelable, so its fields are carried
	  * here.
	  */
	 public static final Parcelable.Creator<ViewUserInfo> CREATOR = new Creator<ViewUserInfo>() {
        @Override
        public ViewUserInfo[] newArray(int size) {
            return new ViewUserInfo[size];
        }
        @Override
        public ViewUserInfo createFromParcel(Parcel source) {
        	ViewUserInfo item = new ViewUserInfo();
        	item.UserId=source.readLong();
        	item.CityId=source.readInt();
        	item.CityName=source.readString();
        	item.ConsultClassfyTitle=source.readString();
        	item.UserPhotoSmall=source.readString();
        	item.UserPhotoBig=source.readString();
        	item.UserSex=source.readInt();
        	item.UserSexName=source.readString();
        	item.UserType=source.readInt();
        	item.UserTypeName=source.readString();
        	item.UserZXID=source.readString();
        	item.ShowUserName=source.readString();
        	item.UserAge=source.readInt();
        	item.UserCharge=source.readInt();
        	item.UserDataComplete=source.readInt();
        	item.RenzhengTitle=source.readString();
        	item.UserCallState=source.readInt();
        	item.UserFangdianState=source.readInt();
        	item.UserOnlineState=source.readInt();
        	item.SelfIntroduction=source.readString();
        	item.CallConnectFailedCount=source.readInt();
        	item.CallMissCount=source.readInt();
        	item.CallLack30SCount=source.readInt();
        	item.CallSuccessCount=source.readInt();
        	item.CallSuccessLength=source.readInt();
        	item.DailSuccessCount=source.readInt();
        	item.DailSuccessLength=source.readInt();
        	item.EvaluateScore=source.readInt();
        	item.EvaluateGoodCount=source.readInt();
        	item.EvaluateBadCount=source.readInt();
        	item.IsAttention=source.readInt();
        	item.IsBanckName=source.readInt();
        	item.IsFans=source.readInt();
            return item;
        }
    };
	/**
	 * A field added here must be read at the same position in createFromParcel, and both methods
	 * must be changed together. Fields declared in a subclass are written only if that subclass
	 * overrides both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.UserId);
		dest.writeInt(this.CityId);
		dest.writeString(this.CityName);
		dest.writeString(this.ConsultClassfyTitle);
		dest.writeString(this.UserPhotoSmall);
		dest.writeString(this.UserPhotoBig);
		dest.writeInt(this.UserSex);
		dest.writeString(this.UserSexName);
		dest.writeInt(this.UserType);
		dest.writeString(this.UserTypeName);
		dest.writeString(this.UserZXID);
		dest.writeString(this.ShowUserName);
		dest.writeInt(this.UserAge);
		dest.writeInt(this.UserCharge);
		dest.writeInt(this.UserDataComplete);
		dest.writeString(this.RenzhengTitle);
		dest.writeInt(this.UserCallState);
		dest.writeInt(this.UserFangdianState);
		dest.writeInt(this.UserOnlineState);
		dest.writeString(this.SelfIntroduction);
		dest.writeInt(this.CallConnectFailedCount);
		dest.writeInt(this.CallMissCount);
		dest.writeInt(this.CallLack30SCount);
		dest.writeInt(this.CallSuccessCount);
		dest.writeInt(this.CallSuccessLength);
		dest.writeInt(this.DailSuccessCount);
		dest.writeInt(this.DailSuccessLength);
		dest.writeInt(this.EvaluateScore);
		dest.writeInt(this.EvaluateGoodCount);
		dest.writeInt(this.EvaluateBadCount);
		dest.writeInt(this.IsAttention);
		dest.writeInt(this.IsBanckName);
		dest.writeInt(this.IsFans);
	}

}
