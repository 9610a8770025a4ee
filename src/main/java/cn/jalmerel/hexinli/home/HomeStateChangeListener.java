/*
 * Refresh state listener for the home counselor list. Only the end of a refresh does anything; the
 * other three callbacks are empty.
 */
package cn.jalmerel.hexinli.home;

import android.widget.AbsListView;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.OnStateChangeListener;

import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;

/**
 * 列表刷新完后按列表位置重设标题栏的透明度
 */
public class HomeStateChangeListener implements OnStateChangeListener<List<CounselorPageContent>> {

    private final HomeFragment fragment;

    public HomeStateChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartRefresh(IDataAdapter<List<CounselorPageContent>> adapter) {
    }

    @Override
    public void onEndRefresh(IDataAdapter<List<CounselorPageContent>> adapter, List<CounselorPageContent> result) {
        // getView() is null once the fragment has no view, and in that case the update is skipped.
        if (fragment.getView() != null) {
            // This recomputes the title bar alpha from the list's current position after new data
            // arrives. It passes the idle scroll state because no scroll event triggered the
            // update.
            fragment.updateTitleBarAlpha((AbsListView) fragment.getView().findViewById(R.id.home_page_list_view),
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void onStartLoadMore(IDataAdapter<List<CounselorPageContent>> adapter) {
    }

    @Override
    public void onEndLoadMore(IDataAdapter<List<CounselorPageContent>> adapter, List<CounselorPageContent> result) {
    }
}
