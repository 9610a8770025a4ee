/*
 * Drives the start flow against the stub server. A first launch goes through StartActivity to the
 * three-page guide and main, and a later launch holds a one-second splash. Further tests cover
 * main's bottom tabs, its permission request, the back-to-exit dialog, and when the me tab's
 * balance is refetched. Screens are followed through the intents they started.
 */
package cn.jalmerel.hexinli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.user.LoginActivity;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideOnceThenMain() throws Exception {
        StartActivity start = start(StartActivity.class);
        // On a first install StartActivity hands off to the guide at once and finishes itself.
        assertTrue(start.isFinishing());
        GuideActivity guide = (GuideActivity) follow(start);

        View enter = guide.findViewById(R.id.btn_guide_enter);
        View skip = guide.findViewById(R.id.tv_guide_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.GONE, enter.getVisibility());
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_guide_foreground)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumping straight to the last page without smooth scroll is enough to swap skip for
        // enter.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());

        enter.performClick();
        assertTrue(follow(guide) instanceof MainActivity);
        assertTrue(guide.isFinishing());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // leaves the queue of started screens empty for the next launch
        }
        // After the guide's enter click, a new launch neither finishes at once nor starts anything
        // yet.
        StartActivity later = start(StartActivity.class);
        assertFalse(later.isFinishing());
        assertNull(shadowOf(later).peekNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsSplashForOneSecondThenMain() throws Exception {
        // Marks the install as seen so that StartActivity takes the splash path instead of the
        // guide.
        app.getSharedPreferences("user_account_cache", 0).edit().putBoolean("isFirstInstall", false).commit();
        long before = SystemClock.uptimeMillis();
        StartActivity start = start(StartActivity.class);
        long after = SystemClock.uptimeMillis();
        // The hand-off must be scheduled 1000 ms after a moment inside onCreate, hence the window.
        // With before 10 and after 12, due must fall between 1010 and 1012.
        long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        assertTrue(due >= before + 1000 && due <= after + 1000);
        // Stopping 1 ms short of due proves nothing started early; the last millisecond then fires
        // the hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - after - 1));
        assertNull(shadowOf(start).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(follow(start) instanceof MainActivity);
        assertTrue(start.isFinishing());
    }

    @Test
    public void bottomTabsAddEachFragmentOnceThenHideAndShow() {
        MainActivity main = start(MainActivity.class);
        assertTrue(main.homeFragment.isVisible());
        int[] tabs = {R.id.rb_jiedai, R.id.rb_zixun, R.id.rb_life, R.id.rb_wode};
        for (int tab : tabs) {
            // Idling after each click lets that tab's fragment transaction commit before the next
            // click.
            main.findViewById(tab).performClick();
            idle();
        }
        Fragment[] fragments = {main.questionFragment, main.zixunFragment, main.findFragment, main.userFragment};
        assertTrue(main.userFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
        assertSame(main.findFragment, main.getSupportFragmentManager().findFragmentByTag("mFindFragment"));

        Fragment home = main.homeFragment;
        main.findViewById(R.id.rb_licai).performClick();
        idle();
        // Returning to home reuses the same instance, and the other tabs are hidden rather than
        // removed.
        assertSame(home, main.homeFragment);
        assertTrue(home.isVisible());
        for (Fragment fragment : fragments) {
            assertTrue(fragment.isHidden());
        }
        // Five fragments in content_container shows that each tab's fragment was added once and
        // not re-added per click.
        int tabFragments = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content_container) tabFragments++;
        }
        assertEquals(5, tabFragments);
    }

    @Test
    public void mainAsksForThePhoneState() {
        MainActivity main = start(MainActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backAsksAndLeavesOnlyOnYes() {
        MainActivity main = start(MainActivity.class);
        // The first back press only opens the confirm dialog. Its negative button leaves the
        // screen running.
        pressBack(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出和心理吗?", shadowOf(dialog).getMessage().toString());
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());

        // A second press opens a fresh dialog, read through getLatestAlertDialog, and its positive
        // button finishes main.
        pressBack(main);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabRefreshesUserWhenTheAppComesBack() throws Exception {
        // Logs in directly so that main opens with a user whose balance reads 50 from the server.
        login("13800000001", "123456");
        ActivityController<MainActivity> controller = controller(MainActivity.class, null);
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_wode).performClick();
        idle();
        TextView balance = main.findViewById(R.id.tv_yue);
        assertEquals("50", balance.getText().toString());

        // Each round first makes the shown balance stale, then checks that one trigger brings back
        // 50. The first trigger is a resume, the next an UPDATE_USER_ACCOUNT event.
        makeStale(balance);
        controller.pause().resume();
        waitFor(() -> "50".equals(balance.getText().toString()));

        makeStale(balance);
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_ACCOUNT);
        waitFor(() -> "50".equals(balance.getText().toString()));

        makeStale(balance);
        // Pausing main for LoginActivity and resuming it still leaves 1 showing, so this return
        // does not refetch. Waiting until OkHttpUtils has no running calls rules out a reply still
        // in flight.
        controller.pause();
        start(LoginActivity.class);
        controller.resume();
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        assertEquals("1", balance.getText().toString());
    }

    private void makeStale(TextView balance) {
        // A stored AccountBi of 100 must show as 1 once UPDATE_USER_INFO is handled. That differs
        // from the server's 50, so any later refresh is visible.
        app.getUserInfo().setAccountBi(100);
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
        assertEquals("1", balance.getText().toString());
    }

    private static void pressBack(MainActivity main) {
        // Dispatches both halves of the key press, then idles so the dialog the press opens is
        // shown.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
