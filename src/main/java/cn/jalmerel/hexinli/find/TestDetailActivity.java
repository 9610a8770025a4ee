/*
 * Shows one psychological test taken from the serialized "content" extra and reports a test count
 * back to whoever started it. onCreate reads the extras, then wires the title bar, looks up the
 * views and fills them, in that order. recordClick and loadTestDetail post form requests through
 * OkHttpUtils, and callback objects handle the replies; each call is tagged with this activity so
 * onDestroy can cancel it. A finished test, reported through onActivityResult, raises the shown
 * count by one. Leaving with the back key or the back button returns the launching intent with
 * "click_count" added.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.Logger;

import com.bumptech.glide.Glide;

/**
 * Shows one psychological test from the TestPageContent passed as the "content" extra, and sends
 * the current test count back to the caller when it closes.
 */
public class TestDetailActivity extends BaseActivity {

    /**
     * onActivityResult treats any result with this request code as one more completed test,
     * whatever its result code.
     */
    private static final int REQUEST_CODE_GOTO_TEST = 144;

    private TextView titleText;
    private TextView contentText;
    private ImageView contentImage;
    private TextView countText;
    /**
     * Deserialized from the "content" extra and null when that extra is missing. showTestData and
     * finishWithResult check for null, but the request methods and onActivityResult read it
     * directly, so they expect a test to have been passed in.
     */
    TestPageContent pageContent;
    String flag;

    private void showTestData() {
        // pageContent comes straight from the intent, so without a "content" extra the views keep
        // their layout defaults.
        if (pageContent != null) {
            titleText.setText(pageContent.getPsychtestTitle());
            // The content holds HTML markup, so Html.fromHtml turns the tags into styled text
            // instead of showing them literally.
            contentText.setText(Html.fromHtml(pageContent.getPsychtestContent()));
            countText.setText(pageContent.getClick() + "人测试过");
            // The stored image path is relative and is appended to the application's root URL; the
            // placeholder drawable shows until Glide delivers the image.
            Glide.with(TestDetailActivity.this).load(JalmeRelApplication.instance.getRootUrl() + pageContent.getImgUrl()).placeholder(R.drawable.default_image_bg).into(contentImage);
        }
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_test_title);
        contentText = (TextView) findViewById(R.id.tv_test_content);
        contentImage = (ImageView) findViewById(R.id.iv_content_image);
        countText = (TextView) findViewById(R.id.tv_test_count);
        findViewById(R.id.btn_start_test).setOnClickListener(new TestDetailStartListener(this));
    }

    /**
     * Posts a click record for the current test as a string body built by ApiRequest from the
     * action path and key/value pairs, and TestClickCallback handles the reply. Tagging the call
     * with this activity lets onDestroy cancel it.
     */
    final void recordClick() {
        ApiRequest request = new ApiRequest(true, "Psychtest.aspx?action=ClickTest", new String[][]
                { { "PsychtestId", "" + pageContent.getPsychtestId() },
                        { "ClickType", "1" } });
        com.zhy.http.okhttp.OkHttpUtils
                .postString()
                .url(request.url)
                .content(request.params)
                .tag(this)
                .build()
                .execute(new TestClickCallback(this));
    }
    /**
     * Uses the same request pattern as recordClick, but asks for the test's detail;
     * TestDetailCallback receives the response.
     */
    final void loadTestDetail() {
        ApiRequest request = new ApiRequest(true, "Psychtest.aspx?action=GetTestDetail", new String[][]
                { { "PsychtestId", "" + pageContent.getPsychtestId() } });
        com.zhy.http.okhttp.OkHttpUtils
                .postString()
                .url(request.url)
                .content(request.params)
                .tag(this)
                .build()
                .execute(new TestDetailCallback(this));
    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("测试详情");
        findViewById(R.id.btn_share).setOnClickListener(new TestDetailShareListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new TestDetailBackListener(this));
    }

    /**
     * Returns the launching intent with "click_count" added (when a test was passed in), so its
     * other extras go back to the caller too. The list reads this value to update the row.
     */
    final void finishWithResult() {
        Intent intent = getIntent();
        if (pageContent != null) {
            // Without a test the intent goes back unchanged, so the caller reads its -1 default
            // for "click_count" and leaves its row alone.
            intent.putExtra("click_count", pageContent.getClick());
        }
        TestDetailActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOTO_TEST) {//更新测试人数
            // For example, a count of 12 becomes 13 and the label reads "13人测试过". finishWithResult
            // later sends this same updated value back to the list.
            pageContent.setClick(pageContent.getClick() + 1);
            countText.setText(pageContent.getClick() + "人测试过");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detail);
        flag=getIntent().getStringExtra("flag");
        // The extras are read before any view work because showTestData needs pageContent.
        pageContent = (TestPageContent) getIntent().getSerializableExtra("content");
        setupTitleBar();
        bindViews();
        // showTestData runs last since it writes into the views that bindViews has just looked up.
        showTestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkHttp call tagged with this activity, so no callback touches the views
        // after it is gone.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
    }

    // keyCode：当前按键所对应的键盘码
    //event：按键动作所对应的事件
    // Activity 接收当前按下的键盘码和按键事件
    // 如果按键等于 KEYCODE_BACK 即手机默认的“返回”键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.log("finish by back 按键....");
            // The result is set and finish is called before super.onKeyDown handles the key, so
            // the caller receives the updated count.
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event); // 则销毁当前的 Activity
    }
}
