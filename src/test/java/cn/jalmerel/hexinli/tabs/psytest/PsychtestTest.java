/*
 * Walks through a psychological test: the tab list, then the introduction, then the question
 * screen. On the question screen, checking an answer moves to the next question, and the last
 * answer sends the result request. openFirstTest builds the path up to the first question and
 * answerAll completes it. The three tests vary the login state, back-and-forth navigation and
 * whether the server is reachable.
 */
package cn.jalmerel.hexinli.tabs.psytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.dialog.WebDialog;
import cn.jalmerel.hexinli.tabs.PsychtestTabActivity;
import cn.jalmerel.hexinli.user.LoginActivity;

public class PsychtestTest extends AppTestBase {

    /** Opens the first listed test through the list and its introduction, and returns the test screen. */
    private PsychtestTestActivity openFirstTest() {
        PsychtestTabActivity tab = start(PsychtestTabActivity.class);
        ListView list = tab.findViewById(R.id.psychtest_listview);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 3);
        list.performItemClick(null, 0, 0);
        PsychtestShowActivity show = controller(PsychtestShowActivity.class, shadowOf(tab).getNextStartedActivity()).get();
        // The introduction shows a count label ending in the "people have taken it" suffix.
        assertTrue(((TextView) show.findViewById(R.id.psychtest_show_testcount)).getText().toString().endsWith("人测过"));
        // Opening the introduction is expected to send a ClickTest request, and the test waits
        // until it is logged before starting the test.
        waitFor(() -> server.log().toString().contains("ClickTest"));
        show.findViewById(R.id.psychtest_show_bt_test).performClick();
        PsychtestTestActivity test = controller(PsychtestTestActivity.class, shadowOf(show).getNextStartedActivity()).get();
        // Questions load asynchronously; the answer group has no children until the first question
        // arrives.
        waitFor(() -> ((RadioGroup) test.findViewById(R.id.psychtest_test_radio_ansertitle)).getChildCount() > 0);
        return test;
    }

    /** Picks the first answer of each question; the last one asks the server for the result. */
    private static void answerAll(PsychtestTestActivity test) {
        RadioGroup answers = test.findViewById(R.id.psychtest_test_radio_ansertitle);
        String progress = ((TextView) test.findViewById(R.id.psychtest_test_tv_curindex)).getText().toString();
        // The total is parsed from the text after the slash, so a label ending in /3 gives three
        // iterations. The label is read once, before any answer advances it.
        int total = Integer.parseInt(progress.substring(progress.indexOf('/') + 1));
        for (int i = 0; i < total; i++) {
            ((RadioButton) answers.getChildAt(0)).setChecked(true);
            // Running the main looper after each check lets the screen swap in the next question's
            // answers, so getChildAt(0) always refers to the current question.
            idle();
        }
    }

    @Test
    public void aLoggedInUserAnswersEachQuestionAndSeesTheResult() throws Exception {
        login("13800000001", "123456");
        PsychtestTestActivity test = openFirstTest();
        // The first test in the server data has three questions, so progress starts at 1 of 3.
        assertEquals("进度:1/3", ((TextView) test.findViewById(R.id.psychtest_test_tv_curindex)).getText().toString());
        answerAll(test);
        // The result appears as a WebDialog only after the request sent by the final answer
        // completes.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WebDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("测试结果", ((TextView) result.findViewById(R.id.dialog_base_htv_title)).getText().toString());
        // The first dialog button closes the result.
        result.findViewById(R.id.dialog_base_btn_button1).performClick();
        assertTrue(!result.isShowing());
    }

    @Test
    public void goingBackAndJumpingAheadSendsTheSkippedQuestionUnanswered() throws Exception {
        login("13800000001", "123456");
        PsychtestTestActivity test = openFirstTest();
        RadioGroup answers = test.findViewById(R.id.psychtest_test_radio_ansertitle);
        // Answers the first question with choice 0 and the second with choice 2, then steps back
        // twice to the first question.
        for (int pick : new int[]{0, 2}) {
            ((RadioButton) answers.getChildAt(pick)).setChecked(true);
            idle();
        }
        test.findViewById(R.id.psychtest_test_tv_prequest).performClick();
        test.findViewById(R.id.psychtest_test_tv_prequest).performClick();
        // "很差" on the first question of 压力自评 jumps to the third
        for (int pick : new int[]{2, 0}) {
            ((RadioButton) answers.getChildAt(pick)).setChecked(true);
            idle();
        }
        waitFor(() -> server.log().toString().contains("TestResult"));
        // The second question was answered earlier but skipped by the jump, so its parameter must
        // carry -1 instead of the earlier answer.
        assertTrue(server.log().toString().contains("quest_302=-1"));
    }

    @Test
    public void loggedOutTheResultAsksForLoginButANetworkErrorDoesNot() {
        PsychtestTestActivity test = openFirstTest();
        answerAll(test);
        // Without a session, the result step starts the login screen instead of showing a dialog.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());

        PsychtestTestActivity offline = openFirstTest();
        // The server is stopped only after the questions have loaded, so only the result request
        // fails.
        server.stop();
        answerAll(offline);
        waitFor(() -> "操作出错，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request shows the error toast but must not redirect to login.
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
