/*
 * Discovery tab that shows a grid of tests and a list of articles, loaded together through an
 * MVCHelper wrapped around a pull-to-refresh frame. FindDataLoader supplies a Data2 pair holding
 * the test list and the article list, which HomeDataCallback receives. The order follows the
 * fragment lifecycle: onCreate registers with EventBus, onCreateView inflates the layout and
 * initViews creates the helper, onActivityCreated attaches the data source and adapter and starts
 * the first load, and onDestroy unregisters and destroys the helper. Receiving the
 * UPDATE_TEST_COUNT event on the main thread reloads both lists.
 */
package cn.jalmerel.hexinli.find;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.datasource.FindDataLoader;
import cn.jalmerel.hexinli.loading.LoadingViewFactory;
import cn.jalmerel.hexinli.utils.DensityUtils;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.views.NoScrollGridView;
import cn.jalmerel.hexinli.views.NoScrollListView;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.MVCHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends Fragment{

    private static final String TAG = FindFragment.class.getSimpleName();

    NoScrollListView listView;
    NoScrollGridView gridView;

    private View rootView;

    List<TestPageContent> tests;

    List<ArticlePageContent> articles;

    private MVCHelper pullToRefresh;
    /**
     * Receives each Data2 result from FindDataLoader, with tests first and articles second.
     */
    private IDataAdapter<com.shizhefei.mvc.data.Data2<List<TestPageContent>, List<ArticlePageContent>>> dataCallback = new HomeDataCallback(this);

    private void setupList(){
        pullToRefresh.setDataSource(new FindDataLoader(getActivity()));
        pullToRefresh.setAdapter(dataCallback);
        // Starts the first load. The source and adapter must already be attached to the helper.
        pullToRefresh.refresh();

        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    private void initViews(){
        gridView = (NoScrollGridView) rootView.findViewById(R.id.gv_grid);
        gridView.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        listView = (NoScrollListView) rootView.findViewById(R.id.list_view);
        listView.setBackgroundColor(Color.WHITE);
        rootView.findViewById(R.id.tv_test).setOnClickListener(new TestButtonClickListener(this));
        rootView.findViewById(R.id.tv_see_all_article).setOnClickListener(new ArticleButtonClickListener(this));

        PtrClassicFrameLayout view = (PtrClassicFrameLayout) rootView.findViewById(R.id.rotate_header_list_view_frame);
        // This factory is set statically on MVCHelper before the helper is created, so the setting
        // is shared rather than kept per fragment.
        MVCHelper.setLoadViewFractory(new LoadingViewFactory(getActivity()));
        pullToRefresh = new com.shizhefei.mvc.MVCUltraHelper<>(view);
    }

    class TestGridAdapter extends BaseAdapter {

        private List<TestPageContent> tests;

        public TestGridAdapter(List<TestPageContent> tests) {
            this.tests = tests;
        }


        @Override
        public int getCount() {
            // A null list counts as an empty grid.
            return tests == null ? 0 : tests.size();
        }

        @Override
        public Object getItem(int position) {
            // Every position returns null here and 0 from getItemId, so item data has to come from
            // the tests list.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // With a null parent, the layout_ attributes on the item's root view are not
                // applied. A recycled view keeps its old contents until they are overwritten
                // below.
                view = getActivity().getLayoutInflater().inflate(R.layout.fragment_find_test_grid_item, null);
            }
            ImageView contentImage = (ImageView) view.findViewById(R.id.iv_content_image);
            TextView nameView = (TextView) view.findViewById(R.id.tv_name);
            TextView countView = (TextView) view.findViewById(R.id.tv_count);

            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            // Three columns share the screen width minus 32dp. Each image's height follows a
            // 149:217 ratio. For example, a 1080px screen at density 3 leaves 1080 - 96 = 984px,
            // giving a width of 328 and a height of 328*149/217 = 225. Multiplying before dividing
            // keeps the integer result close.
            int restWidth = width - DensityUtils.dp2px(JalmeRelApplication.instance, 8 * 4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentImage.getLayoutParams();
            layoutParams.width = restWidth/3;
            layoutParams.height = layoutParams.width * 149/217;
            contentImage.setLayoutParams(layoutParams);

            TestPageContent item = tests.get(position);
            // A null entry leaves a recycled view showing whatever it displayed before.
            if (item != null){
                Glide.with(getActivity()).load(JalmeRelApplication.instance.getRootUrl()+item.getImgUrl())
                        .placeholder(R.drawable.default_image_bg)
                        .into(contentImage);
                nameView.setText(item.getPsychtestTitle());
                countView.setText(item.getClick()+"人测试过");
            }
            return view;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_find, null);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here because FindDataLoader needs getActivity() and the helper created in
        // onCreateView.
        setupList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events are also received while
        // the view is being rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        pullToRefresh.destory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer event) {
        Logger.debug("receive msg>>>>" + event);
        // The null check covers events that arrive after onCreate registers this fragment but
        // before onCreateView has created the helper.
        if (event.intValue() == JalmeRelContants.Event.UPDATE_TEST_COUNT && pullToRefresh != null){
            pullToRefresh.refresh();
        }

    }
}
