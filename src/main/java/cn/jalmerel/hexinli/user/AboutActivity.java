/*
 * Shows the about screen: onCreate sets the layout, then wires the back button and three menu
 * rows. All row clicks go to onClick. One row opens a mail chooser, one opens the in-app website
 * screen and one opens the phone dialer. Each intent is built and started on the spot, so nothing
 * is kept between clicks.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;

/**
 * 关于我们的界面.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.btn_back).setOnClickListener(new AboutBackListener(this));
    }

    private void initMenuListeners() {
        findViewById(R.id.menu_item1).setOnClickListener(this);
        findViewById(R.id.menu_item2).setOnClickListener(this);
        findViewById(R.id.menu_item3).setOnClickListener(this);
    }

    /**
     * Picks the action by the clicked view's id; an id other than the three menu rows falls
     * through the switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_item1:
                sendFeedbackEmail();
                break;
            case R.id.menu_item2:
                startActivity(new Intent(getApplicationContext(), OffcialWebsiteActivity.class));
                break;
            case R.id.menu_item3:
                dialPhone("000-00000000");
                break;
        }
    }

    /**
     * 打开邮件应用发送建议（通过选择器选择邮件应用）.
     */
    private void sendFeedbackEmail() {
        // ACTION_SEND with the message/rfc822 type, wrapped in a chooser so the user picks which
        // mail app gets the prefilled recipient, subject and body.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // 设置邮件格式
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"}); // 接收人
        intent.putExtra(Intent.EXTRA_SUBJECT, "您的建议"); // 主题
        intent.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！"); // 正文
        // 调用系统的邮件系统
        startActivity(Intent.createChooser(intent, "Select email application."));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call; the number is appended after "tel:" to form the URI.
     */
    private void dialPhone(final String tel) {
        // 跳转到拨号界面并填入号码
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

    /**
     * The layout is set before the init calls because both look up views by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        initTitleBar();
        initMenuListeners();
    }
}
