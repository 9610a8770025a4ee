/*
 * Item click handler for the counselor comment list that shows the tapped comment in full in an
 * alert dialog.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.bean.home.CommentForCounselorPageContent;

/**
 * 评价：弹出整条评价
 */
public class CommentItemClickListener implements AdapterView.OnItemClickListener {

    private final CommentForCounselorActivity activity;

    public CommentItemClickListener(CommentForCounselorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The type check skips rows whose item is not a comment, such as null header data, so the
        // cast cannot fail.
        if (item instanceof CommentForCounselorPageContent) {
            CommentForCounselorPageContent comment = (CommentForCounselorPageContent) item;
            // The title is the name, two spaces, then the score and 分, for example "Name  5分"; the
            // body is the content with the date on the next line.
            activity.showAlertDialog(comment.getShowUserName() + "  " + comment.getEvaluateScore() + "分",
                    comment.getZhujiaoEvaluateContent() + "\n" + comment.getZhujiaoEvaluateDate());
        }
    }
}
