/*
 * Closes the ArticleDetailActivity it was created with when clicked, going back to the screen that
 * opened the article.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

/**
 * 返回
 */
public class DetailBackClickListener implements View.OnClickListener {
    private final ArticleDetailActivity activity;

    public DetailBackClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
