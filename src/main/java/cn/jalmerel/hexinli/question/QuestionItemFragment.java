/*
 * Lists the questions for one category tab in a pull-to-refresh list. The category code arrives in
 * the "position" argument, read in onCreate with -1 as the default. createView builds the list, a
 * thin header row and the MVCSwipeRefreshHelper. loadData, an override of BaseLazyFragment, then
 * attaches a QuestionDataSource and QuestionListAdapter and refreshes. The fragment also listens
 * on EventBus and refreshes its list when UPDATE_ASK_QUESTION_LIST arrives.
 */
package cn.jalmerel.hexinli.question;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.QuestionListAdapter;
import cn.jalmerel.hexinli.base.BaseLazyFragment;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.PageContent;
import cn.jalmerel.hexinli.datasource.QuestionDataSource;
import cn.jalmerel.hexinli.utils.DensityUtils;
import cn.jalmerel.hexinli.utils.Logger;

import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题列表Fragment
 */
public class QuestionItemFragment extends BaseLazyFragment {

    /**
     * 列表
     */
    ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private View contentView;
    private MVCSwipeRefreshHelper<List<PageContent>> listPresenter;
    /**
     * 适配器
     */
    QuestionListAdapter adapter;

    /**
     * 位置
     */
    private int position;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_item, container, false);
        listView = (ListView) contentView.findViewById(R.id.list_view_question);
        // A plain view with the common background becomes the list's first row, sized by
        // DensityUtils from the given dp value.
        View headerView = new View(JalmeRelApplication.instance);
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,DensityUtils.dp2px(JalmeRelApplication.instance,-1)));
        headerView.setBackgroundResource(R.color.common_bg);

        // Added here, before loadData sets any adapter on the list.
        listView.addHeaderView(headerView);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);
        listPresenter = new MVCSwipeRefreshHelper<>(refreshLayout);
        return contentView;
    }

    @Override
    protected void loadData() {
        // -1 means no position argument was supplied, and then nothing is loaded.
        if (position != -1) {
            listPresenter.setDataSource(new QuestionDataSource(getActivity(), -1, position));
            adapter = new QuestionListAdapter(getActivity());
            listPresenter.setAdapter(adapter);
            listPresenter.refresh();
            // The item listener is set only once the adapter exists, so it is absent when position
            // is -1.
            listView.setOnItemClickListener(new ItemClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // QuestionFragment's pager adapter sets this from TAB_POSITIONS; -1 is the fallback when
        // the key is missing.
        position = getArguments().getInt("position", -1);
        Logger.log("position= " + position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer refresh) {
        Logger.log("更新问题列表数据>>>>" + refresh);
        if (refresh == JalmeRelContants.Event.UPDATE_ASK_QUESTION_LIST) {
            // listPresenter stays null until createView runs, so an event arriving before then is
            // skipped.
            if (listPresenter != null) {
                listPresenter.refresh();
                // Posting defers the runnable until the list's queued layout work has run.
                listView.post(new ItemPostRunnable(this));
            }
        }
    }
}
