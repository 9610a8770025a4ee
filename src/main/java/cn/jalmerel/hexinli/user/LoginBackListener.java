/*
 * Click handler that closes LoginActivity with finish(), leaving without a login request.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class LoginBackListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginBackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
