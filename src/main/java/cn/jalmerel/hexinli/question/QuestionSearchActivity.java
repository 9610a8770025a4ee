/*
 * Searches questions by keyword and shows the matches in a pull-to-refresh list. onCreate builds
 * the views first, then creates one SearchDataSource and one QuestionListAdapter in search mode,
 * and hands the data source to the helper. The adapter is attached only on the first search.
 * performSearch rejects an empty keyword with a toast; otherwise it copies the keyword into both
 * the data source and the adapter before loadResults refreshes. The keyboard is requested as the
 * screen opens.
 */
package cn.jalmerel.hexinli.question;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.QuestionListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.datasource.SearchDataSource;
import cn.jalmerel.hexinli.utils.DensityUtils;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

public class QuestionSearchActivity extends BaseActivity {

    /**
     * 关键字输入框
     */
    private EditText keywordInput;
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 列表
     */
    ListView listView;
    /**
     * 列表presenter
     */
    private MVCHelper listPresenter;
    /**
     * 列表适配器
     */
    QuestionListAdapter searchAdapter;
    /**
     * 数据源
     */
    SearchDataSource searchRequest;

    /**
     * False until the first loadResults call, so the adapter is set on the helper exactly once.
     */
    private boolean searchStarted;


    private void addTextWatcher() {
        keywordInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    protected void initViews() {
        keywordInput = (EditText) findViewById(R.id.et_keyword);
        keywordInput.requestFocus();
        keywordInput.setFocusable(true);
        // Asks for the soft keyboard to be shown with the focused keyword box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        listView = (ListView) findViewById(R.id.list_view);
        listPresenter = new MVCSwipeRefreshHelper<>(refreshLayout);
        View headerView = new View(JalmeRelApplication.instance);
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(JalmeRelApplication.instance, -1)));
        headerView.setBackgroundResource(R.color.common_bg);
        // The header is added before the adapter is set in loadResults.
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        View secondary = findViewById(R.id.tv_second_title);
        secondary.setOnClickListener(new SearchTitleClickListener(this));
    }

    final void performSearch() {
        if (TextUtils.isEmpty(keywordInput.getText())) {
            showToast("关键字不能为空");
        } else {
            // The data source and the adapter must both get the same keyword before the refresh
            // runs.
            searchRequest.setKeyword(keywordInput.getText().toString());
            searchAdapter.setKeyword(keywordInput.getText().toString());
            loadResults();
        }
    }

    final void loadResults() {
        // Later searches reuse the attached adapter and only refresh.
        if (!searchStarted) {
            searchStarted = true;
            listPresenter.setAdapter(searchAdapter);
        }
        listPresenter.refresh();
        listView.post(new SearchScrollRunnable(this));
    }


    private void initBackButton() {
        View backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new SearchBackClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_search);
        initBackButton();
        initViews();
        addTextWatcher();
        // performSearch and loadResults use these objects. They are created here, after initViews
        // and before the user can type.
        searchRequest = new SearchDataSource(this);
        searchAdapter = new QuestionListAdapter(this);
        searchAdapter.setSearchMode(true);
        listPresenter.setDataSource(searchRequest);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because initViews is where the helper is created.
        if (listPresenter != null) {
            listPresenter.destory();
        }
    }
}
