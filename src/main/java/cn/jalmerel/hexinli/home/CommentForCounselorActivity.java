/*
 * Lists the comments on a counselor for the user id in the "userid" extra. bindViews finds the
 * list and wraps the SwipeRefreshLayout in an MVC controller. loadComments then attaches a
 * CommentListLoader and a CommentListAdapter, refreshes, and sets the item click listener.
 * onCreate runs these in that order so that both fields exist before loading starts.
 */
package cn.jalmerel.hexinli.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.CommentListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.datasource.CommentListLoader;

public class CommentForCounselorActivity extends BaseActivity {
    private int userId;
    private com.shizhefei.mvc.MVCHelper controller;
    private CommentListAdapter adapter;
    private ListView listView;
    private SwipeRefreshLayout refresher;

    private void loadComments() {
        // No check is made on userId, so a missing "userid" extra reaches the loader as -1.
        controller.setDataSource(new CommentListLoader(this, userId));
        adapter = new CommentListAdapter(getApplicationContext());
        controller.setAdapter(adapter);
        controller.refresh();
        listView.setOnItemClickListener(new CommentItemClickListener(this));
    }

    private void bindViews() {
        refresher = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        listView = (ListView) findViewById(R.id.list_view);
        controller = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(refresher);
    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.btn_back).setOnClickListener(new CommentBackListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_for_counselor);
        userId = getIntent().getIntExtra("userid", -1);
        setupTitleBar();
        // bindViews must precede loadComments, which needs the controller and listView it creates.
        bindViews();
        loadComments();
    }


}
