/*
 * After a successful reset, returns to LoginActivity carrying the entered phone number and then
 * closes the reset page; the unauthorized hook does nothing.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;

import cn.jalmerel.hexinli.api.ResultCallback;

/**
 * 重置密码结果：提示服务器的答复，成功则带着手机号回到登录页；登录失效时只提示
 */
public class ResetResultCallback extends ResultCallback<ResetPasswordActivity> {

    public ResetResultCallback(ResetPasswordActivity activity) {
        super(activity, true);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        // The phone text is trimmed before it goes into the "phone" extra, and CLEAR_TOP with
        // SINGLE_TOP reuses a LoginActivity already in the task instead of creating another.
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .putExtra("phone", activity.phoneInput.getText().toString().trim())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }

    @Override
    protected void onUnauthorized(String msgbox) {
    }
}
