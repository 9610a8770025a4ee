/*
 * Searches counselors by keyword. onCreate builds the views and paging helper, creates the
 * SearchLoader and a search-mode ExpertListAdapter, and sets the loader as the data source, but
 * the adapter is not attached until the first search. Tapping the second title slot runs doSearch,
 * which copies the keyword into the loader and restarts paging. Row taps go through
 * SearchItemClickListener, and loadExpertInfo fetches a counselor's details for
 * SearchExpertCallback.
 */
package cn.jalmerel.hexinli.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ExpertListAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.datasource.SearchLoader;
import cn.jalmerel.hexinli.api.ApiRequest;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 搜索咨询师
 */
public class SearchActivity extends BaseActivity {

    private EditText keywordInput;
    private SwipeRefreshLayout refreshLayout;
    private MVCHelper pagingHelper;
    ListView listView;
    /**
     * False until the first search, so the adapter is attached exactly once.
     */
    private boolean searchStarted = false;
    SearchLoader searchRequest;
    ExpertListAdapter resultAdapter;

    final void loadExpertInfo(final int counselorId) {
        final ApiRequest request = new ApiRequest(true, "ZhuanJiaInfo.aspx?action=zhuanjiainfo",
                new String[][]{{"ViewUserId", "" + counselorId}});
        OkHttpUtils.postString()
                .url(request.url)
                .content(request.params)
                .tag(this)
                .build()
                .execute(new SearchExpertCallback(this));
    }

    final void startSearch() {
        if (!searchStarted) {
            searchStarted = true;
            // Attaching the adapter lazily keeps the list empty until a keyword is submitted.
            pagingHelper.setAdapter(resultAdapter);
        }
        // Clears old results before the refresh, so a new keyword does not show the previous list
        // while it loads.
        resultAdapter.notifyDataChanged(new ArrayList(), true);
        pagingHelper.refresh();
        // The invalidation is posted so it runs after the current layout pass.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.invalidate();
            }
        });
    }

    private void addSearchWatcher() {
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void initViews() {
        keywordInput = (EditText) findViewById(R.id.et_keyword);
        //弹出搜索输入框
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard for the keyword box as soon as the screen appears.
        inputMethodManager.showSoftInput(keywordInput, InputMethodManager.SHOW_FORCED);

        //listView
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        listView = (ListView) findViewById(R.id.list_view);
        pagingHelper = new MVCSwipeRefreshHelper<>(refreshLayout);
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        findViewById(R.id.tv_second_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
    }

    final void doSearch() {
        // An empty box only shows a message and leaves the loader and list untouched.
        if (TextUtils.isEmpty(keywordInput.getText())) {
            showMessage("关键字不能为空");
        } else {
            // The keyword is set on the loader before startSearch refreshes.
            searchRequest.setKeyword(keywordInput.getText().toString());
            startSearch();
        }
    }

    private void initBackButton() {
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
        setContentView(R.layout.activity_search);
        initBackButton();
        initViews();
        addSearchWatcher();
        // Created after initViews, so pagingHelper exists when setDataSource runs below. The
        // loader is also in place before any tap can reach doSearch.
        searchRequest = new SearchLoader(this);
        resultAdapter = new ExpertListAdapter(getApplicationContext());
        resultAdapter.setSearchMode(true);
        pagingHelper.setDataSource(searchRequest);
    }
}
