/*
 * Exercises the counselor detail screen opened through detail(id): the profile, the section list,
 * follow, the more menu, and calls. The more menu's choices are found in whichever dialog fragment
 * holds the view. A call shows a wait dialog that counts down from 30 seconds on the main looper
 * clock and is cleared once it runs out. The cases also cover login redirects, low balance and
 * counselors who cannot take calls.
 */
package cn.jalmerel.hexinli.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.CounselorListAdapter;
import cn.jalmerel.hexinli.bean.home.CustomeConselor;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.user.RechargeActivity;

public class CounselorDetailActivityTest extends HomeTestBase {

    private static String text(CounselorDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pending fragment transactions run first so a dialog just shown is found; the view comes from
     * the first dialog fragment that contains the id, and the test fails if none does.
     */
    private static View dialogView(CounselorDetailActivity activity, int id) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog holds the view");
    }

    @Test
    public void showsProfileAndSectionsWithTheirCounts() throws Exception {
        CounselorDetailActivity activity = detail(101);
        assertEquals("林静", text(activity, R.id.tv_user_name));
        assertTrue(text(activity, R.id.tv_aoodat_introduction).startsWith("擅长： 婚姻恋爱"));
        assertEquals("ID: 8101", text(activity, R.id.tv_userid));
        assertEquals("3.0 金币/分钟", text(activity, R.id.tv_charge));

        // Counselor 101 has one intro item and two evaluations; the screen shows the third top
        // radio and hides the second.
        assertEquals(1, activity.introCount);
        assertEquals(2, activity.evaluateCount);
        assertEquals(View.VISIBLE, activity.topRadio3.getVisibility());
        assertEquals(View.GONE, activity.topRadio2.getVisibility());
        // The list has a header, so its adapter is a HeaderViewListAdapter and the section adapter
        // is unwrapped from it; section 2 holds the evaluations, with type 1 and count 2.
        CounselorListAdapter sections = (CounselorListAdapter) ((android.widget.HeaderViewListAdapter) activity.listView.getAdapter()).getWrappedAdapter();
        assertEquals(5, sections.getCount());
        CustomeConselor evaluations = sections.getItem(2);
        assertEquals(1, evaluations.getType());
        assertEquals(2, evaluations.getCount());
        assertEquals("从业十二年，擅长婚恋与情绪问题。", sections.getItem(0).getDataList().get(0));

        View row = sections.getView(3, null, activity.listView);
        // The "see all" link on row 3 starts the answers screen through the application, so the
        // intent is read from the application's shadow with user id 101.
        row.findViewById(R.id.tv_see_all).performClick();
        Intent answers = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerOfCounselorActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals(101, answers.getIntExtra("userid", -1));
    }

    @Test
    public void followsBlacklistsReportsAndMessagesOnceLoggedIn() throws Exception {
        login("13800000001", "123456");
        CounselorDetailActivity activity = detail(102);
        // Each click toggles following; the server answers asynchronously, hence the waits on the
        // content field, and unfollowing shows the "已取消关注" toast.
        activity.findViewById(R.id.love_layout).performClick();
        waitFor(() -> activity.content.getIsAttention() == 1);
        activity.findViewById(R.id.love_layout).performClick();
        waitFor(() -> activity.content.getIsAttention() == 0);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_more);
        // The blacklist entry reads "加入黑名单" before joining and "移除黑名单" after, and each click
        // toggles the content's blacklist flag.
        TextView blacklist = (TextView) dialogView(activity, R.id.tv_blacklist);
        assertEquals("加入黑名单", blacklist.getText().toString());
        blacklist.performClick();
        waitFor(() -> activity.content.getIsBanckName() == 1);
        shadowOf(activity).clickMenuItem(R.id.action_more);
        assertEquals("移除黑名单", ((TextView) dialogView(activity, R.id.tv_blacklist)).getText().toString());
        dialogView(activity, R.id.tv_blacklist).performClick();
        waitFor(() -> activity.content.getIsBanckName() == 0);

        // The more menu is opened again before each choice; report passes the counselor, user 102,
        // in "content", and the message choice opens the send-message screen.
        shadowOf(activity).clickMenuItem(R.id.action_more);
        dialogView(activity, R.id.tv_report).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportCounselorActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(102, ((cn.jalmerel.hexinli.bean.counselor.CounselorPageContent) report.getSerializableExtra("content")).getUserId());
        shadowOf(activity).clickMenuItem(R.id.action_more);
        dialogView(activity, R.id.tv_send_message).performClick();
        assertEquals(SendMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutFollowCallAndMoreGoToLogin() throws Exception {
        // Logged out, follow, call and the more menu each open the login screen.
        CounselorDetailActivity activity = detail(101);
        activity.findViewById(R.id.love_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_call).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_more);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callWaitsThirtySecondsAndTheNextCallCountsFromThirtyAgain() throws Exception {
        login("13800000001", "123456");
        CounselorDetailActivity activity = detail(101);
        // Two calls in a row: each must start at 30s, show the counselor's name in the wait
        // dialog, and after one simulated second read 29s.
        for (int call = 0; call < 2; call++) {
            activity.findViewById(R.id.tv_call).performClick();
            waitFor(() -> activity.waitDialog != null && activity.waitDialog.isShowing());
            assertEquals("30s", activity.timerView.getText().toString());
            assertTrue(((TextView) activity.waitDialog.findViewById(R.id.tv_nickname)).getText().toString().contains("林静"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("29s", activity.timerView.getText().toString());
            // Thirty more seconds run out the wait; the activity then sets waitDialog to null,
            // which lets the second call build a fresh dialog counting from 30.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertNull(activity.waitDialog);
        }
        // The server log shows one CallUser request for each call.
        assertEquals(2, server.log().stream().filter(line -> line.contains("action=CallUser")).count());
    }

    @Test
    public void callAnswersRechargeWhenTheBalanceIsLowAndToastsWhenRefused() throws Exception {
        login("13800000002", "123456");
        // The second account calling counselor 111 gets the recharge screen and the low-balance
        // toast, and the wait dialog exists but is not showing.
        CounselorDetailActivity activity = detail(111);
        activity.findViewById(R.id.tv_call).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.waitDialog.isShowing());

        // Counselor 104 cannot take calls: the button reads "不可通话" and a click only shows a toast.
        CounselorDetailActivity unavailable = detail(104);
        assertEquals("不可通话", text(unavailable, R.id.tv_call));
        unavailable.findViewById(R.id.tv_call).performClick();
        assertEquals("该咨询师暂时不可通话", ShadowToast.getTextOfLatestToast());
    }
}
