/*
 * Click handler that forwards each click to FeedBackActivity.submitFeedback() without any checks
 * of its own.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 发送反馈
 */
public class FeedBackSendListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    public FeedBackSendListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
