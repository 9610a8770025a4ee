/*
 * Exercises the counselor list tab: paging, opening an entry, the four filter tabs of
 * ExpandPopTabView, the search and help buttons, the reload event and tab font scaling. openTab
 * starts MainActivity, switches to rb_zixun, waits for a first page of 10 and keeps the screen in
 * main for the helpers. The helpers click inside the popup window a tab opens, tap list rows or
 * tags, and test a condition on every loaded entry. Counts such as 10 per page, 12 in all and 3 in
 * 上海 come from the backend's test data. Each filter step waits on them because loads are
 * asynchronous.
 */
package cn.jalmerel.hexinli.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvavio.expandtab.ExpandPopTabView;
import com.obvavio.expandtab.PopOneListView;
import com.obvavio.expandtab.PopTagGroup;
import com.obvavio.expandtab.PopTwoListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.home.CounselorDetailActivity;
import cn.jalmerel.hexinli.home.SearchActivity;

public class ZiXunFragmentTest extends AppTestBase {

    /**
     * Set by openTab; every test except the font-size one reads it after that call.
     */
    private MainActivity main;

    private ZiXunFragment openTab() {
        main = start(MainActivity.class);
        main.findViewById(R.id.rb_zixun).performClick();
        idle();
        ZiXunFragment fragment = (ZiXunFragment) main.zixunFragment;
        waitFor(() -> fragment.adapter.getCount() == 10);
        return fragment;
    }

    private static void loadMore(ListView list) {
        // Only footer positions are scanned: footers sit last, so they run from count minus footer
        // count up to count. For those positions the header-and-footer adapter returns the footer
        // view itself, so the click reaches the list's own footer, whose child 0 holds the 点击加载更多
        // text.
        for (int i = list.getAdapter().getCount() - list.getFooterViewsCount(); i < list.getAdapter().getCount(); i++) {
            TextView text = (TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0);
            if ("点击加载更多".contentEquals(text.getText())) {
                text.performClick();
                return;
            }
        }
        throw new AssertionError("no load-more footer");
    }

    /** Opens the tab's popup and returns the view the tab was added with. */
    private static View openPopup(ExpandPopTabView tabs, int index) {
        tabs.getChildAt(index).performClick();
        // Lets the tab's click show its popup before the application's latest popup window is
        // read.
        idle();
        return ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
    }

    private static String tabText(ExpandPopTabView tabs, int index) {
        return ((RadioButton) tabs.getChildAt(index)).getText().toString();
    }

    private static void pick(ListView list, int position) {
        // Clicks with a freshly built row view, passing the position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void tapTag(PopTagGroup group, int flowId, int position) {
        ((TagFlowLayout) group.findViewById(flowId)).getChildAt(position).performClick();
    }

    /**
     * An empty list passes, so callers also check the count.
     */
    private static boolean all(ZiXunFragment fragment, java.util.function.Predicate<CounselorPageContent> test) {
        for (CounselorPageContent c : fragment.adapter.getData()) {
            if (!test.test(c)) return false;
        }
        return true;
    }

