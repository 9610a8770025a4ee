/*
 * Click handler on the question fragment that starts PubQuestionActivity through
 * ActivityUtils.start, using the fragment's host activity as context.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;

import cn.jalmerel.hexinli.utils.ActivityUtils;

/**
 * 免费提问：未登录时先去登录
 */
class PutQuestionClickListener implements View.OnClickListener {

    private final QuestionFragment fragment;

    PutQuestionClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.start(fragment.getActivity(), PubQuestionActivity.class);
    }
}
