package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.bean.find.XinLiArticleRoot;

/**
 * 心理文章列表：按作者（0 为不限）和分类（0 为全部）分页，最新在前
 */
public class ArticleListLoader extends PageLoader<ArticlePageContent> {
    private final int userId;
    private final int classifyId;

    public ArticleListLoader(Context context, int pageSize, int userId, int classifyId) {
        this.pageSize = pageSize;
        this.userId = userId;
        this.classifyId = classifyId;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest("PsychArticle.aspx?action=GetList", new String[][]{
                {"OrderType", "1"}, {"UserId", "" + userId}, {"ConsultClassfyId", "" + classifyId},
                {"PageSize", "" + pageSize}, {"CurPage", "" + page}});
    }

    @Override
    protected List<ArticlePageContent> parse(String json) throws Exception {
        XinLiArticleRoot root = new Gson().fromJson(json, XinLiArticleRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
