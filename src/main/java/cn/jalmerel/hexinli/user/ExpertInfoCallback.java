package cn.jalmerel.hexinli.user;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.home.CounselorDetailActivity;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 咨询师详情：成功打开咨询师主页
 */
public class ExpertInfoCallback extends StringCallback {
    private final MyFocusActivity activity;

    public ExpertInfoCallback(MyFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast("网络错误");
    }

    @Override
    public void onResponse(String response, int id) {
        Gson gson = new Gson();
        JsonObject root = gson.fromJson(response, JsonObject.class);
        int msg = root.get("msg").getAsInt();
        if (msg == JalmeRelContants.StatusCode.SUCCESS) {
            CounselorPageContent content = gson.fromJson(root.get("otherContent"), CounselorPageContent.class);
            Intent intent = new Intent(activity, CounselorDetailActivity.class);
            intent.putExtra("content", content);
            activity.startActivity(intent);
        } else if (msg == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        } else {
            activity.showToast(root.get("msgbox").getAsString());
        }
    }
}
