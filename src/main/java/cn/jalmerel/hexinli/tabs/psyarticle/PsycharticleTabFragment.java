/*
 * Lists psychology articles in two orderings, chosen by two top tabs, with pull-down refresh and
 * pull-up paging. setTabSelect highlights a tab, copies its number into OrderType and starts
 * onRefresh; onRefresh and onLoad set IsRefresh, and refreshData posts the request on an
 * AsyncTask. When the result arrives, onPostExecute replaces the list for page 1 or merges later
 * pages, records the server's page number and clears both indicators. IsRefresh and mPageIndex are
 * shared between the UI thread and the background request. Tapping a row opens
 * PsycharticleShowActivity with the article and its author.
 */
package cn.jalmerel.hexinli.tabs.psyarticle;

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
import cn.jalmerel.hexinli.adapter.PsychArticleViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.PsychArticleInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsycharticleTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {

	private TextView mTextViewTopLeft;
	private TextView mTextViewTopRight;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private ListView mListView;
	
	private PsychArticleViewAdapter mAdapter;
	private List<PsychArticleInfo> mListArticles;
	
	/**
	 * Starting at -1 matches neither tab, so the first setTabSelect call always goes through.
	 */
	private int mPosition = -1;
	/**
	 * The last page number the server reported; a load-more request asks for this plus one.
	 */
	private int mPageIndex = 0;
	/**
	 * Set before each request and read in the background and in onPostExecute to choose page 1 or
	 * the next page, and to choose between replacing and merging.
	 */
	private boolean IsRefresh = false;
	// 1 = left tab, 2 = right tab; also sent to the server as the order type
	private int OrderType=1;
	
	public PsycharticleTabFragment(BaseApplication application, BaseActivity activity, Context context) {
		super(application, activity, context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated layout is stored in mView before the base class is called, and its return
		// value becomes the fragment's view.
		mView = inflater.inflate(R.layout.frament_psycharticle, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@SuppressLint("ResourceAsColor") 
	@Override
	protected void initViews() {
		mTextViewTopLeft=(TextView) findViewById(R.id.psycharticle_textview_topleft);
		mTextViewTopRight=(TextView) findViewById(R.id.psycharticle_textview_topright);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.psycharticle_swipe_ly);
		mListView=(ListView) findViewById(R.id.psycharticle_listview);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
		mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// BOTH enables pull-down, which calls onRefresh, and pull-up, which calls onLoad.
		mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
		mSwipeRefreshLayout.setLoadNoFull(true);
		mListView.setOnItemClickListener(this);
	}

	@Override
	protected void initEvents() {
		mTextViewTopLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setTabSelect(1,true);
			}
		});
		mTextViewTopRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setTabSelect(2,true);
			}
		});
	}

	@Override
	protected void initDatas() {
		// OrderType starts at 1, so the left tab is selected and loaded first.
		if(this.OrderType==1)
			setTabSelect(1, true);
		else
			setTabSelect(2, true);
	}

	private void setTabSelect(int position, boolean isLoadData) {
		// Reselecting the current tab does nothing; a switch during a refresh or load shows a
		// toast and leaves the tab unchanged.
		if (position != mPosition) {
			if(!mSwipeRefreshLayout.isRefreshing() && !mSwipeRefreshLayout.isLoading()){
				if (position == 1) {
					mTextViewTopLeft.setBackgroundResource(R.drawable.psycharticle_top_left_selected);
					mTextViewTopRight.setBackgroundResource(R.drawable.psycharticle_top_right);
				} else {
					mTextViewTopLeft.setBackgroundResource(R.drawable.psycharticle_top_left);
					mTextViewTopRight.setBackgroundResource(R.drawable.psycharticle_top_right_selected);
				}
				mPosition = position;
				// The tab number doubles as the order type sent to the server.
				this.OrderType=mPosition;
				if (isLoadData){
					// The spinner is turned on by code because this refresh was not started by a
					// swipe gesture.
					mSwipeRefreshLayout.setRefreshing(true);
					onRefresh();
				}
			}else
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
					// Example: refreshing tab 2 sends OrderType 2, PageSize 10, CurPage 1; loading
					// after page 3 sends CurPage 4.
					parms.put("OrderType", ""+OrderType);
					parms.put("PageSize", "10");
					if (IsRefresh)
						parms.put("CurPage", "1");
					else
						parms.put("CurPage", ""+(mPageIndex + 1));
					
					// Any exception returns null, which onPostExecute treats as a failed query and
					// shows an alert.
					return HttpUtils.DoHttpPost(mApplication,HttpUrls.PsychArticleGetList,parms);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);
				// Only a non-null result with msg 200 counts as success.
				if (result != null && result.msg==200) {
					// An empty page on load-more means there are no more pages, and the current
					// list stays as it is.
					if (IsRefresh== false && (result.PageContent == null || result.PageContent.length() == 0))
						showLongToast("已是最后一页");
					else if (IsRefresh && (result.PageContent == null || result.PageContent.length() == 0)) {
						showLongToast("数据结果为空，请更换条件查询");
						// An empty first page replaces the adapter with one built from null, which
						// clears the rows on screen.
						mAdapter = new PsychArticleViewAdapter(mApplication,mContext, null);
						mAdapter.notifyDataSetChanged();
						mListView.setAdapter(mAdapter);
					} else {
						// Page 1 builds a new list and adapter; any later page is merged into
						// mListArticles by the two-argument overload, and the existing adapter is
						// notified.
						mPageIndex = result.CurPage;
						if (mPageIndex== 1) {
							mListArticles = PsychArticleInfo.GetPsychArticleInfoList(result.PageContent);
							mAdapter = new PsychArticleViewAdapter(mApplication,mContext, mListArticles);
							mListView.setAdapter(mAdapter);
						} else {
							mListArticles = PsychArticleInfo.GetPsychArticleInfoList(mListArticles, result.PageContent);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else
					showAlertDialog("心理测试","数据查询出错，请重新下拉刷新");
				// Whatever the outcome, the flag is reset and both indicators stop, so
				// setTabSelect and IsCanShowCondition accept new requests.
				IsRefresh = false;
				mSwipeRefreshLayout.setRefreshing(false);
				mSwipeRefreshLayout.setLoading(false);
			}
		});
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
		
	}

	/**
	 * Returns false and shows a toast while a refresh or load is still running; otherwise returns
	 * true.
	 */
	public boolean IsCanShowCondition(){
		boolean result=true;
		if(mSwipeRefreshLayout.isRefreshing() || mSwipeRefreshLayout.isLoading()){
			showShortToast("正在加载数据，请稍后...");
			result=false;
		}
		return result;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The row position indexes the adapter's data. The author is also sent as "UserInfo"
		// because the show activity reads it from that extra.
		PsychArticleInfo modelInfo=(PsychArticleInfo) mAdapter.getDatas().get(position);
		Intent intent=new Intent(mContext,PsycharticleShowActivity.class);
		intent.putExtra("ArticleInfo", modelInfo);
		intent.putExtra("UserInfo", modelInfo.userInfo);
		startActivity(intent);
	}
}
