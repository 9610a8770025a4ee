/*
 * Writes the selected star count, as a number, into PubCommentActivity.countText each time the
 * rating bar changes.
 */
package cn.jalmerel.hexinli.user;

import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * 评分变化时显示所选星数（提交的即是这个分数）
 */
public class RatingChangeListener implements XLHRatingBar.OnRatingChangeListener {
    private final PubCommentActivity activity;

    public RatingChangeListener(PubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(int countSelected) {
        activity.countText.setText(String.valueOf(countSelected));
    }
}
