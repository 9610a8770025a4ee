/*
 * On click, toggles following the counselor when logged in, and otherwise sends the user to the
 * login screen. After logging in, the user must tap again to change the follow state.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

import cn.jalmerel.hexinli.utils.ActivityUtils;

/**
 * 关注 / 取消关注，未登录先登录
 */
public class AttentionClickListener implements View.OnClickListener {

    private final CounselorDetailActivity activity;

    public AttentionClickListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ActivityUtils.isLogin()) {
            activity.toggleAttention();
        } else {
            ActivityUtils.toLogin(activity);
        }
    }
}
