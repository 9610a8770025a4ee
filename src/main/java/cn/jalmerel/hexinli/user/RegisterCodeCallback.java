package cn.jalmerel.hexinli.user;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import okhttp3.Call;

/**
 * 注册验证码的发送结果
 */
public class RegisterCodeCallback extends StringCallback {
    private final RegisterActivity activity;

    public RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        activity.showToast(new Gson().fromJson(response, UserAllInfoRoot.class).getMsgbox());
    }
}
