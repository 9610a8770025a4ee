/*
 * Password reset by SMS code. The phone number is prefilled from the "account" entry in the
 * "user_account_cache" preferences. The get-code button checks the phone number and network,
 * starts a 60-second countdown, and requests a reset code. The next button posts the phone number,
 * new password and code. `prefs` is opened in `onCreate` before `initViews`, because `initViews`
 * reads from it.
 */
package cn.jalmerel.hexinli.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.InputWatcherUtils;
import cn.jalmerel.hexinli.utils.SmsCountDownTimer;
import cn.jalmerel.hexinli.utils.StringUtils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private SmsCountDownTimer countDownTimer;

    private Button getCodeButton;

    private Button nextButton;

    EditText phoneInput;

    private EditText codeInput;

    private EditText newPasswordInput;

    private SharedPreferences prefs;


    protected void initViews() {
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        newPasswordInput = (EditText) findViewById(R.id.et_reset_password);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Runs for 60000 ms with a 1000 ms tick, the same timing as registration.
        countDownTimer = new SmsCountDownTimer(getCodeButton, 60000L, 1000L);
        InputWatcherUtils.ButtonEnabler buttonEnabler = new InputWatcherUtils.ButtonEnabler(nextButton);
        buttonEnabler.watch(phoneInput, codeInput, newPasswordInput);
        InputWatcherUtils.ButtonEnabler codeButtonEnabler = new InputWatcherUtils.ButtonEnabler(getCodeButton);
        codeButtonEnabler.watch(phoneInput);

        // Prefill the last used account
        String phone = prefs.getString("account", null);
        // A cached number fills the phone field, moves the cursor to its end, and enables the code
        // field.
        if (!StringUtils.isBlank(phone)) {
            phoneInput.setText(phone);
            phoneInput.setSelection(phone.length());
            codeInput.setEnabled(true);
        }
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("重置密码");
        findViewById(R.id.btn_back).setOnClickListener(new ResetBackListener(this));
    }

    /**
     * Sends the three trimmed fields with no local format checks. Whether it can be pressed
     * depends only on `ButtonEnabler`.
     */
    private void submitReset() {
        ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=resetpwd",
                new String[][]{
                        {"PhoneNum", phoneInput.getText().toString().trim()},
                        {"Pwd", newPasswordInput.getText().toString().trim()},
                        {"pincode", codeInput.getText().toString().trim()}
        });
        // Unlike the code request, this call has no tag.
        com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).build().execute(new ResetResultCallback(this));
    }

    private void requestCode() {
        if (!StringUtils.isValidPhone(phoneInput.getText().toString())) {
            showToast("手机号码格式不正确");
        } else if (!com.shizhefei.utils.NetworkUtils.hasNetwork(getApplicationContext())) {
            showToast(getResources().getString(R.string.no_network));
        } else {
            countDownTimer.start();
            requestResetCode();
        }
    }

    private void requestResetCode() {
        // Spaces are removed from the phone number before it is sent for the reset code.
        String phone = phoneInput.getText().toString().replace(" ", "");
        ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=resetpwd_getcode", new String[][]{{"PhoneNum", phone}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).tag(this).build().execute(new ResetCodeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                requestCode();
                break;
            case R.id.btn_next:
                submitReset();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password1);
        // Must come before `initViews`, which reads the cached account from these preferences.
        prefs = getSharedPreferences("user_account_cache", Context.MODE_PRIVATE);
        initTitleBar();
        initViews();
    }

}
