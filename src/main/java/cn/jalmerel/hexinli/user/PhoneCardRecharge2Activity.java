/*
 * Second step of a recharge-card top-up. It reads the pay channel and amount from the launching
 * intent, collects the card number and password, and posts a card-pay request. The request is
 * tagged with this activity, so `onDestroy` can cancel it if the screen closes before the reply.
 * The fields must be bound by `initViews` before `submitRecharge` runs, because the request reads
 * their text.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.InputWatcherUtils;
import cn.jalmerel.hexinli.utils.Logger;

public class PhoneCardRecharge2Activity extends BaseActivity {

    /**
     * Channel code passed in as the "pay_channel" extra and sent unchanged as BossType.
     */
    private int payChannel;

    /**
     * Amount in whole units from the "amount" extra; it is scaled by 100 when the request is sent.
     */
    private int amount;

    private EditText cardNoInput;

    private EditText cardPwdInput;

    protected void initViews() {
        cardNoInput = (EditText) findViewById(R.id.et_card_no);
        cardPwdInput = (EditText) findViewById(R.id.et_card_pwd);
        Button nextButton = (Button) findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(new RechargeCard2NextListener(this));
        // The next button is tied to both card inputs through `ButtonEnabler`.
        InputWatcherUtils.ButtonEnabler buttonEnabler = new InputWatcherUtils.ButtonEnabler(nextButton);
        buttonEnabler.watch(cardNoInput, cardPwdInput);
    }

    final void submitRecharge() {
        // The amount is multiplied by 100 before sending. For example, an amount of 50 is sent as
        // "5000", and the -1 default is sent as "-100".
        ApiRequest request = new ApiRequest(true, "PayCenter.aspx?action=CardPay", new String[][]{
                {"RechargeMoney", "" + amount * 100}, {"BossType", "" + payChannel},
                {"cardNum", cardNoInput.getText().toString()}, {"cardPwd", cardPwdInput.getText().toString()}
        });
        // The `tag(this)` call is what lets the `cancelTag(this)` in `onDestroy` find and cancel
        // this request.
        com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).tag(this).content(request.params).build()
                .execute(new RechargeCard2ResultCallback(this));
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值卡充值");
        findViewById(R.id.btn_back).setOnClickListener(new RechargeCard2BackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_card_recharge2);
        // Both extras fall back to -1 when the intent does not carry them, and the log line below
        // shows what actually arrived.
        this.payChannel = getIntent().getIntExtra("pay_channel", -1);
        this.amount = getIntent().getIntExtra("amount", -1);
        Logger.log("channel= " + payChannel + ", amount= " + amount);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the pending requests tagged with this activity
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
    }

}
