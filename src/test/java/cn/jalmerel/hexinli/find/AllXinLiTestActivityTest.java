/*
 * Checks that the click count a test-detail screen sends back updates the matching row in the
 * all-tests pager, on both the first tab and the hot tab. The detail result is delivered with
 * receiveResult; the list rows are rebuilt through the adapter to read what they show, and an
 * EventBus subscriber on the test class records the integer events posted meanwhile.
 */
package cn.jalmerel.hexinli.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.TestPageContent;

public class AllXinLiTestActivityTest extends AppTestBase {

    /**
     * Filled by onEvent only while the test is registered with EventBus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Integer event) {
        events.add(event);
    }

    @Test
    public void clickCountFromTheDetailComesBackToTheRow() {
        AllXinLiTestActivity activity = start(AllXinLiTestActivity.class);
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("热门测试", pager.getAdapter().getPageTitle(1));
        XinLiTestItemTypeFragment all = (XinLiTestItemTypeFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
        waitFor(() -> all.adapter != null && all.adapter.getCount() == 3);
        assertEquals("压力自评", all.adapter.getItem(0).getPsychtestTitle());

        ListView list = all.getView().findViewById(R.id.list_view_question);
        // The row is built straight from the adapter so its start button can be clicked without
        // scrolling the list.
        View row = all.adapter.getView(1, null, list);
        row.findViewById(R.id.btn_start_test).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), detail.getComponent().getClassName());
        TestPageContent test = (TestPageContent) detail.getSerializableExtra("content");
        assertEquals("内向还是外向", test.getPsychtestTitle());

        // Registration covers only the result delivery, so events.get(0) must be the event posted
        // while handling it.
        EventBus.getDefault().register(this);
        try {
            // The detail screen reports 301 in "click_count"; the row it was opened from, position
            // 1, must take that value.
            shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("click_count", 301));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(301, all.adapter.getItem(1).getClick());
        // A row built afterwards shows the new count as "301人测试过", so the adapter data was changed
        // and not just one old view.
        assertEquals("301人测试过", ((TextView) all.adapter.getView(1, null, list).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(Integer.valueOf(JalmeRelContants.Event.UPDATE_TEST_COUNT), events.get(0));
    }

    @Test
    public void hotTabListsTestsByTestCount() {
        AllXinLiTestActivity activity = start(AllXinLiTestActivity.class);
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        idle();
        XinLiTestItemTypeFragment hot = (XinLiTestItemTypeFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        waitFor(() -> hot.adapter != null && hot.adapter.getCount() == 3);
        assertEquals("内向还是外向", hot.adapter.getItem(0).getPsychtestTitle());
        assertEquals("压力自评", hot.adapter.getItem(2).getPsychtestTitle());

        // Item clicks also open the detail, and the result of 61 lands on position 2, the row that
        // was clicked.
        hot.getView().<ListView>findViewById(R.id.list_view_question).performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("click_count", 61));
        assertEquals(61, hot.adapter.getItem(2).getClick());
    }
}
