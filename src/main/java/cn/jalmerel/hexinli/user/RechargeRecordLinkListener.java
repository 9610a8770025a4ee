/*
 * Click handler that opens RechargeRecordActivity on top of the recharge page, using the held
 * RechargeActivity as both the Context and the launcher.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;

/**
 * 打开充值记录
 */
public class RechargeRecordLinkListener implements View.OnClickListener {
    private final RechargeActivity activity;

    public RechargeRecordLinkListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RechargeRecordActivity.class));
    }
}
