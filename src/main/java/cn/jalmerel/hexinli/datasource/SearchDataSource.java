package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.AskRootBean;
import cn.jalmerel.hexinli.bean.user.PageContent;

/**
 * 按关键字搜索问题（标题或内容含关键字）
 */
public class SearchDataSource extends PageLoader<PageContent> {

    private String keyword = "";

    public SearchDataSource(Activity activity) {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest("Ask.aspx?action=SearchList", new String[][]{
                {"Keyword", keyword}, {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<PageContent> parse(String json) throws Exception {
        AskRootBean root = new Gson().fromJson(json, AskRootBean.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
