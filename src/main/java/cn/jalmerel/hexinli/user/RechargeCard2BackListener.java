/*
 * Click handler that closes PhoneCardRecharge2Activity with finish(); the card number and password
 * are not submitted.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class RechargeCard2BackListener implements View.OnClickListener {
    private final PhoneCardRecharge2Activity activity;

    public RechargeCard2BackListener(PhoneCardRecharge2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
