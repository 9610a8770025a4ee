/*
 * Handles a login reply. On success it parses the response with Gson, stores the user info and
 * token, remembers the account name, posts UPDATE_USER_INFO and closes the page.
 */
package cn.jalmerel.hexinli.user;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.StringUtils;

/**
 * 登录结果：成功则保存用户信息和 token，记住账号并通知用户信息已更新；不成功只提示
 */
public class LoginCallback extends ResultCallback<Activity> {
    private final String account;

    public LoginCallback(LoginActivity activity, String uname) {
        this(activity, uname, false);
    }

    /**
     * This package-private form lets other classes in the package reuse the login handling and
     * choose showMsgbox; LoginActivity passes false.
     */
    LoginCallback(Activity activity, String account, boolean showMsgbox) {
        super(activity, showMsgbox);
        this.account = account;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        UserAllInfoContent content = root.getOtherContent();
        // If the user content carries no token, the top-level content string is stored as the
        // token instead.
        if (StringUtils.isEmpty(content.getToken())) {
            content.setToken(root.getContent());
        }
        JalmeRelApplication.instance.saveUserInfo(content);
        // The account goes into "user_account_cache" under ACCOUNT; apply() writes it
        // asynchronously.
        activity.getSharedPreferences("user_account_cache", Context.MODE_PRIVATE).edit()
                .putString(JalmeRelContants.Key.ACCOUNT, account).apply();
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
        activity.finish();
    }

    @Override
    protected void onUnauthorized(String msgbox) {
        showToast(msgbox);
    }
}
