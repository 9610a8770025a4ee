/*
 * Drives the counselor listing screens through their adapters and list clicks: keyword search, one
 * category's list, and a counselor's answers, evaluations and articles. Each test waits for the
 * asynchronous loads before it asserts anything. A list click is checked through the intent
 * captured by Robolectric's shadow of the activity, and openedCounselor turns the "content" extra
 * into the chosen counselor's user id. The last test repoints ApiRequest.ServerConfig.url to an
 * unreachable port only after the list has loaded, so only the click's detail request fails.
 */
package cn.jalmerel.hexinli.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.find.ArticleDetailActivity;

public class CounselorListScreensTest extends HomeTestBase {

    /**
     * Waits with peek, which leaves the start queued, and then consumes it with
     * getNextStartedActivity so later checks see only newer starts; it asserts the target screen
     * and returns the user id from the serialized CounselorPageContent.
     */
    private int openedCounselor(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounselorDetailActivity.class.getName(), intent.getComponent().getClassName());
        return ((CounselorPageContent) intent.getSerializableExtra("content")).getUserId();
    }

    @Test
    public void searchRefusesAnEmptyKeywordThenPagesResultsAndOpensOne() {
        SearchActivity search = start(SearchActivity.class);
        search.findViewById(R.id.tv_second_title).performClick();
        // An empty keyword is stopped with a toast before any results appear.
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("81");
        search.findViewById(R.id.tv_second_title).performClick();
        // Keyword "81" first fills one page of 10; load-more then appends page two for a total of
        // 12, so pages accumulate rather than replace.
        waitFor(() -> search.resultAdapter.getData().size() == 10);
        loadMore(search.listView);
        waitFor(() -> search.resultAdapter.getData().size() == 12);

        ((EditText) search.findViewById(R.id.et_keyword)).setText("林静");
        search.findViewById(R.id.tv_second_title).performClick();
        // A new search replaces the list, so the 12 earlier rows drop to the single match.
        waitFor(() -> search.resultAdapter.getData().size() == 1);
        // Builds row 0 straight from the adapter with a null convertView to read the text bound to
        // tv_good_at, which carries the ID line.
        TextView id = (TextView) search.resultAdapter.getView(0, null, search.listView).findViewById(R.id.tv_good_at);
        assertEquals("ID: 8101", id.getText().toString());
        search.listView.performItemClick(null, 0, 0);
        assertEquals(101, openedCounselor(search));
    }

    @Test
    public void categoryListsItsCounselorsAndOpensOne() {
        // The category is passed both as its display name and as its index.
        GoodAtTypeActivity category = controller(GoodAtTypeActivity.class, new Intent(app, GoodAtTypeActivity.class)
                .putExtra("type", "婚姻恋爱").putExtra("type_index", 3)).get();
        assertEquals("婚姻恋爱", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> category.adapter.getData().size() == 4);
        // Every row returned must belong to the requested category.
        for (CounselorPageContent counselor : category.adapter.getData()) {
            assertTrue(counselor.getConsultClassfyTitle().contains("婚姻恋爱"));
        }
        ((ListView) category.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        // The expected id is read from adapter position 1, not fixed, so the check follows
        // whatever order the server returns.
        assertEquals(category.adapter.getData().get(1).getUserId(), openedCounselor(category));
    }

    @Test
    public void answersEvaluationsAndArticlesOfACounselorAndAnArticleOpens() {
        // A shared base intent: each screen gets a copy through new Intent(intent).setClass, so
        // the "userid" extra is reused without changing the base.
        Intent intent = new Intent().putExtra("userid", 101);
        AnswerOfCounselorActivity answers = controller(AnswerOfCounselorActivity.class,
                new Intent(intent).setClass(app, AnswerOfCounselorActivity.class)).get();
        ListView answerList = (ListView) answers.findViewById(R.id.list_view);
        // The adapter count includes header and footer rows, so one answer means headers + 1 +
        // footers; reading position 1 next assumes a single header.
        waitFor(() -> answerList.getAdapter().getCount() == answerList.getHeaderViewsCount() + 1 + answerList.getFooterViewsCount());
        TextView answerTitle = (TextView) answerList.getAdapter().getView(1, null, answerList).findViewById(R.id.tv_title);
        assertEquals("异地恋总吵架怎么办", answerTitle.getText().toString());

        CommentForCounselorActivity comments = controller(CommentForCounselorActivity.class,
                new Intent(intent).setClass(app, CommentForCounselorActivity.class)).get();
        ListView commentList = (ListView) comments.findViewById(R.id.list_view);
        // Two evaluations plus the footers; this list has no header in the count.
        waitFor(() -> commentList.getAdapter().getCount() == 2 + commentList.getFooterViewsCount());

        ArticleOfCounselorActivity articles = controller(ArticleOfCounselorActivity.class,
                new Intent(intent).setClass(app, ArticleOfCounselorActivity.class)).get();
        waitFor(() -> articles.adapter.getData().size() == 1);
        ((ListView) articles.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Intent article = shadowOf(articles).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, ((ArticlePageContent) article.getSerializableExtra("article")).getUserArticleId());
    }

    @Test
    public void openingACounselorWithoutTheServerShowsTheNetworkError() {
        GoodAtTypeActivity category = controller(GoodAtTypeActivity.class, new Intent(app, GoodAtTypeActivity.class)
                .putExtra("type", "亲子教育").putExtra("type_index", 1)).get();
        waitFor(() -> category.adapter.getData().size() == 2);
        // Set after the category list has loaded, so only the request made by the click goes to
        // the closed port.
        ApiRequest.ServerConfig.url = "http://127.0.0.1:1/";
        ((ListView) category.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        waitFor(() -> JalmeRelContants.RequestError.MSG_NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // A failed detail request opens no screen.
        assertEquals(null, shadowOf(category).getNextStartedActivity());
    }
}
