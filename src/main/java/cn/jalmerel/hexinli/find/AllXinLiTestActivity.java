/*
 * Shows a tabbed screen of test lists. The pager adapter creates one XinLiTestItemTypeFragment for
 * each entry in TITLES and passes that tab's POSITIONS and ORDER_TYPES values as the "position"
 * and "ordertype" arguments. The adapter and pager are kept in fields so that onActivityResult can
 * pass an activity result on to the test fragment currently on screen.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;

import com.viewpagerindicator.TabPageIndicator;

public class AllXinLiTestActivity extends BaseActivity {

    private static final String[] TITLES = new String[]{"全部", "热门测试", "爱情测试", "性格测试", "能力测试", "趣味测试", "健康测试"};

    /**
     * The first two tabs both pass position 0. They differ only in their ORDER_TYPES value (1 for
     * "全部", 2 for "热门测试"), so the same list is requested with two orderings.
     */
    private static final int[] POSITIONS = new int[]{0, 0, 1, 2, 3, 4, 5};

    /**
     * Must be as long as TITLES, because getCount() returns TITLES.length while getItem() indexes this array
     * and POSITIONS with the same position.
     */
    private static final int[] ORDER_TYPES = new int[]{1, 2, 1, 1, 1, 1, 1};

    /**
     * Set in initViewPager and read again in onActivityResult to find the fragment behind the
     * current page.
     */
    private FragmentPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private void initTitleBar(){
        ((TextView)findViewById(R.id.tv_title)).setText("心理测试");
        findViewById(R.id.btn_back).setOnClickListener(new TestBackClickListener(this));
    }

    private void initViewPager(){
        // For a page that has already been created, instantiateItem in onActivityResult returns
        // the fragment the FragmentManager already holds rather than a new one from getItem.
        pagerAdapter = new TestPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the live Fragment of the page currently shown. It relies on
        // initViewPager having set both fields in onCreate.
        ((Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_xin_li_test);
        initTitleBar();
        initViewPager();
    }

    class TestPagerAdapter extends FragmentPagerAdapter {

        public TestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 每一页对应一个分类的测试列表
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new XinLiTestItemTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", POSITIONS[position]);
            // Each fragment gets both values. Page 1, for example, receives position 0 and
            // ordertype 2.
            bundle.putInt("ordertype", ORDER_TYPES[position]);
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
            // The modulo has no effect for the seven positions the pager uses, because getCount()
            // is also TITLES.length.
            return TITLES[position % TITLES.length];
        }
    }

}
