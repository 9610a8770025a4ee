/*
 * Shows a counselor's profile page built from the CounselorPageContent passed in the "content"
 * intent extra. onCreate binds the views, fills the header, then asks the server for per-section
 * counts. Only after those counts arrive does the detail task queued through runTask run, because
 * the list sections are chosen from them. A ListView with a transparent placeholder header scrolls
 * under a fixed picture header, and updateTabVisibility switches between the tab strip inside that
 * placeholder and the pinned copy at the top. The page also handles follow/unfollow, blacklist,
 * share, and a call with a waiting dialog, looping ring and timer handler; cancelCall undoes the
 * call state, and onDestroy cancels requests tagged with this activity.
 */
package cn.jalmerel.hexinli.home;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.CounselorListAdapter;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.bean.home.CounselorContent;
import cn.jalmerel.hexinli.bean.home.CounselorTypeContent;
import cn.jalmerel.hexinli.bean.home.CounselorTypeCount;
import cn.jalmerel.hexinli.bean.home.CustomeConselor;
import cn.jalmerel.hexinli.datasource.CounselorDetailDataSource;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import cn.jalmerel.hexinli.utils.AvatarTransform;
import cn.jalmerel.hexinli.utils.DensityUtils;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;
import cn.jalmerel.hexinli.views.ShowMoreDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listeners, callbacks and the timer handler get an activity reference and reach the private steps
 * through the static helpers below, so several fields are package-private for them to read or
 * write.
 */
public class CounselorDetailActivity extends BaseActivity {
    //三大项的的数量
    int evaluateCount;//评价数量
    /**
     * This and the next three counts, together with evaluateCount, are all set in
     * loadContentCount's success callback; each one decides whether its tab and its list section
     * exist.
     */
    int askAnswerCount;
    int articleCount;
    int introCount;//不为0时候有内容
    int callRecordCount;
    /**
     * Built in showContent from the shown user name; updateTitleAlpha recolours it, so it stays
     * null when no content was passed.
     */
    private SpannableString titleText;

    AccelerateDecelerateInterpolator interpolator;

    /**
     * Read once from the intent in onCreate; nearly every step below dereferences it.
     */
    CounselorPageContent content;

    TextView userNameView;
    private TextView ageView;
    private TextView userIdView;
    private TextView addressView;

    private TextView gradeView;
    private TextView callDurationView;
    private TextView goodCommentsView;
    private TextView experienceView;
    private TextView jobNameView;
    private TextView chargeView;

    //呼叫的时候弹出的对话框
    Dialog waitDialog;
    /**
     * Set each time showCallDialog builds the waiting dialog; the timer handler writes its
     * countdown here.
     */
    TextView timerView;
    /**
     * Owned by playWaitRing and stopWaitRing; stopWaitRing releases it and sets it back to null,
     * so each ring uses a fresh player.
     */
    private MediaPlayer ringPlayer;


    /**
     * Zero means the height is not resolved yet; getActionBarHeight fills and caches it.
     */
    private int actionBarSize;
    private int titleColor;
    /**
     * A single span object reused for every alpha change of the action-bar title.
     */
    private AlphaForegroundColorSpan titleSpan;



    private View renzhengLogo;//认证的图片logo
    ImageView praiseButton;

    // 模块分页
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new TabCheckedChangeListener(this);
    /**
     * Pages the detail data into the content_box view; initPager wires it up and onDestroy
     * destroys it.
     */
    private com.shizhefei.mvc.MVCHelper pager;

    View headerView;
    private View headerPlaceholder;

    private ImageView headerLogo;
    private KenBurnsView headerPicture;
    /**
     * Scratch rectangles reused by animateTransition, so no objects are allocated per scroll
     * frame.
     */
    private RectF startRect = new RectF();
    private RectF endRect = new RectF();
    View headContainer;
    View threeInfoLayout;

    ListView listView;

    private int headerHeight;// 图片头部的高。ListView的占位View的高度

    /**
     * Example: a 300 px header with a 56 px action bar gives -244, the furthest the header may
     * move up while a bar-high strip stays visible.
     */
    int minHeaderOffset;// -（图片头部的高-actionbar的高）

