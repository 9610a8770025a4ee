/*
 * When a thanks entry is tapped, its thank message replaces whatever is in RewardActivity's input
 * box.
 */
package cn.jalmerel.hexinli.question;

import cn.jalmerel.hexinli.adapter.ThankListAdapter;
import cn.jalmerel.hexinli.bean.question.ReceiveRewardContent;

/**
 * 点一条感谢：把它的留言填入输入框，可照着再送一次
 */
class ThankItemClickListener implements ThankListAdapter.OnItemClickListener {

    private final RewardActivity activity;

    ThankItemClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ReceiveRewardContent item) {
        // setText overwrites the box rather than appending.
        activity.contentInput.setText(item.getThankContent());
    }
}
