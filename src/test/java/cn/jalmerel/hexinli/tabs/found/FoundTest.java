/*
 * Tests the counsellor list, its filter, search by id and the recommend screen. Paging is driven
 * by a simulated pull-up gesture. Filtering is checked in two halves: the filter screen's result
 * intent, then the found tab given that condition as if the filter had returned it. Item clicks
 * must start the profile screen, carrying the clicked ViewUserInfo as "user".
 */
package cn.jalmerel.hexinli.tabs.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.FoundSearchCondition;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.tabs.FoundTabActivity;
import cn.jalmerel.hexinli.tabs.recommend.RecommendCatItem;
import cn.jalmerel.hexinli.tabs.RecommendTabActivity;
import cn.jalmerel.hexinli.view.HorizontalListView;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

public class FoundTest extends AppTestBase {

    /** A pull-up gesture on the swipe layout, with the list scrolled to its end. */
    static void pullUp(View swipe, ListView list) {
        // Moves to the last row and lays out the list, so the gesture starts with the list at its
        // end.
        list.setSelection(list.getCount() - 1);
        idle();
        long now = SystemClock.uptimeMillis();
        // The three events share one down time and drag up from y 300 through 150 to 50, a
        // 250-pixel pull over 100 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    private static ViewUserInfo row(ListView list, int i) {
        return (ViewUserInfo) list.getAdapter().getItem(i);
    }

    @Test
    public void counsellorsArePagedWithPullUpAndOpenTheirProfile() {
        FoundTabActivity found = start(FoundTabActivity.class);
        ListView list = found.findViewById(R.id.found_listview);
        // The first page holds 10 counsellors.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        ListAdapter firstAdapter = list.getAdapter();

        pullUp(found.findViewById(R.id.found_swipe_ly), list);
        waitFor(() -> list.getCount() > 10);
        // More rows are appended to the same adapter instance rather than to a new one.
        assertTrue(list.getAdapter() == firstAdapter);
        pullUp(found.findViewById(R.id.found_swipe_ly), list);
        // A pull past the last page is answered with a toast.
        waitFor(() -> "已是最后一页".equals(ShadowToast.getTextOfLatestToast()));

        list.performItemClick(null, 0, 0);
        Intent profile = shadowOf(found).getNextStartedActivity();
        assertEquals(ZhuanJiaMainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(row(list, 0).UserId, ((ViewUserInfo) profile.getParcelableExtra("user")).UserId);
    }

    @Test
    public void filterReturnsTheEditedConditionAndTheListReloadsWithIt() {
        Intent intent = new Intent(app, FoundConditionActivity.class).putExtra("data", new FoundSearchCondition());
        FoundConditionActivity condition = controller(FoundConditionActivity.class, intent).get();
        condition.findViewById(R.id.found_condition_layout_UserSex).performClick();
        // Picks the second entry of the sex dialog, which the screen shows as the male label and
        // stores as UserSex 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("男", ((TextView) condition.findViewById(R.id.found_condition_tv_UserSex)).getText().toString());
        condition.findViewById(R.id.header_layout_rightview_container).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(condition).getResultCode());
        FoundSearchCondition edited = shadowOf(condition).getResultIntent().getParcelableExtra("condition");
        assertEquals(1, edited.UserSex);

        FoundConditionActivity cancelled = controller(FoundConditionActivity.class, intent).get();
        cancelled.findViewById(R.id.header_layout_leftview_container).performClick();
        assertTrue(cancelled.isFinishing());
        // Leaving through the left header finishes the screen without setting a result intent.
        assertNull(shadowOf(cancelled).getResultIntent());

        FoundTabActivity found = start(FoundTabActivity.class);
        ListView list = found.findViewById(R.id.found_listview);
        waitFor(() -> list.getAdapter() != null);
        found.findViewById(R.id.header_layout_rightview_container).performClick();
        // Delivers the edited condition as if the filter screen had returned it.
        shadowOf(found).receiveResult(shadowOf(found).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("condition", edited));
        // The unfiltered rows may still be showing, so the test waits until the first and last
        // rows both match before checking every row.
        waitFor(() -> list.getCount() > 0 && row(list, 0).UserSex == 1 && row(list, list.getCount() - 1).UserSex == 1);
        for (int i = 0; i < list.getCount(); i++) assertEquals(1, row(list, i).UserSex);
    }

    @Test
    public void searchFindsACounsellorById() {
        FoundSearchActivity search = start(FoundSearchActivity.class);
        search.findViewById(R.id.found_search_tv_search).performClick();
        // Searching with empty input must not set an adapter.
        assertEquals(null, ((ListView) search.findViewById(R.id.found_search_listview)).getAdapter());
        ((EditText) search.findViewById(R.id.found_search_et_input)).setText("8101");
        search.findViewById(R.id.found_search_tv_search).performClick();
        ListView list = search.findViewById(R.id.found_search_listview);
        waitFor(() -> list.getAdapter() != null);
        // Searching for the id 8101 finds exactly one counsellor.
        assertEquals(1, list.getCount());
        assertEquals("林静", row(list, 0).ShowUserName);
        list.performItemClick(null, 0, 0);
        assertEquals(ZhuanJiaMainActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendShowsCategoriesAndHotCounsellors() {
        RecommendTabActivity recommend = start(RecommendTabActivity.class);
        RecommendCatItem first = recommend.findViewById(R.id.RecommendCatItem1);
        assertEquals("婚姻恋爱", first.ClassName);
        first.performClick();
        // Clicking a category shows its name in a toast.
        assertEquals("婚姻恋爱", ShadowToast.getTextOfLatestToast());
        HorizontalListView hot = recommend.findViewById(R.id.recommend_listview_hotuser);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        // Lays out the horizontal list, so getChildAt(0) returns a view to pass to the click.
        idle();
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        Intent profile = shadowOf(recommend).getNextStartedActivity();
        assertEquals(ZhuanJiaMainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(((ViewUserInfo) hot.getAdapter().getItem(0)).UserId, ((ViewUserInfo) profile.getParcelableExtra("user")).UserId);
    }
}
