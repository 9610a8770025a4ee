/*
 * Click handler that finishes the held RegisterActivity, closing the registration page from its
 * title-bar back button.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class RegisterBackListener implements View.OnClickListener {
    private final RegisterActivity activity;

    public RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
