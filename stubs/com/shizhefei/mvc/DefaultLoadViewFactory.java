// Stand-in for MVCHelper (com.shizhefei.mvc): the load views used until setLoadViewFractory is
// called. On a ListView each shows its state as a line of text in a footer; on any other content
// view a failed refresh is a toast.
package com.shizhefei.mvc;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

class DefaultLoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    /** A footer row holding one text; the row shrinks to nothing while the text is gone. */
    static TextView addFooter(ListView listView, View.OnClickListener listener) {
        FrameLayout row = new FrameLayout(listView.getContext());
        TextView text = new TextView(listView.getContext());
        int padding = (int) (16 * listView.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(View.GONE);
        text.setOnClickListener(listener);
        row.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(row, null, false);
        return text;
    }

    static void show(TextView text, String words, boolean clickable) {
        text.setText(words);
        text.setClickable(clickable);
        text.setVisibility(View.VISIBLE);
    }

    static class LoadView implements ILoadView {

        private View contentView;

        private TextView text;

        @Override
        public void init(View contentView, View.OnClickListener onClickRefreshListener) {
            this.contentView = contentView;
            // Only a ListView gets a state view in this stub, so other content views show nothing
            // while loading or empty. MVCHelper's default factory instead swaps any content view
            // for its loading, empty and failed layouts.
            if (contentView instanceof ListView) {
                text = addFooter((ListView) contentView, onClickRefreshListener);
            }
        }

        @Override
        public void showLoading() {
            if (text != null) {
                show(text, "加载中…", false);
            }
        }

        @Override
        public void showEmpty() {
            if (text != null) {
                show(text, "暂无数据", true);
            }
        }

        @Override
        public void showFail(Exception e) {
            if (text != null) {
                show(text, "加载失败，点击重试", true);
            } else {
                tipFail(e);
            }
        }

        @Override
        public void tipFail(Exception e) {
            Toast.makeText(contentView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void restore() {
            if (text != null) {
                text.setVisibility(View.GONE);
            }
        }
    }

    static class LoadMoreView implements ILoadMoreView {

        private TextView text;

        @Override
        public void init(ListView listView, View.OnClickListener onClickLoadMoreListener) {
            text = addFooter(listView, onClickLoadMoreListener);
        }

        @Override
        public void showNormal() {
            show(text, "点击加载更多", true);
        }

        @Override
        public void showLoading() {
            show(text, "加载中…", false);
        }

        @Override
        public void showNomore() {
            show(text, "没有更多了", false);
        }

        @Override
        public void showFail(Exception e) {
            show(text, "加载失败，点击重试", true);
        }
    }
}
