/*
 * Opens QuestionDetailActivity for a tapped search result, passing the searchAdapter item under
 * "PageContent" as the fragment list does.
 */
package cn.jalmerel.hexinli.question;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击搜索结果：跳过列表头，打开问题详情
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

    private final QuestionSearchActivity activity;

    SearchItemClickListener(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift positions; with two headers, position 2 maps to index 0. Header taps
        // and positions past the results are dropped.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index >= 0 && index < activity.searchAdapter.getCount()) {
            activity.startActivity(new Intent(activity, QuestionDetailActivity.class)
                    .putExtra("PageContent", activity.searchAdapter.getItem(index)));
        }
    }
}
