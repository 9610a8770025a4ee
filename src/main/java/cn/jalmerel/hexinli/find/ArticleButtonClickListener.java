/*
 * On click, starts AllXinLiArticleActivity with the FindFragment's activity as the Intent's
 * context, so the fragment must still be attached when clicked.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.view.View;

/**
 * 全部文章
 */
public class ArticleButtonClickListener implements View.OnClickListener {
    private final FindFragment fragment;

    public ArticleButtonClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), AllXinLiArticleActivity.class));
    }
}
