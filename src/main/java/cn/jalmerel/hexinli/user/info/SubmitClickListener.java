/*
 * Shows the activity's waiting dialog before calling submitUserInfo, so the dialog is already up
 * while the request is sent.
 */
package cn.jalmerel.hexinli.user.info;

import android.view.View;

/**
 * 提交个人信息
 */
public class SubmitClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;

    public SubmitClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showWaitingDialog();
        activity.submitUserInfo();
    }
}
