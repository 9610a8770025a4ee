/*
 * Shows a paged list fetched from HttpUrls.MyAttentionList, 15 entries per request. onCreate runs
 * initViews, initEvents and initDatas in that order: views must exist before listeners are
 * attached, and initDatas starts the first page-1 query. Pull-down calls onRefresh to get page 1,
 * and pull-up calls onLoad to get the page after mPageIndex. Both share refreshData, whose
 * UI-thread callback rebuilds the adapter from the accumulated mListUsers and reports server
 * errors as toasts. Tapping a row opens ZhuanJiaMainActivity for that user.
 */
package cn.jalmerel.hexinli.tabs.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.FoundUserViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCenterAttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private FoundUserViewAdapter mAdapter;
    private List<ViewUserInfo> mListUsers;
    /**
     * True asks for page 1 and replaces the list, false asks for the next page and appends; it is
     * cleared after every response.
     */
    private boolean IsRefresh = false;
    /**
     * Last page number the server reported; 0 before any page has loaded.
     */
    private int mPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycenter_attention);
        // The order matters because initEvents uses mHeaderLayout and the views found in
        // initViews, and the request that initDatas starts updates them in its callback.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void UserDataChange(UserDataChangeFlag flag) {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "我的关注");
        // The left header slot gets a return icon, and its click is wired in initEvents.
        mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent.getResources()
                .getDrawable(R.drawable.but_return));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mycenter_attention_swipe_ly);
        mListView = (ListView) findViewById(R.id.mycenter_attention_listview);

        mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        mSwipeRefreshLayout.setLoadNoFull(true);
    }

    @Override
    protected void initEvents() {
        // Tapping the left header slot closes the activity.
        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
                new HeaderLayout.onHeaderContainerClickListener() {

                    @Override
                    public void onClick() {
                        finish();
                    }
                });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initDatas() {
        // The spinner is turned on by hand because onRefresh is called directly here, not from a
        // pull gesture.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the adapter's data, which after a successful page is the
        // accumulated mListUsers.
        ViewUserInfo zhuanjiaUserData = (ViewUserInfo) mAdapter.getDatas().get(position);
        Intent intent = new Intent(this, ZhuanJiaMainActivity.class);
        intent.putExtra("user", zhuanjiaUserData);
        startActivity(intent);
    }

    @Override
    public void onLoad() {
        IsRefresh = false;
        refreshData();
    }

    @Override
    public void onRefresh() {
        IsRefresh = true;
        refreshData();
    }

    private void refreshData() {
        putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected QueryResult doInBackground(Void... params) {

                QueryResult queryResult = null;
                try {
                    Map<String, String> parms = new HashMap<String, String>();
                    // Page size is 15 with no filter fields; CurPage is 1 on refresh and otherwise
                    // mPageIndex + 1, for example 2 after the first page.
                    parms.put("PageSize", "15");
                    if (IsRefresh)
                        parms.put("CurPage", "1");
                    else
                        parms.put("CurPage", "" + (mPageIndex + 1));
                    queryResult = HttpUtils.DoHttpPost(mApplication, HttpUrls.MyAttentionList,
                            parms);

                } catch (Exception e) {
                    // A thrown exception leaves queryResult null, which onPostExecute reports with
                    // its fallback toast.
                    e.printStackTrace();
                }

                return queryResult;
            }

            @Override
            protected void onPostExecute(QueryResult result) {
                super.onPostExecute(result);
                if (result != null && result.msg == 200) {
                    // On a load an empty page means no more pages and the list stays; on a refresh
                    // the list is cleared with a null-data adapter.
                    if (!IsRefresh && (result.PageContent == null || result.PageContent.length() == 0)) {
                        showLongToast("已是最后一页");
                    } else if (IsRefresh && (result.PageContent == null || result.PageContent.length() == 0)) {
                        showLongToast("数据结果为空，请更换条件查询");
                        mAdapter = new FoundUserViewAdapter(mApplication, MyCenterAttentionActivity.this, null);
                        mAdapter.notifyDataSetChanged();
                        mListView.setAdapter(mAdapter);
                    } else {
                        // The server's CurPage decides between starting over at 1 and merging the
                        // new rows into mListUsers.
                        mPageIndex = result.CurPage;
                        if (mPageIndex == 1) {
                            mListUsers = ViewUserInfo.GetViewUserInfoList(result.PageContent);
                        } else {
                            mListUsers = ViewUserInfo.GetViewUserInfoList(mListUsers, result.PageContent);
                        }
                        // A new adapter is installed after every page, appended ones included, so
                        // the list view is bound to the current mListUsers.
                        mAdapter = new FoundUserViewAdapter(mApplication, MyCenterAttentionActivity.this, mListUsers);
                        mAdapter.notifyDataSetChanged();
                        mListView.setAdapter(mAdapter);
                    }
                } else {
                    // A null result means the request threw; a non-null result with another msg
                    // shows the server's msgbox text.
                    showShortToast(result == null ? "数据查询出错，请重新下拉刷新" : result.msgbox);
                }
                // These resets run on every path, so neither spinner stays on after an error.
                IsRefresh = false;
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setLoading(false);
            }
        });
    }
}
