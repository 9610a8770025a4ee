/*
 * Shares the current question as plain text through the system chooser. The title is used as the
 * subject, and the title plus the body as the text.
 */
package cn.jalmerel.hexinli.question;

import android.content.Intent;
import android.view.View;

/**
 * 分享问题：标题和内容交给系统的分享选择
 */
class DetailShareClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;

    DetailShareClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shared while the page has no question content.
        if (activity.pageContent == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.pageContent.getProblemTitle())
                .putExtra(Intent.EXTRA_TEXT, activity.pageContent.getProblemTitle() + "\n" + activity.pageContent.getProblemContent());
        // Wrapping the intent in a chooser shows the app picker every time, titled "分享".
        activity.startActivity(Intent.createChooser(send, "分享"));
    }
}
