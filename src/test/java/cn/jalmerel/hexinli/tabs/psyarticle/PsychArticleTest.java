/*
 * Drives the article tab end to end against the test server. It waits for the first page of six
 * articles, switches the sort with the top-right control, opens the first article and checks its
 * title and loaded page, then follows the author link. Each screen is built from the intent the
 * previous one started, so the steps must run in this order.
 */
package cn.jalmerel.hexinli.tabs.psyarticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.PsychArticleInfo;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.tabs.PsychArticleTabActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

public class PsychArticleTest extends AppTestBase {

    @Test
    public void articlesOpenToTheirPageAndTheirAuthor() {
        PsychArticleTabActivity tab = start(PsychArticleTabActivity.class);
        ListView list = tab.findViewById(R.id.psycharticle_listview);
        // The list fills asynchronously, so nothing is clicked until the adapter is set and holds
        // the six items the server returns.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 6);
        tab.findViewById(R.id.psycharticle_textview_topright).performClick();
        SwipeRefreshLayout swipe = tab.findViewById(R.id.psycharticle_swipe_ly);
        // The wait ends only when the OrderType=2 request is in the server log and the refresh
        // spinner has stopped, so the item click below hits the re-sorted list.
        waitFor(() -> server.log().toString().contains("OrderType=2") && !swipe.isRefreshing());

        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        PsychArticleInfo article = intent.getParcelableExtra("ArticleInfo");
        PsycharticleShowActivity show = controller(PsycharticleShowActivity.class, intent).get();
        assertEquals(article.Title, ((TextView) show.findViewById(R.id.psycharticle_show_title)).getText().toString());
        WebView page = show.findViewById(R.id.psycharticle_show_web_webview);
        // The expected URL is the web server path plus the show route with the article id appended
        // directly, with no separator.
        assertEquals(HttpUrls.web_serverpath + "/apppsyarticleshow" + article.UserArticleId, shadowOf(page).getLastLoadedUrl());

        show.findViewById(R.id.psycharticle_show_author).performClick();
        Intent author = shadowOf(show).getNextStartedActivity();
        assertEquals(ZhuanJiaMainActivity.class.getName(), author.getComponent().getClassName());
        // Only a positive id is required, because the author comes from server data.
        assertTrue(((ViewUserInfo) author.getParcelableExtra("user")).UserId > 0);
    }
}
