/*
 * Pages through questions with the token, either all questions or only one user's, optionally
 * limited to a consulting category.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.user.PageContent;

/**
 * 问题列表：userId 大于 0 时只列登录用户自己的提问，classifyId 为咨询分类（0 为全部）
 */
public class QuestionDataSource extends PageLoader<PageContent> {

    /**
     * Delegates with category 0, meaning all categories.
     */
    public QuestionDataSource(Activity activity, int userId) {
        this(activity, userId, 0);
    }

    public QuestionDataSource(Activity activity, int userId, int classifyId) {
        // Example: userId 12 sends IsViewAll "0" and UserId "12"; userId 0 sends IsViewAll "1" and
        // UserId "0".
        super(true, "Ask.aspx?action=GetList", new String[][]{
                {"IsViewAll", userId > 0 ? "0" : "1"}, {"UserId", "" + userId}, {"ConsultClassfyId", "" + classifyId}},
                PageContent.class);
    }
}
