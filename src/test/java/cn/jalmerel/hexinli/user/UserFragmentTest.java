/*
 * Checks the me tab of the main screen in the logged-out and logged-in states, and its share
 * dialog. openMeTab starts MainActivity and taps the rb_wode tab; opened taps a view and returns
 * the class name of the next activity the main screen started. Logged out, the login button and
 * the my-question entry both lead to LoginActivity. Logged in, the balance shows and each entry
 * opens its own screen.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.info.UserInfoActivity;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;

public class UserFragmentTest extends AppTestBase {

    private MainActivity openMeTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_wode).performClick();
        // Runs the work the tab switch posted, so the tab's views exist before the tests look them
        // up through the activity.
        idle();
        return main;
    }

    private static String opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so back-to-back calls each see the
        // intent of their own click. If the click started nothing it returns null and this line
        // throws NullPointerException.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutOffersLogin() {
        MainActivity main = openMeTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_to_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_nickname).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.btn_to_login));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.btn_my_question));
    }

    @Test
    public void loggedInShowsTheUserAndOpensItsScreens() throws Exception {
        login("13800000001", "123456");
        MainActivity main = openMeTab();
        // 50 is the balance expected for this test account.
        assertEquals("50", ((TextView) main.findViewById(R.id.tv_yue)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_to_login).getVisibility());

        assertEquals(MyquestionActivity.class.getName(), opened(main, R.id.btn_my_question));
        assertEquals(MyFocusActivity.class.getName(), opened(main, R.id.btn_my_focus));
        assertEquals(MyZiXunRecordActivity.class.getName(), opened(main, R.id.btn_my_zixun_record));
        assertEquals(MessageActivity.class.getName(), opened(main, R.id.tv_message));
        assertEquals(RechargeActivity.class.getName(), opened(main, R.id.menu_recharge));
        assertEquals(UserInfoActivity.class.getName(), opened(main, R.id.iv_head_image));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.menu_setting));
    }

    @Test
    public void sharesTheAppThroughTheShareDialog() {
        // This test does not log in, so the share entry must work while logged out.
        MainActivity main = openMeTab();
        main.findViewById(R.id.menu_share).performClick();
        idle();
        ShareBottomDialog dialog = (ShareBottomDialog) main.getSupportFragmentManager().findFragmentByTag("ShareBottomDialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.mRlWechat).performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // After the WeChat option the dialog fragment must be gone even though sharing failed.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShareBottomDialog"));
    }
}
