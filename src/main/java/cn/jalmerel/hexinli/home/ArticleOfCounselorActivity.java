/*
 * Lists a counselor's articles for the user id in the "userid" extra. bindViews finds the list and
 * wraps the SwipeRefreshLayout in an MVC helper. loadArticles then attaches an ArticleListLoader
 * and a CounselorArticleAdapter, refreshes, and sets the item click listener. onCreate keeps that
 * order because loadArticles uses both fields.
 */
package cn.jalmerel.hexinli.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.CounselorArticleAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.datasource.ArticleListLoader;

public class ArticleOfCounselorActivity extends BaseActivity {
    private int userId;
    private com.shizhefei.mvc.MVCHelper refresher;
    private ListView listView;
    CounselorArticleAdapter adapter;

    private void loadArticles() {
        // The user id goes third and 0 fourth, the reverse of the article category fragment. With
        // no "userid" extra, -1 reaches the loader because nothing here checks it.
        refresher.setDataSource(new ArticleListLoader(this, 10, userId, 0));
        adapter = new CounselorArticleAdapter(getApplicationContext());
        refresher.setAdapter(adapter);
        refresher.refresh();
        // The click listener is set after the adapter so it acts on the loaded rows.
        listView.setOnItemClickListener(new ArticleItemClickListener(this));
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.list_view);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refresher = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeRefreshLayout);

    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("文章");
        findViewById(R.id.btn_back).setOnClickListener(new ArticleBackListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_of_counselor);
        userId = getIntent().getIntExtra("userid", -1);
        setupTitleBar();
        // bindViews must come before loadArticles, which uses listView and refresher.
        bindViews();
        loadArticles();
    }


}
