/*
 * Shows and edits the user's profile. On create it fills the views from the application's cached
 * user info, and the menu rows open option pickers or a date picker, each with its own listener
 * class. Photos come through the TakePhoto base class, which stores the compressed image path in
 * takeSuccess. submitUserInfo then reads the displayed labels and that path and posts them as a
 * multipart form, and SaveCallback handles the reply. An integer EventBus event equal to the
 * update constant reloads the cached info while the activity is registered.
 */
package cn.jalmerel.hexinli.user.info;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.utils.ActivityRegistry;
import cn.jalmerel.hexinli.utils.AvatarTransform;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;
import cn.jalmerel.hexinli.utils.UserInfoHelper;
import cn.jalmerel.hexinli.views.androidloadingdialog.LoadingDialog;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.shizhefei.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:个人信息
 * <p/>
 */
public class UserInfoActivity extends TakePhotoActivity implements View.OnClickListener {

    TextView genderView;
    TextView birthdayView;
    TextView marriageView;
    TextView jobView;
    ImageView photoView;
    private EditText nicknameEdit;
    /**
     * Set by takeSuccess; when it is non-empty, submitUserInfo attaches this file as the photo
     * part.
     */
    String compressPath;//压缩后的图片路径
    private String originalPath;//原始图片路径
    /**
     * Receives empty message 22 after a photo is taken; it is built with this activity as its
     * argument.
     */
    private Handler handler = new UserInfoHandler(this);
    /**
     * Holds the dialog most recently created by showLoadingDialog; dismissLoadingDialog closes
     * only this one.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created at the end of onCreate, so pickPhoto relies on onCreate having finished.
     */
    private UserInfoHelper userInfoHelper;

    /**
     * 把选中的序号交给 userInfoHelper 处理
     *
     * @param index 选中的序号
     */
    void pickPhoto(int index) {
        userInfoHelper.pickPhoto(index, getTakePhoto());
    }

    private TextView secondTitleView;

    /**
     * Looks up the profile views first, because loadUserInfo writes into every one of them.
     */
    private void bindViews() {
        nicknameEdit = (EditText) this.findViewById(R.id.et_nickname);
        genderView = (TextView) this.findViewById(R.id.tv_gender);
        birthdayView = (TextView) this.findViewById(R.id.tv_birthday);
        marriageView = (TextView) this.findViewById(R.id.tv_marray);
        jobView = (TextView) this.findViewById(R.id.tv_job);
        photoView = (ImageView) this.findViewById(R.id.iv_user_photo);
        loadUserInfo();
    }

    /**
     * 使用缓存中的数据
     */
    private void loadUserInfo() {
        UserAllInfoContent userAllInfoContent = JalmeRelApplication.instance.getUserInfo();
        // A null cache returns before any view is touched, so the layout's default texts stay in
        // place.
        if (userAllInfoContent == null) return;
        if (!StringUtils.isEmpty(userAllInfoContent.getUserPhotoSmall())) {
            // The current drawable is used as the placeholder, so the old avatar stays visible
            // while the new one loads.
            Glide.with(this).load(userAllInfoContent.getUserPhotoSmall()).placeholder(photoView.getDrawable())
                    .bitmapTransform(new AvatarTransform(JalmeRelApplication.instance))
                    .into(photoView);
        } else {
            photoView.setImageResource(R.drawable.my_default_avatar_icon);
        }
        genderView.setText(userAllInfoContent.getUserSexName());

        if (!StringUtils.isEmpty(userAllInfoContent.getShowUserName())) {
            String name = userAllInfoContent.getShowUserName();
            // Keeps the text up to and including the review marker and drops anything after it,
            // e.g. "Tom(审核中)x" becomes "Tom(审核中)"; submit strips the marker again.
            if (name.contains("(审核中)")) {
                int index1 = name.indexOf("(审核中)");
                int index2 = index1 + "(审核中)".length();
                name = name.substring(0, index2);
            }
            nicknameEdit.setText(name);
        } else
            nicknameEdit.setText(getResources().getString(R.string.member_of_hexinli));

        // Puts the cursor after the last character of the nickname.
        nicknameEdit.setSelection(nicknameEdit.getText().length());

        // Replaces the raw label set above: an empty or "未知" gender shows as "未设置", which submit
        // then sends as "0".
        String gender = userAllInfoContent.getUserSexName();
        if (!StringUtils.isEmpty(gender) && !"未知".equals(gender)) {
            genderView.setText(gender);
        } else {
            genderView.setText("未设置");
        }

        String birthday = userAllInfoContent.getBirthday();
        if (!StringUtils.isEmpty(birthday)) {
            // Keeps two characters after the last hyphen, e.g. "1990-05-12 00:00:00" gives last =
            // 7 and substring(0, 10) = "1990-05-12"; with no hyphen, only the first two characters
            // remain.
            int last = birthday.lastIndexOf("-");
            birthday = birthday.substring(0, last + 1 + 2);
            birthdayView.setText(birthday);
        } else {
            birthdayView.setText("未设置");
        }

        // An empty marital status or career is shown as "未设置", and submit sends that label as the
        // value.
        String marraige = StringUtils.isEmpty(userAllInfoContent.getEmotionalState()) ? "未设置" : userAllInfoContent.getEmotionalState();
        marriageView.setText(marraige);

        String career = StringUtils.isEmpty(userAllInfoContent.getCareer()) ? "未设置" : userAllInfoContent.getCareer();
        jobView.setText(career);

    }

