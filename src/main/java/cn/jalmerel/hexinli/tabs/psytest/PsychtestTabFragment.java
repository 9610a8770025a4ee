/*
 * Lists psychological tests in a swipe layout with two top tabs whose positions, 1 and 2, double
 * as the OrderType sent to the server. A pull refresh requests page 1 and replaces the list, while
 * a bottom load requests the page after the last one received and appends to it; both paths go
 * through refreshData, with IsRefresh telling them apart. IsRefresh, mPageIndex and OrderType are
 * shared between the UI thread and the background task. Tab switches are refused while a request
 * is in flight. Tapping a row opens PsychtestShowActivity with that item.
 */
package cn.jalmerel.hexinli.tabs.psytest;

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
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.PsychtestViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.PsychtestInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsychtestTabFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener,
		AdapterView.OnItemClickListener {

	private PsychtestViewAdapter mAdapter;
	private List<PsychtestInfo> mListTests;
	private ListView mListView;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView mTextViewTopLeft;
	private TextView mTextViewTopRight;

	/**
	 * -1 matches no tab, so the first setTabSelect from initDatas is never skipped by the
	 * same-position check.
	 */
	private int mPosition = -1;
	/**
	 * Holds the page number the server last returned. It is 0 until the first successful response.
	 */
	private int mPageIndex = 0;

	/**
	 * Set by onRefresh or onLoad before each request, read by both the background and result
	 * steps, and cleared once the result is handled.
	 */
	private boolean IsRefresh = false;
	
	/**
	 * Starts at 1, so initDatas selects the left tab on first display.
	 */
	private int OrderType = 1;

	public PsychtestTabFragment(BaseApplication application,
			BaseActivity activity, Context context) {
		super(application, activity, context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frament_psychtest, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	@SuppressLint("ResourceAsColor")
	protected void initViews() {
		mTextViewTopLeft = (TextView) findViewById(R.id.psychtest_textview_topleft);
		mTextViewTopRight = (TextView) findViewById(R.id.psychtest_textview_topright);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.psychtest_swipe_ly);
		mListView = (ListView) findViewById(R.id.psychtest_listview);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
		mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// BOTH enables the pull gesture, which calls onRefresh, as well as the bottom load, which
		// calls onLoad.
		mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
		mSwipeRefreshLayout.setLoadNoFull(true);
		mListView.setOnItemClickListener(this);
	}

	@Override
	protected void initEvents() {
		mTextViewTopLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTabSelect(1, true);
			}
		});
		mTextViewTopRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTabSelect(2, true);
			}
		});
	}

	@Override
	protected void initDatas() {
		if (OrderType == 1)
			setTabSelect(1, true);
		else
			setTabSelect(2, true);
	}

	private void setTabSelect(int position, boolean isLoadData) {
		// Tapping the tab that is already selected neither reloads nor restyles it.
		if (position == mPosition)
			return;
		// While a refresh or load is running, the switch is refused with a toast, so OrderType
		// stays fixed for the request in flight.
		boolean isCanSelect = !mSwipeRefreshLayout.isRefreshing()
				&& !mSwipeRefreshLayout.isLoading();
		if (isCanSelect) {
			if (position == 1) {
				mTextViewTopLeft.setBackgroundResource(R.drawable.psychtest_top_left_selected);
				mTextViewTopRight.setBackgroundResource(R.drawable.psychtest_top_right);
			} else {
				mTextViewTopLeft.setBackgroundResource(R.drawable.psychtest_top_left);
				mTextViewTopRight.setBackgroundResource(R.drawable.psychtest_top_right_selected);
			}
			mPosition = position;
			// The left tab gives order type 1 and the right tab gives 2.
			OrderType = mPosition;
			if (isLoadData) {
				// Turns the spinner on manually, since onRefresh is called directly here rather
				// than by a pull gesture.
				mSwipeRefreshLayout.setRefreshing(true);
				onRefresh();
			}
		}else{
			showShortToast("正在加载数据，请稍后...");
		}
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
				try {
					Map<String, String> parms = new HashMap<String, String>();
					parms.put("OrderType",""+OrderType);
					parms.put("PageSize", "10");
					// For example, after page 3 has arrived mPageIndex is 3, so a load asks for
					// CurPage 4, while a refresh always asks for 1.
					if (IsRefresh)
						parms.put("CurPage", "" + 1);
					else
						parms.put("CurPage", "" + (mPageIndex + 1));
					// An exception returns null, which the result step treats like a non-200 reply
					// and answers with an error dialog.
					return HttpUtils.DoHttpPost(mApplication,HttpUrls.PsychtestGetList,parms);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);
				if (result != null && result.msg == 200) {
					// An empty page on load only shows a toast and keeps the list. An empty page
					// on refresh installs an adapter with null data, which clears the rows.
					if (!IsRefresh&&(result.PageContent == null || result.PageContent.length() == 0))
						showLongToast("已是最后一页");
					else if (IsRefresh&&(result.PageContent == null || result.PageContent.length() == 0)) {
						showLongToast("数据结果为空，请更换条件查询");
						mAdapter = new PsychtestViewAdapter(mApplication,
								mContext, null);
						mAdapter.notifyDataSetChanged();
						mListView.setAdapter(mAdapter);
					}else{
						// The page number comes from the server's reply, not from the requested
						// CurPage.
						mPageIndex = result.CurPage;
						// Page 1 replaces the list and adapter. Later pages are appended to
						// mListTests and the existing adapter is notified.
						if (mPageIndex == 1) {
							mListTests =PsychtestInfo.GetPsychtestInfoList(result.PageContent);
							mAdapter = new PsychtestViewAdapter(mApplication,
									mContext, mListTests);
							mListView.setAdapter(mAdapter);
						}else{
							mListTests=PsychtestInfo.GetPsychtestInfoList(mListTests,result.PageContent);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					showAlertDialog("心理测试", "数据查询出错，请重新下拉刷新");
				}
				// These run after every outcome. Clearing both indicators is what lets
				// setTabSelect and IsCanShowCondition accept input again.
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the adapter's own data list, which is what the ListView is showing.
		PsychtestInfo modelInfo = (PsychtestInfo)mAdapter.getDatas().get(position);
    	Intent intent = new Intent(mContext, PsychtestShowActivity.class);
    	intent.putExtra("TestInfo", modelInfo);
    	startActivity(intent);
	}

	/**
	 * 描述 ：是否可以实现某些功能.
	 * 
	 * @return the boolean
	 */
	public boolean IsCanShowCondition() {
		// Uses the same busy test as setTabSelect: it returns false and shows a toast while a
		// refresh or load is running.
		boolean isCanSelect = !mSwipeRefreshLayout.isRefreshing()
				&& !mSwipeRefreshLayout.isLoading();
		if (!isCanSelect) {
			showShortToast("正在加载数据，请稍后...");
		}
		return isCanSelect;
	}
}
