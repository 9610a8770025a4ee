// Stand-in for MVCHelper (com.shizhefei.mvc.OnStateChangeListener): told when loads start and end.
package com.shizhefei.mvc;

public interface OnStateChangeListener<DATA> {

    void onStartRefresh(IDataAdapter<DATA> adapter);

    /** result is null when the refresh failed. */
    void onEndRefresh(IDataAdapter<DATA> adapter, DATA result);

    void onStartLoadMore(IDataAdapter<DATA> adapter);

    /** result is null when the load failed. */
    void onEndLoadMore(IDataAdapter<DATA> adapter, DATA result);
}
