/*
 * Moves on to PhoneCardRecharge2Activity, carrying the pay channel and the amount picked by tag.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;

/**
 * 下一步：带上运营商和所选面额去填写卡号密码
 */
public class PhoneCardNextListener implements View.OnClickListener {
    private final PhoneCardRechargeActivity activity;

    public PhoneCardNextListener(PhoneCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until amounts has been set.
        if (activity.amounts == null) {
            return;
        }
        Intent intent = new Intent(activity, PhoneCardRecharge2Activity.class);
        intent.putExtra("pay_channel", activity.payChannel);
        // tag comes from AmountItemClickListener; for example, tag 1 sends amounts[1], the second
        // denomination.
        intent.putExtra("amount", activity.amounts[activity.tag]);
        activity.startActivity(intent);
    }
}
