/*
 * Click handler that opens RegisterActivity on top of LoginActivity with no extras; the login page
 * is not finished.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;

/**
 * 前往注册
 */
public class LoginRegisterListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
