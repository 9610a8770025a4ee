/*
 * Click handler that forwards each click to ModifyPasswordActivity.submitPassword() without any
 * checks of its own.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 提交新密码
 */
public class ModifyPasswordClickListener implements View.OnClickListener {
    private final ModifyPasswordActivity activity;

    public ModifyPasswordClickListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPassword();
    }
}
