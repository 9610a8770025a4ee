/*
 * Click handler on the question fragment that opens QuestionSearchActivity with a plain intent
 * carrying no extras.
 */
package cn.jalmerel.hexinli.question;

import android.content.Intent;
import android.view.View;

/**
 * 打开问题搜索
 */
class SearchClickListener implements View.OnClickListener {

    private final QuestionFragment fragment;

    SearchClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), QuestionSearchActivity.class));
    }
}
