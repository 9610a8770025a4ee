/*
 * Tests the my-center tab and the screens it opens, both logged out and logged in. Logged out,
 * every item must lead to login. Logged in, the header shows the user and each item opens its own
 * screen. Further tests cover account figures, logout, followed counsellors and the password
 * change. Dialog messages and started intents are read through Robolectric shadows, and server
 * requests are confirmed through the stub server's log.
 */
package cn.jalmerel.hexinli.tabs.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.tabs.MyCenterTabActivity;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.user.RechargeActivity;
import cn.jalmerel.hexinli.user.info.UserInfoActivity;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PubUtils;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

public class MyCenterTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Returns null when the latest dialog has no message view, so a waitFor loop can keep
        // polling.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_htv_message);
        return message == null ? null : message.getText().toString();
    }

    private static String opened(Activity from, int clicked) {
        from.findViewById(clicked).performClick();
        // Pops the next started intent, so each call reads the screen opened by this click alone.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutEveryItemOffersLogin() {
        MyCenterTabActivity my = start(MyCenterTabActivity.class);
        assertEquals(View.VISIBLE, my.findViewById(R.id.mycenter_userheader_logintip).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.mycenter_layout_loginout).getVisibility());
        // Each of these five items must open login when nobody is logged in.
        for (int id : new int[]{R.id.mycenter_headerlayout, R.id.mycenter_layout_accountinfo, R.id.mycenter_layout_pay,
                R.id.mycenter_layout_attention, R.id.mycenter_layout_changepwd}) {
            assertEquals(LoginActivity.class.getName(), opened(my, id));
        }
    }

    @Test
    public void loggedInShowsTheUserAndOpensItsScreens() throws Exception {
        login("13800000001", "123456");
        MyCenterTabActivity my = start(MyCenterTabActivity.class);
        assertEquals("小雨", text(my, R.id.mycenter_userheader_username));
        assertEquals("ID:10001", text(my, R.id.mycenter_userheader_userid));
        // The balance loads asynchronously and stays hidden until it arrives. The expected text
        // comes from PubUtils.GetBiName(5000, 0), the same formatter the screen is expected to
        // use.
        waitFor(() -> my.findViewById(R.id.mycenter_tv_accountbi).getVisibility() == View.VISIBLE);
        assertEquals(PubUtils.GetBiName(5000, 0), text(my, R.id.mycenter_tv_accountbi));

        assertEquals(UserInfoActivity.class.getName(), opened(my, R.id.mycenter_headerlayout));
        assertEquals(RechargeActivity.class.getName(), opened(my, R.id.mycenter_layout_pay));
        assertEquals(MyCenterAttentionActivity.class.getName(), opened(my, R.id.mycenter_layout_attention));
        assertEquals(MyCenterChangePwdActivity.class.getName(), opened(my, R.id.mycenter_layout_changepwd));
        my.findViewById(R.id.mycenter_layout_accountinfo).performClick();
        Intent account = shadowOf(my).getNextStartedActivity();
        // Builds the account screen from the intent the item started, to check that it shows the
        // same balance.
        MyCenterUserAccountActivity accountScreen = controller(MyCenterUserAccountActivity.class, account).get();
        assertEquals(PubUtils.GetBiName(5000, 0), text(accountScreen, R.id.mycenter_accountinfo_tv_bi));
    }

    @Test
    public void aCounsellorsAccountShowsItsFigures() throws Exception {
        login("13900000101", "123456");
        // This account is a counsellor's, so the grade layout must appear once its figures load.
        MyCenterUserAccountActivity account = start(MyCenterUserAccountActivity.class);
        waitFor(() -> account.findViewById(R.id.mycenter_accountinfo_layout_grad).getVisibility() == View.VISIBLE);
        assertEquals("5级", text(account, R.id.mycenter_accountinfo_tv_grad));
        assertEquals("3个", text(account, R.id.mycenter_accountinfo_tv_dou));
    }

    @Test
    public void logoutClearsBothSessions() throws Exception {
        login("13800000001", "123456");
        MyCenterTabActivity my = start(MyCenterTabActivity.class);
        my.findViewById(R.id.mycenter_layout_loginout).performClick();
        // Logout must clear the login flag and the user info, and reset the auth code to an empty
        // string.
        assertFalse(app.getUserIsLogin());
        assertNull(app.getUserInfo());
        assertEquals("", app.UserAuthCode);
        assertEquals(View.VISIBLE, my.findViewById(R.id.mycenter_userheader_logintip).getVisibility());
    }

    @Test
    public void attentionListsFollowedCounsellors() throws Exception {
        login("13800000001", "123456");
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("ViewUserId", "103");
        // Follows user 103 directly over HTTP, where msg 200 marks success, so the attention list
        // has one entry to show.
        assertEquals(200, HttpUtils.DoHttpPost(app, "/OtherUserInfo.aspx?action=AddAttention", parms).msg);
        MyCenterAttentionActivity attention = start(MyCenterAttentionActivity.class);
        ListView list = attention.findViewById(R.id.mycenter_attention_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("陈晓", ((ViewUserInfo) list.getAdapter().getItem(0)).ShowUserName);
        list.performItemClick(null, 0, 0);
        assertEquals(ZhuanJiaMainActivity.class.getName(), shadowOf(attention).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
        login("13800000002", "123456");
        MyCenterChangePwdActivity change = start(MyCenterChangePwdActivity.class);
        EditText old = change.findViewById(R.id.mycenter_changepwd_et_oldpwd);
        ((EditText) change.findViewById(R.id.mycenter_changepwd_et_newpwd)).setText("654321");
        EditText again = change.findViewById(R.id.mycenter_changepwd_et_repwd);
        old.setText("123456");
        again.setText("654320");
        change.findViewById(R.id.mycenter_changepwd_bt_sub).performClick();
        // A mismatched repeat is caught on the client, so no changepwd request is logged.
        assertEquals("两次输入密码不一致", dialogMessage());
        assertFalse(server.log().toString().contains("changepwd"));

        again.setText("654321");
        old.setText("111111");
        change.findViewById(R.id.mycenter_changepwd_bt_sub).performClick();
        // A wrong old password gets a different dialog message from the server, and the screen
        // stays open.
        waitFor(() -> dialogMessage() != null && !"两次输入密码不一致".equals(dialogMessage()));
        assertFalse(change.isFinishing());

        old.setText("123456");
        change.findViewById(R.id.mycenter_changepwd_bt_sub).performClick();
        waitFor(change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves that the change reached the server.
        login("13800000002", "654321");
        assertTrue(app.getUserIsLogin());
    }
}
