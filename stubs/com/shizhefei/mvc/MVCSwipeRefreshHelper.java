// Stand-in for MVCHelper (com.shizhefei.mvc.MVCSwipeRefreshHelper): MVCHelper over the content of a
// support SwipeRefreshLayout (its child, put in the layout); pulling it refreshes.
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;

public class MVCSwipeRefreshHelper<DATA> extends MVCHelper<DATA> {

    private final SwipeRefreshLayout swipeRefreshLayout;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        // The layout adds its own progress circle first, so the content is its last child.
        super(swipeRefreshLayout.getChildAt(swipeRefreshLayout.getChildCount() - 1));
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
