/*
 * Searches users by a typed query and shows the results as a paged list with pull-to-refresh and
 * load-more. The search button, a pull and a load all go through refreshData, which posts the
 * query on a background AsyncTask and builds mListUsers from the returned page on the UI thread.
 * IsRefresh and mPageIndex are shared between the triggers and the task: the first chooses between
 * page 1 and the next page, and the second remembers the last page the server returned. Tapping a
 * row opens that user in ZhuanJiaMainActivity.
 */
package cn.jalmerel.hexinli.tabs.found;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

public class FoundSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found_search);
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag changeFlag)
	{
		
	}
	
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private ListView mListView; 
	// ----------------底部列表管理---------------
	private boolean IsRefresh=false;
	/**
	 * Last page the server reported, 0 until the first result. For example, after pages 1 and 2
	 * have loaded it is 2, so the next load requests CurPage 3.
	 */
	private int mPageIndex = 0;
	private FoundUserViewAdapter mAdapter;
	private List<ViewUserInfo> mListUsers;
	private EditText mEtInput;
	private TextView mTvSearch;
	
	@SuppressLint("ResourceAsColor")
	@Override
	protected void initViews()
	{
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "搜索");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent.getResources().getDrawable(R.drawable.but_return));
		mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.found_search_swipe_ly);
		mListView = (ListView) findViewById(R.id.found_search_listview);
		mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, 
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
		mSwipeRefreshLayout.setLoadNoFull(true);
		mEtInput = (EditText) findViewById(R.id.found_search_et_input);
		mTvSearch = (TextView) findViewById(R.id.found_search_tv_search);
	}

	@Override
	protected void initEvents()
	{
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener()
		{
			@Override
			public void onClick()
			{
				finish();
			}
		});
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
		mListView.setOnItemClickListener(this);
		mTvSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CloseInputMethod(mEtInput);
				// A new search is refused while a refresh or load is still running.
				if(!mSwipeRefreshLayout.isRefreshing() && !mSwipeRefreshLayout.isLoading())
				{
					if(mEtInput.getText().toString().trim().equals(""))
					{
						showAlertDialog("搜索", "请输入搜索条件");
					} else{
						// The trimmed text is kept in inputCondition so later pulls and loads
						// repeat the same query. setRefreshing is called here because onRefresh is
						// invoked directly rather than by a pull gesture.
						inputCondition = mEtInput.getText().toString().trim();
						mSwipeRefreshLayout.setRefreshing(true);
						onRefresh();
					}
				} else
				{
					showShortToast("正在加载数据，请审稍后...");
				}
			}
		});
	}

	@Override
	protected void initDatas()
	{
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ViewUserInfo userInfo = (ViewUserInfo) mAdapter.getDatas().get(position);
		Intent intent = new Intent(this, ZhuanJiaMainActivity.class);
		intent.putExtra("user", userInfo);
		startActivity(intent);
	}

	@Override
	public void onLoad()
	{
		IsRefresh=false;
		refreshData();
	}

	@Override
	public void onRefresh()
	{
		IsRefresh=true;
		refreshData();
	}
	
	/**
	 * Sent as UserZXID. It stays empty until the first search, so a pull before any search sends
	 * an empty value.
	 */
	String inputCondition = "";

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
					parms.put("OrderType", "0");
					parms.put("PageSize", "15");
					// A refresh always asks for page 1, and a load asks for the page after
					// mPageIndex, at 15 entries per page.
					if(IsRefresh)
					{
						parms.put("CurPage", "1");
					} else
					{
						parms.put("CurPage", "" + (mPageIndex + 1));
					}
					parms.put("UserZXID", inputCondition);
					return HttpUtils.DoHttpPost(mApplication, HttpUrls.queryuserlist, parms);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
			@Override
			protected void onPostExecute(QueryResult apiResult)
			{
				super.onPostExecute(apiResult);
				if(apiResult == null)
				{
					// request failed; only reset the refresh state below
				}else if(apiResult.msg == 200)
				{
					// An empty page means the end of the results on a load, or no matches on a
					// refresh. In the refresh case the list is cleared with a null-data adapter.
					if(!IsRefresh && (apiResult.PageContent==null || apiResult.PageContent.length()==0))
					{
						showLongToast("已是最后一页");
					}else if(IsRefresh && (apiResult.PageContent==null || apiResult.PageContent.length()==0))
					{
						showAlertDialog("搜索", "搜索结果为空，请更换条件查询");
						mAdapter = new FoundUserViewAdapter(mApplication, FoundSearchActivity.this, null);
						mAdapter.notifyDataSetChanged();
						mListView.setAdapter(mAdapter);
					}else{
						// The page number comes from the response, not the request. Page 1
						// replaces mListUsers, later pages are appended to it, and a new adapter
						// is set each time.
						mPageIndex = apiResult.CurPage;
						if(mPageIndex == 1)
						{
							mListUsers = ViewUserInfo.GetViewUserInfoList(apiResult.PageContent);
						}else
						{
							mListUsers = ViewUserInfo.GetViewUserInfoList(mListUsers, apiResult.PageContent);
						}
						mAdapter = new FoundUserViewAdapter(mApplication, FoundSearchActivity.this, mListUsers);
						mAdapter.notifyDataSetChanged();
						mListView.setAdapter(mAdapter);
					}
				}else
				{
					showShortToast(apiResult.msgbox);
				}
				// Runs on every path, so both indicators stop and the next trigger starts with
				// IsRefresh false.
				IsRefresh = false;
				mSwipeRefreshLayout.setRefreshing(false);
				mSwipeRefreshLayout.setLoading(false);
			}
		});
	}
	
}
