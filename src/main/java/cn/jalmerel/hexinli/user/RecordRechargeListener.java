/*
 * Click handler on the recharge-record page that goes back to RechargeActivity instead of stacking
 * a new copy of it.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;

/**
 * 充值记录页的充值按钮：回到充值页
 */
public class RecordRechargeListener implements View.OnClickListener {
    private final RechargeRecordActivity activity;

    public RecordRechargeListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes every page above a RechargeActivity already in the
        // task, this one included, and hands the intent to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
