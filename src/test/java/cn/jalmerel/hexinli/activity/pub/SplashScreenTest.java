/*
 * Runs the splash screen against the test server and checks which screen it opens next and what
 * state it leaves in the application. A shared helper starts the activity, waits until it is
 * finishing and returns the class name of the activity it started. The cases cover a first run, a
 * later run with a stored auth code the server rejects, a stopped server, and a server that
 * accepts the connection but never answers.
 */
package cn.jalmerel.hexinli.activity.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.model.City;
import cn.jalmerel.hexinli.model.ConsultClassfy;
import cn.jalmerel.hexinli.tabs.MainTabActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;

public class SplashScreenTest extends AppTestBase {

    @Before
    public void grantPhoneState() {
        // Phone-state permission is granted on the shadow application before every case, and the
        // category list is reset to empty so the first-run case can show that the splash filled
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ConsultClassfy.initConsultClassfyList(new java.util.ArrayList<ConsultClassfy>());
    }

    /**
     * The activity must be finishing before the next started activity is read; otherwise the
     * intent may not have been recorded yet.
     */
    private String runSplash() {
        splashScreen splash = start(splashScreen.class);
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunRestoresTheUserLoadsCategoriesAndOpensTheGuide() throws Exception {
        // Logging in stores the user's auth data, then the in-memory login flag and user are
        // cleared, so a logged-in user afterwards can only come from the splash restoring it.
        login("13800000001", "123456");
        app.setUserIsLogin(false);
        app.setUserBase(null);

        assertEquals(UserGuiDeActivity.class.getName(), runSplash());
        assertTrue(app.getUserIsLogin());
        assertEquals("小雨", app.getUserBase().ShowUserName);
        assertNotEquals(0, app.getVersionCode());
        assertEquals(32, app.getDeviceId_2().length());
        assertFalse(ConsultClassfy.GetListFromSuperId(0).isEmpty());
        assertEquals("北京", City.GetCityName(1));
    }

    @Test
    public void laterRunsOpenTheTabsAndAStaleCodeLogsOut() {
        // Marking the app as already run sends the splash to the tabs rather than the guide; the
        // stored code "stale" is one the server does not accept, so the user ends up logged out.
        app.getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
        app.getSharedPreferences("userauth", 0).edit().putString("UserAuthCode", "stale").commit();

        assertEquals(MainTabActivity.class.getName(), runSplash());
        assertFalse(app.getUserIsLogin());
    }

    @Test
    public void failedLoadOpensTheNoNetworkScreen() {
        // With the server stopped, the load fails at once and the splash opens the no-network
        // screen.
        server.stop();
        assertEquals(NoNetActivity.class.getName(), runSplash());
    }

    @Test
    public void noAnswerWithinFiveSecondsOpensTheNoNetworkScreen() throws Exception {
        // Port 0 lets the system choose a free port; the socket accepts the connection and never
        // replies, so only the timeout can end the wait.
        try (ServerSocket silent = new ServerSocket(0)) {
            HttpUrls.app_serverpath = "http://127.0.0.1:" + silent.getLocalPort();
            splashScreen splash = start(splashScreen.class);
            try (Socket ignored = silent.accept()) {
                // Advancing the main looper clock by five seconds runs the splash's delayed
                // timeout without any real waiting.
                shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
                assertTrue(splash.isFinishing());
                Intent next = shadowOf(splash).getNextStartedActivity();
                assertEquals(NoNetActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }
}
