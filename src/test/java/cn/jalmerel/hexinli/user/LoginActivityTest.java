/*
 * Checks the login screen. The button enables only when both fields hold text, and a valid login
 * finishes the screen and stores the session in several fields of the app object and in the
 * request config. The phone number is restored on the next start. The second test shows that a bad
 * password format is refused locally with no request, and that a wrong password is refused by the
 * server and leaves no session.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginSetsBothSessionsAndRemembersTheAccount() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_password);
        Button button = login.findViewById(R.id.btn_login);
        assertFalse(button.isEnabled());
        // A phone number typed with spaces is accepted, and the remembered account comes back
        // without them.
        phone.setText("138 0000 0001");
        assertFalse(button.isEnabled());
        password.setText("123456");
        assertTrue(button.isEnabled());

        button.performClick();
        // Login finishes the activity only after the server reply has been handled, so the session
        // checks below run after the wait.
        waitFor(login::isFinishing);
        UserAllInfoContent user = app.getUserInfo();
        assertEquals("小雨", user.getShowUserName());
        assertFalse(user.getToken().isEmpty());
        // The same token must also sit in ApiRequest's static server config and, below, in
        // app.UserAuthCode.
        assertEquals(user.getToken(), ApiRequest.ServerConfig.token);
        assertTrue(app.getUserIsLogin());
        assertEquals(user.getToken(), app.UserAuthCode);
        assertEquals("小雨", app.getUserBase().ShowUserName);

        LoginActivity next = start(LoginActivity.class);
        assertEquals("13800000001", ((EditText) next.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void badPasswordFormatAndWrongPasswordAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        EditText password = login.findViewById(R.id.et_password);
        // This value fails the local password format check.
        password.setText("12 3");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        // An empty log proves the format check runs before any request.
        assertTrue(server.log().isEmpty());

        password.setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password is refused by the server, so this toast appears only after the reply.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(app.getUserInfo());
        assertFalse(app.getUserIsLogin());
    }
}
