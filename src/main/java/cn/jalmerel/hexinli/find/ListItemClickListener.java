/*
 * Opens ArticleDetailActivity for the tapped row, with the fragment's article at that position as
 * the article extra. The list must therefore show exactly the fragment's articles, in the same
 * order.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击文章：打开文章详情
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final FindFragment fragment;

    public ListItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), ArticleDetailActivity.class);
        intent.putExtra("article", fragment.articles.get(position));
        fragment.startActivity(intent);
    }
}
