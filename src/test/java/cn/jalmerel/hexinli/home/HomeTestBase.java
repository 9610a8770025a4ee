/*
 * Helpers shared by the home tests: counselor fetches one counselor through the app's own request
 * path, withCounselor puts it in an intent, and detail launches the detail screen with it.
 * loadMore stands apart and clicks a list's paging footer.
 */
package cn.jalmerel.hexinli.home;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.counselor.CounselorDetailInfoContent;
import cn.jalmerel.hexinli.bean.counselor.CounselorDetailInfoRoot;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.datasource.PageLoader;

/** Home tests: a counsellor as the screens receive it, and a counsellor page built with it. */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * Posts to the zhuanjiainfo action with ViewUserId, then converts the detail content into
     * CounselorPageContent through a Gson round trip: serialize it, then parse the JSON as the
     * target type, so fields with matching JSON names carry over.
     */
    protected CounselorPageContent counselor(int userId) throws Exception {
        String json = PageLoader.post(new ApiRequest(true, "ZhuanJiaInfo.aspx?action=zhuanjiainfo",
                new String[][]{{"ViewUserId", "" + userId}}));
        CounselorDetailInfoContent info = new Gson().fromJson(json, CounselorDetailInfoRoot.class).getOtherContent();
        return new Gson().fromJson(new Gson().toJson(info), CounselorPageContent.class);
    }

    protected Intent withCounselor(Class<?> screen, int userId) throws Exception {
        // "content" is the extra the screens read, the same key the tests' openedCounselor helpers
        // unpack.
        return new Intent(app, screen).putExtra("content", counselor(userId));
    }

    protected CounselorDetailActivity detail(int userId) throws Exception {
        CounselorDetailActivity activity = controller(CounselorDetailActivity.class,
                withCounselor(CounselorDetailActivity.class, userId)).get();
        // The list's adapter is a HeaderViewListAdapter; detail returns only once a wrapped
        // adapter has been set, meaning the detail data has arrived.
        waitFor(() -> ((HeaderViewListAdapter) activity.listView.getAdapter()).getWrappedAdapter() != null);
        return activity;
    }

    /** Clicks the list's load-more footer (its last footer row). */
    protected static void loadMore(ListView list) {
        // getView on the last position builds the footer row, and the click goes to its first
        // child.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.getChildAt(0).performClick();
    }
}
