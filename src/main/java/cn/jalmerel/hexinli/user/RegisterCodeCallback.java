/*
 * Result handler for a verification-code request: both hooks are empty, so all feedback comes from
 * the ResultCallback base, built with its second argument true.
 */
package cn.jalmerel.hexinli.user;

import android.app.Activity;

import cn.jalmerel.hexinli.api.ResultCallback;

/**
 * 验证码的发送结果：只提示服务器的答复（重置密码的 ResetCodeCallback 同此）
 */
public class RegisterCodeCallback extends ResultCallback<Activity> {

    public RegisterCodeCallback(Activity activity) {
        super(activity, true);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
    }

    @Override
    protected void onUnauthorized(String msgbox) {
    }
}
