/*
 * Shows the list of followed experts with pull-to-refresh. initViews gives an
 * MVCSwipeRefreshHelper a FocusDataSource and a FocusListAdapter and starts the first refresh.
 * List clicks go to FocusItemClickListener. loadExpertInfo posts an expert id and passes the reply
 * to ExpertInfoCallback, which gets this activity.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.FocusListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.datasource.FocusDataSource;
import cn.jalmerel.hexinli.api.ApiRequest;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 个人关注界面.
 */
public class MyFocusActivity extends BaseActivity {

    private SwipeRefreshLayout swipeLayout;
    private com.shizhefei.mvc.MVCHelper pullRefresher;

    private ListView listView;
    /**
     * Package-visible, unlike the private fields, so other classes in this package can reach the
     * adapter.
     */
    FocusListAdapter focusAdapter;

    /**
     * 加载专家详情
     *
     * @param id
     *            专家id
     */
    final void loadExpertInfo(int id) {
        // The id is sent as decimal text, e.g. 42 becomes "42" under ViewUserId.
        ApiRequest apiRequest = new ApiRequest(true, "ZhuanJiaInfo.aspx?action=zhuanjiainfo", new String[][] {
                {"ViewUserId", "" + id}
        });
        // Tagged with this activity, so the call can be cancelled with
        // OkHttpUtils.cancelTag(this).
        OkHttpUtils.postString().url(apiRequest.url).content(apiRequest.params).tag(this).build().execute(new ExpertInfoCallback(this));
    }

    /**
     * 初始化控件.
     */
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);

        // 初始化头部刷新view
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);

        // The data source and adapter are handed to the refresher before its refresh() call.
        // The list click listener is set last.
        pullRefresher = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeLayout);

        // 设置数据源
        pullRefresher.setDataSource(new FocusDataSource(this));
        focusAdapter = new FocusListAdapter(this);
        pullRefresher.setAdapter(focusAdapter);
        pullRefresher.refresh();
        // 设置列表项点击事件
        listView.setOnItemClickListener(new FocusItemClickListener(this));
    }

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的关注");
        findViewById(R.id.btn_back).setOnClickListener(new MyFocusBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes first, since both init methods look views up by id.
        setContentView(R.layout.activity_my_focus);

        initTitleBar();
        initViews();
    }
}
