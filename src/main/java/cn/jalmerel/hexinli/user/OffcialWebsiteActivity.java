/*
 * Shows the site root in a WebView, loading the application's root URL with "/" appended. A title
 * bar's back button gets an OffcialWebsiteBackListener. The class extends plain Activity, not
 * BaseActivity like the other screens here.
 */
package cn.jalmerel.hexinli.user;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;

/**
 * 官网界面.
 */
public class OffcialWebsiteActivity extends Activity {

    private void loadWebsite() {
        WebView webView = (WebView) findViewById(R.id.webview);
        // The address is built on each create from JalmeRelApplication.instance, so that instance
        // must already be set.
        webView.loadUrl(JalmeRelApplication.instance.getRootUrl() + "/");
    }

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("官网");
        findViewById(R.id.btn_back).setOnClickListener(new OffcialWebsiteBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offcial_website);

        // Both steps look views up by id, so they come after setContentView.
        loadWebsite();
        initTitleBar();
    }
}
