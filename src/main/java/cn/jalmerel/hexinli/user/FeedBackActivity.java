/*
 * Collects a contact string and feedback text and posts them to the server. initTitleBar turns the
 * secondary title into a visible "发送" button with a FeedBackSendListener. bindInputViews stores
 * the two EditTexts that submitFeedback reads, so both run in onCreate before any click can
 * arrive. The server's reply goes to FeedBackSubmitCallback.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.api.ApiRequest;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 问题反馈界面.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText contactEdit;
    private EditText contentEdit;

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("问题反馈");
        TextView sendText = (TextView) findViewById(R.id.tv_second_title);
        sendText.setText("发送");
        sendText.setVisibility(View.VISIBLE);
        sendText.setOnClickListener(new FeedBackSendListener(this));

        findViewById(R.id.btn_back).setOnClickListener(new FeedBackBackListener(this));
    }

    private void bindInputViews() {
        contactEdit = (EditText) findViewById(R.id.et_contact);
        contentEdit = (EditText) findViewById(R.id.et_content);
    }

    /**
     * Only the content is required; an empty contact is still sent, as ReportTitle. On empty
     * content a toast is shown and no request is made.
     */
    final void submitFeedback() {
        if (TextUtils.isEmpty(contentEdit.getText())) {
            showToast("反馈内容不能为空");
            return;
        }
        ApiRequest apiRequest = new ApiRequest(true, "OtherUserInfo.aspx?action=AddBlank", new String[][] {
                {"ReportTitle", contactEdit.getText().toString()},
                {"ReportContent", contentEdit.getText().toString()}
        });
        // The body is the params string built by ApiRequest, sent as a raw string POST and not
        // tagged.
        OkHttpUtils.postString().url(apiRequest.url).content(apiRequest.params).build().execute(new FeedBackSubmitCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feed_back);

        initTitleBar();
        bindInputViews();
    }
}
