/*
 * Builds the home screen: a list with a looping banner header and an eight-cell category grid
 * header above a paged list of counselors, under a title bar whose background fades in with
 * scrolling. onCreateView finds the views and creates the paging helper. onActivityCreated then,
 * in order, fills the menu data, adds the banner header, adds the menu header, attaches the
 * counselor loader and sets the row click listener. The fragment stays registered with EventBus
 * from onCreate to onDestroy, so a posted UPDATE_COUNSELOR_LIST integer refreshes the list, and
 * requests tagged with the fragment are cancelled in onDestroy.
 */
package cn.jalmerel.hexinli.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.HomeExpertAdapter;
import cn.jalmerel.hexinli.adapter.MenuAdapter;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.MenuItem;
import cn.jalmerel.hexinli.bean.counselor.SelectCondition;
import cn.jalmerel.hexinli.bean.home.BannerPageContent;
import cn.jalmerel.hexinli.loader.ExpertDataLoader;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.DensityUtils;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.views.NoScrollGridView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {

    private static final String TAG = HomeFragment.class.getSimpleName();

    private ListView listView;

    /**
     * Page list handed to the banner in initBanner; it is still empty at that point.
     */
    List<String> names = new ArrayList<>();
    HomeExpertAdapter expertAdapter;

    ConvenientBanner banner;
    List<BannerPageContent> bannerPages;
    private Context context;

    View sectionLine;
    View recommendLayout;
    private List<MenuItem> menuItems;
    private NoScrollGridView menuGrid;
    private MVCSwipeRefreshHelper pagingHelper;
    private View titleBar;
    /**
     * Same Drawable object as the title bar's background, so setting its alpha changes the bar
     * directly; it starts at 0, fully transparent.
     */
    private Drawable titleBarBackground;
    private View searchBox;
    /**
     * Category names, index-aligned with the icons built in initMenuData.
     */
    String[] classifyNames;

    private void loadOrderedExperts() {
        SelectCondition selectCondition = new SelectCondition();
        // Order type 2 reaches ExpertDataLoader through SelectCondition; unlike
        // GoodAtTypeActivity, no consult type filter is set.
        selectCondition.setOrderType(2);
        pagingHelper.setDataSource(new ExpertDataLoader(getActivity(), selectCondition));

        expertAdapter = new HomeExpertAdapter(JalmeRelApplication.instance);
        pagingHelper.setAdapter(expertAdapter);
        expertAdapter.setOnLoadDataSuccessListener(new HomeLoadDataListener(this));
        pagingHelper.setOnStateChangeListener(new HomeStateChangeListener(this));
        // The first page is fetched with loadMore rather than refresh.
        pagingHelper.loadMore();
    }

    /**
     * Same request as in GoodAtTypeActivity but answered by HomeExpertCallback; the fragment tag
     * lets onDestroy's cancelTag stop it.
     */
    final void loadExpertInfo(final int counselorId) {
        final ApiRequest request = new ApiRequest(true, "ZhuanJiaInfo.aspx?action=zhuanjiainfo",
                new String[][]{{"ViewUserId", "" + counselorId}});
        OkHttpUtils.postString()
                .url(request.url)
                .content(request.params)
                .tag(this)
                .build()
                .execute(new HomeExpertCallback(this));
    }

    /**
     * Sets the title bar opacity from the first visible child's scroll offset. It does nothing
     * when the list has no children, and it handles only the idle and touch-scroll states, so a
     * fling leaves the opacity unchanged.
     */
    final void updateTitleBarAlpha(AbsListView listView, int state) {
        if (listView.getChildCount() != 0) {
            if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                Logger.log("1>>>>");
                View child = listView.getChildAt(0);
                // size is the first child's height minus 30dp; the fade band covers the last
                // titleBar-height pixels before -top reaches size.
                int size = child.getHeight() - DensityUtils.dp2px(getActivity(), 30.0F);
                if (-child.getTop() < size && -child.getTop() > (size - titleBar.getHeight())) {
                    // Example: a child 300px high with 30dp = 90px gives size 210, and with a
                    // 150px title bar the band is 60 < -top < 210. At top -135, rate =
                    // (210-135)/150 = 0.5, so alpha = 127. At top -180, rate = 0.2 and alpha =
                    // 204, which is over 200 and switches to the second search box background.
                    float rate = (size - Math.abs(child.getTop())) / (titleBar.getHeight() * 1f);
                    int alpha = (int) (Math.abs(1 - rate) * 255);
                    titleBarBackground.setAlpha(alpha);
                    if (alpha > 200) {
                        searchBox.setBackgroundResource(R.drawable.search_box_bg2);
                    } else {
                        searchBox.setBackgroundResource(R.drawable.search_box_bg);
                    }
                }
                // Below the band (in the example, -top under 60) the bar is fully transparent.
                // When -top is at or past size neither branch runs, so the current alpha stays.
                if (-child.getTop() < (size - titleBar.getHeight())) {
                    Logger.log("2>>>>");
                    titleBarBackground.setAlpha(0);
                    searchBox.setBackgroundResource(R.drawable.search_box_bg);
                }
            }
            // Once the user drags, the bar becomes fully opaque whatever the position.
            if (state == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                Logger.log("3>>>>");
                titleBarBackground.setAlpha(255);
                searchBox.setBackgroundResource(R.drawable.search_box_bg2);
            }
        }
    }

    private void initMenu() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_home_menu, null);
        menuGrid = (NoScrollGridView) headerView.findViewById(R.id.gv_menu);
        menuGrid.setAdapter(new MenuAdapter(context, menuItems));
        menuGrid.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Added after the banner header, so the grid sits below the banner.
        listView.addHeaderView(headerView);
        listView.setAdapter(null);
        sectionLine = headerView.findViewById(R.id.section_line);
        recommendLayout = headerView.findViewById(R.id.tuijian_layout);

        menuGrid.setOnItemClickListener(new HomeMenuClickListener(this));
    }

    private void initMenuData() {
        // Icons and classifyNames are parallel arrays of eight. The loop pairs resIds[i] with
        // classifyNames[i], so both arrays must keep the same length and order.
        Integer[] resIds = {
                R.drawable.index_class_love,
                R.drawable.index_class_parenting,
                R.drawable.index_class_interpersonal,
                R.drawable.index_class_thread_problem,
                R.drawable.index_class_work_study_pressure,
                R.drawable.index_class_family_relationship,
                R.drawable.index_class_personal_growth,
                R.drawable.index_class_sex};

        classifyNames = new String[]{"婚姻恋爱", "亲子教育", "人际关系", "情绪问题", "工作/学习", "家庭关系", "个人成长", "两性心理"};

        menuItems = new ArrayList<>();
        for (int i = 0; i < resIds.length; i++) {
            MenuItem item = new MenuItem(resIds[i], classifyNames[i]);
            menuItems.add(item);
        }
    }

    private void initBanner() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.home_page_head_view, null);
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
        // Pages turn every 5000 ms and wrap from the last page back to the first.
        banner.setCanLoop(true);
        banner.startTurning(5000L);
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        //设置指示器的方向
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // BannerHolderCreator receives the fragment, which BannerImageHolder needs as an inner
        // class.
        banner.setPages(new BannerHolderCreator(this), names);
        listView.addHeaderView(headerView);
        // Requests up to 3 ads (Top=3), without the leading true flag the other requests pass; the
        // reply goes to BannerAdCallback.
        loadBannerAds();
    }

    private void loadBannerAds() {
        ApiRequest apiRequest = new ApiRequest("SelfUserInfo.aspx?action=getUserAD",
                new String[][]{{"Top", "3"}});
        OkHttpUtils.postString()
                .url(apiRequest.url)
                .content(apiRequest.params)
                .tag(this)
                .build()
                .execute(new BannerAdCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Menu data must exist before initMenu builds the MenuAdapter from menuItems.
        initMenuData();
        // The banner header is added first so it appears at the very top of the list.
        initBanner();
        initMenu();
        // Relies on pagingHelper, which onCreateView created.
        loadOrderedExperts();
        listView.setOnItemClickListener(new HomeItemClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Logger.log("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("onCreateView");
        View view = inflater.inflate(R.layout.fragment_home, null);
        listView = (ListView) view.findViewById(R.id.home_page_list_view);
        listView.setTag("homepagelistview");
        titleBar = view.findViewById(R.id.title_bar);
        searchBox = view.findViewById(R.id.rl_search_box);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        pagingHelper = new MVCSwipeRefreshHelper<>(refreshLayout);

        View messageBtn = view.findViewById(R.id.rb_message);
        messageBtn.setOnClickListener(new MessageButtonClickListener(this));
        view.findViewById(R.id.rl_search_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        titleBarBackground = titleBar.getBackground();
        // The bar starts transparent over the banner; updateTitleBarAlpha changes it later.
        titleBarBackground.setAlpha(0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pagingHelper.destory();
        EventBus.getDefault().unregister(this);
        // Cancels pending requests tagged with this fragment: banner ads and counselor details.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * UpdateUI draws into the view made by createView, so each holder instance must have createView
     * called before binding. It is an inner class so it can use getContext().
     */
    public class BannerImageHolder implements Holder<String> {

        private ImageView imageView;

        /**
         * 创建View
         */
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the URL into the view made by createView; Glide is bound to the fragment's
            // context rather than the context argument.
            Glide.with(getContext())
                    .load(data)
                    .into(imageView);
        }
    }

    /**
     * Delivered on the main thread, so it may touch the paging helper; any other integer is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        Logger.log("receive msg>>>>" + msg);
        if (msg.intValue() == JalmeRelContants.Event.UPDATE_COUNSELOR_LIST) {
            pagingHelper.refresh();
        }
    }
}
