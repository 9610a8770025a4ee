/*
 * Checks the main tab host and each tab screen. The first test walks the five tabs and compares
 * each tab's tag, content intent class and indicator label. The version tests put a version entry
 * into the stub server's private data through reflection before MainTabActivity starts, so the
 * startup check finds a newer version. The remaining tests start each tab activity on its own and
 * check its header, content fragment, back confirmation and header buttons.
 */
package cn.jalmerel.hexinli.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.activity.pub.UserGuiDeActivity;
import cn.jalmerel.hexinli.model.FoundSearchCondition;
import cn.jalmerel.hexinli.tabs.found.FoundConditionActivity;
import cn.jalmerel.hexinli.tabs.found.FoundSearchActivity;
import server.StubServer;

public class TabScreensTest extends AppTestBase {

    private static String header(TabItemActivity tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveTabsSwitchAndTheVersionCheckStaysSilentWhenCurrent() {
        MainTabActivity main = start(MainTabActivity.class);
        TabHost host = main.getTabHost();
        Class<?>[] tabs = {FoundTabActivity.class, AskTabActivity.class, PsychtestTabActivity.class, PsychArticleTabActivity.class,
                MyCenterTabActivity.class};
        String[] labels = {"发现", "问答", "心理测试", "心理文章", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            // Tab indices line up with the order of the tabs and labels arrays, so index i must
            // match both.
            host.setCurrentTab(i);
            assertEquals(tabs[i].getName(), host.getCurrentTabTag());
            TabHost.TabSpec spec = shadowOf(host).getCurrentTabSpec();
            assertEquals(tabs[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
            assertEquals(labels[i], ((TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.tab_chat_label)).getText().toString());
        }
        // SERIAL_EXECUTOR runs its tasks one at a time in the order they were queued. Once this
        // marker has run, any task queued earlier has already finished in the background.
        AtomicBoolean answered = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> answered.set(true)); // runs after the version check's task
        waitFor(answered::get);
        // Flushes the main looper so the check's result is delivered. Without this, a dialog could
        // appear after the null assertion and the test would still pass.
        idle();
        assertTrue(server.log().toString().contains("checkversion"));
        // A version that is not newer must produce no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void offerANewerVersion() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 99);
        version.addProperty("url", "http://127.0.0.1/app.apk");
        version.addProperty("notes", "修复问题");
        // StubServer keeps its replies in a private data field. Adding a "version" object makes
        // the next version check answer with versionCode 99 and these notes. This must happen
        // before MainTabActivity starts, because the check runs when it starts.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).add("version", version);
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        offerANewerVersion();

        start(MainTabActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the server's notes after a fixed prefix.
        assertEquals("本次更新内容:修复问题", ((TextView) dialog.findViewById(R.id.dialog_base_htv_message)).getText().toString());
    }

    @Test
    public void updateOpensTheAddressInWhicheverBrowserIsThere() throws Exception {
        offerANewerVersion();
        MainTabActivity main = start(MainTabActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_btn_button1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1/app.apk", open.getDataString());
        // The intent carries no component, so the system picks whichever installed app handles the
        // address.
        assertNull(open.getComponent());
    }

    @Test
    public void eachTabScreenHasItsHeaderAndBackAsksBeforeLeaving() {
        Class<?>[] tabs = {FoundTabActivity.class, AskTabActivity.class, PsychtestTabActivity.class, PsychArticleTabActivity.class,
                MyCenterTabActivity.class, RecommendTabActivity.class};
        int[] titles = {R.string.bottom_tab_title_found, R.string.bottom_tab_title_ask, R.string.bottom_tab_title_psychtest,
                R.string.bottom_tab_title_psycharticle, R.string.bottom_tab_title_my, R.string.bottom_tab_title_recommend};
        for (int i = 0; i < tabs.length; i++) {
            // Every class in the array must extend TabItemActivity, or asSubclass throws a
            // ClassCastException.
            TabItemActivity tab = (TabItemActivity) start(tabs[i].asSubclass(TabItemActivity.class));
            assertEquals(app.getString(titles[i]), header(tab, R.id.header_layout_middle_textview));
            // Each tab screen must place a fragment in layout_content.
            assertTrue(tab.getSupportFragmentManager().findFragmentById(R.id.layout_content) != null);
        }
        TabItemActivity tab = start(AskTabActivity.class);
        // Back opens a confirmation dialog instead of finishing at once. Button 2 keeps the screen
        // open and button 1 lets it finish.
        tab.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_base_btn_button2).performClick();
        assertFalse(tab.isFinishing());
        tab.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_btn_button1).performClick();
        assertTrue(tab.isFinishing());
    }

    @Test
    public void foundHeaderOpensSearchAndTheFilterWithTheCurrentCondition() {
        FoundTabActivity found = start(FoundTabActivity.class);
        // Waits for the list adapter, so the first load has finished before the header buttons are
        // used.
        waitFor(() -> ((ListView) found.findViewById(R.id.found_listview)).getAdapter() != null);
        found.findViewById(R.id.header_layout_leftview_container).performClick();
        assertEquals(FoundSearchActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
        found.findViewById(R.id.header_layout_rightview_container).performClick();
        // Search is started with a plain start, but the filter is started for a result, so it is
        // read from the for-result queue.
        Intent filter = shadowOf(found).getNextStartedActivityForResult().intent;
        assertEquals(FoundConditionActivity.class.getName(), filter.getComponent().getClassName());
        // The filter receives the screen's current condition, where a CityId of -1 is the value it
        // holds here.
        assertEquals(-1, ((FoundSearchCondition) filter.getParcelableExtra("data")).CityId);
    }

    @Test
    public void dynamicScreenShowsTheSwipeDemoAndItsHeaderParts() {
        DynamicTabActivity dynamic = start(DynamicTabActivity.class);
        ListView list = dynamic.findViewById(R.id.id_listview);
        // The demo list holds 10 rows.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("返回", header(dynamic, R.id.header_layout_left_textview));
        dynamic.findViewById(R.id.header_layout_middleview_container).performClick();
        assertEquals(UserGuiDeActivity.class.getName(), shadowOf(dynamic).getNextStartedActivity().getComponent().getClassName());
        dynamic.findViewById(R.id.header_layout_leftview_container).performClick();
        // The left header part sends a request whose path contains "test" and shows a toast once
        // it answers. The server log proves the request was made.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(server.log().toString().contains("test"));
    }
}
