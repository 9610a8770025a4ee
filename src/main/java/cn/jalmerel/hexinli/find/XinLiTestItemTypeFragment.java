/*
 * Shows a pull-to-refresh list of tests for one category, sorted by the "ordertype" argument, and
 * keeps each row's count in step with the detail screens. loadData attaches a TestListLoader and a
 * TestItemAdapter that holds this fragment. When a detail screen returns RESULT_OK,
 * onActivityResult reads "click_count" and writes it into the matching row. The row comes from
 * clickPosition for one request code and from adapter.getClickPosition() for the other. The list
 * then redraws and UPDATE_TEST_COUNT is posted on the default EventBus.
 */
package cn.jalmerel.hexinli.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.TestItemAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseLazyFragment;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.datasource.TestListLoader;
import cn.jalmerel.hexinli.utils.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 心理测试分类对应的fragment
 */
public class XinLiTestItemTypeFragment extends BaseLazyFragment {

    /**
     * Results with this code update the row held in clickPosition.
     */
    private static final int REQUEST_CODE_TEST_DETAIL = 188;
    /**
     * Results with this code update the row given by adapter.getClickPosition() instead of
     * clickPosition.
     */
    private static final int REQUEST_CODE_DETAIL_COMPONENT = JalmeRelContants.RequestCode.GET_CLICK_COUNT_FROM_TEST_LIST;

    private int position;
    /**
     * 列表排序类型
     */
    private int orderType;
    private ListView listView;
    TestItemAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private com.shizhefei.mvc.MVCHelper listController;
    /**
     * The row index used for REQUEST_CODE_TEST_DETAIL results. It must still point into the
     * adapter's data when the result arrives.
     */
    int clickPosition;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment_item, container, false);
        listView = (ListView) view.findViewById(R.id.list_view_question);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        listController = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(refreshLayout);
        return view;
    }

    @Override
    protected void loadData() {
        // -1 means the "position" argument was missing. In that case no loader, adapter or click
        // listener is attached and the list stays empty.
        if (position != -1) {
            listView.setOnItemClickListener(new XinLiTestItemClickListener(this));
            listController.setDataSource(new TestListLoader(getActivity(), 10, position, orderType));
            adapter = new TestItemAdapter((BaseActivity) getActivity());
            adapter.setFragment(this);
            listController.setAdapter(adapter);
            listController.refresh();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TEST_DETAIL) {
            Logger.log("1-----------------fragment position->" + position);
            Logger.log("1-----------------click position->" + clickPosition);
            // TestDetailActivity adds "click_count" only when it held a test, so -1 here means no
            // count came back and the row is left unchanged.
            int clickCount = data.getIntExtra("click_count", -1);
            if (clickCount != -1) {
                if (adapter.getData() == null) {
                    return;
                }
                Logger.log("clickCount------------->" + clickCount);
                // Suppose the user opened row 3, which showed 12, and the detail screen returned
                // 13. Row 3 is set to 13, the list redraws, and UPDATE_TEST_COUNT tells other
                // subscribers to refresh.
                TestPageContent pageContent = adapter.getData().get(clickPosition);
                if (pageContent != null) {
                    pageContent.setClick(clickCount);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_TEST_COUNT);
                }
            }

        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL_COMPONENT) {
            // Any exception in this branch, such as a list index that no longer exists after a
            // refresh, is printed and otherwise ignored; the first branch has no such guard.
            try {
                Logger.log("2-----------------fragment position->" + position);
                Logger.log("2----------------click position->" + adapter.getClickPosition());
                int clickCount = data.getIntExtra("click_count", -1);
                if (clickCount != -1) {
                    if (adapter.getData() == null) {
                        return;
                    }
                    Logger.log("clickCount------------->" + clickCount);
                    TestPageContent pageContent = adapter.getData().get(adapter.getClickPosition());
                    if (pageContent != null) {
                        pageContent.setClick(clickCount);
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_TEST_COUNT);
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position", -1);
        // A missing "ordertype" defaults to -1 and reaches TestListLoader as is.
        orderType = getArguments().getInt("ordertype", -1);
        Logger.log("position= " + position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper that createView built.
        listController.destory();
    }
}
