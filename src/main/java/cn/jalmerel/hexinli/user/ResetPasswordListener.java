/*
 * Click handler on the login page that opens ResetPasswordActivity; LoginActivity is not finished,
 * so it stays beneath it in the back stack.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;

/**
 * 前往重置密码
 */
public class ResetPasswordListener implements View.OnClickListener {
    private final LoginActivity activity;

    public ResetPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
    }
}
