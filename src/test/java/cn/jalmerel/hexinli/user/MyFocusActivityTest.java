/*
 * Checks the list of followed counsellors. followCounsellor posts a follow directly through
 * PageLoader after login and before the screen starts, so the screen's first load already sees it.
 * One test opens a row and checks that the detail page receives that counsellor and shows the
 * praise icon in its on state. The other test follows twelve counsellors to check paging by ten
 * with a load-more footer.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.datasource.PageLoader;
import cn.jalmerel.hexinli.home.CounselorDetailActivity;

public class MyFocusActivityTest extends AppTestBase {

    /**
     * Posts the follow synchronously through PageLoader, outside any screen, so the server state
     * is ready before an activity loads.
     */
    private void followCounsellor(int id) throws Exception {
        PageLoader.post(new ApiRequest(true, "OtherUserInfo.aspx?action=AddAttention", new String[][]{{"ViewUserId", id + ""}}));
    }

    @Test
    public void listsFollowedCounsellorAndOpensHisPage() throws Exception {
        login("13800000001", "123456");
        followCounsellor(101);
        MyFocusActivity activity = start(MyFocusActivity.class);
        waitFor(() -> activity.focusAdapter.getCount() == 1);

        ListView list = activity.findViewById(R.id.list_view);
        // Builds the first row straight from the adapter, so its name can be read and the row
        // passed to the click.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("林静", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(row, 0, 0);

        // The detail screen is not started at once, so the test waits for its intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounselorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The counsellor arrives as a Serializable extra named content, carrying the id 101
        // followed above.
        assertEquals(101, ((CounselorPageContent) next.getSerializableExtra("content")).getUserId());
        CounselorDetailActivity page = controller(CounselorDetailActivity.class, next).get();
        // Because this counsellor is followed, the praise button shows the on drawable.
        assertEquals(R.drawable.ask_zan_icon_on, shadowOf(((android.widget.ImageView) page.findViewById(R.id.btn_praise)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loadsTheNextPageUntilNoneIsLeft() throws Exception {
        login("13800000001", "123456");
        for (int id = 101; id <= 112; id++) {
            followCounsellor(id);
        }
        MyFocusActivity activity = start(MyFocusActivity.class);
        // With twelve follows, the first load stops at ten, which is the page size.
        waitFor(() -> activity.focusAdapter.getCount() == 10);
        // The latest follow comes first: id 112, posted last, heads the list.
        assertEquals(112, activity.focusAdapter.getData().get(0).getUserId());

        ListView list = activity.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        // The last row of the full list adapter is the footer, and its first child is the
        // load-more label.
        TextView loadMore = (TextView) ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0);
        assertEquals("点击加载更多", loadMore.getText().toString());
        loadMore.performClick();

        // The second page adds the remaining two, ending with 101, the first one followed, and the
        // footer switches to its no-more text.
        waitFor(() -> activity.focusAdapter.getCount() == 12);
        assertEquals(101, activity.focusAdapter.getData().get(11).getUserId());
        assertEquals("没有更多了", loadMore.getText().toString());
    }
}
