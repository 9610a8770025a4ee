/*
 * Covers the consultation record list and the comment screen it leads to. allTab pulls the record
 * adapter out of the all-records fragment, indexOf finds a record by id, and commentText builds a
 * row to read its comment label. Together they let the test pick an unevaluated record, rate and
 * comment on it, and see its row turn evaluated. A second test checks that an empty comment is
 * refused without sending the evaluate request.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ZiXunRecordAdapter;
import cn.jalmerel.hexinli.bean.user.RecordPageContent;

public class MyZiXunRecordActivityTest extends AppTestBase {

    /**
     * Returns null until the all-records fragment has a view and its list has an adapter, so
     * callers poll it. The list adapter is a HeaderViewListAdapter, and the record adapter is the
     * one it wraps.
     */
    private static ZiXunRecordAdapter allTab(MyZiXunRecordActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyZiXunRecordAllFrag && fragment.getView() != null) {
                ListView list = fragment.getView().findViewById(R.id.list_view);
                if (list.getAdapter() != null) {
                    return (ZiXunRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
                }
            }
        }
        return null;
    }

    /**
     * Searches the adapter data linearly by call record id and returns -1 when the id is absent.
     */
    private static int indexOf(ZiXunRecordAdapter adapter, int recordId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getData().get(i).getCallRecordId() == recordId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a fresh row for the position, with no recycled view, and returns the text of its
     * comment label.
     */
    private static String commentText(ZiXunRecordAdapter adapter, int index, ViewGroup parent) {
        return ((TextView) adapter.getView(index, null, parent).findViewById(R.id.tv_comment)).getText().toString();
    }

    @Test
    public void evaluatingARecordMarksItEvaluated() throws Exception {
        login("13800000001", "123456");
        MyZiXunRecordActivity activity = start(MyZiXunRecordActivity.class);
        waitFor(() -> allTab(activity) != null && allTab(activity).getCount() == 3);
        ZiXunRecordAdapter records = allTab(activity);
        ViewGroup parent = activity.findViewById(R.id.pager);

        // Keeps the last record that is not yet evaluated; if there is none, open stays null.
        RecordPageContent open = null;
        for (RecordPageContent record : records.getData()) {
            if (!record.getIsEvaluate()) {
                open = record;
            }
        }
        int index = indexOf(records, open.getCallRecordId());
        assertEquals("评价", commentText(records, index, parent));
        // Clicks the comment label of a freshly built row, and follow below picks up the screen
        // this starts.
        records.getView(index, null, parent).findViewById(R.id.tv_comment).performClick();

        PubCommentActivity comment = (PubCommentActivity) follow(activity);
        ((ViewGroup) comment.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        assertEquals("4", comment.countText.getText().toString());
        comment.contentInput.setText("老师很专业");
        // The title-bar action submits the comment.
        comment.findViewById(R.id.tv_second_title).performClick();

        waitFor(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        int id = open.getCallRecordId();
        // The list updates only after the comment screen finishes. The wait ends when the same
        // record, found again by id instead of by the old index, reports evaluated, and its label
        // then shows the stars.
        waitFor(() -> records.getData().get(indexOf(records, id)).getIsEvaluate());
        assertEquals("已评价 4星", commentText(records, indexOf(records, id), parent));
    }

    @Test
    public void emptyCommentIsRefusedWithoutARequest() throws Exception {
        login("13800000001", "123456");
        // Opens the comment screen directly with only a record id extra, without going through the
        // list.
        Intent intent = new Intent(app, PubCommentActivity.class).putExtra("id", 4);
        PubCommentActivity comment = controller(PubCommentActivity.class, intent).get();
        comment.findViewById(R.id.tv_second_title).performClick();
        idle();

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        // Every logged request is checked, not only the last, to show that no evaluate call was
        // sent.
        for (String line : server.log()) {
            assertFalse(line, line.contains("action=EvaluateCallRecord"));
        }
    }
}
