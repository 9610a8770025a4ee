/*
 * Covers the ask tab and the screens it opens: the logged-out switch to my questions, posting a
 * question, question checks, follow-ups, thanks and rewards. Robolectric only records the intents
 * an activity starts. So child screens started for a result are built here from the recorded
 * intent and submitted, and then the parent is handed RESULT_OK so it can reload. Views are
 * located by id and read after waiting on asynchronous loads.
 */
package cn.jalmerel.hexinli.tabs.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.AskAnswerInfo;
import cn.jalmerel.hexinli.model.AskProblemInfo;
import cn.jalmerel.hexinli.tabs.AskTabActivity;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;

public class AskTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Submits a screen through its header's right part and waits until it closes with RESULT_OK. */
    private static void submit(Activity form) {
        form.findViewById(R.id.header_layout_rightview_container).performClick();
        // The screen closes only once its submission has finished, so the test waits before
        // reading the result code.
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** Builds the screen the activity started for a result, submits it, and hands the result back. */
    private <T extends Activity> T startedForResult(Activity from, Class<T> cls) {
        // Peeks instead of popping, which leaves the intent queued. returnOk can then pop the same
        // intent to send the result back.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return controller(cls, started.intent).get();
    }

    private static void returnOk(Activity to) {
        // Pops the intent left queued by startedForResult and delivers RESULT_OK with no data to
        // the parent's onActivityResult.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void myQuestionsLoggedOutOpensLoginWithoutLeavingTheSpinnerOn() {
        AskTabActivity ask = start(AskTabActivity.class);
        ListView list = ask.findViewById(R.id.ask_listview);
        SwipeRefreshLayout swipe = ask.findViewById(R.id.ask_swipe_ly);
        // Four questions make up the first page when logged out.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 4);

        // Toggles to my questions and back twice. The spinner must stop each time, and the full
        // list must come back after every round.
        for (int round = 0; round < 2; round++) {
            ask.findViewById(R.id.ask_layout_topright).performClick();
            waitFor(() -> !swipe.isRefreshing());
            ask.findViewById(R.id.ask_layout_topleft).performClick();
            waitFor(() -> !swipe.isRefreshing() && list.getAdapter() != null && list.getCount() == 4);
        }
        // Tapping my questions while logged out must open the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myQuestionsLoggedOutOpensLoginAfterAFailedFirstLoad() {
        String path = HttpUrls.app_serverpath;
        // Points the app at an address where nothing answers, so the first load fails. The address
        // is static, so it is put back before the toggle and before any later test runs.
        HttpUrls.app_serverpath = "http://127.0.0.1:1";
        AskTabActivity ask = start(AskTabActivity.class);
        SwipeRefreshLayout swipe = ask.findViewById(R.id.ask_swipe_ly);
        waitFor(() -> !swipe.isRefreshing());
        HttpUrls.app_serverpath = path;
        ask.findViewById(R.id.ask_layout_topright).performClick();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(LoginActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askingNeedsLoginAndANewQuestionShowsAfterItIsPosted() throws Exception {
        AskTabActivity ask = start(AskTabActivity.class);
        ask.findViewById(R.id.ask_textview_addask).performClick();
        // Asking while logged out shows a toast and opens login.
        assertEquals("请登录后再进行此操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());

        login("13800000002", "123456");
        ListView list = ask.findViewById(R.id.ask_listview);
        // Logging in after the tab started triggers a reload, so the test waits for the four rows
        // again.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 4);
        ask.findViewById(R.id.ask_textview_addask).performClick();
        AskAddProblemActivity add = startedForResult(ask, AskAddProblemActivity.class);
        ((EditText) add.findViewById(R.id.ask_addproblem_et_title)).setText("考研还是工作");
        ((EditText) add.findViewById(R.id.ask_addproblem_et_content)).setText("毕业在即，家里希望我工作，我自己想继续读书，该怎么选择呢？");
        submit(add);
        returnOk(ask);
        // After the RESULT_OK the list reloads from 4 to 5 rows, with the new question first.
        waitFor(() -> list.getCount() == 5);
        assertEquals("考研还是工作", ((AskProblemInfo) list.getAdapter().getItem(0)).ProblemTitle);
    }

    @Test
    public void emptyOrIncompleteQuestionsAreRefused() {
        AskAddProblemActivity add = start(AskAddProblemActivity.class);
        add.findViewById(R.id.header_layout_rightview_container).performClick();
        // An empty title is refused with a dialog, before any request is sent.
        assertEquals("标题至少3个字", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_htv_message)).getText().toString());
        ((EditText) add.findViewById(R.id.ask_addproblem_et_title)).setText("考研还是工作");
        ((EditText) add.findViewById(R.id.ask_addproblem_et_content)).setText("毕业在即，家里希望我工作，我自己想继续读书，怎么选？");
        ((CheckBox) add.findViewById(R.id.ask_addproblem_cb_tel)).setChecked(true);
        // Checking the phone box shows the reward grid, so an amount then becomes required.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ask_addproblem_gv_list).getVisibility());
        add.findViewById(R.id.header_layout_rightview_container).performClick();
        assertEquals("请选择悬赏金额", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_htv_message)).getText().toString());
        // An empty server log proves that both refusals stayed on the client.
        assertTrue(server.log().isEmpty());
        assertFalse(add.isFinishing());
    }

    private AskProblemShowActivity showQuestion(int id) {
        // Only the id is set, so the screen must fetch the rest itself. The test waits until the
        // title has been filled in.
        AskProblemInfo problem = new AskProblemInfo();
        problem.AskProblemId = id;
        AskProblemShowActivity show = controller(AskProblemShowActivity.class,
                new Intent(app, AskProblemShowActivity.class).putExtra("ProblemInfo", problem)).get();
        waitFor(() -> text(show, R.id.ask_showproblem_title).length() > 0);
        // Lays out the answer rows, so getChildAt can return them.
        idle();
        return show;
    }

    private static View answerRow(AskProblemShowActivity show, int row, int id) {
        // getChildAt counts the visible child views, not adapter positions, so row means the
        // on-screen index.
        return ((ListView) show.findViewById(R.id.ask_showproblem_lv_answer)).getChildAt(row).findViewById(id);
    }

    @Test
    public void theAskerAddsAFollowUpThatShowsOnReturn() throws Exception {
        login("13800000001", "123456");
        AskProblemShowActivity show = showQuestion(1);
        assertEquals("异地恋总吵架怎么办", text(show, R.id.ask_showproblem_title));
        // The asker sees the header text that opens a reward.
        assertEquals("开启悬赏", text(show, R.id.header_layout_right_textview));
        ListView answers = show.findViewById(R.id.ask_showproblem_lv_answer);
        assertEquals(3, answers.getCount());
        assertEquals(View.VISIBLE, answerRow(show, 0, R.id.item_askanswer_tv_pump).getVisibility());

        answerRow(show, 0, R.id.item_askanswer_tv_pump).performClick();
        AskAddPumpActivity pump = startedForResult(show, AskAddPumpActivity.class);
        // The follow-up screen receives the answer as AnswerInfo, with id 1 for the first row.
        assertEquals(1, ((AskAnswerInfo) pump.getIntent().getParcelableExtra("AnswerInfo")).AskAnswerId);
        ((EditText) pump.findViewById(R.id.ask_addpump_et_content)).setText("如果我先说了感受对方还是生气怎么办？");
        submit(pump);
        returnOk(show);
        // The added follow-up raises the answer count from 3 to 4.
        waitFor(() -> answers.getCount() == 4);
    }

    @Test
    public void thanksAndARewardShowOnReturn() throws Exception {
        login("13800000002", "123456");
        AskProblemShowActivity show = showQuestion(4);
        answerRow(show, 0, R.id.item_askanswer_tv_thank).performClick();
        AskAddThankActivity thank = startedForResult(show, AskAddThankActivity.class);
        // Lays out the amount grid so that its children exist to be clicked.
        idle();
        ((GridView) thank.findViewById(R.id.ask_addthank_gv_list)).getChildAt(1).performClick();
        ((EditText) thank.findViewById(R.id.ask_addthank_et_content)).setText("谢谢您的建议");
        submit(thank);
        returnOk(show);
        // The thank button's label changes to show a count of 1 once the screen reloads.
        waitFor(() -> "送感谢(1)".equals(((TextView) answerRow(show, 0, R.id.item_askanswer_tv_thank)).getText().toString()));

        // The reward banner stays hidden until a reward has been set, then it becomes visible
        // after the return.
        assertEquals(View.GONE, show.findViewById(R.id.ask_showproblem_xuanshang).getVisibility());
        show.findViewById(R.id.header_layout_rightview_container).performClick();
        AskProblemXuanShangActivity reward = startedForResult(show, AskProblemXuanShangActivity.class);
        idle();
        ((GridView) reward.findViewById(R.id.ask_problemxuanshang_gv_list)).getChildAt(2).performClick();
        submit(reward);
        returnOk(show);
        waitFor(() -> show.findViewById(R.id.ask_showproblem_xuanshang).getVisibility() == View.VISIBLE);
    }
}
