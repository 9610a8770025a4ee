/*
 * Covers registration. Requesting an SMS code starts a 60-second resend countdown on the button.
 * The code the test server recorded completes registration, logs the user in and lands on the main
 * screen with the account remembered. The other tests open the agreement page and check that a bad
 * phone or code format is refused locally with no request, while a wrong code is refused by the
 * server. The countdown runs on the main looper's fake clock, so it takes no real time.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerWithSmsCodeLogsInAndReturnsToMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The title-bar action on the login screen opens registration.
        login.findViewById(R.id.tv_second_title).performClick();
        RegisterActivity register = (RegisterActivity) follow(login);

        ((EditText) register.findViewById(R.id.et_phone)).setText("13812345678");
        Button getCode = register.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // Running queued main-thread work applies the countdown's first state before the button is
        // checked.
        idle();
        assertFalse(getCode.isEnabled());
        assertEquals("60秒后重发", getCode.getText().toString());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the paused main looper by 60 seconds runs the whole countdown, after which the
        // button is enabled again and offers a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());

        ((EditText) register.findViewById(R.id.et_code)).setText(server.lastCode("13812345678"));
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
        register.findViewById(R.id.btn_register).performClick();
        waitFor(register::isFinishing);
        // The default display name ends with the last four digits of the phone, 5678 for this
        // number.
        assertEquals("用户5678", app.getUserInfo().getShowUserName());
        assertTrue(app.getUserIsLogin());
        Intent main = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking the flags checks that the main screen is started with FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Registration stores the phone under the preference key the login screen restores from.
        assertEquals("13812345678", app.getSharedPreferences("user_account_cache", 0).getString("account", null));
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        register.findViewById(R.id.tv_propy).performClick();
        PropyActivity propy = (PropyActivity) follow(register);
        // The agreement is a web page under the app's root URL at a fixed content path.
        assertEquals(app.getRootUrl() + "/appcontentshow48",
                shadowOf((WebView) propy.findViewById(R.id.webview)).getLastLoadedUrl());
        propy.findViewById(R.id.btn_back).performClick();
        assertTrue(propy.isFinishing());
    }

    @Test
    public void badPhoneBadCodeAndWrongCodeAreRefused() {
        RegisterActivity register = start(RegisterActivity.class);
        EditText phone = register.findViewById(R.id.et_phone);
        // A seven-digit number fails the local phone check before any code is requested.
        phone.setText("1381234");
        register.findViewById(R.id.btn_get_code).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        phone.setText("13812345678");
        EditText code = register.findViewById(R.id.et_code);
        // A two-digit code fails the local code format check.
        code.setText("12");
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request reaches the server.
        assertTrue(server.log().isEmpty());

        // A well-formed code that the server does not accept is refused only after the reply, so
        // the screen stays open and no session is set.
        code.setText("0000");
        register.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(app.getUserInfo());
    }
}
