/*
 * Click handler that forwards a tap to PhoneCardRecharge2Activity.submitRecharge(); it holds the
 * activity it was built with and does nothing else.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 提交充值卡
 */
public class RechargeCard2NextListener implements View.OnClickListener {
    private final PhoneCardRecharge2Activity activity;

    public RechargeCard2NextListener(PhoneCardRecharge2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecharge();
    }
}
