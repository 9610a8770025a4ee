/*
 * Logs a user in with phone and password. onCreate opens the "user_account_cache" preferences
 * first, because initViews reads the saved "account" from them to prefill the phone field. It then
 * wires the login button, the reset-password link and the title-bar buttons. login checks the
 * password, posts the credentials and hands the reply to LoginCallback with the name that was
 * sent. onNewIntent lets another screen reuse this instance and put a phone number into the field.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.InputWatcherUtils;
import cn.jalmerel.hexinli.utils.StringUtils;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 登录界面.
 */
public class LoginActivity extends BaseActivity {

    private EditText passwordEdit;
    private EditText phoneEdit;
    private Button loginButton;

    /**
     * Assigned in onCreate and null until then, so initViews must run only after it.
     */
    SharedPreferences accountPrefs;

    /**
     * 设置标题栏按钮监听.
     */
    private void setNavListeners() {
        findViewById(R.id.tv_second_title).setOnClickListener(new LoginRegisterListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new LoginBackListener(this));
    }

    /**
     * 初始化控件.
     */
    protected void initViews() {
        passwordEdit = (EditText) findViewById(R.id.et_password);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        loginButton = (Button) findViewById(R.id.btn_login);
        String account = accountPrefs.getString("account", null);
        if (!StringUtils.isEmpty(account)) {
            phoneEdit.setText(account);
            // Places the cursor after the last character so the user can keep typing.
            phoneEdit.setSelection(account.length());
        }
        // Ties the login button's enabled state to the phone and password fields through
        // ButtonEnabler.
        new InputWatcherUtils.ButtonEnabler(loginButton).watch(phoneEdit, passwordEdit);
        setLoginListeners();
    }

    /**
     * 设置登录界面各按钮的监听.
     */
    private void setLoginListeners() {
        // 登录
        loginButton.setOnClickListener(new LoginClickListener(this));

        // 前往重置密码
        findViewById(R.id.tv_to_reset_password).setOnClickListener(new ResetPasswordListener(this));
    }

    /**
     * 登录.
     */
    final void login() {
        if (!StringUtils.isValidPassword(passwordEdit.getText().toString())) {
            showToast("密码格式不正确");
            return;
        }
        // Spaces are stripped only from the phone, e.g. "12 34 56" becomes "123456"; the password
        // is sent exactly as typed.
        String uname = phoneEdit.getText().toString().replace(" ", "");
        String pwd = passwordEdit.getText().toString();
        ApiRequest apiRequest = new ApiRequest("SelfUserInfo.aspx?action=login", new String[][] {
                {"username", uname},
                {"password", pwd}
        });
        // Tagged with this activity so the request can be cancelled by tag through OkHttpUtils.
        OkHttpUtils.postString().url(apiRequest.url).tag(this).content(apiRequest.params).build().execute(new LoginCallback(LoginActivity.this, uname));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        accountPrefs = getSharedPreferences("user_account_cache", MODE_PRIVATE);
        initViews();
        setNavListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the "phone" extra. The selection moves only when the extra is non-empty, which
        // also keeps length() off a null value.
        String uname = intent.getStringExtra("phone");
        phoneEdit.setText(uname);
        phoneEdit.requestFocus();
        if (!StringUtils.isEmpty(uname)) {
            phoneEdit.setSelection(uname.length());
        }
    }
}
