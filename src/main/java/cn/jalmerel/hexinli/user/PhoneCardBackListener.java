/*
 * Click handler that closes PhoneCardRechargeActivity with finish(); no denomination is passed on.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class PhoneCardBackListener implements View.OnClickListener {
    private final PhoneCardRechargeActivity activity;

    public PhoneCardBackListener(PhoneCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
