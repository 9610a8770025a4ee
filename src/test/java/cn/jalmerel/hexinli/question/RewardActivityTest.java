/*
 * Exercises the reward screen for an answer against the stub server. It opens the screen with an
 * answer id and waits for the thanks list to load. It picks an amount from the grid in the list's
 * header, types the thank-you text and taps the header title to submit. The coin balance is read
 * straight from the account-info endpoint before and after, so each test can prove the server
 * charged the amount or refused it. Each test logs in before opening the screen.
 */
package cn.jalmerel.hexinli.question;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.ThankListAdapter;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.datasource.PageLoader;

public class RewardActivityTest extends AppTestBase {

    /**
     * Passes the answer id as the AskAnswerId extra on the launching intent and returns the
     * activity built from it.
     */
    private RewardActivity open(int answerId) {
        return (RewardActivity) controller(RewardActivity.class,
                new Intent(app, RewardActivity.class).putExtra("AskAnswerId", answerId)).get();
    }

    private static ThankListAdapter thanks(RewardActivity activity) {
        // The list carries header views, so its adapter is a HeaderViewListAdapter. Unwrapping it
        // gives the thanks adapter, whose count and items leave out the header row.
        return (ThankListAdapter) ((HeaderViewListAdapter) list(activity).getAdapter()).getWrappedAdapter();
    }

    private static ListView list(RewardActivity activity) {
        return activity.findViewById(R.id.list_view);
    }

    private static GridView amounts(RewardActivity activity) {
        // Position 0 of the header-wrapped adapter is the header row, so getView(0, …) hands back
        // the header view, which holds the amount grid.
        return list(activity).getAdapter().getView(0, null, list(activity)).findViewById(R.id.gv_quest_cate);
    }

    private static int coins() throws Exception {
        // Posts to the account-info action with an empty parameter array and reads
        // otherContent.AccountBi. This lets balance checks skip the UI entirely.
        String body = PageLoader.post(new ApiRequest(true, "SelfUserInfo.aspx?action=getuseraccountinfo", new String[0][0]));
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("otherContent").get("AccountBi").getAsInt();
    }

    private static void choose(RewardActivity activity, int index) {
        // Passes a null view and uses the index as both position and id, which is enough to fire
        // the grid's item-click listener.
        amounts(activity).performItemClick(null, index, index);
    }

    @Test
    public void thanksAnAnswerWithCoinsAndListsTheThanks() throws Exception {
        login("13800000001", "123456");
        RewardActivity activity = open(1);
        // One thank already exists for answer 1, so a count of 1 marks the end of the first load.
        waitFor(() -> thanks(activity).getCount() == 1);
        assertEquals(6, amounts(activity).getAdapter().getCount());

        // Submitting with empty content must be stopped on the client with a toast.
        activity.findViewById(R.id.tv_second_title).performClick();
        assertEquals("答谢内容不能为空", ShadowToast.getTextOfLatestToast());

        int before = coins();
        // Picks the last of the six amounts, which the later checks expect to cost 1000 coins.
        choose(activity, 5);
        activity.contentInput.setText("非常感谢您的建议");
        activity.findViewById(R.id.tv_second_title).performClick();
        waitFor(() -> thanks(activity).getCount() == 2);
        assertEquals("答谢成功", ShadowToast.getTextOfLatestToast());
        // The new thank shows at position 0, so the reloaded list puts the newest entry first.
        assertEquals("非常感谢您的建议", thanks(activity).getItem(0).getThankContent());
        assertEquals(1000, thanks(activity).getItem(0).getAccountBi());
        assertEquals(before - 1000, coins());
    }

    @Test
    public void tooFewCoinsIsAnsweredByTheServer() throws Exception {
        login("13800000002", "123456");
        RewardActivity activity = open(1);
        waitFor(() -> thanks(activity).getCount() == 1);
        // This account holds 300 coins, so amount index 2 must be one the server rejects for lack
        // of funds.
        choose(activity, 2);
        activity.contentInput.setText("谢谢");
        activity.findViewById(R.id.tv_second_title).performClick();
        // The refusal arrives asynchronously, so the test waits for the toast instead of asserting
        // it at once.
        waitFor(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300, coins());
        // A refused thank leaves both the balance and the thanks list unchanged.
        assertEquals(1, thanks(activity).getCount());
    }
}
