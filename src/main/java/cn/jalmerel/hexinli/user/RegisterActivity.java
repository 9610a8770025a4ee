/*
 * New-account registration with phone, SMS code and password. The get-code button checks the phone
 * number and network, starts a 60-second countdown on the button, and requests a code. The
 * register button validates all three fields and posts the registration, passing the phone number
 * to the result callback. Both requests are tagged with this activity and cancelled in
 * `onDestroy`. Each button has its enabled state tied to its inputs through `ButtonEnabler`.
 */
package cn.jalmerel.hexinli.user;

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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private SmsCountDownTimer countDownTimer;

    private Button getCodeButton;

    private Button registerButton;

    private EditText phoneInput;

    private EditText codeInput;

    private EditText passwordInput;

    protected void initViews() {
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        registerButton = (Button) findViewById(R.id.btn_register);
        passwordInput = (EditText) findViewById(R.id.et_password);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        // Runs for 60000 ms with a 1000 ms tick, which gives 60 ticks on the code button.
        countDownTimer = new SmsCountDownTimer(getCodeButton, 60000L, 1000L);
        InputWatcherUtils.ButtonEnabler buttonEnabler = new InputWatcherUtils.ButtonEnabler(registerButton);
        buttonEnabler.watch(phoneInput, codeInput, passwordInput);
        InputWatcherUtils.ButtonEnabler codeButtonEnabler = new InputWatcherUtils.ButtonEnabler(getCodeButton);
        codeButtonEnabler.watch(phoneInput);

        TextView propyLink = (TextView) findViewById(R.id.tv_propy);
        // The agreement link opens its screen through `PropyLinkListener`, which receives this
        // activity.
        propyLink.setText("<<和心理服务协议>>");
        propyLink.setOnClickListener(new PropyLinkListener(this));
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("免费注册");
        findViewById(R.id.btn_back).setOnClickListener(new RegisterBackListener(this));
    }

    private void submitRegister() {
        // The checks run in order and stop at the first failure, so only one toast is shown at a
        // time.
        if (!StringUtils.isValidPhone(phoneInput.getText().toString())) {
            showToast("手机号码格式不正确");
        } else if (codeInput.getText().toString().trim().length() != 4) {
            showToast("验证码格式不正确");
        } else if (!StringUtils.isValidPassword(passwordInput.getText().toString())) {
            showToast("密码格式不正确");
        } else {
            // The phone number and password are sent as typed, because `isValidPhone` and
            // `isValidPassword` have already accepted that raw text. Only the code is trimmed.
            String phone = phoneInput.getText().toString();
            String verifyCode = codeInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=reg", new String[][]{
                    {"PhoneNum", phone}, {"Pwd", password}, {"pincode", verifyCode}
            });
            com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).tag(this).content(request.params).build().execute(new RegisterResultCallback(this, phone));
        }

    }

    private void requestCode() {
        if (!StringUtils.isValidPhone(phoneInput.getText().toString())) {
            showToast("手机号码格式不正确");
        } else if (!com.shizhefei.utils.NetworkUtils.hasNetwork(getApplicationContext())) {
            showToast(getResources().getString(R.string.no_network));
        } else {
            // The countdown starts before the request is sent and does not depend on whether the
            // request succeeds.
            countDownTimer.start();
            requestVerifyCode();
        }
    }

    private void requestVerifyCode() {
        // Spaces are removed from the phone number before it is sent for the code.
        String phone = phoneInput.getText().toString().replace(" ", "");
        ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=reg_getcode", new String[][]{{"PhoneNum", phone}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).tag(this).build().execute(new RegisterCodeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                requestCode();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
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
