/*
 * Demo list that reacts to pulls in both directions: pulling down inserts one numbered row at the
 * top, and pulling up appends ten numbered rows at the bottom. The fragment registers itself for
 * both callbacks. Each callback writes to mItems, calls notifyDataSetChanged, then clears the
 * layout's busy flag right away, since the work is synchronous.
 */
package cn.jalmerel.hexinli.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载的演示：下拉在顶部加一行，上拉在底部加一页
 */
public class SwipeRefreshTestTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		SwipeRefreshLayout.OnLoadListener {

	private SwipeRefreshLayout mSwipeRefreshLayout;
	private ArrayAdapter<String> mAdapter;
	/**
	 * Only ever grows; no method here removes rows.
	 */
	private final List<String> mItems = new ArrayList<String>();

	public SwipeRefreshTestTabFragment(BaseApplication application, BaseActivity activity, Context context) {
		super(application, activity, context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated into mView, and the view returned comes from super.onCreateView.
		mView = inflater.inflate(R.layout.frament_swiperefreshtest, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initViews() {
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
		mSwipeRefreshLayout.setLoadNoFull(true);
		// ArrayAdapter works on this list itself, so edits to mItems show once
		// notifyDataSetChanged is called.
		mAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems);
		((ListView) findViewById(R.id.id_listview)).setAdapter(mAdapter);
	}

	@Override
	protected void initEvents() {
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
	}

	@Override
	protected void initDatas() {
		// The initial data is one load: rows 条目 1 to 条目 10.
		onLoad();
	}

	@Override
	public void onRefresh() {
		// Numbered from the current size; with 10 rows, the new top row is 刷新 11.
		mItems.add(0, "刷新 " + (mItems.size() + 1));
		mAdapter.notifyDataSetChanged();
		// setRefreshing(false) follows straight after the update because no work is pending.
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onLoad() {
		// Numbering continues from the size, refreshed rows included; after one refresh (11 rows),
		// the next load adds 条目 12 to 条目 21.
		int start = mItems.size();
		for (int i = 1; i <= 10; i++) {
			mItems.add("条目 " + (start + i));
		}
		mAdapter.notifyDataSetChanged();
		mSwipeRefreshLayout.setLoading(false);
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
	}
}
