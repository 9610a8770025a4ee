/*
 * Turns JSON objects into follow-up entries holding text and time. It does this singly through the
 * constructor or in bulk from a JSON array through GetAskPumpInfoList.
 */
package cn.jalmerel.hexinli.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问者对某个回答的追问
 */
public class AskPumpInfo extends BaseModel {
	public String PumpContent = "";
	public String AddTime = "";

	public AskPumpInfo(JSONObject jsonData) {
		// optString yields an empty string for a missing key, so both fields stay non-null.
		PumpContent = jsonData.optString("PumpContent");
		AddTime = jsonData.optString("AddTime");
	}

	public static List<AskPumpInfo> GetAskPumpInfoList(JSONArray jsonArray) {
		List<AskPumpInfo> list = new ArrayList<AskPumpInfo>();
		// A null array ends the loop at once and yields an empty list.
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			try {
				list.add(new AskPumpInfo(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