    private void setMenuClickListeners() {
        findViewById(R.id.menu_item6).setOnClickListener(this);
        findViewById(R.id.menu_item2).setOnClickListener(this);
        findViewById(R.id.menu_item1).setOnClickListener(this);
        findViewById(R.id.menu_item3).setOnClickListener(this);
        findViewById(R.id.menu_item4).setOnClickListener(this);
        findViewById(R.id.menu_item5).setOnClickListener(this);
    }


    /**
     * The second title acts as the submit button, handled by SubmitClickListener; the back button
     * is handled by BackClickListener.
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        secondTitleView = (TextView) findViewById(R.id.tv_second_title);
        secondTitleView.setText("提交");
        secondTitleView.setVisibility(View.VISIBLE);
        secondTitleView.setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
    }

    final void submitUserInfo() {
        String fileName;
        String userSex;
        String gender = genderView.getText().toString();
        // "男" maps to "1" and "女" to "2". Every other label, including "保密" and "未设置", is sent as "0".
        if ("男".equals(gender))
            userSex = "1";
        else if ("女".equals(gender))
            userSex = "2";
        else {
            userSex = "0";
        }

        // The request starts with no params; the map from getParams is filled below and handed to
        // the form builder.
        final ApiRequest apiRequest = new ApiRequest(true, "SelfUserInfo.aspx?action=saveuserdata", new String[0][0]);
        if (!StringUtils.isEmpty(compressPath)) {
            // The upload name is the text after the last slash. When no photo was taken, fileName
            // stays null and no file part is added.
            fileName = compressPath.substring(compressPath.lastIndexOf("/") + 1);
        } else {
            fileName = null;
        }
        Logger.log("filename>>>" + fileName);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(apiRequest.url).tag(this);

        if (fileName != null)
            postFormBuilder.addFile("userphoto", fileName, new File(compressPath));

        String nickName = nicknameEdit.getText().toString();
        // Removes every occurrence of the review marker so that it is never saved as part of the
        // nickname.
        if (nickName.contains("(审核中)")) nickName = nickName.replace("(审核中)", "");


        Map<String, String> params = apiRequest.getParams();
        params.put("Nick", nickName); //昵称
        params.put("UserSex", userSex); //性别
        // Birthday, marital status and career are sent exactly as the views show them,
        // placeholders included.
        params.put("birthday", birthdayView.getText().toString());
        params.put("EmotionalState", marriageView.getText().toString()); //婚姻状况
        params.put("Career", jobView.getText().toString()); //工作状态

        postFormBuilder.params(params).build().execute(new SaveCallback(this));
    }

    protected void requestUserInfo() {
        Logger.log("do start update user info...");
        ApiRequest apiRequest = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][0]);
        // Sends the request's urlParams as a raw string body rather than as form fields;
        // LoadCallback handles the reply.
        OkHttpUtils.postString().url(apiRequest.url).content(apiRequest.urlParams).tag(this).build().execute(new LoadCallback(this));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Both paths are stored before the handler is messaged, so whatever runs on message 22 can
        // read them.
        compressPath = result.getImage().getCompressPath();
        originalPath = result.getImage().getOriginalPath();
        handler.sendEmptyMessage(22);
        Logger.log("compressPath= " + compressPath + "\noriginalPath= " + originalPath);
    }

    /**
     * Toast
     *
     * @param msg msg
     */
    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void showOptionsDialog(String[] items, OptionPicker.OnOptionPickListener listener) {
        OptionPicker picker = new OptionPicker(this, items);
        picker.setCanceledOnTouchOutside(true);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setAnimationStyle(R.style.bottom_nimationStyle);
        picker.setCancelTextColor(getResources().getColor(R.color.second_title_text_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.second_title_text_color));
        picker.setTitleTextColor(getResources().getColor(R.color.title_text_color));
        WheelView.LineConfig lineConfig = new WheelView.LineConfig();
        lineConfig.setThick(1.1f);
        lineConfig.setColor(getResources().getColor(R.color.border_line_color));
        picker.setLineConfig(lineConfig);
        picker.setTopLineColor(Color.parseColor("#dddddd"));
        picker.setTextColor(Color.BLACK);
        picker.setDividerRatio(0f);
        // Pre-selects the second entry, e.g. "男" in the gender list or "从相册选择" in the photo-source
        // list.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(listener);
        picker.show();
    }

