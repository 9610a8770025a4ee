/*
 * Pages through question search results without a token. The keyword starts empty, and setKeyword
 * replaces it for the next request.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.user.PageContent;

/**
 * 按关键字搜索问题（标题或内容含关键字）
 */
public class SearchDataSource extends PageLoader<PageContent> {

    public SearchDataSource(Activity activity) {
        super(false, "Ask.aspx?action=SearchList", new String[][]{{"Keyword", ""}}, PageContent.class);
    }

    public void setKeyword(String keyword) {
        setParam("Keyword", keyword);
    }
}
