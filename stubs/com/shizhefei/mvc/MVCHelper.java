// Stand-in for MVCHelper (com.shizhefei.mvc.MVCHelper): pages data from an IDataSource into an
// IDataAdapter, with refresh, load-more at the end of a list, state callbacks and loading / empty /
// failed views.
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MVCHelper<DATA> {

    private static ILoadViewFactory loadViewFactory = new DefaultLoadViewFactory();

    /** Runs IDataSource loads off the main thread. */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "MVCHelper");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final View contentView;

    private final ILoadViewFactory.ILoadView loadView;

    private ILoadViewFactory.ILoadMoreView loadMoreView;

    private IDataSource<DATA> dataSource;

    private IDataAdapter<DATA> adapter;

    private OnStateChangeListener<DATA> onStateChangeListener;

    private boolean hasMore;

    private boolean loading;

    /** Numbers the loads: an answer to any but the latest is dropped. */
    private int requestNumber;

    /** The factory for the load views of helpers made after this call. */
    public static void setLoadViewFractory(ILoadViewFactory factory) {
        loadViewFactory = factory;
    }

    /**
     * contentView shows the data. When it is a ListView it gets the adapter, a load-more footer,
     * and its scroll listener: coming to rest at the end loads the next page.
     */
    public MVCHelper(View contentView) {
        this.contentView = contentView;
        loadView = loadViewFactory.madeLoadView();
        loadView.init(contentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        if (contentView instanceof ListView) {
            loadMoreView = loadViewFactory.madeLoadMoreView();
            loadMoreView.init((ListView) contentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
        }
        if (contentView instanceof AbsListView) {
            ((AbsListView) contentView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && adapter != null && !adapter.isEmpty()
                            && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    /** A ListAdapter is also set on a list content view. */
    @SuppressWarnings("unchecked")
    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.adapter = adapter;
        if (contentView instanceof AbsListView && adapter instanceof ListAdapter) {
            ((AdapterView<ListAdapter>) contentView).setAdapter((ListAdapter) adapter);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener<DATA> onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /** Loads the first page, dropping any load under way. Needs a data source and an adapter. */
    public void refresh() {
        if (adapter == null || dataSource == null) {
            showRefreshing(false);
            return;
        }
        final int request = startRequest();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStartRefresh(adapter);
        }
        if (adapter.isEmpty()) {
            loadView.showLoading();
        }
        showRefreshing(!adapter.isEmpty());
        load(request, true);
    }

    /**
     * Loads the next page while hasMore and nothing else loads. With nothing shown yet it
     * refreshes instead.
     */
    public void loadMore() {
        if (adapter == null || adapter.isEmpty()) {
            refresh();
            return;
        }
        if (loading || !hasMore || dataSource == null) {
            return;
        }
        final int request = startRequest();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStartLoadMore(adapter);
        }
        if (loadMoreView != null) {
            loadMoreView.showLoading();
        }
        load(request, false);
    }

    /** Drops the load under way; its answer is never delivered. */
    public void destory() {
        startRequest();
        loading = false;
    }

    /** Shows or hides the pull-to-refresh indicator, if the helper has one. */
    protected void showRefreshing(boolean refreshing) {
    }

    private int startRequest() {
        loading = true;
        return ++requestNumber;
    }

    private void load(final int request, final boolean refresh) {
        final IDataSource<DATA> source = dataSource;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                DATA data = null;
                Exception error = null;
                boolean more = false;
                try {
                    data = refresh ? source.refresh() : source.loadMore();
                    more = source.hasMore();
                } catch (Exception e) {
                    error = e;
                }
                post(request, refresh, data, error, more);
            }
        });
    }

    /** Delivers on the main thread. */
    private void post(final int request, final boolean refresh, final DATA data, final Exception error,
                      final boolean more) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request != requestNumber) {
                    return;
                }
                deliver(refresh, data, error, more);
            }
        });
    }

    private void deliver(boolean refresh, DATA data, Exception error, boolean more) {
        loading = false;
        if (error == null) {
            hasMore = more;
            adapter.notifyDataChanged(data, refresh);
        }
        if (refresh) {
            showRefreshing(false);
            if (error != null) {
                if (adapter.isEmpty()) {
                    loadView.showFail(error);
                } else {
                    loadView.tipFail(error);
                }
            } else if (adapter.isEmpty()) {
                loadView.showEmpty();
            } else {
                loadView.restore();
            }
        }
        if (loadMoreView != null && !adapter.isEmpty()) {
            if (error != null && !refresh) {
                loadMoreView.showFail(error);
            } else if (hasMore) {
                loadMoreView.showNormal();
            } else {
                loadMoreView.showNomore();
            }
        }
        if (onStateChangeListener != null) {
            if (refresh) {
                onStateChangeListener.onEndRefresh(adapter, data);
            } else {
                onStateChangeListener.onEndLoadMore(adapter, data);
            }
        }
    }
}