    /**
     * 放上面
     */
    RadioGroup topTabGroup;// 顶部切换卡

    /**
     * 放在滚动区域(但不属于)ListView
     */
    RadioGroup tabGroup;//切换卡


    private View tabContainer;
    private View sectionRoot;
    //---------------------------------------

    private TypedValue typedValue = new TypedValue();


    int scrollHeightUnused = 0;
    int pageCounter = 0;

    /**
     * The order of calls matters: initViews must run first because initListHeader adds headers to
     * listView, showContent fills views bound by both, and initTabs reads the radio fields bound
     * in both init methods before loadContent queues its task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interpolator = new AccelerateDecelerateInterpolator();
        headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        // Computed before setContentView because it only needs resources and the theme.
        minHeaderOffset = -headerHeight + getActionBarHeight();

        //内容
        content = (CounselorPageContent) this.getIntent().getSerializableExtra("content");

        setContentView(R.layout.activity_counselor_detail);

        initViews();

        initActionBar();
        initListHeader();
        showContent();

        initScrollListener();
        initTabListeners();
        initTabs();
        loadContent();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Looks up userNameView in the activity layout, but everything else from the tab strip to the
     * stat fields lives inside the inflated placeholder. That means these widgets scroll with the
     * list.
     */
    private void initListHeader() {
        userNameView = (TextView) findViewById(
                R.id.tv_user_name);
        headerPlaceholder = getLayoutInflater().inflate(
                R.layout.view_header_placeholder, listView, false);
        // The placeholder is list position 0, which getScrollY treats specially.
        listView.addHeaderView(headerPlaceholder);// 预留透明头部位置

        //footview
        View v = new View(this);
        // A blank 48dp footer leaves room below the last row, so the final item can scroll clear
        // of whatever sits at the bottom of the screen.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 48.0F));
        v.setLayoutParams(lp);
        listView.addFooterView(v);

        // The adapter is set only after the header and footer are added; buildAdapterItems
        // replaces it once sections exist.
        listView.setAdapter(null);// 留着用于填充ListView
        sectionRoot = findViewById(
                R.id.section_root);
        tabContainer = headerPlaceholder
                .findViewById(R.id.inc_tab);
        tabGroup = (RadioGroup) headerPlaceholder.findViewById(R.id.group);

        gradeView = (TextView) headerPlaceholder.findViewById(R.id.tv_grade);
        callDurationView = (TextView) headerPlaceholder.findViewById(R.id.tv_call_duration);
        goodCommentsView = (TextView) headerPlaceholder.findViewById(R.id.tv_good_comments_percent);
        experienceView = (TextView) headerPlaceholder.findViewById(R.id.tv_experience);
        jobNameView = (TextView) headerPlaceholder.findViewById(R.id.tv_job_name);
        chargeView = (TextView) headerPlaceholder.findViewById(R.id.tv_charge);


        tabRadio1 = (RadioButton) tabGroup.findViewById(R.id.rb1);
        tabRadio2 = (RadioButton) tabGroup.findViewById(R.id.rb_2);
        recordRadio = (RadioButton) tabGroup.findViewById(R.id.rb_record);
        tabRadio3 = (RadioButton) tabGroup.findViewById(R.id.rb_3);
        tabRadio4 = (RadioButton) tabGroup.findViewById(R.id.rb_4);
        tabRadio5 = (RadioButton) tabGroup.findViewById(R.id.rb_5);
    }

    private void initScrollListener() {
        listView.setOnScrollListener(new HeaderScrollListener(this));
    }

    /**
     * 刷新标题
     */
    final void updateTabVisibility() {

        if (((sectionRoot.getHeight() + getActionBarHeight()) > headerPlaceholder.getBottom())) {
            Log.e("tttt", "hide------> reaview");
            Log.e("tttt", "show -------->hideview");
            sectionRoot.setVisibility(View.VISIBLE);//显示顶部的切换卡
            tabContainer.setVisibility(View.INVISIBLE);
        } else {
            Log.e("tttt", "show -------->realview");
            Log.e("tttt", "hide ---------->hideview");
            sectionRoot.setVisibility(View.INVISIBLE);
            tabContainer.setVisibility(View.VISIBLE);//显示滚动的切换卡
        }
    }


