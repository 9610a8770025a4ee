/*
 * Click handler that closes QuestionSearchActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 返回：关闭页面
 */
class SearchBackClickListener implements View.OnClickListener {

    private final QuestionSearchActivity activity;

    SearchBackClickListener(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
