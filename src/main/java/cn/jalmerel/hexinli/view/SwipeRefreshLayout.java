/*
 * Extends the support pull-to-refresh layout with pull-up loading. dispatchTouchEvent records
 * where a touch starts; on release after an upward drag longer than the touch slop, it asks
 * canLoad whether the first list child is at its bottom, then sets the loading flag and calls the
 * load listener. mMode controls the allowed directions. The caller must clear the flag with
 * setLoading(false), or no further load fires.
 */
package cn.jalmerel.hexinli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * 下拉刷新、上拉加载更多：列表滑到底部后继续上拉即触发加载
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /**
     * System minimum drag distance, so taps and small jitters do not count as a pull-up.
     */
    private final int mTouchSlop;
    private OnLoadListener mOnLoadListener;
    private Mode mMode = Mode.BOTH;
    /**
     * Set true when a load starts and stays true until the caller resets it, blocking further
     * loads.
     */
    private boolean mLoading = false;
    private boolean mLoadNoFull = false;
    private float mDownY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // Adapts this class's own listener interface to the support class's listener.
        super.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setColor(int color1, int color2, int color3, int color4) {
        setColorSchemeResources(color1, color2, color3, color4);
    }

    public void setMode(Mode mode) {
        mMode = mode;
        // Pull-down refresh is enabled only in BOTH or PULL_FROM_START; the pull-up check reads
        // mMode directly.
        setEnabled(mode == Mode.BOTH || mode == Mode.PULL_FROM_START);
    }

    /**
     * 列表不满一屏时是否也允许上拉加载
     */
    public void setLoadNoFull(boolean loadNoFull) {
        mLoadNoFull = loadNoFull;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // mDownY minus the release Y is positive for an upward swipe; down at 800 and up
                // at 700 gives 100, which triggers once it exceeds the slop.
                if (mDownY - event.getY() > mTouchSlop && canLoad()) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
        }
        // Always passes the event on, so pull-down refresh and the list still receive it.
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        AbsListView listView = findListView();
        // Refuses when there is no listener or list, a load is running, a refresh is showing, or
        // the mode excludes pulling from the end.
        if (mOnLoadListener == null || listView == null || mLoading || isRefreshing()
                || !(mMode == Mode.BOTH || mMode == Mode.PULL_FROM_END)) {
            return false;
        }
        // canScrollVertically(1) being false means the list is at its bottom; unless mLoadNoFull
        // is set, the list must also be able to scroll up, which excludes lists shorter than the
        // view.
        return !listView.canScrollVertically(1) && (mLoadNoFull || listView.canScrollVertically(-1));
    }

    /**
     * Returns the first direct child that is an AbsListView; lists nested deeper are not found.
     */
    private AbsListView findListView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
        }
        return null;
    }
}
