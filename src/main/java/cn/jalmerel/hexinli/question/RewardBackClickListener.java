/*
 * Click handler that closes RewardActivity with finish(); no thanks are sent on this path.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 返回：关闭页面
 */
class RewardBackClickListener implements View.OnClickListener {

    private final RewardActivity activity;

    RewardBackClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
