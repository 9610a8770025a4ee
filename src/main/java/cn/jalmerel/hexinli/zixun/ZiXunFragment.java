/*
 * Shows counselors in a pull-to-refresh list that can be narrowed by drop-down filter tabs.
 * onCreateView builds the views, wraps the SwipeRefreshLayout in an MVC refresh helper and adds
 * the region, specialty, price and recommendation tabs. onActivityCreated then creates the
 * adapter, a new SelectCondition and the loader built on it, and starts the first load. The tab,
 * item, help and search listeners each receive this fragment. An Integer posted on the default
 * EventBus with the counselor-list update code reloads the list; registration in onCreate is
 * matched by unregistration in onDestroy.
 */
package cn.jalmerel.hexinli.zixun;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ExpertListAdapter;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.SelectCondition;
import cn.jalmerel.hexinli.loader.ExpertDataLoader;
import cn.jalmerel.hexinli.utils.AppSettings;
import cn.jalmerel.hexinli.utils.DensityUtils;
import cn.jalmerel.hexinli.utils.Logger;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;
import com.obvavio.expandtab.ExpandPopTabView;
import com.obvavio.expandtab.KeyValueBean;
import com.obvavio.expandtab.PopOneListView;
import com.obvavio.expandtab.PopTagGroup;
import com.obvavio.expandtab.PopTwoListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZiXunFragment extends Fragment {

	private static final String TAG = ZiXunFragment.class.getSimpleName();
	private ExpandPopTabView expandTabView;

	SelectCondition selectCondition;

	ExpertListAdapter adapter;

	/**
	 * 显示咨询师具体的咨询师列表
	 */
	ListView listView;
	/**
	 * 数据加载器，每次加载咨询师的数据
	 */
	ExpertDataLoader counselorLoader;
	/**
	 * 列表刷新帮助类
	 */
	private MVCHelper refreshHelper;

	private SwipeRefreshLayout swipeRefreshLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_zixun, null);
		expandTabView = (ExpandPopTabView) contentView.findViewById(R.id.expandtab_view);

		listView=(ListView)contentView.findViewById(R.id.list_view);

		//刷新组件

		swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);

		//刷新辅助类
		refreshHelper = new MVCSwipeRefreshHelper<>(swipeRefreshLayout);

		//添加一行细分隔视图，用于列表的顶部

		View v = new View(JalmeRelApplication.instance);
		// One dp is converted to pixels, so the top divider line keeps the same physical thickness
		// across screen densities.
		v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(JalmeRelApplication.instance, 1)));
		v.setBackgroundResource(R.color.common_bg);
		listView.addHeaderView(v);
		listView.setAdapter(null);

		initExpandTab();
		contentView.findViewById(R.id.tv_help).setOnClickListener(new HelpClickListener(this));
		contentView.findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initAdapters();
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	private void initAdapters() {
		// The host activity is cast to BaseActivity, so hosting this fragment in any other
		// activity type throws ClassCastException.
		adapter = new ExpertListAdapter((BaseActivity) this.getActivity());
		selectCondition = new SelectCondition();
		// The loader is given the selectCondition created on the line above; each call to
		// initAdapters replaces that condition with a new one, dropping earlier filter state.
		counselorLoader = new ExpertDataLoader(getActivity(), selectCondition);
		refreshHelper.setDataSource(counselorLoader);
		refreshHelper.setAdapter(adapter);

		//刷新加载真实数据
		reloadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//通过使用EventBus来进行界面的通讯操作
		EventBus.getDefault().register(this);
	}

	/**
	 * Maps a sex option position to the value used for it: position 0 gives -1, 1 gives 2 and 2
	 * gives 1.
	 */
	int[] sexOptionValues = new int[]{-1, 2, 1};


	/**
	 * MAIN thread mode lets the reload touch views. Any Integer posted to the default bus arrives
	 * here, but only the update-list code acts on it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Integer msgCode) {
		Logger.log("receive msg>>>>" + msgCode);
		if (msgCode == JalmeRelContants.Event.UPDATE_COUNSELOR_LIST) {
			reloadData();
		}
	}

	/**
	 * The adapter is first emptied so stale rows vanish at once, then the helper refreshes, and
	 * ListRefreshTask is posted to the list's queue so it runs after the current UI work
	 * completes.
	 */
	final void reloadData() {
		adapter.notifyDataChanged(new ArrayList(), true);
		refreshHelper.refresh();
		listView.post(new ListRefreshTask(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// expandTabView is set in onCreateView, so this check only matters if the view was never
		// created.
		if (expandTabView != null) {
			expandTabView.dismissPopup();
		}
		EventBus.getDefault().unregister(this);

		if (refreshHelper != null) {
			refreshHelper.destory();
		}
	}

	private void initExpandTab() {
		// The region tab is added first, so the specialty and price tabs get indices 1 and 2 for
		// their callbacks, following the order of the addTab calls.
		setupTwoListTab(expandTabView, AppSettings.getInstance().cityList, AppSettings.getInstance().districtList, "北京", "全部", "区域");
		setupOneListTab(1, expandTabView, AppSettings.getInstance().specialtyList, "不限", "擅长");
		setupOneListTab(2, expandTabView, AppSettings.getInstance().priceList, "", "价格");

		PopTagGroup popTagGroup = new PopTagGroup(getActivity());
		expandTabView.addTab("推荐", popTagGroup);
		popTagGroup.setOnSelectListener(expandTabView, new TagSelectListener(this));
	}

	/**
	 * 拉取咨询师信息
	 *
	 * @param counselorId
	 */
	final void loadExpertInfo(int counselorId) {
		// The counselor id goes into the ViewUserId parameter as a decimal string. Tagging the
		// call with this fragment lets OkHttpUtils find or cancel it by that tag.
		ApiRequest apiRequest = new ApiRequest(true, "ZhuanJiaInfo.aspx?action=zhuanjiainfo", new String[][]{{"ViewUserId", counselorId + ""}});
		OkHttpUtils.postString().url(apiRequest.url).content(apiRequest.params).tag(this).build().execute(new ExpertInfoCallback(this));
	}

	/**
	 * 单列列表筛选项
	 *
	 * @param index
	 * @param expandTabView
	 * @param list
	 * @param showText
	 * @param defaultVal
	 */
	public void setupOneListTab(final int index, final ExpandPopTabView expandTabView, final List<KeyValueBean> list, String showText, String defaultVal) {

		//一列列表适配器，根据传递进来的数据信息创建列表
		PopOneListView oneListView = new PopOneListView(getActivity());
		// showText picks the entry selected at the start by matching its value, while defaultVal
		// becomes the tab's title.
		oneListView.setDefaultSelectByValue(showText);
		oneListView.setCallBackAndData(list, expandTabView, new OneListCallback(this, index));
		expandTabView.addTab(defaultVal, oneListView);
	}

	public void setupTwoListTab(final ExpandPopTabView expandTabView, List<KeyValueBean> leftList, List<ArrayList<KeyValueBean>> rightValue, String showLeftText, String showRightText, String defaultVal) {
		PopTwoListView view = new PopTwoListView(getActivity());
		// The left and right values choose the initial city and district, and defaultVal is used
		// as the tab title.
		view.setDefaultSelectByValue(showLeftText, showRightText);
		view.setCallBackAndData(expandTabView, leftList, rightValue, new TwoListCallback(this));
		expandTabView.addTab(defaultVal, view);
	}

	/**
	 * Maps an online-state option position to its value: position 0 gives -1 and position 1 gives
	 * 0.
	 */
	int[] onlineStateValues = new int[]{-1, 0};

	/**
	 * Turns a birth-decade option into an age range {min, max} using the current year Y, where -1
	 * means no bound. For example, index 2 gives {Y-1980, Y-1970}, the ages of people born from
	 * 1970 to 1980. Index 4 has no lower age. Any index outside -1..4 returns {0, 0}.
	 */
	final int[] getAgeRange(int index) {
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		int[] range = new int[2];
		switch (index) {
			case -1:
				range[0] = range[1] = -1;
				break;
			case 0:
				range[0] = currentYear - 1960;
				range[1] = currentYear - 1950;
				break;
			case 1:
				range[0] = currentYear - 1970;
				range[1] = currentYear - 1960;
				break;
			case 2:
				range[0] = currentYear - 1980;
				range[1] = currentYear - 1970;
				break;
			case 3:
				range[0] = currentYear - 1990;
				range[1] = currentYear - 1980;
				break;
			case 4:
				range[0] = -1;
				range[1] = currentYear - 1990;
				break;
		}
		return range;
	}
}
