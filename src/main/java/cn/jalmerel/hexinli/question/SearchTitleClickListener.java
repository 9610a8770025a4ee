/*
 * Click handler that runs performSearch() directly, so a search can start without editing the
 * keyword.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 标题栏的“搜索”
 */
class SearchTitleClickListener implements View.OnClickListener {

    private final QuestionSearchActivity activity;

    SearchTitleClickListener(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performSearch();
    }
}
