/*
 * Scroll listener for the counselor detail list. On every scroll event it recomputes the
 * collapsing header from the activity's scroll position.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;
import android.widget.AbsListView;

import cn.jalmerel.hexinli.R;

/**
 * 列表滚动时头部上移（最多留下 actionbar 的高度），头像移向返回键，标题渐显，切换卡固定到顶部
 */
public class HeaderScrollListener implements AbsListView.OnScrollListener {

    private final CounselorDetailActivity activity;

    public HeaderScrollListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // minHeaderOffset is expected to be negative. The header follows the scroll up but stops
        // at that limit: scrollY 500 with a limit of -300 gives -300.
        float offset = Math.max(-activity.getScrollY(), activity.minHeaderOffset);
        activity.headerView.setTranslationY(offset);
        // The ratio is 0 at rest and 1 when fully collapsed; for example, offset -150 against -300
        // gives 0.5.
        float ratio = CounselorDetailActivity.clamp(offset / activity.minHeaderOffset, 0.0F, 1.0F);
        View logo = activity.findViewById(R.id.user_header_logo);
        View home = activity.getHomeView();
        // The transition needs measured views, so it is skipped until the logo has a width and the
        // home view exists.
        if (logo != null && home != null && logo.getWidth() > 0) {
            CounselorDetailActivity.applyTransition(activity, logo, home, activity.interpolator.getInterpolation(ratio));
        }
        // The title fades in only over the last fifth of the collapse: ratio 0.8 gives alpha 0,
        // 0.9 gives 0.5 and 1 gives 1.
        CounselorDetailActivity.applyTitleAlpha(activity, CounselorDetailActivity.clamp(5.0F * ratio - 4.0F, 0.0F, 1.0F));
        activity.updateTabVisibility();
    }
}