    protected void showWaitingDialog() {
        showLoadingDialog("请稍候...");
    }

    /**
     * showLoadingDialog
     *
     * @param msg 文本描述
     */
    protected void showLoadingDialog(String msg) {
        // When offline, only a toast appears and loadingDialog keeps its earlier value, so a later
        // dismiss closes that older dialog, if there is one.
        if (!NetworkUtils.hasNetwork(getApplicationContext())) {
            showToast(getResources().getString(R.string.no_network));
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setLoadingText(msg);
            loadingDialog.show();
        }
    }

    /**
     * dismissLoadingDialog
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    public void showDatePicker() {
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10f));
        picker.setRangeEnd(2020, 1, 11);
        picker.setRangeStart(1960, 8, 29);
        picker.setAnimationStyle(R.style.bottom_nimationStyle);
        picker.setCancelTextSize(16);
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setCancelTextColor(getResources().getColor(R.color.second_title_text_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.second_title_text_color));
        picker.setTitleTextColor(getResources().getColor(R.color.title_text_color));

        WheelView.LineConfig lineConfig = new WheelView.LineConfig();
        lineConfig.setThick(1.1f);
        lineConfig.setColor(getResources().getColor(R.color.border_line_color));
        picker.setLineConfig(lineConfig);
        picker.setTopLineColor(Color.parseColor("#dddddd"));
        picker.setTextColor(Color.BLACK);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to match the picker's one-based month.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        picker.setSelectedItem(year, month, day);
        picker.setRangeStart(1970, 1, 1);
        picker.setRangeEnd(2000, 1, 1);
        picker.setOnDatePickListener(new DateSelectListener(this));
        picker.setOnWheelListener(new DatePickerCallback(this, picker));
        picker.show();
    }

    @Override
    public void onClick(View view) {
        // Each case opens one picker with its own listener; any id without a case falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.menu_item1: {
                showOptionsDialog(new String[]{"拍照", "从相册选择"}, new PhotoSourceListener(this));
                break;
            }
            case R.id.menu_item3: {
                showOptionsDialog(new String[]{"保密", "男", "女"}, new GenderSelectListener(this));
                break;
            }
            case R.id.menu_item4: {
                showDatePicker();
                break;
            }
            case R.id.menu_item5: {
                showOptionsDialog(new String[]{"单身", "恋爱中", "已婚", "离异"}, new MaritalSelectListener(this));
                break;
            }
            case R.id.menu_item6: {
                showOptionsDialog(new String[]{"学生", "上班族", "全职父母", "商人"}, new JobSelectListener(this));
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Pairs with the unregister in onDestroy; onMessageEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        ActivityRegistry.getInstance().add(this);

        // The title bar is set up first, then bindViews fills the fields, then the menu rows get
        // this activity as their click listener, and the helper comes last.
        initTitleBar();

        bindViews();

        setMenuClickListeners();


        userInfoHelper = new UserInfoHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityRegistry.getInstance().remove(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer event) {
        Logger.log("UserInfoActivity receive msg>>>>" + event);
        if (event == JalmeRelContants.Event.UPDATE_USER_INFO)
            loadUserInfo();
    }
}
