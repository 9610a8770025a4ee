/*
 * Lets the user report a counselor. onCreate reads a CounselorPageContent from the "content" extra
 * and sets up the title bar with a submit action. It then gathers the five reason checkboxes into
 * a list and fills the header with the counselor's photo, name, age and city. Submitting joins the
 * checked reasons, requires a description, and posts everything as one request whose result goes
 * to ReportCallback; onDestroy cancels it if it is still pending.
 */
package cn.jalmerel.hexinli.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.AvatarTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户举报
 */
public class ReportCounselorActivity extends BaseActivity {

    private CounselorPageContent counselor;
    private ImageView photoView;
    private TextView nicknameText, ageText, cityText;
    private EditText contentInput;
    /**
     * The order in which boxes are added here sets the order of reasons in the submitted title.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    private void fillCounselorInfo() {
        // With no counselor extra, the header views keep their layout defaults.
        if (counselor != null) {
            Glide.with(this)
                    .load(counselor.getUserPhotoSmall())
                    .placeholder(R.drawable.my_default_avatar_icon)
                    .transform(new BitmapTransformation[]{new AvatarTransform(ReportCounselorActivity.this)})
                    .into(photoView);
            cityText.setText(counselor.getCityName());
            nicknameText.setText(counselor.getShowUserName());
            // Appending "" turns the age into text; setText with a bare int would treat it as a
            // resource id.
            ageText.setText(counselor.getUserAge() + "");
        }
    }

    protected void initViews() {
        photoView = (ImageView) findViewById(R.id.iv_user_photo);
        nicknameText = (TextView) findViewById(R.id.tv_user_nickname);
        ageText = (TextView) findViewById(R.id.tv_age);
        cityText = (TextView) findViewById(R.id.tv_address);
        CheckBox cb1 = (CheckBox) findViewById(R.id.cb1);
        CheckBox cb2 = (CheckBox) findViewById(R.id.cb2);
        CheckBox cb3 = (CheckBox) findViewById(R.id.cb3);
        CheckBox cb4 = (CheckBox) findViewById(R.id.cb4);
        CheckBox cb5 = (CheckBox) findViewById(R.id.cb5);
        checkBoxes.add(cb1);
        checkBoxes.add(cb2);
        checkBoxes.add(cb3);
        checkBoxes.add(cb4);
        checkBoxes.add(cb5);
        contentInput = (EditText) findViewById(R.id.et_content);
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户举报");
        TextView title = (TextView) findViewById(R.id.tv_second_title);
        title.setText("提交");
        title.setVisibility(View.VISIBLE);
        // The second title slot is made visible and used as the submit button.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView; it is used only afterwards, in fillCounselorInfo and
        // submitReport.
        counselor = (CounselorPageContent) getIntent().getSerializableExtra("content");
        setContentView(R.layout.activity_report_counselor);
        initTitleBar();
        initViews();
        fillCounselorInfo();
    }

    final void submitReport() {
        StringBuilder title = new StringBuilder();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                // Each checked box adds its label followed by "|". Checking boxes labelled A and C
                // gives "A|C|", and with none checked the title is empty, which is allowed.
                title.append(checkBox.getText()).append("|");
            }
        }
        String reportTitle = title.toString();
        // Only the free text is required, so checking boxes alone is rejected.
        if (TextUtils.isEmpty(contentInput.getText())) {
            showMessage("举报内容不能为空");
            return;
        }
        // With no counselor, ViewUserId is an empty string; IsReport is always "1".
        final ApiRequest apiRequest = new ApiRequest(true, "OtherUserInfo.aspx?action=AddBlank",
                new String[][]{{"ViewUserId", counselor == null ? "" : "" + counselor.getUserId()}, {"IsReport", "1"}, {"ReportTitle", reportTitle},
                        {"ReportContent", contentInput.getText().toString()}});
        OkHttpUtils.postString()
                .url(apiRequest.url)
                .tag(this)
                .content(apiRequest.params)
                .build()
                .execute(new ReportCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the report request tagged with this activity if it has not finished.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
