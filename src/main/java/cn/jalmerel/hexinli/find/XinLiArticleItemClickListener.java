/*
 * Opens ArticleDetailActivity for the tapped row, with the fragment adapter's item at that
 * position as the article extra, so list positions must match the adapter's items one to one.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击文章：打开文章详情
 */
public class XinLiArticleItemClickListener implements AdapterView.OnItemClickListener {
    private final XinLiArticleItemTypeFragment fragment;

    public XinLiArticleItemClickListener(XinLiArticleItemTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), ArticleDetailActivity.class);
        intent.putExtra("article", fragment.adapter.getItem(position));
        fragment.startActivity(intent);
    }
}
