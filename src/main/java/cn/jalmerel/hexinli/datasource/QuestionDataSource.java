package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.AskRootBean;
import cn.jalmerel.hexinli.bean.user.PageContent;

/**
 * 问题列表：userId 大于 0 时只列登录用户自己的提问，classifyId 为咨询分类（0 为全部）
 */
public class QuestionDataSource extends PageLoader<PageContent> {

    private final int userId;

    private final int classifyId;

    public QuestionDataSource(Activity activity, int userId) {
        this(activity, userId, 0);
    }

    public QuestionDataSource(Activity activity, int userId, int classifyId) {
        this.userId = userId;
        this.classifyId = classifyId;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest(true, "Ask.aspx?action=GetList", new String[][]{
                {"IsViewAll", userId > 0 ? "0" : "1"}, {"UserId", "" + userId}, {"ConsultClassfyId", "" + classifyId},
                {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<PageContent> parse(String json) throws Exception {
        AskRootBean root = new Gson().fromJson(json, AskRootBean.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
