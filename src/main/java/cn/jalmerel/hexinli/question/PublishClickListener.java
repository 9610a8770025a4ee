/*
 * Click handler that only calls validateInput() on PubQuestionActivity; whether anything is sent
 * is decided there.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

/**
 * 发布：先检查输入
 */
class PublishClickListener implements View.OnClickListener {

    private final PubQuestionActivity activity;

    PublishClickListener(PubQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateInput();
    }
}
