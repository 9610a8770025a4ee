/*
 * Checks the counselor profile screen: the loaded details, the follow toggle and the call flow.
 * open builds the screen from a ViewUserInfo holding only a user id and a placeholder name, then
 * waits for the detail to load. callAndConfirm taps call, confirms the dialog's first button and
 * returns the next activity the profile started. The call test walks three cases in order: logged
 * out leads to login, an account calling 111 leads to recharge, and the same account calling 106
 * opens the call screen.
 */
package cn.jalmerel.hexinli.zhuanjiainfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.user.RechargeActivity;

public class ZhuanJiaMainActivityTest extends AppTestBase {

    private ZhuanJiaMainActivity open(int userId) throws Exception {
        // The name here is only a placeholder; the name the screen shows comes from the loaded
        // detail.
        ViewUserInfo user = new ViewUserInfo(new JSONObject().put("UserId", userId).put("ShowUserName", "?"));
        ZhuanJiaMainActivity profile = controller(ZhuanJiaMainActivity.class,
                new Intent(app, ZhuanJiaMainActivity.class).putExtra("user", user)).get();
        waitFor(() -> profile.userDetailInfo != null);
        return profile;
    }

    private static String text(ZhuanJiaMainActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static Intent callAndConfirm(ZhuanJiaMainActivity profile) {
        profile.findViewById(R.id.zhuanjiaingo_layout_calluser).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_btn_button1).performClick();
        // peek leaves the intent in place while waiting; the get below then takes it off.
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        return shadowOf(profile).getNextStartedActivity();
    }

    @Test
    public void profileShowsTheDetailAndFollowToggles() throws Exception {
        login("13800000001", "123456");
        ZhuanJiaMainActivity profile = open(101);
        assertEquals("林静", text(profile, R.id.zhuanjiainfo_tv_username));
        assertEquals("三甲医院心理科十年。", text(profile, R.id.zhuanjiainfo_tv_experience));
        assertEquals("关注", text(profile, R.id.zhuanjiaingo_tv_attention));

        profile.findViewById(R.id.zhuanjiaingo_layout_addattention).performClick();
        waitFor(() -> "取消关注".equals(text(profile, R.id.zhuanjiaingo_tv_attention)));
        // A fresh screen for 101 reloads the detail, so IsAttention 1 shows the follow was stored
        // and not just displayed.
        assertEquals(1, open(101).userInfo.IsAttention);
        profile.findViewById(R.id.zhuanjiaingo_layout_addattention).performClick();
        waitFor(() -> "关注".equals(text(profile, R.id.zhuanjiaingo_tv_attention)));
    }

    @Test
    public void callNeedsLoginAndBalanceThenShowsTheCallInProgress() throws Exception {
        assertEquals(LoginActivity.class.getName(), callAndConfirm(open(101)).getComponent().getClassName());

        login("13800000002", "123456");
        // By the test name, user 111 differs from 106 in whether the balance covers the call.
        assertEquals(RechargeActivity.class.getName(), callAndConfirm(open(111)).getComponent().getClassName());

        Intent call = callAndConfirm(open(106));
        assertEquals(CallUserActivity.class.getName(), call.getComponent().getClassName());
        CallUserActivity calling = controller(CallUserActivity.class, call).get();
        assertEquals("孙浩", ((TextView) calling.findViewById(R.id.zhuanjiainfo_calluser_tv_nike)).getText().toString());
        // Starting the call screen alone sends the CallUser request, as the server log shows;
        // tapping the bottom bar then closes the screen.
        assertTrue(server.log().toString().contains("CallUser"));
        calling.findViewById(R.id.zhuanjiainfo_calluser_layout_bottom).performClick();
        assertTrue(calling.isFinishing());
    }
}
