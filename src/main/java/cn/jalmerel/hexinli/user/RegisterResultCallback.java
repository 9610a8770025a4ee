package cn.jalmerel.hexinli.user;

import android.content.Intent;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.StringUtils;
import okhttp3.Call;

/**
 * 注册结果：成功即登录（保存用户信息和 token，记住账号），回到主界面
 */
public class RegisterResultCallback extends StringCallback {
    private final RegisterActivity activity;
    private final String phone;

    public RegisterResultCallback(RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        activity.showToast(root.getMsgbox());
        if (root.getMsg() != JalmeRelContants.StatusCode.SUCCESS) {
            return;
        }
        UserAllInfoContent content = root.getOtherContent();
        if (StringUtils.isEmpty(content.getToken())) {
            content.setToken(root.getContent());
        }
        JalmeRelApplication.instance.saveUserInfo(content);
        activity.getSharedPreferences("user_account_cache", 0).edit()
                .putString(JalmeRelContants.Key.ACCOUNT, phone.replace(" ", "")).apply();
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
}
