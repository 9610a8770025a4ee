/*
 * Shows one question and its answers. A header view summarizing the question (asker, time, title,
 * body, counts and per-minute charge) sits above a pull-to-refresh list of answers. onCreate reads
 * the "PageContent" extra, and the order of steps matters: initListView creates the list and its
 * MVCSwipeRefreshHelper, initHeader attaches the header to that list, and loadAnswers gives the
 * helper an AnswerDataSource for the question id plus an AnswerListAdapter2, then starts loading.
 * The adapter shares the activity's CustomTagHandler for rich text. Without a PageContent, no
 * header is added and no answers load.
 */
package cn.jalmerel.hexinli.question;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.AnswerListAdapter2;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.PageContent;
import cn.jalmerel.hexinli.datasource.AnswerDataSource;
import cn.jalmerel.hexinli.utils.AvatarTransform;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;
import cn.jalmerel.hexinli.views.comment.CustomTagHandler;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

/**
 * 问题详情页面
 */
public class QuestionDetailActivity extends BaseActivity {

    /**
     * 用户头像
     */
    private ImageView photoView;
    /**
     * 昵称
     */
    private TextView nicknameView;
    /**
     * 时间
     */
    private TextView timeView;
    /**
     * 问题标题
     */
    private TextView titleView;
    /**
     * 内容
     */
    private TextView contentView;
    /**
     * 阅读次数
     */
    private TextView readCountView;
    /**
     * 回复次数
     */
    private TextView commentsCountView;
    /**
     * 再次咨询
     */
    private Button askAgainButton;
    /**
     * 列表
     */
    private ListView listView;
    /**
     * 列表presenter
     */
    public MVCHelper listPresenter;
    /**
     * 问题详情
     */
    PageContent pageContent;
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 收费
     */
    private TextView chargeView;
    /**
     * 回答适配器
     */
    private AnswerListAdapter2 answerAdapter;

    /**
     * 用于处理富文本
     */
    private CustomTagHandler tagHandler = new CustomTagHandler(this, new DetailTagCallback(this));

    /**
     * The question id is passed to the data source as a String. The adapter also gets the asker's
     * UserInfo and the list view. Loading starts through loadMore, and it relies on listPresenter
     * already existing from initListView.
     */
    private void loadAnswers() {
        if (pageContent != null) {
            listPresenter.setDataSource(new AnswerDataSource(this, pageContent.getAskProblemId() + ""));
            answerAdapter = new AnswerListAdapter2(this, tagHandler, pageContent.getUserInfo(), listView);
            answerAdapter.setCallback(new DetailAnswerCallback(this));
            listPresenter.setAdapter(answerAdapter);
            listPresenter.loadMore();
        }
    }

    /**
     * Assigned in initHeader from the header's tv_section view, and stays null until then.
     */
    View sectionView;

    private void initHeader() {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View headView = getLayoutInflater().inflate(R.layout.activity_question_detail_list_head, null);
        photoView = (ImageView) headView.findViewById(R.id.iv_user_photo);
        nicknameView = (TextView) headView.findViewById(R.id.tv_nickname);
        timeView = (TextView) headView.findViewById(R.id.tv_time);
        titleView = (TextView) headView.findViewById(R.id.tv_item_title);
        contentView = (TextView) headView.findViewById(R.id.tv_content);
        readCountView = (TextView) headView.findViewById(R.id.tv_read_count);
        commentsCountView = (TextView) headView.findViewById(R.id.tv_comments_count);
        askAgainButton = (Button) headView.findViewById(R.id.btn_zixun_again);
        chargeView = (TextView) headView.findViewById(R.id.tv_charge);
        sectionView = headView.findViewById(R.id.tv_section);
        askAgainButton.setOnClickListener(new AskAgainClickListener(this));
        // Both the question and its user info are needed. Otherwise the header is never added to
        // the list, though the ask-again listener is already set.
        if (pageContent != null && pageContent.getUserInfo() != null) {
            Glide.with(this).load(pageContent.getUserInfo().getUserPhotoSmall())
                    .transform(new AvatarTransform(JalmeRelApplication.instance))
                    .placeholder(R.drawable.my_default_avatar_icon)
                    .into(photoView);
            String userName = pageContent.getUserInfo().getShowUserName();
            // An empty display name falls back to the member_of_hexinli string resource.
            nicknameView.setText(StringUtils.isEmpty(userName) ? getResources().getString(R.string.member_of_hexinli) : userName);
            timeView.setText(pageContent.getAddTime());
            titleView.setText(pageContent.getProblemTitle());
            contentView.setText(pageContent.getProblemContent());
            readCountView.setText(pageContent.getBrowseCount() + "次阅读");
            commentsCountView.setText(pageContent.getAnswerCount() + "次回复");
            // The charge is divided by 100.0, so an int value keeps its fraction: 150 shows as
            // "1.5金币/分钟" and 1500 as "15.0金币/分钟".
            chargeView.setText((pageContent.getUserInfo().getUserCharge() / 100.0) + "金币/分钟");
            // The header is added before the helper sets its adapter. The null adapter lets the
            // list show just the header until the answer adapter arrives.
            listView.addHeaderView(headView);
            listView.setAdapter(null);
        }

    }


    private void initListView() {
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // The helper is created here, so this must run before loadAnswers. onDestroy also calls
        // destory on it unguarded.
        listPresenter = new MVCSwipeRefreshHelper<>(refreshLayout);
    }

    private void initTitleBar() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("详情");
        findViewById(R.id.btn_share).setOnClickListener(new DetailShareClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new DetailBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        this.pageContent = (PageContent) getIntent().getSerializableExtra("PageContent");
        Logger.log("pageContent= " + pageContent);
        initTitleBar();
        initListView();
        // initHeader adds its view to listView, so initListView must run first.
        initHeader();
        loadAnswers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listPresenter.destory();
    }
}
