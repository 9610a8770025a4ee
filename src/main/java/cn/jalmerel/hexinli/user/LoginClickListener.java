/*
 * Click handler that forwards each click to LoginActivity.login() without any checks of its own.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 登录
 */
public class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
