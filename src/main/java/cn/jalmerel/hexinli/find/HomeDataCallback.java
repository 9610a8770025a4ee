/*
 * Receives the Find page data pair from the MVC helper. The first list becomes the fragment's
 * tests and fills its grid; the second becomes its articles and fills its list. Each delivery
 * builds new adapters for both views from the new lists. isEmpty is true before any data has
 * arrived or when both lists are empty.
 */
package cn.jalmerel.hexinli.find;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.data.Data2;

import java.util.List;

import cn.jalmerel.hexinli.adapter.ArticleItemAdapter;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.bean.find.TestPageContent;

/**
 * 发现页数据：测试放进网格，文章放进列表
 */
public class HomeDataCallback implements IDataAdapter<Data2<List<TestPageContent>, List<ArticlePageContent>>> {
    private final FindFragment fragment;
    private Data2<List<TestPageContent>, List<ArticlePageContent>> data;

    public HomeDataCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void notifyDataChanged(Data2<List<TestPageContent>, List<ArticlePageContent>> data, boolean isRefresh) {
        this.data = data;
        fragment.tests = data.getValue1();
        fragment.articles = data.getValue2();
        fragment.gridView.setAdapter(fragment.new TestGridAdapter(fragment.tests));
        ArticleItemAdapter adapter = new ArticleItemAdapter(fragment.getActivity());
        adapter.notifyDataChanged(fragment.articles, true);
        fragment.listView.setAdapter(adapter);
    }

    @Override
    public Data2<List<TestPageContent>, List<ArticlePageContent>> getData() {
        return data;
    }

    @Override
    public boolean isEmpty() {
        return data == null || (data.getValue1().isEmpty() && data.getValue2().isEmpty());
    }
}
