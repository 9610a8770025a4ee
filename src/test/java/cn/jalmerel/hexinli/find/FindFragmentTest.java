/*
 * Checks the find tab of the main screen: a grid of hot tests, a list of articles and the links
 * that open each full screen or a single item. The grid reloads when the UPDATE_TEST_COUNT event
 * is posted on EventBus, also after the fragment's view has been rebuilt. The test count is raised
 * on the server by calling ClickTest directly, so the new value can only come from a reload.
 */
package cn.jalmerel.hexinli.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.datasource.PageLoader;

public class FindFragmentTest extends AppTestBase {

    private FindFragment openFindTab(MainActivity main) {
        // The fragment is added under the tag "mFindFragment" only after its tab is clicked and
        // the transaction has run; the wait holds until the grid has its three tests.
        main.findViewById(R.id.rb_life).performClick();
        idle();
        FindFragment fragment = (FindFragment) main.getSupportFragmentManager().findFragmentByTag("mFindFragment");
        waitFor(() -> fragment.gridView.getAdapter() != null && fragment.gridView.getAdapter().getCount() == 3);
        return fragment;
    }

    private static String gridCount(GridView grid, int position) {
        // A cell is built from the adapter, so the text read reflects the adapter's current data.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void showsHotTestsAndArticlesAndOpensEachScreen() {
        MainActivity main = start(MainActivity.class);
        FindFragment fragment = openFindTab(main);

        GridView grid = fragment.gridView;
        assertEquals("内向还是外向", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("300人测试过", gridCount(grid, 0));
        ListView list = fragment.listView;
        assertEquals(6, list.getAdapter().getCount());

        main.findViewById(R.id.tv_test).performClick();
        assertEquals(AllXinLiTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_see_all_article).performClick();
        assertEquals(AllXinLiArticleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Grid position 0 is the test with psychtest id 2, and it opens the test detail with that
        // test in "content".
        grid.performItemClick(null, 0, 0);
        Intent test = shadowOf(main).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(2, ((TestPageContent) test.getSerializableExtra("content")).getPsychtestId());

        // The first article row opens the article detail with the whole article in the "article"
        // extra.
        list.performItemClick(null, 0, 0);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("接纳不完美的自己", ((ArticlePageContent) article.getSerializableExtra("article")).getTitle());
    }

    @Test
    public void testCountEventReloadsTheGrid() throws Exception {
        FindFragment fragment = openFindTab(start(MainActivity.class));
        // ClickTest raises the server's count for test 2 from 300 to 301 without the app knowing.
        PageLoader.post(new ApiRequest("Psychtest.aspx?action=ClickTest", new String[][]{{"PsychtestId", "2"}}));

        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_TEST_COUNT);

        // Only a reload caused by the event can show 301 in the first cell.
        waitFor(() -> "301人测试过".equals(gridCount(fragment.gridView, 0)));
    }

    @Test
    public void testCountEventStillReloadsAfterTheViewIsRebuilt() throws Exception {
        MainActivity main = start(MainActivity.class);
        FindFragment fragment = openFindTab(main);
        // Detaching and attaching rebuilds the fragment's view, so the grid read afterwards is a
        // new view that loads again.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(() -> fragment.gridView.getAdapter() != null && fragment.gridView.getAdapter().getCount() == 3);
        PageLoader.post(new ApiRequest("Psychtest.aspx?action=ClickTest", new String[][]{{"PsychtestId", "2"}}));

        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_TEST_COUNT);

        // The lambda reads fragment.gridView each time, so it checks the grid of the rebuilt view.
        waitFor(() -> "301人测试过".equals(gridCount(fragment.gridView, 0)));
    }
}
