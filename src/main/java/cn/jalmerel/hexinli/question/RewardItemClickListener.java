/*
 * Stores the tapped amount position in RewardActivity.selectedIndex and highlights that row
 * through amountAdapter.
 */
package cn.jalmerel.hexinli.question;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择感谢金额
 */
class RewardItemClickListener implements AdapterView.OnItemClickListener {

    private final RewardActivity activity;

    RewardItemClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is taken as-is, so both values stay equal to the adapter row.
        activity.selectedIndex = position;
        activity.amountAdapter.setSelectedPosition(position);
    }
}
