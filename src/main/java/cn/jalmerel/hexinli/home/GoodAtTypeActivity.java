/*
 * Shows a paged list of counselors filtered by one consultation type. onCreate reads the type's
 * display name and numeric index from the intent and puts the name in the title bar. It then
 * builds the swipe-refresh paging helper, hands it an ExpertDataLoader and an ExpertListAdapter,
 * and triggers the first refresh. Row taps go through GoodAtTypeItemClickListener, and
 * loadExpertInfo posts a detail request whose reply goes to GoodAtTypeExpertCallback.
 */
package cn.jalmerel.hexinli.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ExpertListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.counselor.SelectCondition;
import cn.jalmerel.hexinli.loader.ExpertDataLoader;
import cn.jalmerel.hexinli.api.ApiRequest;

import com.shizhefei.mvc.MVCSwipeRefreshHelper;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 擅长咨询类型
 */
public class GoodAtTypeActivity extends BaseActivity {

    private String type;
    private int typeIndex;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private MVCSwipeRefreshHelper pagingHelper;
    ExpertListAdapter adapter;

    /**
     * Posts the counselor id as ViewUserId. The request is tagged with this activity so it can be
     * cancelled by tag.
     */
    final void loadExpertInfo(final int counselorId) {
        final ApiRequest request = new ApiRequest(true, "ZhuanJiaInfo.aspx?action=zhuanjiainfo",
                new String[][]{{"ViewUserId", "" + counselorId}});
        OkHttpUtils.postString()
                .url(request.url)
                .content(request.params)
                .tag(this)
                .build()
                .execute(new GoodAtTypeExpertCallback(this));
    }

    private void loadExperts() {
        SelectCondition condition = new SelectCondition();
        // The index from the intent becomes the filter; it is -1 if the intent had no "type_index"
        // extra.
        condition.setConsultClassfyId(typeIndex);
        pagingHelper.setDataSource(new ExpertDataLoader(this, condition));
        adapter = new ExpertListAdapter(JalmeRelApplication.instance);
        pagingHelper.setAdapter(adapter);
        // The refresh runs only after both the data source and the adapter are set.
        pagingHelper.refresh();
    }

    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        listView = (ListView) findViewById(R.id.list_view);
        pagingHelper = new MVCSwipeRefreshHelper<>(refreshLayout);
        listView.setOnItemClickListener(new GoodAtTypeItemClickListener(this));
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText(type);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at_type);
        type = getIntent().getStringExtra("type");
        typeIndex = getIntent().getIntExtra("type_index", -1);
        initTitleBar();
        // Must run before loadExperts, which uses the pagingHelper created here.
        initViews();
        loadExperts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the paging helper when the activity is torn down.
        pagingHelper.destory();
    }
}
