/*
 * Switches MainActivity to the question tab and drives its ViewPager of QuestionItemFragment
 * pages, one page per category. openTab clicks rb_jiedai, selects a page, and gets that page's
 * fragment through FragmentPagerAdapter.instantiateItem, which returns the fragment already
 * attached at that position. The last test logs in and posts a question through
 * PubQuestionActivity after walking through its validation toasts, then expects the new question
 * at the head of the "all" list.
 */
package cn.jalmerel.hexinli.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.PageContent;
import cn.jalmerel.hexinli.user.LoginActivity;

public class QuestionFragmentTest extends AppTestBase {

    /**
     * Set by openTab and read by each test afterwards.
     */
    private MainActivity main;

    private QuestionItemFragment openTab(int position) {
        main = start(MainActivity.class);
        main.findViewById(R.id.rb_jiedai).performClick();
        // Idles after each switch so fragment transactions finish before the lookup.
        idle();
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        idle();
        return (QuestionItemFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
    }

    @Test
    public void tabsListQuestionsByCategoryAndOpenOne() {
        QuestionItemFragment all = openTab(0);
        // The adapter is null until the fragment's first load, so the wait checks it before the
        // count.
        waitFor(() -> all.adapter != null && all.adapter.getCount() == 4);
        assertEquals("晚上总是焦虑失眠", all.adapter.getItem(0).getProblemTitle());

        // The first data row sits at the header count; it is the newest question, id 4.
        all.listView.performItemClick(null, all.listView.getHeaderViewsCount(), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, ((PageContent) next.getSerializableExtra("PageContent")).getAskProblemId());

        ViewPager pager = main.findViewById(R.id.pager);
        // Page 2 is titled "亲子教育" and holds one question, id 3.
        assertEquals("亲子教育", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        idle();
        QuestionItemFragment children = (QuestionItemFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 2);
        waitFor(() -> children.adapter != null && children.adapter.getCount() == 1);
        assertEquals(3, children.adapter.getItem(0).getAskProblemId());

        main.findViewById(R.id.btn_do_search).performClick();
        assertEquals(QuestionSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askingNeedsLoginFirst() {
        openTab(0);
        main.findViewById(R.id.tv_put_question).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postedQuestionShowsInTheListsAfterChecks() throws Exception {
        login("13800000001", "123456");
        QuestionItemFragment all = openTab(0);
        waitFor(() -> all.adapter != null && all.adapter.getCount() == 4);
        main.findViewById(R.id.tv_put_question).performClick();
        PubQuestionActivity pub = (PubQuestionActivity) follow(main);

        // Each row is title, content and the expected toast, in the order the screen checks them:
        // empty title, title under 3 characters, empty content, content under 20 characters.
        String[][] refused = {{"", "", "问题名称不能为空"}, {"ab", "", "问题名称长度不能少于3个字符"},
                {"怎么办", "", "问题内容不能为空"}, {"怎么办", "内容太短", "问题内容长度不能少于20个字符"}};
        for (String[] input : refused) {
            pub.titleInput.setText(input[0]);
            pub.contentInput.setText(input[1]);
            pub.findViewById(R.id.tv_second_title).performClick();
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }

        android.widget.GridView grid = pub.findViewById(R.id.gv_quest_cate);
        // Grid position 3 sets categoryIndex to 3, while the saved question comes back with
        // ConsultClassfyId 11, so the index and the stored id differ.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pub.categoryIndex);
        ((EditText) pub.findViewById(R.id.et_title)).setText("考试前总是紧张");
        ((EditText) pub.findViewById(R.id.et_content)).setText("每次考试前一周就开始睡不好，心跳很快，想知道怎么调整状态。");
        pub.findViewById(R.id.tv_second_title).performClick();
        waitFor(pub::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The "all" list reloads to 5 rows with the new question first.
        waitFor(() -> all.adapter.getCount() == 5);
        PageContent posted = all.adapter.getItem(0);
        assertEquals("考试前总是紧张", posted.getProblemTitle());
        assertEquals(11, posted.getConsultClassfyId());
    }
}
