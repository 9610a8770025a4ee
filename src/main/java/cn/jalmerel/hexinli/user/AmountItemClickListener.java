/*
 * Stores the tapped denomination position in activity.tag and highlights it through
 * adapter.setSelection.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择充值卡面额
 */
public class AmountItemClickListener implements AdapterView.OnItemClickListener {
    private final PhoneCardRechargeActivity activity;

    public AmountItemClickListener(PhoneCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // PhoneCardNextListener reads amounts[tag], so tag must stay a valid index into amounts.
        activity.tag = position;
        activity.adapter.setSelection(position);
    }
}
