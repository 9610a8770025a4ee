/*
 * Recharge menu with five options, plus a display of the user's coin balance. Items 1 and 2 open
 * the third-party recharge screen with channels 1 and 2. Items 3 to 5 open the card recharge
 * screen with channels 0, 3 and 1. The balance comes from the application's user info. It is
 * refreshed when an Integer message of 1 arrives over EventBus; the activity registers for these
 * in `onCreate` and unregisters in `onDestroy`.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    private TextView recordLinkText;

    private int balance;

    private TextView balanceText;

    protected void initViews() {
        findViewById(R.id.menu_item1).setOnClickListener(this);
        findViewById(R.id.menu_item2).setOnClickListener(this);
        findViewById(R.id.menu_item3).setOnClickListener(this);
        findViewById(R.id.menu_item4).setOnClickListener(this);
        findViewById(R.id.menu_item5).setOnClickListener(this);
        balanceText = (TextView) findViewById(R.id.tv_yue);
        // `balanceText` is assigned just above, so the first refresh can safely write to it.
        refreshBalance();
    }

    /**
     * Any balance that is not positive is displayed as zero. For example, -5 shows "余额：0金币".
     */
    private void refreshBalance() {
        balance = JalmeRelApplication.instance.getUserInfo().getAccountBi();
        if (balance > 0) {
            balanceText.setText("余额：" + balance + "金币");
        } else {
            balanceText.setText("余额：0金币");
        }
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值");
        recordLinkText = (TextView) findViewById(R.id.tv_second_title);
        recordLinkText.setText("充值记录");
        recordLinkText.setVisibility(View.VISIBLE);
        recordLinkText.setOnClickListener(new RechargeRecordLinkListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new RechargeBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // The same channel number can reach different screens. Channel 1 goes to the third-party
        // screen from item 1 and to the card screen from item 5, and each screen reads it in its
        // own way.
        switch (v.getId()) {
            case R.id.menu_item1:
                Intent intent = new Intent(getApplicationContext(), ThirdPartRechargeActivity.class);
                intent.putExtra("pay_channel", 1);
                startActivity(intent);
                break;
            case R.id.menu_item2:
                Intent alipayIntent = new Intent(getApplicationContext(),
                        ThirdPartRechargeActivity.class);
                alipayIntent.putExtra("pay_channel", 2);
                startActivity(alipayIntent);
                break;
            case R.id.menu_item3:
                Intent mobileIntent = new Intent(getApplicationContext(),
                        PhoneCardRechargeActivity.class);
                // The channel values 0, 3 and 1 used for items 3 to 5 are exactly the ones
                // `PhoneCardRechargeActivity` maps to the mobile, telecom and unicom amount
                // arrays.
                mobileIntent.putExtra("pay_channel", 0);
                startActivity(mobileIntent);
                break;
            case R.id.menu_item4:
                Intent telecomIntent = new Intent(getApplicationContext(),
                        PhoneCardRechargeActivity.class);
                telecomIntent.putExtra("pay_channel", 3);
                startActivity(telecomIntent);
                break;
            case R.id.menu_item5:
                Intent unicomIntent = new Intent(getApplicationContext(),
                        PhoneCardRechargeActivity.class);
                unicomIntent.putExtra("pay_channel", 1);
                startActivity(unicomIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with EventBus before its views exist. `refreshBalance` is
        // only called again through `onMessageEvent`, which needs `balanceText` to be bound.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recharge);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can update the TextView directly. Only a message value
     * of 1 triggers a refresh; other values are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        Logger.log("RechargeActivity receive msg[update account]----->" + msg);
        if (msg.intValue() == 1) {
            refreshBalance();
        }
    }

}
