/*
 * Lets the user change the password. initViews binds the old, new and confirm fields and the
 * modify button. ButtonEnabler ties the button's enabled state to the three fields, and its click
 * listener is a ModifyPasswordClickListener. submitPassword checks the inputs locally and posts
 * only when both checks pass, handing the reply to ModifyPasswordCallback.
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

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 修改密码界面
 */
public class ModifyPasswordActivity extends BaseActivity {

    private EditText newPasswordEdit;
    private EditText confirmEdit;
    private EditText oldPasswordEdit;

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        findViewById(R.id.btn_back).setOnClickListener(new ModifyPasswordBackListener(this));
    }

    protected void initViews() {
        // The old-password field is bound to the et_account view id, and the new password to
        // et_password.
        oldPasswordEdit = (EditText) findViewById(R.id.et_account);
        newPasswordEdit = (EditText) findViewById(R.id.et_password);
        confirmEdit = (EditText) findViewById(R.id.et_password_ensure);
        View view = findViewById(R.id.btn_modify);
        new InputWatcherUtils.ButtonEnabler((Button) view).watch(oldPasswordEdit, newPasswordEdit, confirmEdit);
        view.setOnClickListener(new ModifyPasswordClickListener(this));
    }

    /**
     * The old password is sent as UserPwdOld. The new password must differ from it and
     * must match the confirmation exactly, case included.
     */
    final void submitPassword() {
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        // Checks run in order and stop at the first failure. Old "abc1" with new "abc1" gives the
        // same-password toast. New "Abc2" with confirm "abc2" gives the mismatch toast. Only new
        // "abc2" with confirm "abc2" reaches the request.
        if (newPassword.equals(oldPassword)) {
            showToast("新密码不能与旧密码一样");
        } else if (!newPassword.equals(confirm)) {
            showToast("两次输入的密码不一致");
        } else {
            ApiRequest apiRequest = new ApiRequest(true, "SelfUserInfo.aspx?action=changepwd", new String[][] {
                    {"UserPwdOld", oldPassword},
                    {"UserPwd", newPassword}
            });
            // The request is not tagged, so no cancelTag call can target it.
            OkHttpUtils.postString().url(apiRequest.url).content(apiRequest.params).build().execute(new ModifyPasswordCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_password);

        initTitleBar();
        initViews();
    }
}
