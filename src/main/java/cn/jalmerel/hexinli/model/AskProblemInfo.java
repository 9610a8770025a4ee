/*
 * Model for a question, built from JSON and passed between screens as a Parcelable. The
 * two-argument list helper merges a new page into an existing list: it keeps the existing entries
 * first and skips new items whose id is already present. The Parcel carries the scalar fields and
 * UserInfo, written and read in the same order. After a Parcel round trip the call and answer
 * lists are null.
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
 * 问答的问题；列表项只有问题本身，详情另带电话解答和回答列表（不随 Parcel 传递）
 */
public class AskProblemInfo extends BaseModel implements Parcelable {
	public static final Parcelable.Creator<AskProblemInfo> CREATOR = new Creator<AskProblemInfo>() {
		@Override
		public AskProblemInfo[] newArray(int size) {
			return new AskProblemInfo[size];
		}

		@Override
		public AskProblemInfo createFromParcel(Parcel source) {
			AskProblemInfo model = new AskProblemInfo();
			model.AskProblemId = source.readInt();
			model.ProblemTitle = source.readString();
			model.ProblemContent = source.readString();
			model.AnswerCount = source.readInt();
			model.BrowseCount = source.readInt();
			model.AddTime = source.readString();
			// The boolean crosses the Parcel as an int: 1 means true and any other value means
			// false.
			model.IsCanCall = source.readInt() == 1;
			model.CallCharge = source.readInt();
			// UserInfo may be null; writeParcelable and readParcelable carry a null through as
			// null.
			model.UserInfo = source.readParcelable(ViewUserInfo.class.getClassLoader());
			return model;
		}
	};

	public int AskProblemId = 0;
	public String ProblemTitle = "";
	public String ProblemContent = "";
	public int AnswerCount = 0;
	public int BrowseCount = 0;
	public String AddTime = "";
	public boolean IsCanCall = false;
	public int CallCharge = 0;
	public ViewUserInfo UserInfo;
	public List<AskCallInfo> ListCallInfo;
	public List<AskAnswerInfo> ListAskAnswer;

	public AskProblemInfo() {
	}

	public AskProblemInfo(JSONObject jsonData) {
		AskProblemId = jsonData.optInt("AskProblemId");
		ProblemTitle = jsonData.optString("ProblemTitle");
		ProblemContent = jsonData.optString("ProblemContent");
		AnswerCount = jsonData.optInt("AnswerCount");
		BrowseCount = jsonData.optInt("BrowseCount");
		AddTime = jsonData.optString("AddTime");
		// optBoolean accepts a JSON true or the string "true"; anything else, including the number
		// 1, gives false.
		IsCanCall = jsonData.optBoolean("IsCanCall");
		CallCharge = jsonData.optInt("CallCharge");
		if (jsonData.optJSONObject("UserInfo") != null)
			UserInfo = new ViewUserInfo(jsonData.optJSONObject("UserInfo"));
		// Without the key the list stays null; with the key but a null or non-array value it
		// becomes an empty list through the helper.
		if (jsonData.has("ListCallInfo"))
			ListCallInfo = AskCallInfo.GetAskCallInfoList(jsonData.optJSONArray("ListCallInfo"));
		if (jsonData.has("ListAskAnswer"))
			ListAskAnswer = AskAnswerInfo.GetAskAnswerInfoList(jsonData.optJSONArray("ListAskAnswer"));
	}

	public static List<AskProblemInfo> GetAskProblemInfoList(JSONArray jsonArray) {
		List<AskProblemInfo> list = new ArrayList<AskProblemInfo>();
		// An element that fails to parse is logged and skipped, so the list can be shorter than
		// the array.
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				list.add(new AskProblemInfo(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 把新一页并入 listSource（按 AskProblemId 去重），listSource 为空时返回新列表
	 */
	public static List<AskProblemInfo> GetAskProblemInfoList(List<AskProblemInfo> listSource, JSONArray jsonArray) {
		List<AskProblemInfo> list = GetAskProblemInfoList(jsonArray);
		// A null or empty source returns the parsed page itself, unchecked for duplicates;
		// otherwise the source list is changed in place and returned.
		if (listSource == null || listSource.size() == 0) return list;
		// Each added item joins listSource, so a repeated id later in the same page is skipped
		// too.
		for (AskProblemInfo modelInfo : list) {
			boolean IsExistsData = false;
			for (AskProblemInfo modelInfoSource : listSource) {
				// This is a linear scan for each new item. For example, a source with ids 1 and 2
				// merged with a page of 2 and 3 gives 1, 2, 3.
				if (modelInfo.AskProblemId == modelInfoSource.AskProblemId) {
					IsExistsData = true;
					break;
				}
			}
			if (!IsExistsData) {
				listSource.add(modelInfo);
			}
		}
		return listSource;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the reads in createFromParcel.
		dest.writeInt(AskProblemId);
		dest.writeString(ProblemTitle);
		dest.writeString(ProblemContent);
		dest.writeInt(AnswerCount);
		dest.writeInt(BrowseCount);
		dest.writeString(AddTime);
		dest.writeInt(IsCanCall ? 1 : 0);
		dest.writeInt(CallCharge);
		dest.writeParcelable(UserInfo, flags);
	}
}
