/*
 * Opens QuestionDetailActivity for a tapped item in the user's question list, passing the item as
 * "PageContent".
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.question.QuestionDetailActivity;

/**
 * 点击我的问题，打开问题详情（列表有一个空头）
 */
public class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    private final MyquestionActivity activity;

    public QuestionItemClickListener(MyquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        // Subtracts one for a single header row, so position 1 maps to data index 0.
        intent.putExtra("PageContent", activity.questionAdapter.getData().get(position - 1));
        activity.startActivity(intent);
    }
}
