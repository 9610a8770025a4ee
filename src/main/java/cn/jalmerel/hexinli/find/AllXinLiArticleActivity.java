/*
 * Shows a tabbed screen of article lists. onCreate sets the layout, then the title bar, then a
 * ViewPager whose adapter builds one XinLiArticleItemTypeFragment per tab, and a TabPageIndicator
 * that draws the tab strip from that adapter's page titles. TITLES and POSITIONS are parallel
 * arrays: the tab at index i is labelled TITLES[i], and its fragment receives POSITIONS[i] under
 * the "position" key.
 */
package cn.jalmerel.hexinli.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;

import com.viewpagerindicator.TabPageIndicator;

/**
 * 心理文章列表
 */
public class AllXinLiArticleActivity extends BaseActivity{

    private static final String[] TITLES = new String[]{"全部", "婚姻恋爱", "亲子教育", "人际关系", "情绪调控", "职场发展", "家庭关系", "个人成长", "两性关系"};

    /**
     * These values are not tab indexes: for example, the fourth tab (index 3, "人际关系") passes 65 to
     * its fragment. The array needs at least TITLES.length entries, because getItem reads it for
     * every position below getCount().
     */
    private static final int[] POSITIONS = new int[]{0, 3, 1, 65, 11, 2, 66, 67, 5};

    private void initTitleBar(){
        ((TextView)findViewById(R.id.tv_title)).setText("心理文章");
        findViewById(R.id.btn_back).setOnClickListener(new ArticleBackClickListener(this));
    }

    private void initViewPager(){
        ArticlePagerAdapter adapter = new ArticlePagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicator);
        // The indicator builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager first.
        indicator.setViewPager(pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_xin_li_article);
        initTitleBar();
        initViewPager();
    }

    class ArticlePagerAdapter extends FragmentPagerAdapter {

        public ArticlePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 每一页对应一个分类的文章列表
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new XinLiArticleItemTypeFragment();
            Bundle bundle = new Bundle();
            // FragmentPagerAdapter calls getItem only when no fragment for that page is in the
            // FragmentManager yet, so these arguments are fixed when the fragment is first
            // created.
            bundle.putInt("position", POSITIONS[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        // 页数
        @Override
        public int getCount() {
            return TITLES.length;
        }

        // 页标题
        @Override
        public CharSequence getPageTitle(int position) {
            // For the positions 0 to 8 that the pager uses, the modulo leaves the index unchanged.
            return TITLES[position % TITLES.length];
        }
    }

}
