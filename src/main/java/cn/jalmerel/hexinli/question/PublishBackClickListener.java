/*
 * Click handler that closes PubQuestionActivity with finish(); nothing is submitted on this path.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 返回：关闭页面
 */
class PublishBackClickListener implements View.OnClickListener {

    private final PubQuestionActivity activity;

    PublishBackClickListener(PubQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
