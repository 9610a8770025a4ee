/*
 * Checks the my-questions list: after login it waits for the two questions the server holds,
 * clicks a row and checks that the detail screen receives the same PageContent.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.PageContent;
import cn.jalmerel.hexinli.question.QuestionDetailActivity;

public class MyquestionActivityTest extends AppTestBase {

    @Test
    public void listsMyQuestionsAndOpensOne() throws Exception {
        login("13800000001", "123456");
        MyquestionActivity activity = start(MyquestionActivity.class);
        waitFor(() -> activity.questionAdapter.getCount() == 2);

        PageContent first = activity.questionAdapter.getData().get(0);
        // Either of the two question ids may come first, so only membership is checked.
        assertTrue(first.getAskProblemId() == 1 || first.getAskProblemId() == 3);
        ListView list = activity.findViewById(R.id.list_view);
        // The click is at position 1, yet it is expected to open data item 0, so the list puts one
        // row ahead of the adapter data.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getAskProblemId(), ((PageContent) next.getSerializableExtra("PageContent")).getAskProblemId());
    }
}
