/*
 * Shows the registration agreement in a WebView. The page URL is the application's root URL
 * followed by a fixed content path, and the title bar has a back button.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;

public class PropyActivity extends BaseActivity {

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册协议");
        findViewById(R.id.btn_back).setOnClickListener(new PropyBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propy);
        WebView webView = (WebView) findViewById(R.id.webview);
        initTitleBar();
        // The title bar is set up before the page starts loading. The URL depends on
        // `JalmeRelApplication.instance` already being initialized.
        webView.loadUrl(JalmeRelApplication.instance.getRootUrl() + "/appcontentshow48");
    }

}
