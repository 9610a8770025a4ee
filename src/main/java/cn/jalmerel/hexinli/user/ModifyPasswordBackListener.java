/*
 * Click handler that closes ModifyPasswordActivity with finish(); no new password is submitted on
 * this path.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class ModifyPasswordBackListener implements View.OnClickListener {
    private final ModifyPasswordActivity activity;

    public ModifyPasswordBackListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
