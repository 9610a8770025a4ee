/*
 * Records the tapped category position on PubQuestionActivity and marks the same row in its
 * category adapter.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择提问分类
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    private final PubQuestionActivity activity;

    CategoryItemClickListener(PubQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as-is, with no header offset, so both fields get the same value.
        activity.categoryIndex = position;
        activity.categoryAdapter.setSelectedPosition(position);
    }
}
