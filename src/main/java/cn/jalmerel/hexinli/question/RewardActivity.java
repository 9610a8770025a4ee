/*
 * Lets the user thank an answer, optionally with coins, and lists the thanks already given.
 * onCreate reads a UserInfo (shown as the header avatar) and the answer id from the intent, then
 * builds the title bar and the list. It then adds a header holding the avatar, a message box and a
 * six-cell amount grid, and finally points an MVCSwipeRefreshHelper at a ThankDataSource for that
 * answer. submitReward requires non-empty text and posts the answer id, the text and the coin
 * amount chosen by selectedIndex. Requests tagged with the activity are cancelled in onDestroy.
 */
package cn.jalmerel.hexinli.question;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.RewardAmountAdapter;
import cn.jalmerel.hexinli.adapter.ThankListAdapter;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.UserInfo;
import cn.jalmerel.hexinli.datasource.ThankDataSource;
import cn.jalmerel.hexinli.utils.AvatarTransform;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardActivity extends BaseActivity {

    /**
     * 用户
     */
    private UserInfo userInfo;
    /**
     * 顶部用户头像
     */
    private ImageView photoView;
    /**
     * 输入框
     */
    EditText contentInput;

    /**
     * 列表
     */
    private ListView listView;
    /**
     * 金额选择区
     */
    private GridView gridView;
    /**
     * 列表的Presenter
     */
    MVCHelper listPresenter;
    /**
     * 适配器
     */
    RewardAmountAdapter amountAdapter;

    /**
     * -1 when the "AskAnswerId" extra is missing. The value is used both for the thanks list and
     * as the AskAnswerId sent on submit.
     */
    private int answerId;

    /**
     * 选中的类型
     */
    int selectedIndex;
    /**
     * 头部的分隔视图
     */
    View sectionView;

    /**
     * Needs the helper that initListView creates, so it runs last in onCreate.
     */
    private void initListPresenter() {
        listPresenter.setDataSource(new ThankDataSource(this, answerId));
        ThankListAdapter adapter = new ThankListAdapter(getApplicationContext());
        adapter.setItemClickListener(new ThankItemClickListener(this));
        listPresenter.setAdapter(adapter);
        listPresenter.refresh();
    }

    private void initHeader() {
        // Inflating with a null parent drops the root's layout_ attributes from the XML.
        View headView = getLayoutInflater().inflate(R.layout.activity_reward_head_view, null);
        photoView = (ImageView) headView.findViewById(R.id.iv_top_user_photo);
        contentInput = (EditText) headView.findViewById(R.id.et_content);
        sectionView = headView.findViewById(R.id.tv_section_view);
        // Without a UserInfo, the avatar keeps whatever the layout gives it.
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                    .transform(new AvatarTransform(getApplicationContext()))
                    .into(photoView);
        }
        gridView = (GridView) headView.findViewById(R.id.gv_quest_cate);
        initAmountGrid();
        listView.addHeaderView(headView);
        // This clears the ThankListAdapter set in initListView; initListPresenter later gives the
        // helper its own adapter.
        listView.setAdapter(null);
    }

    private void initAmountGrid() {
        List<Map<String, String>> data = new ArrayList<>();
        // Cell i here matches rewardAmount[i] in submitReward. For example, cell 3 is labelled
        // "价值6个金币" and sends 6 × 100 = 600.
        String[] prices = {"x0", "x2", "x4", "x6", "x8", "x10"};
        String[] names = {"只留言感谢", "价值2个金币", "价值4个金币", "价值6个金币", "价值8个金币", "价值10个金币"};
        for (int i = 0; i < prices.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("amount", prices[i]);
            map.put("jinbiNum", names[i]);
            data.add(map);
        }

        amountAdapter = new RewardAmountAdapter(getApplicationContext(), data);
        gridView.setAdapter(amountAdapter);
        gridView.setOnItemClickListener(new RewardItemClickListener(this));
    }


    /**
     * 初始化列表
     */
    private void initListView() {
        listView = (ListView) findViewById(R.id.list_view);
        // Gives the list an adapter as soon as it is found.
        listView.setAdapter(new ThankListAdapter(getApplicationContext()));
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        listPresenter = new MVCSwipeRefreshHelper<>(refreshLayout);
    }


    private void initTitleBar() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("送感谢");
        TextView subTitle = (TextView) findViewById(R.id.tv_second_title);
        subTitle.setText("提交");
        subTitle.setVisibility(View.VISIBLE);
        subTitle.setOnClickListener(new RewardSubmitClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new RewardBackClickListener(this));
    }

    final void submitReward() {
        // Indexed by selectedIndex and parallel to the six grid cells. The default index 0
        // ("只留言感谢") sends 0, and index 2 sends 4 × 100 = "400".
        int[] rewardAmount = new int[]{0, 2, 4, 6, 8, 10};
        if (TextUtils.isEmpty(contentInput.getText())) {
            showToast("答谢内容不能为空");
        } else {
            String[][] params = {{"AskAnswerId", answerId + ""}
                    , {"ThankContent", contentInput.getText().toString()}
                    , {"AccountBi", rewardAmount[selectedIndex] * 100 + ""}};
            // The action goes in the query string, and the params are sent as the raw POST body.
            ApiRequest request = new ApiRequest(true, "Ask.aspx?action=ProblemThank", params);
            OkHttpUtils.postString()
                    .url(request.url)
                    .content(request.params)
                    .tag(this)
                    .build()
                    .execute(new RewardSubmitCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        // Both extras are read before any init step, because initHeader and initListPresenter use
        // them.
        answerId = getIntent().getIntExtra("AskAnswerId", -1);
        initTitleBar();
        initListView();
        initHeader();
        // Runs after initHeader, so the header is in the list before the first refresh fills it.
        initListPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
