/*
 * Opens QuestionDetailActivity with a question built by hand and checks the header, the loaded
 * answers, a follow-up line with a clickable name, and the thank, share, ask-again and back
 * buttons. open() fills only the fields the header shows; the answers come from the server after
 * launch, which is why the test waits. The second test launches with no "PageContent" extra and
 * expects no header row.
 */
package cn.jalmerel.hexinli.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.PageContent;
import cn.jalmerel.hexinli.bean.user.UserInfo;
import cn.jalmerel.hexinli.user.LoginActivity;

public class QuestionDetailActivityTest extends AppTestBase {

    private QuestionDetailActivity open() {
        PageContent question = new PageContent();
        question.setAskProblemId(1);
        question.setProblemTitle("异地恋总吵架怎么办");
        question.setProblemContent("我们异地两年了");
        question.setBrowseCount(31);
        question.setAnswerCount(2);
        UserInfo asker = new UserInfo();
        asker.setShowUserName("小雨");
        question.setUserInfo(asker);
        // The question is passed as the serializable "PageContent" extra.
        return (QuestionDetailActivity) controller(QuestionDetailActivity.class,
                new Intent(app, QuestionDetailActivity.class).putExtra("PageContent", question)).get();
    }

    @Test
    public void showsTheQuestionItsAnswersAndTheirActions() {
        QuestionDetailActivity activity = open();
        ListView list = activity.findViewById(R.id.list_view);
        // Position 0 is the header built from the extra; a browse count of 31 renders as "31次阅读".
        View head = list.getAdapter().getView(0, null, list);
        assertEquals("31次阅读", ((TextView) head.findViewById(R.id.tv_read_count)).getText().toString());
        // Answer rows are the total minus headers and footers; exactly two must arrive.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        View answer = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("吵架背后往往是没被看见的需要，试着先说感受再说事情。", ((TextView) answer.findViewById(R.id.tv_content)).getText().toString());
        // The first child of ll_pump is the follow-up line in the form "asker 追问：text".
        TextView pump = (TextView) ((LinearLayout) answer.findViewById(R.id.ll_pump)).getChildAt(0);
        assertEquals("小雨 追问：那如果对方不愿意听我的感受呢？", pump.getText().toString());
        // Only the asker's name carries a ClickableSpan, and its onClick is invoked directly to
        // run the handler.
        ClickableSpan[] names = ((Spanned) pump.getText()).getSpans(0, pump.length(), ClickableSpan.class);
        assertEquals(1, names.length);
        names[0].onClick(pump);

        TextView thank = answer.findViewById(R.id.btn_thank);
        assertEquals("送感谢(1)", thank.getText().toString());
        thank.performClick();
        Intent reward = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        // The reward screen gets the answer id 1 and the answerer's UserInfo.
        assertEquals(1, reward.getIntExtra("AskAnswerId", -1));
        assertEquals("林静", ((UserInfo) reward.getSerializableExtra("UserInfo")).getShowUserName());

        activity.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser whose inner intent's text starts with the question title.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("异地恋总吵架怎么办"));

        head.findViewById(R.id.btn_zixun_again).performClick();
        // Logged out, asking again leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutAQuestionShowingNoHeader() {
        QuestionDetailActivity activity = start(QuestionDetailActivity.class);
        assertEquals(0, activity.<ListView>findViewById(R.id.list_view).getHeaderViewsCount());
    }
}
