/*
 * Shows a counselor's avatar, nickname, age and city, and lets the user post a typed message to
 * that counselor. The counselor comes from the launching intent as a CounselorPageContent.
 * onCreate reads that extra first, then wires the title bar, looks up the views and fills them.
 * submitMessage posts the message with the activity as the request tag, and onDestroy cancels any
 * request still running under that tag.
 */
package cn.jalmerel.hexinli.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.utils.AvatarTransform;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 咨询师首页-发消息页面
 */
public class SendMessageActivity extends BaseActivity {

    private ImageView photoView;
    private TextView nicknameView;
    private TextView ageView;
    private TextView cityView;
    private EditText contentInput;
    /**
     * Read from the "content" intent extra in onCreate and may be null; the header views then keep
     * whatever the layout gives them.
     */
    private CounselorPageContent counselorContent;


    protected void initViews() {
        photoView = (ImageView) findViewById(R.id.iv_user_photo);
        nicknameView = (TextView) findViewById(R.id.tv_user_nickname);
        ageView = (TextView) findViewById(R.id.tv_age);
        cityView = (TextView) findViewById(R.id.tv_address);
        contentInput = (EditText) findViewById(R.id.et_content);

    }

    /**
     * Does nothing without a counselor. Appending "" to the age turns it into a String, so setText
     * shows it as text; a bare int would be taken as a string resource id.
     */
    private void bindCounselorData() {
        if (counselorContent != null) {
            Glide.with(this).load(counselorContent.getUserPhotoSmall())
                    .placeholder(R.drawable.my_default_avatar_icon)
                    .transform(new AvatarTransform(this))
                    .into(photoView);
            cityView.setText(counselorContent.getCityName());
            nicknameView.setText(counselorContent.getShowUserName());
            ageView.setText(counselorContent.getUserAge() + "");
        }
    }


    private void initTitleBar() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("发消息");
        TextView subTitle = (TextView) findViewById(R.id.tv_second_title);
        subTitle.setText("提交");
        subTitle.setVisibility(View.VISIBLE);
        subTitle.setOnClickListener(new SendMessageClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new SendMessageBackClickListener(this));
    }


    /**
     * Sends only when the input has text; otherwise the user sees a toast. The counselor's user id
     * (empty without a counselor) goes out as ViewUserId, and the typed text as MessageContent.
     */
    final void submitMessage() {
        if (!TextUtils.isEmpty(contentInput.getText())) {
            String[][] params = new String[][]{{"ViewUserId", counselorContent == null ? "" : counselorContent.getUserId() + ""}
                    , {"MessageContent", contentInput.getText().toString()}};
            // The action name goes in the URL's query string, and the built params string is sent
            // as the raw POST body.
            ApiRequest request = new ApiRequest(true, "OtherUserInfo.aspx?action=SendMessage", params);
            OkHttpUtils.postString()
                    .url(request.url)
                    .tag(this)
                    .content(request.params)
                    .build()
                    .execute(new SendMessageCallback(this));
        } else {
            showToast("消息内容不能为空");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be read before bindCounselorData runs, or binding would always see null.
        counselorContent = (CounselorPageContent) getIntent().getSerializableExtra("content");
        setContentView(R.layout.activity_send_message);
        initTitleBar();
        // initViews must come before bindCounselorData, because binding writes into the view
        // fields that initViews fills.
        initViews();
        bindCounselorData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
