/*
 * Closes the AllXinLiArticleActivity it was created with when its view is clicked, going back to
 * the screen that opened it.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

/**
 * 返回
 */
public class ArticleBackClickListener implements View.OnClickListener {
    private final AllXinLiArticleActivity activity;

    public ArticleBackClickListener(AllXinLiArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
