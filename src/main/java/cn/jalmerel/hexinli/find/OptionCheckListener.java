/*
 * Records the answer to the current question and moves the test forward. The chosen answer id is
 * stored in params under quest_ plus the question id. A non-zero goto order then picks the next
 * question by order; zero takes the next one by index. When there is no next question, the
 * collected params are submitted for the current test.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;
import android.widget.RadioGroup;

import cn.jalmerel.hexinli.bean.find.ListQuest;

/**
 * 选中答案：记下答案，跳到答案指定的题（0 为下一题）；没有下一题时提交
 */
public class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final DoWrokActivity activity;

    public OptionCheckListener(DoWrokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group is cleared, and the answer comes from the checked
        // button's tag, so that case and a missing button are both ignored.
        View button = checkedId == -1 ? null : group.findViewById(checkedId);
        if (button == null) {
            return;
        }
        DoWrokActivity.QuestItem item = (DoWrokActivity.QuestItem) button.getTag();
        activity.params.put("quest_" + item.getPsychtestQuestId(), "" + item.getPsychtestAnserId());
        ListQuest current = activity.history.peek();
        ListQuest next;
        if (item.getGotoQuestOrder() != 0) {
            next = activity.findQuestionByOrder(item.getGotoQuestOrder());
        } else {
            // Example: the current index 4 of 5 questions gives 5, which is past the end, so next
            // is null and the answers are submitted.
            int index = current.getIndex() + 1;
            next = index < activity.questions.size() ? activity.questions.get(index) : null;
        }
        if (next != null) {
            activity.showQuestion(next);
        } else {
            activity.submitResult(current.getPsychtestId(), activity.params);
        }
    }
}
