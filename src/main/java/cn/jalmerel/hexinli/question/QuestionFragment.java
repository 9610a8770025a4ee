/*
 * Hosts the question tabs: a ViewPager with one QuestionItemFragment per category title, driven by
 * a TabPageIndicator, plus buttons to put a question and to search. Each page receives, as its
 * "position" argument, the TAB_POSITIONS entry at the same index as its title, so the two arrays
 * are paired by index. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy. An UPDATE_ASK_QUESTION_LIST event switches the indicator back to the first tab.
 */
package cn.jalmerel.hexinli.question;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.utils.Logger;

import com.viewpagerindicator.TabPageIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题Fragment
 */
public class QuestionFragment extends Fragment {

    private static final String TAG = QuestionFragment.class.getSimpleName();
    private static final String[] TAB_TITLES = new String[]{"全部", "婚姻恋爱", "亲子教育", "人际关系", "情绪调控",
            "职场发展", "家庭关系", "个人成长", "两性关系"};

    /**
     * Paired by index with TAB_TITLES; for example, tab 3 ("人际关系") sends 65 to its page. getCount
     * uses TAB_TITLES.length while getItem indexes this array directly, so both arrays must keep
     * the same length.
     */
    private static final int[] TAB_POSITIONS = new int[]{0, 3, 1, 65, 11, 2, 66, 67, 5};

    private View rootView;

    private TabPageIndicator indicator;

    /**
     * default constructor
     */
    public QuestionFragment() {
    }

    private void initViews() {
        rootView.findViewById(R.id.tv_put_question).setOnClickListener(new PutQuestionClickListener(this));
        // The child fragment manager is used because the pages are nested inside this fragment.
        final QuestionPagerAdapter adapter = new QuestionPagerAdapter(getChildFragmentManager());
        indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        final ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        rootView.findViewById(R.id.btn_do_search).setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML.
        rootView = inflater.inflate(R.layout.fragment_question, null);
        initViews();
        return rootView;
    }

    /**
     * ViewPager的适配器
     */
    class QuestionPagerAdapter extends FragmentPagerAdapter {

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // so a page keeps its arguments when the user revisits it.
            QuestionItemFragment fragment = new QuestionItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", TAB_POSITIONS[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For any position below the length, the modulo leaves the index unchanged.
            return TAB_TITLES[position % TAB_TITLES.length];
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer refresh) {
        Logger.log("更新问题列表数据>>>>" + refresh);
        if (refresh == JalmeRelContants.Event.UPDATE_ASK_QUESTION_LIST) {
            if (indicator != null) {
                indicator.setCurrentItem(0);
            }
        }
    }
}
