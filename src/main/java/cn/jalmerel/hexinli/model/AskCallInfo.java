/*
 * JSON-built record of one phone answer to a question: the time, optional user info, and a helper
 * that builds a list of records.
 */
package cn.jalmerel.hexinli.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 咨询师对问题的电话解答记录
 */
public class AskCallInfo extends BaseModel {
	public String AddTime = "";
	public ViewUserInfo UserInfo;

	public AskCallInfo(JSONObject jsonData) {
		AddTime = jsonData.optString("AddTime");
		// UserInfo stays null when the key is missing or is not an object.
		if (jsonData.optJSONObject("UserInfo") != null)
			UserInfo = new ViewUserInfo(jsonData.optJSONObject("UserInfo"));
	}

	public static List<AskCallInfo> GetAskCallInfoList(JSONArray jsonArray) {
		List<AskCallInfo> list = new ArrayList<AskCallInfo>();
		// A null array gives an empty list; elements that fail to parse are logged and skipped.
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			try {
				list.add(new AskCallInfo(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
