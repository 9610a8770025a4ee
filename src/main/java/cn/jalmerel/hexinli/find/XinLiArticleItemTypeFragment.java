/*
 * Shows a pull-to-refresh list of articles for one category, lazily loaded. onCreate reads the
 * category index from the "position" argument. createView inflates the layout and wraps its
 * SwipeRefreshLayout in an MVC helper. loadData then attaches an ArticleListLoader and an adapter,
 * refreshes, and sets the item click listener. onDestroy releases the helper, so createView must
 * have run by then.
 */
package cn.jalmerel.hexinli.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ArticleItemAdapter;
import cn.jalmerel.hexinli.base.BaseLazyFragment;
import cn.jalmerel.hexinli.datasource.ArticleListLoader;
import cn.jalmerel.hexinli.utils.Logger;

/**
 * 文章分类对应的fragment
 */
public class XinLiArticleItemTypeFragment extends BaseLazyFragment {

    /**
     * The category index from the "position" argument, or -1 when it is absent; loadData passes it
     * to the loader unchanged.
     */
    private int position;
    private ListView listView;
    ArticleItemAdapter adapter;
    private com.shizhefei.mvc.MVCHelper refreshLayout;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment_item, container, false);
        listView = (ListView) view.findViewById(R.id.list_view_question);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        refreshLayout = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeRefreshLayout);
        return view;
    }

    @Override
    protected void loadData() {

        // Argument order matters: here 0 goes third and the category fourth, while
        // ArticleOfCounselorActivity passes a user id third and 0 fourth.
        refreshLayout.setDataSource(new ArticleListLoader(getActivity(), 10, 0, position));
        adapter = new ArticleItemAdapter(JalmeRelApplication.instance);
        refreshLayout.setAdapter(adapter);
        // The data source and adapter are set first because refresh loads through them.
        refreshLayout.refresh();
        listView.setOnItemClickListener(new XinLiArticleItemClickListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here. The value is stored before loadData builds the
        // loader.
        position = getArguments().getInt("position", -1);
        Logger.log("position= " + position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshLayout.destory();
    }
}
