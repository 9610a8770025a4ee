/*
 * Routes a choice from the more-options dialog on the counselor detail page to the matching
 * action.
 */
package cn.jalmerel.hexinli.home;

import android.content.Intent;

import cn.jalmerel.hexinli.views.ShowMoreDialog;

/**
 * 更多：举报、黑名单、发消息
 */
public class MoreItemClickListener implements ShowMoreDialog.ItemClickListener {

    private final CounselorDetailActivity activity;

    public MoreItemClickListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int item) {
        if (item == ShowMoreDialog.BLACKLIST) {
            activity.toggleBlacklist();
        } else {
            // Any item other than blacklist or report opens the send-message page. Both pages
            // receive the counselor content as extra "content".
            Class<?> page = item == ShowMoreDialog.REPORT ? ReportCounselorActivity.class : SendMessageActivity.class;
            activity.startActivity(new Intent(activity, page).putExtra("content", activity.content));
        }
    }
}
