/*
 * Exercises the home fragment inside MainActivity: the banner, the category menu grid, the search
 * box, the message tab, and the recommended counselor list with paging and an EventBus refresh.
 * openHome finds the fragment, waits for the banner and the first ten recommendations, then drains
 * the screens MainActivity launched on its own, so each later getNextStartedActivity belongs to
 * the click under test. The main field is set by openHome and read by openedCounselor, so openHome
 * has to run first.
 */
package cn.jalmerel.hexinli.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.user.MessageActivity;

public class HomeFragmentTest extends HomeTestBase {

    private MainActivity main;

    private HomeFragment openHome() {
        main = start(MainActivity.class);
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last HomeFragment among the attached fragments.
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        // Copied into an effectively final local so the waitFor lambda can capture it.
        HomeFragment fragment = home;
        waitFor(() -> fragment.bannerPages != null && fragment.expertAdapter.getData().size() == 10);
        // The empty body is on purpose: each call removes one queued start until none remain.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen itself started
        }
        return fragment;
    }

    private CounselorPageContent openedCounselor() {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CounselorDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (CounselorPageContent) intent.getSerializableExtra("content");
    }

    @Test
    public void bannerMenuSearchAndMessageOpenTheirScreens() {
        HomeFragment home = openHome();
        assertEquals(3, home.names.size());
        // Three banner images, the first ending in "/FILES/Ad/1.png".
        assertTrue(home.names.get(0).endsWith("/FILES/Ad/1.png"));
        // The banner's first child is taken as its ViewPager; clicking page 0 opens the counselor
        // behind that ad, user 101 with grade 5.
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        CounselorPageContent fromBanner = openedCounselor();
        assertEquals(101, fromBanner.getUserId());
        assertEquals(5, fromBanner.getGrade());

        GridView menu = (GridView) main.findViewById(R.id.gv_menu);
        // Menu position 1 maps to the name "亲子教育" with type_index 1.
        menu.performItemClick(null, 1, 1);
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodAtTypeActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("亲子教育", category.getStringExtra("type"));
        assertEquals(1, category.getIntExtra("type_index", -1));

        main.findViewById(R.id.rl_search_box).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rb_message).performClick();
        // Logged out, the message tab leads to login; after the login further down, the same
        // button opens MessageActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedListLoadsMoreRefreshesOnEventAndOpensACounselor() throws Exception {
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tuijian_layout).getVisibility());
        ListView list = (ListView) main.findViewById(R.id.home_page_list_view);
        CounselorPageContent first = home.expertAdapter.getData().get(0);
        assertEquals(101, first.getUserId());

        // Click positions count header rows, so header count + 1 is adapter item 1.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertEquals(home.expertAdapter.getData().get(1).getUserId(), openedCounselor().getUserId());

        loadMore(list);
        waitFor(() -> home.expertAdapter.getData().size() == 12);
        // Posting UPDATE_COUNSELOR_LIST reloads from the first page, so the 12 rows fall back to
        // 10.
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_COUNSELOR_LIST);
        waitFor(() -> home.expertAdapter.getData().size() == 10);

        login("13800000001", "123456");
        main.findViewById(R.id.rb_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
