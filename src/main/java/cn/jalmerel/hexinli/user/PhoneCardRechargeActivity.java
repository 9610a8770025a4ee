/*
 * First step of a recharge-card top-up. It picks a set of amounts for the carrier channel passed
 * in the intent and shows each one in a grid as a price label and a coin label. The activity
 * itself is handed to the item-click, back and next listeners, which can reach its package-private
 * fields `tag`, `payChannel` and `amounts`. `payChannel` has to be read in `onCreate` before
 * `initAmountGrid`, because that method uses it to choose the resource array.
 */
package cn.jalmerel.hexinli.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.AmountAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneCardRechargeActivity extends Activity {

    private GridView amountGrid;
    AmountAdapter adapter;


    int tag;
    int payChannel;
    int[] amounts = null;


    private void initAmountGrid() {
        amountGrid = (GridView) findViewById(R.id.id_flowlayout);
        amountGrid.setBackgroundResource(R.drawable.top_bottom_line_by_white_bg_color);

        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        // Channel 0 uses the mobile array, 3 the telecom array and 1 the unicom array. Any other
        // value leaves `amounts` null, so the grid gets no adapter and no click listener.
        if (payChannel == 0) {
            amounts = getResources().getIntArray(R.array.mobile_money_betewwn);
        } else if (payChannel == 3) {
            amounts = getResources().getIntArray(R.array.telecom_money_betewwn);
        } else if (payChannel == 1) {
            amounts = getResources().getIntArray(R.array.unicom_money_betewwn);
        }

        if (amounts != null) {
            for (int i = 0; i < amounts.length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                // The same number fills both labels. For example, 30 gives "30元" and "30个金币", one
                // coin per unit of money.
                map.put("amount", amounts[i] + "元");
                map.put("jinbiNum", amounts[i] + "个金币");
                list.add(map);
            }

            adapter = new AmountAdapter(getApplicationContext(), list);
            amountGrid.setAdapter(adapter);
            amountGrid.setOnItemClickListener(new AmountItemClickListener(this));
        }
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值卡充值");
        findViewById(R.id.btn_back).setOnClickListener(new PhoneCardBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_card_recharge);
        // The default of -1 matches none of the channel branches in `initAmountGrid`.
        payChannel = getIntent().getIntExtra("pay_channel", -1);
        initTitleBar();
        findViewById(R.id.btn_next_step).setOnClickListener(new PhoneCardNextListener(this));
        initAmountGrid();
    }

}
