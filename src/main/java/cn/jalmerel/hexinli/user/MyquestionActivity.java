/*
 * Lists the current user's questions with pull-to-refresh. initViews adds a list header, builds
 * the refresh helper and sets a QuestionDataSource for the logged-in user's id. It then attaches a
 * QuestionListAdapter and refreshes, and item clicks go to QuestionItemClickListener. onDestroy
 * cancels OkHttp calls tagged with this activity and then releases the helper.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.QuestionListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.datasource.QuestionDataSource;
import cn.jalmerel.hexinli.utils.DensityUtils;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 我的问题界面.
 */
public class MyquestionActivity extends BaseActivity {

    private SwipeRefreshLayout swipeLayout;
    private com.shizhefei.mvc.MVCHelper pullRefresher;

    private ListView listView;
    /**
     * Package-visible, so other classes in this package can reach the adapter.
     */
    QuestionListAdapter questionAdapter;

    /**
     * 初始化控件.
     */
    protected void initViews() {

        listView = (ListView) findViewById(R.id.list_view);

        // 添加list空头，隐藏首行的divider
        View dividerView = new View(JalmeRelApplication.instance);
        // The header is built from the application context and uses the common background color.
        dividerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(JalmeRelApplication.instance, -1.0F)));
        dividerView.setBackgroundResource(R.color.common_bg);
        listView.addHeaderView(dividerView);

        // 初始化头部刷新view
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);

        pullRefresher = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeLayout);

        // Read once from the application singleton when the screen is built, so a later login
        // isn't picked up until the activity is recreated.
        UserAllInfoContent currentUser = JalmeRelApplication.instance.getUserInfo();
        // With no user info, no data source is set. The adapter is still attached and refresh() is still
        // called.
        if (currentUser != null) {
            // 获取当前用户id
            int userId = currentUser.getUserId();
            // 设置数据源
            pullRefresher.setDataSource(new QuestionDataSource(this, userId));
        }

        questionAdapter = new QuestionListAdapter(this);
        pullRefresher.setAdapter(questionAdapter);
        pullRefresher.refresh();
        // 设置列表项点击事件
        listView.setOnItemClickListener(new QuestionItemClickListener(this));
    }

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的提问");
        findViewById(R.id.btn_back).setOnClickListener(new MyquestionBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myquestion);

        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels calls tagged with this activity before the helper is torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        // pullRefresher is always set by initViews, which onCreate calls, so it is non-null here.
        pullRefresher.destory();
    }
}
