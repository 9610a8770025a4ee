/*
 * Click handler that closes PubCommentActivity with finish(); no rating or comment is submitted on
 * this path.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class CommentBackListener implements View.OnClickListener {
    private final PubCommentActivity activity;

    public CommentBackListener(PubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
