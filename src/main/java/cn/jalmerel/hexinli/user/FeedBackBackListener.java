/*
 * Click handler that closes FeedBackActivity with finish(); feedback is not submitted on this
 * path.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class FeedBackBackListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    public FeedBackBackListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
