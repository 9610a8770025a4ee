/*
 * Click handler that only forwards to RewardActivity.submitReward(); any checking of the amount or
 * message happens there.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 提交感谢
 */
class RewardSubmitClickListener implements View.OnClickListener {

    private final RewardActivity activity;

    RewardSubmitClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitReward();
    }
}