    /**
     * The back arrow is swapped for a white drawable only on API 18 and later, because
     * setHomeAsUpIndicator exists only from that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initActionBar() {
        //去掉app图标
        getActionBar().setIcon(R.drawable.ic_transparent);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getActionBar().setHomeAsUpIndicator(R.drawable.public_top_back_but_by_white);
        }

        disablePermanentMenuKey();
    }


    /**
     * 得到返回的View
     *
     * @return
     */
    final ImageView getHomeView() {
        return (ImageView) findViewById(android.R.id.home);
    }


    // 让有实体菜单键的设备也显示溢出菜单
    private void disablePermanentMenuKey() {
        // The field is private platform state reached by reflection. Forcing it to false makes the
        // action bar show an overflow button even on devices with a hardware menu key. Any failure
        // is only printed.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Limits value to the range from min to max; for example clamp(1.5, 0, 1) returns 1 and
     * clamp(-0.2, 0, 1) returns 0.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Fills the given rectangle in place with the view's layout bounds relative to its parent,
     * ignoring any translation or scale already applied.
     */
    private RectF getViewRect(RectF rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void updateTitleAlpha(float alpha) {
        titleSpan.setAlpha(alpha);
        titleText.setSpan(titleSpan, 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getActionBar().setTitle(titleText);
    }


    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        showOverflowIcons(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }


    private void showOverflowIcons(int featureId, Menu menu) {
        // Only the action-bar overflow menu whose concrete class is the platform MenuBuilder is
        // touched. Its hidden setOptionalIconsVisible(true) is invoked reflectively so item icons
        // appear in the overflow list, and failures are logged and ignored.
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    Log.d("OverflowIconVisible", e.getMessage());
                }
            }
        }
    }


    /**
     * Moves and scales target toward source's layout box by the fraction value, where 0 leaves it
     * in place and 1 matches it. Example: target 100 px wide, source 50 px, value 0.5 gives scaleX
     * = (0.5 - 1) × 0.5 + 1 = 0.75. Translation is half the difference of the summed edges, which
     * is the shift between centres, times value.
     */
    private void animateTransition(View target, View source, float value) {
        getViewRect(startRect, target);
        getViewRect(endRect, source);
        float scaleX = (endRect.width() / startRect.width() - 1.0F) * value + 1.0F;
        float scaleY = (endRect.height() / startRect.height() - 1.0F) * value + 1.0F;
        float translationY = (endRect.top + endRect.bottom - startRect.top - startRect.bottom) * value * 0.5F;
        target.setTranslationX((endRect.left + endRect.right - startRect.left - startRect.right) * value * 0.5F);
        // The header's own translation is subtracted so the target's on-screen position accounts
        // for the header having moved up.
        target.setTranslationY(translationY - headerView.getTranslationY());
        target.setScaleX(scaleX);
        target.setScaleY(scaleY);
    }

    // 供本页面的监听器和回调类调用
    static void applyTitleAlpha(CounselorDetailActivity activity, float alpha) {
        activity.updateTitleAlpha(alpha);
    }

    static void applyTransition(CounselorDetailActivity activity, View target, View source, float value) {
        activity.animateTransition(target, source, value);
    }

    static void openCallDialog(CounselorDetailActivity activity, CounselorPageContent content) {
        activity.showCallDialog(content);
    }

    static void dispatchCallStatus(CounselorDetailActivity activity, String status) {
        activity.handleCallStatus(status);
    }

    static void fillAdapterItems(CounselorDetailActivity activity, List adapterItems, CounselorContent contents) {
        activity.buildAdapterItems(adapterItems, contents);
    }

