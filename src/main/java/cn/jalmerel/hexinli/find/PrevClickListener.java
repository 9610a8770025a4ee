/*
 * Steps back one question: removes the current and previous questions from the history stack,
 * drops both their answers from params, and shows the previous question again. With fewer than two
 * history entries nothing happens.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

import cn.jalmerel.hexinli.bean.find.ListQuest;

/**
 * 上一题：回到上一道答过的题，重新作答
 */
public class PrevClickListener implements View.OnClickListener {
    private final DoWrokActivity activity;

    public PrevClickListener(DoWrokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.history.size() < 2) {
            return;
        }
        ListQuest current = activity.history.pop();
        ListQuest previous = activity.history.pop();
        activity.params.remove("quest_" + current.getPsychtestQuestId());
        activity.params.remove("quest_" + previous.getPsychtestQuestId());
        activity.showQuestion(previous);
    }
}
