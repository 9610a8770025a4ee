/*
 * Lists a counselor's answers for the user id in the "userid" extra. onCreate sets the title and
 * back button, then builds the pull-to-refresh helper and the list header, then loads. That order
 * matters because loadAnswers uses the refresher assigned in initListHeader. AnswerListLoader
 * supplies the data and AnswerListAdapter draws the rows.
 */
package cn.jalmerel.hexinli.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.AnswerListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.datasource.AnswerListLoader;
import cn.jalmerel.hexinli.utils.DensityUtils;

public class AnswerOfCounselorActivity extends BaseActivity {
    private int userId;

    private void initListHeader() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // 为下拉刷新控件创建列表控制器
        refresher = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeRefreshLayout);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // A blank view in the common background color becomes the list's first row, above the
        // answers.
        View topView = new View(JalmeRelApplication.instance);
        topView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(JalmeRelApplication.instance,
                AbsListView.LayoutParams.MATCH_PARENT)));
        topView.setBackgroundResource(R.color.common_bg);
        listView.addHeaderView(topView);
    }

    private void loadAnswers() {
        // -1 is the default when "userid" is missing; then nothing is loaded and the list stays
        // empty.
        if (userId != -1) {
            refresher.setDataSource(new AnswerListLoader(this, userId));
            // The adapter is built with the application context rather than this activity.
            refresher.setAdapter(new AnswerListAdapter(getApplicationContext()));
            refresher.refresh();
        }
    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("回答");
        findViewById(R.id.btn_back).setOnClickListener(new AnswerBackListener(this));
    }


    private com.shizhefei.mvc.MVCHelper refresher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_of_counselor);
        userId = getIntent().getIntExtra("userid", -1);
        setupTitleBar();
        initListHeader();
        loadAnswers();
    }


}
