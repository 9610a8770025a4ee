/*
 * Covers the public screens against the stub server: the no-network screen's dial, reload and exit
 * buttons, and the four-page guide with the flag its enter button writes. It also covers
 * registration from code request to logged-in user, and the SMS inbox observer that registration
 * adds and removes.
 */
package cn.jalmerel.hexinli.activity.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.tabs.MainTabActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;

public class PubScreensTest extends AppTestBase {

    @Test
    public void noNetworkScreenRetriesCallsAndExits() {
        NoNetActivity noNet = start(NoNetActivity.class);
        noNet.findViewById(R.id.nonet_bt_call400).performClick();
        Intent dial = shadowOf(noNet).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + HttpUrls.Sys400, dial.getDataString());

        noNet.findViewById(R.id.nonet_bt_reloadapp).performClick();
        assertEquals(splashScreen.class.getName(), shadowOf(noNet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noNet.isFinishing());

        // A second instance is needed because the first has already finished.
        NoNetActivity other = start(NoNetActivity.class);
        other.findViewById(R.id.nonet_bt_exitapp).performClick();
        assertTrue(other.isFinishing());
        // Exit only finishes; no further screen is started.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void guideShowsItsPagesAndEnterMarksItSeen() {
        UserGuiDeActivity guide = start(UserGuiDeActivity.class);
        ViewPager pager = guide.findViewById(R.id.userguide_svp_pager);
        View enter = guide.findViewById(R.id.userguide_btn_enter);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("找到适合你的心理咨询师", ((TextView) pager.getChildAt(0).findViewById(R.id.userguide_tv_content)).getText().toString());
        assertEquals(View.GONE, enter.getVisibility());

        // setCurrentItem here uses the default smooth scroll, and idle runs the main looper before
        // enter is checked.
        pager.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // The default of true makes the check fail if enter did not write isFirstIn as false.
        assertFalse(app.getSharedPreferences("first_pref", 0).getBoolean("isFirstIn", true));
        assertEquals(MainTabActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void registerGetsACodeAndLogsTheNewUserIn() {
        RegActivity reg = start(RegActivity.class);
        EditText phone = reg.findViewById(R.id.reg_et_username);
        // A seven-digit number is rejected before any request, so the server log stays empty.
        phone.setText("1370000");
        reg.findViewById(R.id.reg_bt_verifycode).performClick();
        assertTrue(server.log().isEmpty());

        phone.setText("13700000009");
        reg.findViewById(R.id.reg_bt_verifycode).performClick();
        // Waits for the code the stub server recorded for this number and for the disabled code
        // button, then types that code back in.
        waitFor(() -> server.lastCode("13700000009") != null && !reg.findViewById(R.id.reg_bt_verifycode).isEnabled());
        ((EditText) reg.findViewById(R.id.reg_et_userpwd)).setText("abc123");
        ((EditText) reg.findViewById(R.id.reg_et_verifycode)).setText(server.lastCode("13700000009"));
        reg.findViewById(R.id.reg_bt_sub).performClick();
        // Submitting is asynchronous, so the test waits until the screen finishes.
        waitFor(reg::isFinishing);

        assertTrue(app.getUserIsLogin());
        assertNotNull(app.getUserBase());
        // The auth code must be held in memory and saved under userauth, while no password may be
        // saved under userlogininfo.
        assertFalse(app.UserAuthCode.isEmpty());
        assertEquals(app.UserAuthCode, app.getSharedPreferences("userauth", 0).getString("UserAuthCode", ""));
        assertFalse(app.getSharedPreferences("userlogininfo", 0).contains("userPwd"));
    }

    @Test
    public void leavingRegistrationStopsWatchingTheSmsInbox() {
        Uri sms = Uri.parse("content://sms/");
        ActivityController<RegActivity> reg = controller(RegActivity.class, null);
        ShadowContentResolver resolver = shadowOf(reg.get().getContentResolver());
        assertEquals(1, resolver.getContentObservers(sms).size());
        reg.pause().stop().destroy();
        assertTrue(resolver.getContentObservers(sms).isEmpty());
    }
}
