/*
 * Model for one answer to a question, built from JSON by the constructor or by the list helper,
 * and passable between screens as a Parcelable. Only the five scalar fields cross the Parcel,
 * written and read in the same order. A model read back from a Parcel has UserInfo and ListAskPump
 * set to null.
 */
package cn.jalmerel.hexinli.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题的一个回答及其追问；UserInfo 不随 Parcel 传递，送感谢页单独传入
 */
public class AskAnswerInfo extends BaseModel implements Parcelable {
	public static final Parcelable.Creator<AskAnswerInfo> CREATOR = new Creator<AskAnswerInfo>() {
		@Override
		public AskAnswerInfo[] newArray(int size) {
			return new AskAnswerInfo[size];
		}

		@Override
		public AskAnswerInfo createFromParcel(Parcel source) {
			// These reads must mirror writeToParcel exactly: problem id, answer id, content, time,
			// thank count.
			AskAnswerInfo model = new AskAnswerInfo();
			model.AskProblemId = source.readInt();
			model.AskAnswerId = source.readInt();
			model.AnswerContent = source.readString();
			model.AddTime = source.readString();
			model.ThankCount = source.readInt();
			return model;
		}
	};

	public int AskProblemId = 0;
	public int AskAnswerId = 0;
	public String AnswerContent = "";
	public String AddTime = "";
	public int ThankCount = 0;
	public ViewUserInfo UserInfo;
	public List<AskPumpInfo> ListAskPump;

	public AskAnswerInfo() {
	}

	public AskAnswerInfo(JSONObject jsonData) {
		// The opt getters return 0 or "" for missing keys, so an absent field never throws.
		AskProblemId = jsonData.optInt("AskProblemId");
		AskAnswerId = jsonData.optInt("AskAnswerId");
		AnswerContent = jsonData.optString("AnswerContent");
		AddTime = jsonData.optString("AddTime");
		ThankCount = jsonData.optInt("ThankCount");
		// UserInfo stays null when the key is missing or is not an object.
		if (jsonData.optJSONObject("UserInfo") != null)
			UserInfo = new ViewUserInfo(jsonData.optJSONObject("UserInfo"));
		// optJSONArray gives null when the key is missing or is not an array, and that null is
		// passed to the helper as it is.
		ListAskPump = AskPumpInfo.GetAskPumpInfoList(jsonData.optJSONArray("ListAskPump"));
	}

	public static List<AskAnswerInfo> GetAskAnswerInfoList(JSONArray jsonArray) {
		List<AskAnswerInfo> list = new ArrayList<AskAnswerInfo>();
		// A null array gives an empty list, because the null test is part of the loop condition.
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			try {
				list.add(new AskAnswerInfo(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				// An element that fails to parse is logged and skipped, so the list can be shorter
				// than the array.
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any change to this order, or any added field, needs the same change in createFromParcel.
		dest.writeInt(AskProblemId);
		dest.writeInt(AskAnswerId);
		dest.writeString(AnswerContent);
		dest.writeString(AddTime);
		dest.writeInt(ThankCount);
	}
}
