/*
 * Checks the test detail screen: it shows a test from the server, starts the answering screen for
 * a result, and refreshes its count when that screen returns. Back finishes it with RESULT_OK and
 * the count in "click_count"; started without a test, back still closes it.
 */
package cn.jalmerel.hexinli.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.find.SubjectBlankContent;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.bean.find.XinLiTestRoot;
import cn.jalmerel.hexinli.datasource.PageLoader;

public class TestDetailActivityTest extends AppTestBase {

    /**
     * Asks the server for one test with OrderType 2 and returns it as the screen's "content"
     * extra.
     */
    private TestPageContent firstTest() throws Exception {
        String json = PageLoader.post(new ApiRequest("Psychtest.aspx?action=GetList",
                new String[][]{{"OrderType", "2"}, {"PageSize", "1"}}));
        return new Gson().fromJson(json, XinLiTestRoot.class).getPageContent().get(0);
    }

    @Test
    public void showsTheTestStartsItAndReturnsTheCount() throws Exception {
        TestPageContent test = firstTest();
        TestDetailActivity activity = controller(TestDetailActivity.class,
                new Intent(app, TestDetailActivity.class).putExtra("content", test)).get();
        assertEquals("内向还是外向", ((TextView) activity.findViewById(R.id.tv_test_title)).getText().toString());
        TextView count = activity.findViewById(R.id.tv_test_count);
        assertEquals("300人测试过", count.getText().toString());

        activity.findViewById(R.id.btn_start_test).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The answering screen is started only after the test's questions arrive, hence the wait;
        // it is launched with request code 144 and a subject of two questions.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult work = shadow.getNextStartedActivityForResult();
        assertEquals(DoWrokActivity.class.getName(), work.intent.getComponent().getClassName());
        assertEquals(144, work.requestCode);
        SubjectBlankContent subject = (SubjectBlankContent) work.intent.getSerializableExtra("content");
        assertEquals(2, subject.getListQuest().size());

        // The result intent is empty, yet the count shows 301, so the screen does not take it from
        // the returned intent.
        shadow.receiveResult(work.intent, Activity.RESULT_OK, new Intent());
        assertEquals("301人测试过", count.getText().toString());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The count returned is the refreshed 301 and not the 300 shown at first.
        assertEquals(301, shadow.getResultIntent().getIntExtra("click_count", -1));
    }

    @Test
    public void withoutATestBackStillCloses() {
        // Started with no test extra: the start click must not break the screen, and back still
        // finishes it.
        TestDetailActivity activity = start(TestDetailActivity.class);
        activity.findViewById(R.id.btn_start_test).performClick();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        // The result intent carries no click count, so the default -1 comes back.
        assertEquals(-1, shadowOf(activity).getResultIntent().getIntExtra("click_count", -1));
    }
}
