/*
 * Click handler that forwards each click to PubCommentActivity.submitComment() without any checks
 * of its own.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 提交评价
 */
public class CommentSubmitListener implements View.OnClickListener {
    private final PubCommentActivity activity;

    public CommentSubmitListener(PubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitComment();
    }
}