    @Test
    public void listsCounselorsLoadsMoreAndOpensOne() {
        ZiXunFragment fragment = openTab();
        loadMore(fragment.listView);
        waitFor(() -> fragment.adapter.getCount() == 12);

        CounselorPageContent first = fragment.adapter.getItem(0);
        // Drains the intents the main screen started by itself, so the next one seen comes from
        // the item click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        // The position equals the header count, which is the first data row and matches item 0 of
        // the adapter.
        fragment.listView.performItemClick(null, fragment.listView.getHeaderViewsCount(), 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CounselorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The entry travels as the Serializable content extra, and its user id must match.
        assertEquals(first.getUserId(), ((CounselorPageContent) next.getSerializableExtra("content")).getUserId());
    }

    @Test
    public void filterTabsNarrowTheListAndShowTheChoice() {
        ZiXunFragment fragment = openTab();
        ExpandPopTabView tabs = main.findViewById(R.id.expandtab_view);

        PopTwoListView region = (PopTwoListView) openPopup(tabs, 0);
        // Left list row 1 and then right list row 0 picks 上海, which shows on the tab and narrows
        // the list to 3.
        pick((ListView) region.getChildAt(0), 1);
        pick((ListView) region.getChildAt(1), 0);
        assertEquals("上海", tabText(tabs, 0));
        waitFor(() -> fragment.adapter.getCount() == 3);

        PopOneListView specialty = (PopOneListView) openPopup(tabs, 1);
        // Filters stack: specialty row 4, 情绪调控, cuts the 3 Shanghai entries down to the single
        // counselor 104.
        pick((ListView) specialty.getChildAt(0), 4);
        assertEquals("情绪调控", tabText(tabs, 1));
        waitFor(() -> fragment.adapter.getCount() == 1 && fragment.adapter.getItem(0).getUserId() == 104);

        // The count of 2 below relies on row 0 of each list lifting the earlier filters, so the
        // price filter acts alone.
        pick((ListView) ((PopOneListView) openPopup(tabs, 1)).getChildAt(0), 0);
        region = (PopTwoListView) openPopup(tabs, 0);
        pick((ListView) region.getChildAt(0), 0);
        pick((ListView) region.getChildAt(1), 0);
        PopOneListView price = (PopOneListView) openPopup(tabs, 2);
        pick((ListView) price.getChildAt(0), 2);
        assertEquals("1-2金币", tabText(tabs, 2));
        // 1-2金币 maps to a UserCharge from 100 to 200, so charges are held at 100 per coin; two
        // entries fall in that band.
        waitFor(() -> fragment.adapter.getCount() == 2 && all(fragment, c -> c.getUserCharge() >= 100 && c.getUserCharge() <= 200));
    }

    @Test
    public void recommendPanelFiltersByFreeTodaySexAndDecadeAndResets() {
        ZiXunFragment fragment = openTab();
        ExpandPopTabView tabs = main.findViewById(R.id.expandtab_view);

        PopTagGroup group = (PopTagGroup) openPopup(tabs, 3);
        // flowlayout1 tag 0 plus flowlayout2 tag 1 must leave 4 entries, all with UserSex 1 and
        // neither 104 nor 110.
        tapTag(group, R.id.flowlayout1, 0);
        tapTag(group, R.id.flowlayout2, 1);
        group.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> fragment.adapter.getCount() == 4
                && all(fragment, c -> c.getUserSex() == 1 && c.getUserId() != 104 && c.getUserId() != 110));
        // The popup is reopened to reach the current tag group before pressing reset.
        group = (PopTagGroup) openPopup(tabs, 3);
        group.findViewById(R.id.tv_reset).performClick();

        group = (PopTagGroup) openPopup(tabs, 3);
        tapTag(group, R.id.flowlayout2, 0);
        tapTag(group, R.id.flowlayout3, 3);
        group.findViewById(R.id.tv_ok).performClick();
        // Sex tag 0 with decade tag 3 shows as 女专家80后 and keeps only UserSex 2.
        assertEquals("女专家80后", tabText(tabs, 3));
        // The age bounds come from the fragment's own getAgeRange for tag 3, so the check follows
        // its rule rather than a fixed range. The count must be above 0 and below 10.
        int[] ages = fragment.getAgeRange(3);
        waitFor(() -> fragment.adapter.getCount() > 0 && fragment.adapter.getCount() < 10
                && all(fragment, c -> c.getUserSex() == 2 && c.getUserAge() >= ages[0] && c.getUserAge() <= ages[1]));

        group = (PopTagGroup) openPopup(tabs, 3);
        group.findViewById(R.id.tv_reset).performClick();
        // Reset alone restores the 不限 label, clears the sex tags and reloads the unfiltered first
        // page of 10.
        assertEquals("不限", tabText(tabs, 3));
        assertTrue(((TagFlowLayout) group.findViewById(R.id.flowlayout2)).getSelectedList().isEmpty());
        waitFor(() -> fragment.adapter.getCount() == 10);
    }

    @Test
    public void searchAndHelpButtons() {
        openTab();
        main.findViewById(R.id.btn_search).performClick();
        // Search starts SearchActivity at once, with no wait.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_help).performClick();
        HelpeActivity help = (HelpeActivity) followActivity();
        // The help screen must show text containing 如何咨询, and its back button must close it.
        assertTrue(((TextView) help.findViewById(R.id.tv_help_data)).getText().toString().contains("如何咨询"));
        help.findViewById(R.id.btn_back).performClick();
        assertTrue(help.isFinishing());
    }

    /**
     * Turns follow's checked ClassNotFoundException into an AssertionError, so the test method
     * needs no throws clause.
     */
    private HelpeActivity followActivity() {
        try {
            return (HelpeActivity) follow(main);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eventFiveReloadsTheList() {
        ZiXunFragment fragment = openTab();
        loadMore(fragment.listView);
        waitFor(() -> fragment.adapter.getCount() == 12);
        // The update event makes the fragment reload from the first page, dropping the 12 loaded
        // entries back to 10.
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_COUNSELOR_LIST);
        waitFor(() -> fragment.adapter.getCount() == 10);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void tabFontSizeSetInTheLayoutIsScaledOnce() {
        // A bare Activity hosts the view, and the attribute set carries only the font size, so
        // nothing else sets the text size.
        ExpandPopTabView tabs = new ExpandPopTabView(controller(Activity.class, new Intent()).get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.tab_toggle_btn_font_size, "20sp").build());
        tabs.addTab("地区", new LinearLayout(app));
        assertEquals(40f, ((RadioButton) tabs.getChildAt(0)).getTextSize(), 0.01f);
    }
}
