/*
 * Pages through psychology articles without a token, with OrderType fixed to 1 and the given
 * author and category ids; 0 for either means no filter.
 */
package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import cn.jalmerel.hexinli.bean.find.ArticlePageContent;

/**
 * 心理文章列表：按作者（0 为不限）和分类（0 为全部）分页，最新在前
 */
public class ArticleListLoader extends PageLoader<ArticlePageContent> {

    public ArticleListLoader(Context context, int pageSize, int userId, int classifyId) {
        super(false, "PsychArticle.aspx?action=GetList", new String[][]{
                {"OrderType", "1"}, {"UserId", "" + userId}, {"ConsultClassfyId", "" + classifyId}}, ArticlePageContent.class);
        // Replaces the default of 10 before any request is built.
        this.pageSize = pageSize;
    }
}