    /**
     * Approximates how far the list has scrolled in pixels. Example: first visible position 0 with
     * top -40 gives 40. Position 2, row height 100, top -30 and a 400 px placeholder gives 30 +
     * 200 + 400 = 630. Every row before the first visible one is assumed to be as tall as the
     * current first child.
     */
    public int getScrollY() {
        View c = listView.getChildAt(0);
        // An empty list, with no children laid out, counts as no scroll.
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();

        int headerHeight = 0;
        if (firstVisiblePosition >= 1) {
            headerHeight = this.headerPlaceholder.getHeight();
        }

        return -top + firstVisiblePosition * c.getHeight() + headerHeight;
    }

    /**
     * Resolves the theme's actionBarSize to pixels once and caches it. A theme value that resolves
     * to 0 is looked up again on every call.
     */
    public int getActionBarHeight() {
        if (actionBarSize != 0)
            return actionBarSize;
        getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        return actionBarSize;
    }

    TextView introView;

    //------------------------------------------
    // 模块：内容分类的切换卡
    private void initTabs() {
        // Both strips start fully hidden, with their bottom lines too, until the counts decide
        // which tabs appear.
        hideTabGroup(topTabGroup);
        hideTabGroup(tabGroup);
        loadContentCount();
    }

    //隐藏不必要的tab
    private void hideTabGroup(RadioGroup tabGroup) {
        // Every child is hidden, including the rb_2 tab, which loadContentCount never makes
        // visible again.
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            View child = tabGroup.getChildAt(i);
            child.setVisibility(View.GONE);
        }

