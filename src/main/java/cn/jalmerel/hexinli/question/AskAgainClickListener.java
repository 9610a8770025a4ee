/*
 * Click handler on the question detail page that hands PubQuestionActivity to ActivityUtils.start,
 * with the detail activity as context.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

import cn.jalmerel.hexinli.utils.ActivityUtils;

/**
 * 再次咨询：去提问，未登录时先去登录
 */
class AskAgainClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;

    AskAgainClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.start(activity, PubQuestionActivity.class);
    }
}
