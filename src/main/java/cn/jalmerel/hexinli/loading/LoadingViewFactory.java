/*
 * Supplies the shizhefei MVC helper with load-state views, each shown as a single text footer row
 * under the list. Each view adds its own footer in init and afterwards only changes that text and
 * its visibility, and restore hides the first-load text. When both views are set up on one list,
 * it gets two separate footer rows. A first-load failure also toasts a reason: the network error
 * text for an IOException or an exception with no message, and the exception's message otherwise.
 */
package cn.jalmerel.hexinli.loading;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shizhefei.mvc.ILoadViewFactory;

import java.io.IOException;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 列表的加载状态：列表底部一行文字（加载中、暂无数据、加载失败点击重试、加载更多）；
 * 加载失败时提示原因（网络错误或服务器的说明）
 */
public class LoadingViewFactory implements ILoadViewFactory {
    private final Activity activity;

    public LoadingViewFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    /**
     * Builds a centered, padded text inside a full-width FrameLayout row and hides it until a
     * state is shown. The text's click listener is the helper's retry or load-more action.
     */
    private TextView addFooter(ListView listView, View.OnClickListener listener) {
        FrameLayout row = new FrameLayout(listView.getContext());
        TextView text = new TextView(listView.getContext());
        int padding = listView.getResources().getDimensionPixelSize(R.dimen.find_footer_padding);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(listener);
        text.setVisibility(View.GONE);
        row.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Passing false for isSelectable keeps the row from being selected or item-clicked, but
        // the text's own click listener still receives taps.
        listView.addFooterView(row, null, false);
        return text;
    }

    /**
     * Tolerates null because a LoadView that was given a non-ListView never creates a text.
     */
    private static void show(TextView text, String words) {
        if (text != null) {
            text.setText(words);
            text.setVisibility(View.VISIBLE);
        }
    }

    class LoadView implements ILoadView {
        private TextView text;

        @Override
        public void init(View contentView, View.OnClickListener onClickRefreshListener) {
            // Only a ListView gets a footer; for any other content view the text stays null and
            // every state call does nothing.
            if (contentView instanceof ListView) {
                text = addFooter((ListView) contentView, onClickRefreshListener);
            }
        }

        @Override
        public void showLoading() {
            show(text, "加载中…");
        }

        @Override
        public void showEmpty() {
            show(text, "暂无数据");
        }

        @Override
        public void showFail(Exception e) {
            show(text, "加载失败，点击重试");
            // A first-load failure shows the retry text and also toasts the reason.
            tipFail(e);
        }

        @Override
        public void tipFail(Exception e) {
            // e must not be null, because getMessage is called on it whenever it is not an
            // IOException.
            ToastUtils.show(activity, e instanceof IOException || e.getMessage() == null
                    ? JalmeRelContants.RequestError.MSG_NETWORK_ERROR : e.getMessage());
        }

        @Override
        public void restore() {
            if (text != null) {
                text.setVisibility(View.GONE);
            }
        }
    }

    class LoadMoreView implements ILoadMoreView {
        private TextView text;

        @Override
        public void init(ListView listView, View.OnClickListener onClickLoadMoreListener) {
            // The load-more helper always passes a ListView, so no type check is needed here.
            text = addFooter(listView, onClickLoadMoreListener);
        }

        @Override
        public void showNormal() {
            show(text, "点击加载更多");
        }

        @Override
        public void showLoading() {
            show(text, "加载中…");
        }

        @Override
        public void showNomore() {
            show(text, "没有更多了");
        }

        @Override
        public void showFail(Exception e) {
            // Unlike the first-load view, a load-more failure only changes the text and shows no
            // toast.
            show(text, "加载失败，点击重试");
        }
    }
}
