/*
 * Back button handler for the counselor comment page; a click only finishes that activity.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

public class CommentBackListener implements View.OnClickListener {

    private final CommentForCounselorActivity activity;

    public CommentBackListener(CommentForCounselorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
