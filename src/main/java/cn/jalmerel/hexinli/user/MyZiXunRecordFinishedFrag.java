/*
 * One tab of the consultation-record pager, listing finished records. createView inflates the
 * shared record layout, adds a header view and creates the refresh helper without data. loadData
 * then sets a ZiXunRecordDataSource with the FINISH filter and a ZiXunRecordAdapter and triggers
 * the first refresh, so createView has to come first. EventBus registration spans onCreate to
 * onDestroy, and an UPDATE_RECORD_LIST integer reloads the list.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ZiXunRecordAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseLazyFragment;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.datasource.ZiXunRecordDataSource;
import cn.jalmerel.hexinli.utils.DensityUtils;
import cn.jalmerel.hexinli.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的咨询记录标签页--已完成.
 */
public class MyZiXunRecordFinishedFrag extends BaseLazyFragment {

    private View rootView;

    private SwipeRefreshLayout swipeLayout;
    private com.shizhefei.mvc.MVCHelper pullRefresher;
    private ListView listView;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_zixun_record, container, false);

        listView = (ListView) rootView.findViewById(R.id.list_view);

        // 添加list空头，隐藏首行的divider
        View dividerView = new View(JalmeRelApplication.instance);
        // The header uses the application context and the common background color, and is added
        // before any adapter is set.
        dividerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(JalmeRelApplication.instance, -1.0F)));
        dividerView.setBackgroundResource(R.color.common_bg);
        listView.addHeaderView(dividerView);

        // 初始化头部刷新view
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);

        // Only the swipe layout is given here; data source and adapter wait for loadData.
        pullRefresher = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeLayout);
        return rootView;
    }

    @Override
    protected void loadData() {
        Logger.log("initData>>>>>" + getClass().getSimpleName());
        // 设置数据源
        pullRefresher.setDataSource(new ZiXunRecordDataSource(getActivity(), JalmeRelContants.Evaluate.FINISH));
        // The cast needs the hosting activity to be a BaseActivity, which MyZiXunRecordActivity
        // is.
        pullRefresher.setAdapter(new ZiXunRecordAdapter((BaseActivity) getActivity()));
        pullRefresher.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收更新通知，刷新列表.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer event) {
        // Other integers are ignored without a log line, unlike in the other two record tabs.
        if (event == JalmeRelContants.Event.UPDATE_RECORD_LIST) {
            pullRefresher.refresh();
        }
    }
}
