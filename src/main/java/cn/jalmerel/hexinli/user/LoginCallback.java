package cn.jalmerel.hexinli.user;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.StringUtils;
import okhttp3.Call;

/**
 * 登录结果：成功则保存用户信息和 token，记住账号并通知用户信息已更新
 */
public class LoginCallback extends StringCallback {
    private final LoginActivity activity;
    private final String uname;

    public LoginCallback(LoginActivity activity, String uname) {
        this.activity = activity;
        this.uname = uname;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        if (root.getMsg() != JalmeRelContants.StatusCode.SUCCESS) {
            activity.showToast(root.getMsgbox());
            return;
        }
        UserAllInfoContent content = root.getOtherContent();
        if (StringUtils.isEmpty(content.getToken())) {
            content.setToken(root.getContent());
        }
        JalmeRelApplication.instance.saveUserInfo(content);
        activity.accountPrefs.edit().putString(JalmeRelContants.Key.ACCOUNT, uname).apply();
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
        activity.finish();
    }
}
