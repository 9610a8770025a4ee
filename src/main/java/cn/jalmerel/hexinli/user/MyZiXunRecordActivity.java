/*
 * Shows consultation records in three swipeable tabs: all, to comment and finished. initPager sets
 * a TabPagerAdapter on the ViewPager, then links the TabPageIndicator, which reads the tab count
 * and titles from that adapter. TAB_TITLES drives both getCount and getPageTitle, while getItem
 * picks the fragment class for each position.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;

import com.viewpagerindicator.TabPageIndicator;

/**
 * 我的咨询记录界面，包括全部、待评价、已完成几个标签页.
 */
public class MyZiXunRecordActivity extends BaseActivity {

    /**
     * This order must match TabPagerAdapter.getItem: 0 is all, 1 is to comment, 2 is finished.
     */
    private static final String[] TAB_TITLES = new String[] { "全部", "待评价", "已完成" };

    @SuppressWarnings("ConstantConditions")
    private void initPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        // 初始化viewpager
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        // The pager already has its adapter here, which TabPageIndicator requires because it
        // builds its tabs from it.
        indicator.setViewPager(pager);
    }

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的咨询记录");
        findViewById(R.id.btn_back).setOnClickListener(new MyZiXunRecordBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zi_xun_record);

        initTitleBar();
        initPager();
    }

    class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 or 2, including 0, yields the all-records fragment.
            // FragmentPagerAdapter calls this only when it holds no fragment for that position
            // yet.
            if (position == 1) {
                return new MyZiXunRecordToCommentFrag();
            } else if (position == 2) {
                return new MyZiXunRecordFinishedFrag();
            } else {
                // 全部
                return new MyZiXunRecordAllFrag();
            }
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range, e.g. position 4 gives 4 % 3 = 1, the to-comment
            // title.
            return TAB_TITLES[position % TAB_TITLES.length];
        }
    }
}
