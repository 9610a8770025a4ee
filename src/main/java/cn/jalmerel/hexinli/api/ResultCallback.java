/*
 * Routes a string response by its "msg" field. Code 200 goes to onSuccess, 0 goes to
 * onUnauthorized, which opens login, and any other code goes to onFailure, which toasts msgbox.
 * Transport errors toast a fixed network message. With showMsgbox set, the msgbox text is toasted
 * up front and onFailure is skipped so the text is not shown twice.
 */
package cn.jalmerel.hexinli.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import cn.jalmerel.hexinli.utils.ToastUtils;
import okhttp3.Call;

/**
 * 接口回调：200 成功，0 未登录去登录，其他提示 msgbox；网络错误提示。
 * showMsgbox 为 true 时不论结果先提示 msgbox（其他结果就不再提示）
 */
public abstract class ResultCallback<A extends Activity> extends StringCallback {

    protected final A activity;
    private final boolean showMsgbox;

    public ResultCallback(A activity) {
        this(activity, false);
    }

    public ResultCallback(A activity, boolean showMsgbox) {
        this.activity = activity;
        this.showMsgbox = showMsgbox;
    }

    /** msg 200：整个回复和 msgbox */
    protected abstract void onSuccess(String response, String msgbox);

    /** msg 0：登录失效，去登录 */
    protected void onUnauthorized(String msgbox) {
        ActivityUtils.toLogin(activity);
    }

    /** msg 既不是 200 也不是 0 */
    protected void onFailure(int msg, String msgbox) {
        showToast(msgbox);
    }

    protected void showToast(String text) {
        ToastUtils.show(activity, text);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        showToast(JalmeRelContants.RequestError.MSG_NETWORK_ERROR);
    }

    @Override
    public void onResponse(String response, int id) {
        // The body must be a JSON object with an integer "msg". A missing or null "msgbox" becomes
        // an empty string.
        JsonObject root = new Gson().fromJson(response, JsonObject.class);
        int msg = root.get("msg").getAsInt();
        String msgbox = root.has("msgbox") && !root.get("msgbox").isJsonNull() ? root.get("msgbox").getAsString() : "";
        if (showMsgbox) {
            showToast(msgbox);
        }
        if (msg == JalmeRelContants.StatusCode.SUCCESS) {
            onSuccess(response, msgbox);
        } else if (msg == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            onUnauthorized(msgbox);
        } else if (!showMsgbox) {
            onFailure(msg, msgbox);
        }
    }
}
