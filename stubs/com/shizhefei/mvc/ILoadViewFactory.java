// Stand-in for MVCHelper (com.shizhefei.mvc.ILoadViewFactory): makes the views that show a list's
// loading, empty and failed states (ILoadView) and its load-more footer (ILoadMoreView).
package com.shizhefei.mvc;

import android.view.View;
import android.widget.ListView;

public interface ILoadViewFactory {

    ILoadView madeLoadView();

    ILoadMoreView madeLoadMoreView();

    /** States of the whole content, while it holds no data or a refresh fails. */
    interface ILoadView {

        /** contentView is the view that shows the data; onClickRefreshListener starts a refresh. */
        void init(View contentView, View.OnClickListener onClickRefreshListener);

        void showLoading();

        void showEmpty();

        /** The refresh failed and nothing is shown. */
        void showFail(Exception e);

        /** The refresh failed while earlier data is still shown. */
        void tipFail(Exception e);

        /** Data is shown: hide any state. */
        void restore();
    }

    /** The footer of a ListView content. */
    interface ILoadMoreView {

        /** onClickLoadMoreListener loads the next page. */
        void init(ListView listView, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showLoading();

        void showNomore();

        void showFail(Exception e);
    }
}
