/*
 * Covers forgetting and changing a password. The reset test seeds the remembered account and goes
 * from login to the reset screen, using the SMS code the test server recorded for that phone. It
 * then hands the returned intent back to the same login instance and logs in with the new
 * password. The change test checks a local confirmation mismatch, then the server's old-password
 * check, then a successful change proven by logging in again.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;

public class PasswordTest extends AppTestBase {

    @Test
    public void resetForgottenPasswordWithSmsCodeThenLogIn() throws Exception {
        // Seeds the preference file and key that the login screen restores the phone from, so the
        // reset screen inherits this account.
        app.getSharedPreferences("user_account_cache", 0).edit().putString("account", "13800000002").commit();
        // The controller is kept, not just the activity, so the reset screen's return intent can
        // later be delivered to this same instance.
        ActivityController<LoginActivity> loginController = controller(LoginActivity.class, null);
        LoginActivity login = loginController.get();
        login.findViewById(R.id.tv_to_reset_password).performClick();
        ResetPasswordActivity reset = (ResetPasswordActivity) follow(login);
        assertEquals("13800000002", reset.phoneInput.getText().toString());

        reset.findViewById(R.id.btn_get_code).performClick();
        // The code can be read only after the server has answered the send request, which this
        // toast signals.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.et_code)).setText(server.lastCode("13800000002"));
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("newpass1");
        // A valid code and new password finish the reset screen and start the login screen.
        reset.findViewById(R.id.btn_next).performClick();
        waitFor(reset::isFinishing);
        Intent back = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        // Delivers the returned intent as a new intent to the existing login screen, after which
        // its phone field shows the reset account.
        loginController.newIntent(back);
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) login.findViewById(R.id.et_password)).setText("newpass1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("阿杰", app.getUserInfo().getShowUserName());
    }

    @Test
    public void changePasswordChecksConfirmationAndOldPassword() throws Exception {
        login("13800000002", "123456");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        // The old-password field has the id et_account.
        EditText old = modify.findViewById(R.id.et_account);
        EditText confirm = modify.findViewById(R.id.et_password_ensure);
        old.setText("wrong1");
        ((EditText) modify.findViewById(R.id.et_password)).setText("newpass2");
        confirm.setText("newpass3");
        modify.findViewById(R.id.btn_modify).performClick();
        // The mismatch is caught locally: the toast is there right after the click, with no wait.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        confirm.setText("newpass2");
        modify.findViewById(R.id.btn_modify).performClick();
        // Only the server checks the old password, so this toast needs a wait.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());

        old.setText("123456");
        modify.findViewById(R.id.btn_modify).performClick();
        waitFor(modify::isFinishing);
        // Clears the session so that login can run again with the new password.
        app.clearUserInfo();
        login("13800000002", "newpass2");
        assertEquals("阿杰", app.getUserInfo().getShowUserName());
    }
}
