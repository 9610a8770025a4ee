/*
 * Drives the all-articles screen: a pager of nine category tabs, each page loading its articles
 * only once its tab is shown, and a row click that opens the article detail.
 */
package cn.jalmerel.hexinli.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;

public class AllXinLiArticleActivityTest extends AppTestBase {

    /**
     * FragmentPagerAdapter.instantiateItem returns the fragment already attached for that
     * position, or creates one, so the test holds the same object the pager shows.
     */
    private static XinLiArticleItemTypeFragment page(ViewPager pager, int position) {
        return (XinLiArticleItemTypeFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, position);
    }

    @Test
    public void loadsEachCategoryWhenItsTabIsShownAndOpensAnArticle() {
        AllXinLiArticleActivity activity = start(AllXinLiArticleActivity.class);
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals("婚姻恋爱", pager.getAdapter().getPageTitle(1));

        XinLiArticleItemTypeFragment all = page(pager, 0);
        // The first tab loads as soon as it is shown, and the test server returns six articles for
        // it.
        waitFor(() -> all.adapter != null && all.adapter.getCount() == 6);
        XinLiArticleItemTypeFragment love = page(pager, 1);
        // The second page exists but has not loaded, because its tab has not been selected yet.
        assertNull(love.adapter);

        pager.setCurrentItem(1);
        idle();
        waitFor(() -> love.adapter != null && love.adapter.getCount() == 1);
        assertEquals("亲密关系中的五种沟通误区", love.adapter.getItem(0).getTitle());

        ListView list = love.getView().findViewById(R.id.list_view_question);
        // Clicking row 0 starts the detail screen with the whole article serialized in the
        // "article" extra, here the article with id 1.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((ArticlePageContent) next.getSerializableExtra("article")).getUserArticleId());
    }
}
