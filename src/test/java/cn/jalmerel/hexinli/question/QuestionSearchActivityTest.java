/*
 * Searches questions by keyword: an empty keyword is refused with a toast, and "吵架" returns one
 * question. Clicking that result opens QuestionDetailActivity with the question as the
 * "PageContent" extra, and back finishes the screen.
 */
package cn.jalmerel.hexinli.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.PageContent;

public class QuestionSearchActivityTest extends AppTestBase {

    @Test
    public void searchesByKeywordAndOpensAResult() {
        QuestionSearchActivity activity = start(QuestionSearchActivity.class);
        activity.findViewById(R.id.tv_second_title).performClick();
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_keyword)).setText("吵架");
        activity.findViewById(R.id.tv_second_title).performClick();
        // Results arrive asynchronously, so the count is awaited before reading item 0.
        waitFor(() -> activity.searchAdapter.getCount() == 1);
        assertEquals("异地恋总吵架怎么办", activity.searchAdapter.getItem(0).getProblemTitle());

        // The position is offset by the header count so the click lands on result 0, question id
        // 1.
        activity.listView.performItemClick(null, activity.listView.getHeaderViewsCount(), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((PageContent) next.getSerializableExtra("PageContent")).getAskProblemId());

        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
