/*
 * Pages through the evaluations one user received, sending the id as ViewUserId and no token.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.home.CommentForCounselorPageContent;

/**
 * 咨询师收到的评价
 */
public class CommentListLoader extends PageLoader<CommentForCounselorPageContent> {

    public CommentListLoader(Activity activity, int userId) {
        super(false, "OtherUserInfo.aspx?action=EvaluateList", new String[][]{{"ViewUserId", "" + userId}},
                CommentForCounselorPageContent.class);
    }
}
