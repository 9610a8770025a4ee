package cn.jalmerel.hexinli.user;

import android.content.Intent;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import okhttp3.Call;

/**
 * 重置密码结果：成功则带着手机号回到登录页
 */
public class ResetResultCallback extends StringCallback {
    private final ResetPasswordActivity activity;

    public ResetResultCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        activity.showToast(root.getMsgbox());
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            activity.startActivity(new Intent(activity, LoginActivity.class)
                    .putExtra("phone", activity.phoneInput.getText().toString().trim())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        }
    }
}
