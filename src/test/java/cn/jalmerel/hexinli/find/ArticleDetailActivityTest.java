/*
 * Exercises the article detail screen: what it shows, and the consult dialog's two choices. "电话咨询"
 * asks the server to call the user and shows a wait dialog with a 30-second countdown, which ends
 * once the phone rings from the number the cases expect, when the countdown runs out, or when the
 * screen is destroyed. Without login or balance the call goes to login or recharge instead; "查看主页"
 * opens the author's page. Time passes only through the main looper clock, which the tick helper
 * moves forward.
 */
package cn.jalmerel.hexinli.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.datasource.ArticleListLoader;
import cn.jalmerel.hexinli.home.CounselorDetailActivity;
import cn.jalmerel.hexinli.user.RechargeActivity;

public class ArticleDetailActivityTest extends AppTestBase {

    /**
     * The article is the first of those the loader returns for the given author id, loaded
     * synchronously through refresh so it can be passed in as a serialized extra.
     */
    private ArticleDetailActivity open(int authorId) throws Exception {
        ArticlePageContent article = new ArticleListLoader(app, 10, authorId, 0).refresh().get(0);
        return controller(ArticleDetailActivity.class,
                new Intent(app, ArticleDetailActivity.class).putExtra("article", article)).get();
    }

    /** Consult the author, then take the dialog's "电话咨询" (button 1) or "查看主页" (button 2). */
    private static void consult(ArticleDetailActivity activity, int button) {
        activity.findViewById(R.id.btn_zixun).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static DialogFragment waitDialog(ArticleDetailActivity activity) {
        // Pending fragment transactions run first, so a dialog just shown or dismissed is
        // reflected; null means the wait dialog is gone.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("testdialog");
    }

    private static void tick(int seconds) {
        // Advancing the main looper clock runs the delayed handler messages that tick the
        // countdown once per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsTheArticleAndWaitsForTheCallBackUntilThePlatformRings() throws Exception {
        login("13800000001", "123456");
        ArticleDetailActivity activity = open(101);
        assertEquals("亲密关系中的五种沟通误区", activity.<TextView>findViewById(R.id.tv_article_title).getText().toString());
        assertEquals("林静", activity.<TextView>findViewById(R.id.tv_nickname).getText().toString());
        assertEquals("320次阅读", activity.<TextView>findViewById(R.id.tv_read_account).getText().toString());

        consult(activity, R.id.dialog_base_btn_button1);
        waitFor(() -> waitDialog(activity) != null);
        Dialog dialog = waitDialog(activity).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在呼叫林静...", ((TextView) dialog.findViewById(R.id.tv_nickname)).getText().toString());
        // The countdown starts at 30s and drops to 29s after one simulated second; the server log
        // shows the CallUser request was answered with msg=200.
        assertEquals("30s", activity.timerText.getText().toString());
        tick(1);
        assertEquals("29s", activity.timerText.getText().toString());
        assertTrue(server.log().stream().anyMatch(line -> line.contains("action=CallUser") && line.contains("msg=200")));

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ring from this number dismisses the wait dialog at once, and the timer stays at 29s
        // after three more seconds, so the countdown has stopped.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "085188886666");
        assertNull(waitDialog(activity));
        tick(3);
        assertEquals("29s", activity.timerText.getText().toString());
    }

    @Test
    public void theWaitEndsAfterThirtySeconds() throws Exception {
        login("13800000001", "123456");
        ArticleDetailActivity activity = open(101);
        consult(activity, R.id.dialog_base_btn_button1);
        waitFor(() -> waitDialog(activity) != null);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ring from this other number does not end the wait, so only the countdown does: after
        // 28 seconds the dialog is still up, and after 31 the timer reads 0s and the dialog is
        // gone.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345678");
        tick(28);
        assertNotNull(waitDialog(activity));
        tick(3);
        assertEquals("0s", activity.timerText.getText().toString());
        assertNull(waitDialog(activity));
    }

    @Test
    public void leavingDuringTheWaitStopsTheCountdown() throws Exception {
        login("13800000001", "123456");
        ArticlePageContent article = new ArticleListLoader(app, 10, 101, 0).refresh().get(0);
        ActivityController<ArticleDetailActivity> screen = controller(ArticleDetailActivity.class,
                new Intent(app, ArticleDetailActivity.class).putExtra("article", article));
        consult(screen.get(), R.id.dialog_base_btn_button1);
        waitFor(() -> waitDialog(screen.get()) != null);
        // The screen is torn down in the middle of the wait; the activity's handler must then hold
        // no pending message with the code checked below.
        screen.pause().stop().destroy();
        assertFalse(screen.get().handler.hasMessages(10000));
    }

    @Test
    public void opensTheAuthorsPageAndShareReportsNothingShared() throws Exception {
        ArticleDetailActivity activity = open(101);
        // The second button opens the counselor page for the article's author, user 101, without
        // any login.
        consult(activity, R.id.dialog_base_btn_button2);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounselorDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(101, ((CounselorPageContent) page.getSerializableExtra("content")).getUserId());

        activity.findViewById(R.id.btn_share).performClick();
        idle();
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareBottomDialog");
        // Choosing QQ in the share sheet shows the "分享失败" toast.
        share.getView().findViewById(R.id.mRlQQ).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingWithoutLoginOrBalanceGoesToLoginOrRecharge() throws Exception {
        // Logged out, the call choice goes straight to the login screen.
        ArticleDetailActivity loggedOut = open(101);
        consult(loggedOut, R.id.dialog_base_btn_button1);
        assertEquals(cn.jalmerel.hexinli.user.LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        login("13800000002", "123456");
        // The second account with author 111 gets a recharge screen and the low-balance toast, and
        // no wait dialog is left open.
        ArticleDetailActivity poor = open(111);
        consult(poor, R.id.dialog_base_btn_button1);
        waitFor(() -> shadowOf(poor).peekNextStartedActivity() != null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertNull(waitDialog(poor));
    }
}
