/*
 * Fetches the find page's data as a pair: the six hottest tests and the ten newest articles, each
 * through its own page loader's refresh. The two requests run one after the other on the calling
 * thread, and if either throws, the whole refresh fails.
 */
package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import com.shizhefei.mvc.IDataSource;
import com.shizhefei.mvc.data.Data2;

import java.util.List;

import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.bean.find.TestPageContent;

/**
 * 发现页：最热的 6 个测试和最新的文章，一次取回
 */
public class FindDataLoader implements IDataSource<Data2<List<TestPageContent>, List<ArticlePageContent>>> {
    private final TestListLoader testLoader;
    private final ArticleListLoader articleLoader;

    public FindDataLoader(Context context) {
        // Page size 6, type 0 (all), order 2 (hottest).
        testLoader = new TestListLoader(context, 6, 0, 2);
        // Page size 10, any author, all categories.
        articleLoader = new ArticleListLoader(context, 10, 0, 0);
    }

    @Override
    public Data2<List<TestPageContent>, List<ArticlePageContent>> refresh() throws Exception {
        return new Data2<>(testLoader.refresh(), articleLoader.refresh());
    }

    @Override
    public Data2<List<TestPageContent>, List<ArticlePageContent>> loadMore() throws Exception {
        // The pair has no further pages, so loading more repeats the refresh.
        return refresh();
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
