/*
 * Runs the question-by-question test screen on test details fetched from the server: each answer
 * moves to the next question, jumps ahead, or ends the test. After the last answer it shows the
 * result in a dialog, and closing that dialog finishes the screen with the new click count.
 * Submitting while logged out opens the login screen instead.
 */
package cn.jalmerel.hexinli.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.find.SubjectBlankRoot;
import cn.jalmerel.hexinli.datasource.PageLoader;
import cn.jalmerel.hexinli.user.LoginActivity;

public class DoWrokActivityTest extends AppTestBase {

    /**
     * The detail is fetched synchronously, Gson maps it to SubjectBlankRoot, and its other content
     * is passed in the "content" extra as the screen expects.
     */
    private DoWrokActivity open(int testId) throws Exception {
        String json = PageLoader.post(new ApiRequest("Psychtest.aspx?action=GetTestDetail",
                new String[][]{{"PsychtestId", "" + testId}}));
        Intent intent = new Intent(app, DoWrokActivity.class)
                .putExtra("content", new Gson().fromJson(json, SubjectBlankRoot.class).getOtherContent());
        return controller(DoWrokActivity.class, intent).get();
    }

    /**
     * Options are chosen by 0-based index among the group's children, so 0 is the option labelled
     * "A.".
     */
    private static void choose(DoWrokActivity activity, int option) {
        ((RadioButton) activity.<RadioGroup>findViewById(R.id.subject_group).getChildAt(option)).performClick();
    }

    private static String text(DoWrokActivity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Reads the message of the latest dialog, or null while none has been shown.
     */
    private static String resultShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialog_base_htv_message)).getText().toString();
    }

    @Test
    public void answersOneByOneGoesBackAndShowsTheComputedResult() throws Exception {
        login("13800000001", "123456");
        DoWrokActivity activity = open(1);
        assertEquals("对方没有及时回消息时，你会？", text(activity, R.id.tv_question_title));
        assertEquals("1/3", text(activity, R.id.tv_subject_progress));
        assertEquals("A. 很快就不安", ((RadioButton) activity.<RadioGroup>findViewById(R.id.subject_group).getChildAt(0)).getText().toString());
        // The back button is hidden on the first question, where there is nothing to go back to.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_goback).getVisibility());

        choose(activity, 2);
        assertEquals("吵架之后你通常？", text(activity, R.id.tv_question_title));
        assertEquals("2/3", text(activity, R.id.tv_subject_progress));
        // Going back from question 2 shows question 1 again, so the next two answers lead through
        // question 2 to question 3.
        activity.findViewById(R.id.btn_goback).performClick();
        assertEquals("1/3", text(activity, R.id.tv_subject_progress));

        choose(activity, 0);
        choose(activity, 0);
        assertEquals("3/3", text(activity, R.id.tv_subject_progress));
        // The answer to the last question submits the test; the result text is computed from the
        // answers given.
        choose(activity, 2);

        waitFor(() -> resultShown() != null);
        assertEquals("焦虑型：你很在意对方的回应。", resultShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_btn_button1).performClick();
        assertTrue(activity.isFinishing());
        // Closing the result finishes the screen with the updated click count, 120 for this test,
        // in the "click_count" extra.
        assertEquals(120, shadowOf(activity).getResultIntent().getIntExtra("click_count", -1));
    }

    @Test
    public void anAnswerCanJumpToALaterQuestionOrEndTheTest() throws Exception {
        login("13800000001", "123456");
        DoWrokActivity stress = open(3);
        // On test 3, option 2 of the first question jumps to the third question, skipping the
        // second.
        choose(stress, 2);
        assertEquals("是否容易烦躁？", text(stress, R.id.tv_question_title));
        assertEquals("3/3", text(stress, R.id.tv_subject_progress));

        DoWrokActivity mood = open(2);
        // On test 2, option 1 ends the test at once and the result starts with "内向型".
        choose(mood, 1);
        waitFor(() -> resultShown() != null && resultShown().startsWith("内向型"));
    }

    @Test
    public void submittingLoggedOutGoesToLogin() throws Exception {
        // Without login, the submission after the last answer opens the login screen in place of a
        // result.
        DoWrokActivity activity = open(2);
        choose(activity, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
