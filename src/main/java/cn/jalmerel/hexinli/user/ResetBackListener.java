/*
 * Click handler that finishes the held ResetPasswordActivity, closing the password-reset page from
 * its title-bar back button.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class ResetBackListener implements View.OnClickListener {
    private final ResetPasswordActivity activity;

    public ResetBackListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
