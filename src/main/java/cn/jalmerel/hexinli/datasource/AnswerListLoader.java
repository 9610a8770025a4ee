/*
 * Pages through the answers written by one user, sending the id as ViewUserId and no token.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.home.AnswerOfCounselorPageContent;

/**
 * 咨询师的回答
 */
public class AnswerListLoader extends PageLoader<AnswerOfCounselorPageContent> {

    public AnswerListLoader(Activity activity, int userId) {
        super(false, "OtherUserInfo.aspx?action=AnswerList", new String[][]{{"ViewUserId", "" + userId}},
                AnswerOfCounselorPageContent.class);
    }
}
