package cn.jalmerel.hexinli.home;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import cn.jalmerel.hexinli.utils.ToastUtils;
import okhttp3.Call;

/**
 * 接口回调：200 成功，0 未登录去登录，其他提示 msgbox；网络错误提示
 */
public abstract class ResultCallback extends StringCallback {

    protected final Activity activity;

    public ResultCallback(Activity activity) {
        this.activity = activity;
    }

    /** msg 200：整个回复和 msgbox */
    protected abstract void onSuccess(String response, String msgbox);

    /** msg 既不是 200 也不是 0 */
    protected void onFailure(int msg, String msgbox) {
        ToastUtils.show(activity, msgbox);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.show(activity, JalmeRelContants.RequestError.MSG_NETWORK_ERROR);
    }

    @Override
    public void onResponse(String response, int id) {
        JsonObject root = new Gson().fromJson(response, JsonObject.class);
        int msg = root.get("msg").getAsInt();
        String msgbox = root.has("msgbox") && !root.get("msgbox").isJsonNull() ? root.get("msgbox").getAsString() : "";
        if (msg == JalmeRelContants.StatusCode.SUCCESS) {
            onSuccess(response, msgbox);
        } else if (msg == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        } else {
            onFailure(msg, msgbox);
        }
    }
}
