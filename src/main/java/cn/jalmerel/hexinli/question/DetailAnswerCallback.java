/*
 * Answers the thank action from the answer list adapter by opening RewardActivity for that answer.
 */
package cn.jalmerel.hexinli.question;

import android.content.Intent;

import cn.jalmerel.hexinli.adapter.AnswerListAdapter2;
import cn.jalmerel.hexinli.bean.question.ListAnswer;

/**
 * 给回答送感谢：打开送感谢页（回答者、回答 id）
 */
class DetailAnswerCallback implements AnswerListAdapter2.Callback {

    private final QuestionDetailActivity activity;

    DetailAnswerCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThank(ListAnswer answer) {
        // RewardActivity gets the answerer under "UserInfo" and the answer id under "AskAnswerId";
        // these keys must match what it reads.
        activity.startActivity(new Intent(activity, RewardActivity.class)
                .putExtra("UserInfo", answer.getUserInfo())
                .putExtra("AskAnswerId", answer.getAskAnswerId()));
    }
}
