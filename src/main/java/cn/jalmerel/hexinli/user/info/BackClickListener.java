/*
 * Click handler that finishes the held UserInfoActivity, closing the user info page from its
 * title-bar back button.
 */
package cn.jalmerel.hexinli.user.info;

import android.view.View;

/**
 * 标题栏返回
 */
public class BackClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;

    public BackClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
