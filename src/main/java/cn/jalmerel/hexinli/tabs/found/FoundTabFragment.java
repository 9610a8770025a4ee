/*
 * Shows a paged list of users fetched by POST from HttpUrls.queryuserlist and filtered by a
 * FoundSearchCondition. Pull-down gestures on the SwipeRefreshLayout call onRefresh and pull-up
 * gestures call onLoad. Both set the IsRefresh flag and go through refreshData: its background
 * task builds the request, and its UI-thread callback fills or extends the adapter. mPageIndex
 * keeps the last page the server reported, so the next load asks for the page after it.
 * SetCondition replaces the filter and always starts a fresh page-1 query, so initViews must have
 * run before it because it uses the refresh layout.
 */
package cn.jalmerel.hexinli.tabs.found;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.FoundUserViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.FoundSearchCondition;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoundTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		SwipeRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {

	private SwipeRefreshLayout mSwipeRefreshLayout;
	private ListView mListView;
	private FoundUserViewAdapter mAdapter;
	private List<ViewUserInfo> mListUsers;
	private FoundSearchCondition searchCondition;
	/**
	 * Last page number the server reported; 0 until the first successful non-empty response.
	 */
	private int mPageIndex = 0;
    /**
     * True restarts at page 1 and false appends the next page; it is read on the background thread
     * and in onPostExecute, and cleared when each request finishes.
     */
    private boolean IsRefresh=false;

	public FoundTabFragment(BaseApplication application, BaseActivity activity, Context context) {
		super(application, activity, context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated into the inherited mView field before delegating, and the base
		// call's return value becomes the fragment's view.
		mView = inflater.inflate(R.layout.frament_found, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initViews() {
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.found_swipe_ly);
		mListView = (ListView) findViewById(R.id.found_listview);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
		mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
		mSwipeRefreshLayout.setLoadNoFull(true);
		mListView.setOnItemClickListener(this);
	}

	@Override
	protected void initEvents() {
	}

	@Override
	protected void initDatas() {
		// A default condition goes through SetCondition, which starts the first page-1 query, so
		// the list loads as soon as data initialisation runs.
		searchCondition = new FoundSearchCondition();
		SetCondition(searchCondition);
	}

	// 正在加载时只提示，否则按需刷新
	private void setTabSelect(int position, boolean isLoadData) {
	    
		if (mSwipeRefreshLayout.isRefreshing() || mSwipeRefreshLayout.isLoading()) {
			showShortToast("正在加载数据，请稍后...");
			return;
		}

		if (isLoadData) {
			// Showing the spinner here matches the state that onPostExecute later clears with
			// setRefreshing(false).
			mSwipeRefreshLayout.setRefreshing(true);
			onRefresh();
		}
	}

	@Override
	public void onLoad() {
	    // Pull-up load continues from mPageIndex instead of restarting.
	    IsRefresh=false;
	    refreshData();
	}

	@Override
	public void onRefresh() {
	    // Pull-down refresh always restarts at page 1, whatever page is currently shown.
	    IsRefresh=true;
        refreshData();
	}
	
	private void refreshData(){
	    // The task reads searchCondition and mPageIndex when doInBackground runs, not when the
	    // task is created.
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
                    // Order type and page size are fixed, and each condition field becomes a
                    // string by concatenation with an empty string.
                    parms.put("OrderType", "0");
                    parms.put("PageSize", "10");
                    // For example, after page 2 has loaded mPageIndex is 2, so a pull-up requests
                    // CurPage 3, while a refresh ignores mPageIndex and asks for 1.
                    if(IsRefresh) parms.put("CurPage", "1");
                    else parms.put("CurPage", "" + (mPageIndex + 1));
                    parms.put("ConsultClassfyId", searchCondition.ConsultClassfyId + "");
                    parms.put("UserSex", searchCondition.UserSex + "");
                    parms.put("CityId", searchCondition.CityId + "");
                    parms.put("UserCharge1", searchCondition.UserCharge1 + "");
                    parms.put("UserCharge2", searchCondition.UserCharge2 + "");
                    parms.put("UserAge1", searchCondition.UserAge1 + "");
                    parms.put("UserAge2", searchCondition.UserAge2 + "");
                    queryResult = HttpUtils.DoHttpPost(mApplication, HttpUrls.queryuserlist, parms);

                } catch (Exception e) {
                    // Any exception leaves queryResult null, and onPostExecute then only resets
                    // the loading state without a message.
                    e.printStackTrace();
                }

                return queryResult;
            }

            @Override
            protected void onPostExecute(QueryResult result) {
                super.onPostExecute(result);
                // Only a non-null result with msg 200 changes the list; any other result leaves
                // the current rows in place.
                if (result != null && result.msg==200) {
                    // An empty page means different things by mode: during a load it marks the end
                    // of the data and the list is kept, during a refresh the list is cleared with
                    // a null-data adapter.
                    if(!IsRefresh&&(result.PageContent == null || result.PageContent.length() == 0)){
                        showLongToast("已是最后一页");
                    } else if(IsRefresh&&(result.PageContent == null || result.PageContent.length() == 0)){
                        showLongToast("数据结果为空，请更换条件查询");
                        mAdapter = new FoundUserViewAdapter(mApplication,mContext,null);
                        mAdapter.notifyDataSetChanged();
                        mListView.setAdapter(mAdapter);
                    }else{
                        // mPageIndex follows the server's CurPage rather than the requested
                        // number.
                        mPageIndex=result.CurPage;
                        // Page 1 gets a new list and adapter; later pages are merged by
                        // GetViewUserInfoList and the existing adapter is told to redraw.
                        if (mPageIndex == 1) {
                            mListUsers = ViewUserInfo.GetViewUserInfoList(result.PageContent);
                            mAdapter = new FoundUserViewAdapter(mApplication, mContext,mListUsers);
                            mListView.setAdapter(mAdapter);
                        } else {
                            mListUsers = ViewUserInfo.GetViewUserInfoList(mListUsers,result.PageContent);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // These resets run on every outcome, including errors, so both spinners stop and
                // the next gesture starts in a known mode.
                IsRefresh = false;
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setLoading(false);
            }
        });
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        // The position indexes the adapter's own data list, and the chosen user travels to
        // ZhuanJiaMainActivity under the "user" extra.
        ViewUserInfo zhuanjiaUserData = (ViewUserInfo) mAdapter.getDatas().get(position);
        Intent intent = new Intent(mContext,ZhuanJiaMainActivity.class);
        intent.putExtra("user", zhuanjiaUserData);
        startActivity(intent);
    }
	
	/**
	 * Returns false with the busy toast while a refresh or load is running, and true otherwise.
	 */
	public boolean IsCanShowCondition(){
	    if (mSwipeRefreshLayout.isRefreshing() || mSwipeRefreshLayout.isLoading()) {
            showShortToast("正在加载数据，请稍后...");
            return false;
        }
	    return true;
	}
	
	public FoundSearchCondition GetCondition() {
		// Returns the stored object itself, so a caller's changes to it affect the next query even
		// without SetCondition.
		return searchCondition;
	}

	public void SetCondition(FoundSearchCondition foundSearchCondition) {
		searchCondition = foundSearchCondition;
		// UserType 3 passes position 0 and any other value passes 1; with isLoadData false,
		// setTabSelect only shows the busy toast when a query is running.
		if (searchCondition.UserType == 3)
			setTabSelect(0, false);
		else
			setTabSelect(1, false);
		// The refresh starts here whatever that check found, so each new condition triggers a
		// page-1 query.
		mSwipeRefreshLayout.setRefreshing(true);
		onRefresh();
	}
}