        ((ViewGroup) tabGroup.getParent()).findViewById(R.id.bottom_line)
                .setVisibility(View.GONE);
    }

    RadioButton tabRadio1;
    RadioButton tabRadio2;
    RadioButton recordRadio;
    RadioButton tabRadio3;
    RadioButton tabRadio4;
    RadioButton tabRadio5;

    RadioButton topRadio1;
    RadioButton topRadio2;
    RadioButton topRadio3;
    RadioButton topRadio4;
    RadioButton topRadio5;
    RadioButton topRecordRadio;

    private void loadContent() {
        runTask(new DetailLoadTask(this));
    }

    private boolean contentCountLoaded;
    private Runnable pendingTask;

    // The sections are built from the counts, so the task waits for them.
    private void runTask(Runnable task) {
        if (contentCountLoaded) {
            task.run();
        } else {
            pendingTask = task;
        }
    }

    private void loadContentCount() {
        ApiRequest api = new ApiRequest("OtherUserInfo.aspx?action=ZhuanJiaCount",
                new String[][]{{"ViewUserId", "" + content.getUserId()}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(api.url).tag(this).content(api.params).build().execute(new ResultCallback(this) {
            @Override
            protected void onSuccess(String response, String msgbox) {
                CounselorTypeContent counts = new Gson().fromJson(response, CounselorTypeCount.class).getOtherContent();
                introCount = counts.getInfoCount();
                callRecordCount = counts.getCallRecordCount();
                evaluateCount = counts.getEvaluateCount();
                askAnswerCount = counts.getAnswerCount();
                articleCount = counts.getArticleCount();
                // Parallel arrays: values[i] controls both radios in radios[i], the in-list one
                // and the pinned one. For example a callRecordCount of 0 hides recordRadio and
                // topRecordRadio.
                int[] values = {introCount, callRecordCount, evaluateCount, askAnswerCount, articleCount};
                RadioButton[][] radios = {{tabRadio1, topRadio1}, {recordRadio, topRecordRadio}, {tabRadio3, topRadio3},
                        {tabRadio4, topRadio4}, {tabRadio5, topRadio5}};
                for (int i = 0; i < values.length; i++) {
                    for (RadioButton radio : radios[i]) {
                        radio.setVisibility(values[i] > 0 ? View.VISIBLE : View.GONE);
                    }
                }
                for (RadioGroup group : new RadioGroup[]{tabGroup, topTabGroup}) {
                    ((ViewGroup) group.getParent()).findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                }
                // The flag is set before the pending task runs, so a task that calls runTask again
                // runs at once instead of being queued.
                contentCountLoaded = true;
                if (pendingTask != null) {
                    pendingTask.run();
                }
            }
        });
    }

    protected void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        listView.setHeaderDividersEnabled(false);

        headerView = findViewById(R.id.header);
        headerPicture = (KenBurnsView) findViewById(
                R.id.header_picture);
        introView = (TextView) findViewById(R.id.tv_aoodat_introduction);
        headContainer = findViewById(R.id.head_container);
        threeInfoLayout = findViewById(R.id.three_info_layout);

        // This id is found in the activity layout; the placeholder carries a strip with the same
        // id, which initListHeader reads from the placeholder itself.
        topTabGroup = (RadioGroup) findViewById(R.id.group);
        View root = findViewById(R.id.content_box);

        // The helper manages loading and paging of the detail data inside content_box.
        pager = new com.shizhefei.mvc.MVCNormalHelper<>(root);
        renzhengLogo = findViewById(R.id.iv_renzheng_logo);


        topRadio1 = (RadioButton) topTabGroup.findViewById(R.id.rb1);
        topRadio2 = (RadioButton) topTabGroup.findViewById(R.id.rb_2);
        topRecordRadio = (RadioButton) topTabGroup.findViewById(R.id.rb_record);
        topRadio3 = (RadioButton) topTabGroup.findViewById(R.id.rb_3);
        topRadio4 = (RadioButton) topTabGroup.findViewById(R.id.rb_4);
        topRadio5 = (RadioButton) topTabGroup.findViewById(R.id.rb_5);

        ageView = (TextView) findViewById(R.id.tv_age);
        userIdView = (TextView) findViewById(R.id.tv_userid);
        addressView = (TextView) findViewById(R.id.tv_address);

        //点击打电话
        TextView callButton = (TextView) findViewById(R.id.tv_call);

        // A call state of 0 enables the call button and 1 greys it out; any other value keeps the
        // layout's default text and leaves no click listener.
        int roomStatus = content.getUserCallState();
        if (roomStatus == 0) {
            callButton.setText("立即咨询");
            callButton.setBackgroundResource(R.drawable.from_blue_to_dark_blue_bg_selecotr);
            callButton.setClickable(true);
            callButton.setOnClickListener(new CallClickListener(this));
        } else if (roomStatus == 1) {
            callButton.setText("不可通话");
            callButton.setBackgroundColor(getResources().getColor(R.color.color_c8c8c8));
            callButton.setClickable(false);
            callButton.setOnClickListener(new CallUnavailableClickListener(this));
        }

        praiseButton = (ImageView) findViewById(R.id.btn_praise);
        // headerLogo, titleColor and titleSpan are only set inside this branch, so showContent and
        // updateTitleAlpha depend on content being present.
        if (content != null) {
            Logger.log("content.getIsAttention()>>>" + content.getIsAttention());
            if (content.getIsAttention() == 0) {
                praiseButton.setImageResource(R.drawable.ask_zan_icon);//添加关注
            } else {
                praiseButton.setImageResource(R.drawable.ask_zan_icon_on);//取消关注
            }
            //关注/取消关注
            findViewById(R.id.love_layout).setOnClickListener(new AttentionClickListener(this));
            headerLogo = (ImageView) findViewById(R.id.user_header_logo);

            titleColor = getResources().getColor(R.color.actionbar_title_color);
            titleSpan = new AlphaForegroundColorSpan(titleColor);
        }
    }

    final void toggleAttention() {
        // The request is picked from the last known attention flag on content, so a second tap
        // sends the same request unless a callback has updated that flag.
        if (content.getIsAttention() == 0) { // 添加关注
            addAttention();
        } else { // 取消关注
            removeAttention();
        }
    }


    /**
     * 添加关注
     */
    private void addAttention() {
        // Both attention requests carry the true flag of this ApiRequest constructor and are
        // tagged with this activity, so leaving the page cancels them.
        ApiRequest api = new ApiRequest(true, "OtherUserInfo.aspx?action=AddAttention",
                new String[][]{{"ViewUserId", "" + content.getUserId()}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(api.url).tag(this).content(api.params).build().execute(new AddAttentionCallback(this));
    }

    /**
     * 取消关注
     */
    private void removeAttention() {
        ApiRequest api = new ApiRequest(true, "OtherUserInfo.aspx?action=RemoveAttention",
                new String[][]{{"ViewUserId", "" + content.getUserId()}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(api.url).tag(this).content(api.params).build().execute(new RemoveAttentionCallback(this));
    }


    final void playWaitRing() {
        AudioManager audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // These two results are read and discarded; the ring's loudness is set only by the music
        // stream volume.
        audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大音量
        try {
            // Any earlier player is stopped and released first, so repeated calls never leave two
            // rings playing.
            stopWaitRing();
            AssetFileDescriptor afd = getAssets().openFd("calluserwait.wav");
            ringPlayer = new MediaPlayer();
            ringPlayer.reset();
            ringPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The asset is addressed by offset and length inside the APK's file descriptor, and
            // that descriptor is closed once the player has its data source.
            ringPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            ringPlayer.setLooping(true);//循环播放
            ringPlayer.prepare();
            ringPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止音乐。
     */
    private void stopWaitRing() {
        try {
            // Only a playing player is stopped, but any existing one is released and cleared, so
            // calling this twice in a row is harmless.
            if (ringPlayer != null && ringPlayer.isPlaying()) {
                ringPlayer.stop();
            }
            if (ringPlayer != null) {
                ringPlayer.release();
                ringPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Logger.log(e.getMessage());
        }
    }

    final void cancelCall() {
        // Cancels every in-flight request tagged with this activity, not only the call request;
        // this includes the count and attention requests.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
        stopWaitRing();
        if (waitDialog != null && waitDialog.isShowing()) { // 取消等待拨电框
            waitDialog.dismiss();
            waitDialog = null;
        }
        if (handler != null) { // 取消计时器
            // Removes pending countdown messages and resets the counter to 30 s, so the next call
            // starts a full countdown.
            handler.removeMessages(CallTimerHandler.TICK);
        }
        waitSeconds = 30;
    }

    final void initPager() {
        // The data source is built for the viewed user's id, and refresh starts the first load.
        pager.setDataSource(new CounselorDetailDataSource(this, content.getUserId()));
        pager.setAdapter(new DetailDataAdapter(this));
        pager.refresh();
    }

    // 模块：切换卡
    private void initTabListeners() {
        // One listener serves both strips, so whichever strip is tapped it receives the change.
        topTabGroup.setOnCheckedChangeListener(checkedChangeListener);
        tabGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    //将获取到的数据显示到界面
    private void showContent() {
        if (content != null) {
            // The verification logo shows only for user type 3.
            if (content.getUserType() == 3) {
                renzhengLogo.setVisibility(View.VISIBLE);
            } else {
                renzhengLogo.setVisibility(View.GONE);
            }
            headerPicture.setImageUrl(content.getUserPhotoBig());
            Glide.with(this).load(content.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new AvatarTransform(this)}).into(headerLogo);
            userNameView.setText(content.getShowUserName());
            titleText = new SpannableString(content.getShowUserName());
            String jobName = content.getConsultClassfyTitle();
            if (!StringUtils.isEmpty(jobName)) {
                introView.setVisibility(View.VISIBLE);
                // One trailing 等 is cut off before splitting on spaces. Example: "A B C等" becomes
                // "擅长： A | B | C ", with each item padded by spaces and a bar after every item
                // except the last.
                if (jobName.endsWith("等")) {
                    jobName = jobName.substring(0, jobName.lastIndexOf("等"));
                }
                List<String> list = Arrays.asList(jobName.split(" "));
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("擅长：");
                for (String s : list) {
                    stringBuilder.append(" " + s + " ");
                    if (s != list.get(list.size() - 1)) {
                        stringBuilder.append("|");
                    }
                }
                introView.setText(stringBuilder);
            } else {
                introView.setVisibility(View.GONE);
            }
            if (content.getUserAge() > 0) {
                ageView.setVisibility(View.VISIBLE);
                ageView.setText(content.getUserAge() + "");
            } else {
                ageView.setVisibility(View.GONE);
            }
            Drawable drawable;
            if (content.getUserSex() == 2) {
                //女 性别的图片
                drawable = getResources().getDrawable(R.drawable.other_center_icon_gril);
            } else {
                drawable = getResources().getDrawable(R.drawable.other_center_icon_boy);
            }
            // Compound drawables need explicit bounds; the drawable's minimum size is used, and it
            // sits to the left of the age text even when the age view is hidden.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ageView.setCompoundDrawables(drawable, null, null, null);

            if (!StringUtils.isEmpty(content.getUserZXID())) {
                userIdView.setVisibility(View.VISIBLE);
                userIdView.setText("ID: " + content.getUserZXID());
            } else {
                userIdView.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(content.getCityName())) {
                addressView.setVisibility(View.VISIBLE);
                addressView.setText(content.getCityName());
            } else {
                addressView.setVisibility(View.GONE);
            }

            gradeView.setText("LV" + content.getGrade());
            //通话时长
            callDurationView.setText(content.getCallSuccessLength() + "");

            Logger.log("content.getEvaluateGoodCount()= " + content.getEvaluateGoodCount());
            Logger.log("content.getEvaluateBadCount()= " + content.getEvaluateBadCount());

            //分母不能为0
            int goodPercent;
            int goodCount = content.getEvaluateGoodCount();
            int badCount = content.getEvaluateBadCount();
            // The percentage uses integer division and truncates. Example: 7 good and 3 bad give
            // 700 / 10 = 70%, and 2 good with 1 bad gives 66%. With no ratings at all it shows
            // 100%.
            if (goodCount + badCount > 0) {
                goodPercent = (goodCount * 100) / (goodCount + badCount);
                goodCommentsView.setText(goodPercent + "%");
            }else{
                goodCommentsView.setText("100%");
            }
            experienceView.setText(StringUtils.isEmpty(content.getExperience()) ? "0年" : content.getExperience());
            jobNameView.setText(content.getRenzhengTitle());

            double charge = content.getUserCharge();
            // The stored charge is divided by 100 in double precision, so 250 shows as "2.5 金币/分钟"
            // and 300 as "3.0 金币/分钟".
            charge = charge / 100;
            chargeView.setText(charge + " 金币/分钟");
        }
    }

    final void toggleBlacklist() {
        if (content != null) {
            // Only flag values 0 and 1 send a request; any other value does nothing.
            if (content.getIsBanckName() == 0) { // 加入黑名单
                addToBlacklist();
            } else if (content.getIsBanckName() == 1) { // 移除黑名单
                removeFromBlacklist();
            }
        }
    }

    //移除黑名单
    private void removeFromBlacklist() {
        ApiRequest api = new ApiRequest(true, "OtherUserInfo.aspx?action=RemoveBlank",
                new String[][]{{"ViewUserId",
                        "" + content.getUserId()}});
        // The blacklist requests carry no tag, so cancelCall and onDestroy do not cancel them.
        com.zhy.http.okhttp.OkHttpUtils.postString().url(api.url).content(api.params).build().execute(new RemoveBlacklistCallback(this));
    }

    //加入黑名单
    private void addToBlacklist() {
        ApiRequest api = new ApiRequest(true, "OtherUserInfo.aspx?action=AddBlank",
                new String[][]{{"ViewUserId",
                        "" + content.getUserId()}, {"IsReport", "0"}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(api.url).content(api.params).build().execute(new
                AddBlacklistCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            //返回
            case android.R.id.home:
                finish();
                break;
            // 分享
            case R.id.action_share:
                ShareBottomDialog shareDialog = new ShareBottomDialog();
                shareDialog.show(getSupportFragmentManager());
                shareDialog.setListener(new ShareClickListener(this));
                break;
            case R.id.action_more:
                // The more menu needs a signed-in user; otherwise the login screen opens and no
                // dialog appears.
                if (ActivityUtils.isLogin()) {
                    ShowMoreDialog showMoreDialog = new ShowMoreDialog();
                    Logger.log("content.getIsBanckName()= " + content.getIsBanckName());
                    showMoreDialog.setListnerText(new MoreDialogTextListener(this));
                    showMoreDialog.setItemClickListener(new MoreItemClickListener(this));
                    showMoreDialog.show(getSupportFragmentManager());
                } else {
                    ActivityUtils.toLogin(CounselorDetailActivity.this);
                }
                break;

            default:
                break;
        }
        // Every branch falls through to the superclass, so the selection is never reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The superclass is destroyed first, then tagged requests, the pager, the ring and pending
        // timer messages are cleaned up so no callback or ring outlives the page.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
        if (pager != null) pager.destory();
        stopWaitRing();
        handler.removeMessages(CallTimerHandler.TICK);
    }


    /**
     * The call countdown in seconds; cancelCall sets it back to 30 after each call.
     */
    int waitSeconds = 30;//单位s
    Handler handler = new CallTimerHandler(this);


    //呼叫用户
    private void callUser(final CounselorPageContent content) {
        // Tagged with this activity, so cancelCall also cancels the call request itself.
        ApiRequest api = new ApiRequest(true, "OtherUserInfo.aspx?action=CallUser", new String[][]{{"ViewUserId", "" + content.getUserId()}});
        com.zhy.http.okhttp.OkHttpUtils.postString().url(api.url).tag(this).content(api.params).build().execute(new CallUserCallback(this));
    }

    private void handleCallStatus(String status) {
        // Only a status starting with "0851" ends the call here; every other status is ignored by
        // this method.
        if (status.startsWith("0851")) {
            cancelCall();
        }
    }


    /**
     * Sections are added in a fixed order: introduction, call records, comments, answers,
     * articles, and only when their count is positive. The introduction wraps its single text in a
     * one-item list, while the others also carry their total count.
     */
    private void buildAdapterItems(List<CustomeConselor> adapterItems, CounselorContent contents) {
        if (introCount > 0) {
            List<String> str = new ArrayList<>();
            str.add(contents.getSelfIntroduction().getSelfIntroduction());
            adapterItems.add(new CustomeConselor(JalmeRelContants.ContentType.INTRODUCTION, str));
        }
        if (callRecordCount > 0) {
            adapterItems.add(new CustomeConselor(JalmeRelContants.ContentType.CALL_RECORD, contents.getUserCallRecord(), callRecordCount));
        }
        if (evaluateCount > 0) {
            adapterItems.add(new CustomeConselor(JalmeRelContants.ContentType.COMMENT, contents.getUserCallRecordEvaluate(), evaluateCount));
        }
        if (askAnswerCount > 0) {
            adapterItems.add(new CustomeConselor(JalmeRelContants.ContentType.ANSWER, contents.getAskAnswer(), askAnswerCount));
        }
        if (articleCount > 0) {
            adapterItems.add(new CustomeConselor(JalmeRelContants.ContentType.ARTICLE, contents.getUserArticle(), articleCount));
        }
        // With no sections the list keeps the null adapter from initListHeader, showing only the
        // header and footer, and header dividers stay off.
        if (adapterItems.size() > 0) {
            CounselorListAdapter adapter = new CounselorListAdapter(adapterItems, getApplicationContext());
            adapter.setUserId(content.getUserId());
            listView.setAdapter(adapter);
            listView.setHeaderDividersEnabled(true);
        } else {
            listView.setHeaderDividersEnabled(false);
        }
    }

    private void showCallDialog(CounselorPageContent content) {
        // The dialog cannot be dismissed with back or an outside touch; only cancelCall closes it.
        waitDialog = new Dialog(this, R.style.Dialog_FullScreen);
        waitDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_wait_dialog, null);
        // The oversized minimum width makes the dialog content stretch to the full screen width.
        dialogView.setMinimumWidth(10000);

        ImageView ivUserPhoto = (ImageView) dialogView.findViewById(R.id.iv_user_photo);
        TextView tvNickName = (TextView) dialogView.findViewById(R.id.tv_nickname);
        timerView = (TextView) dialogView.findViewById(R.id.tv_timer);

        Glide.with(getApplicationContext()).load(content.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new AvatarTransform(getApplicationContext())}).into(ivUserPhoto);
        tvNickName.setText("正在呼叫" + content.getShowUserName()+"...");

        waitDialog.setContentView(dialogView);
        // The call request is sent only after the dialog's content, including timerView, is in
        // place, so the callback and timer can update it.
        callUser(content);
    }

}
