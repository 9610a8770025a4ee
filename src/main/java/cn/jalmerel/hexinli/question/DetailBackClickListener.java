/*
 * Click handler that closes the question detail page with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 返回：关闭页面
 */
class DetailBackClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;

    DetailBackClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
