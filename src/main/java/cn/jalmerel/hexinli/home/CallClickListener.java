/*
 * On click, opens the call dialog for the shown counselor when logged in, and otherwise sends the
 * user to log in without opening the dialog.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

import cn.jalmerel.hexinli.utils.ActivityUtils;

/**
 * 立即咨询：未登录先登录
 */
public class CallClickListener implements View.OnClickListener {

    private final CounselorDetailActivity activity;

    public CallClickListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ActivityUtils.isLogin()) {
            CounselorDetailActivity.openCallDialog(activity, activity.content);
        } else {
            ActivityUtils.toLogin(activity);
        }
    }
}
