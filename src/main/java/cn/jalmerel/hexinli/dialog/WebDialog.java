/*
 * Shows a titled dialog whose body is a WebView that either loads a URL or renders an HTML string.
 * loadUrl makes the loading indicator visible, and the WebViewClient set in the constructor hides
 * it when a page finishes; loadContent never shows it. init sets the title and the single button.
 * The button forwards its click to the listener as BUTTON_POSITIVE and does not dismiss the
 * dialog.
 */
package cn.jalmerel.hexinli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

/**
 * 显示网页或一段 HTML 的对话框，网页加载时显示加载提示
 */
public class WebDialog extends Dialog {

    private final WebView mWebView;

    public WebDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.include_dialog_web);
        mWebView = (WebView) findViewById(R.id.dialog_web_webview);
        // Installed once here, so every later loadUrl has its indicator hidden on finish.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.dialog_web_loading_indicator).setVisibility(View.GONE);
            }
        });
    }

    public void init(String title, String button1Text, DialogInterface.OnClickListener listener) {
        setTitle(title);
        setButton1(button1Text, listener);
    }

    /**
     * Overridden to write into the layout's own title view, because the constructor removed the
     * window title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.dialog_base_htv_title)).setText(title);
    }

    public void setButton1(String text, final DialogInterface.OnClickListener listener) {
        Button button = (Button) findViewById(R.id.dialog_base_btn_button1);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(WebDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void loadUrl(String url) {
        findViewById(R.id.dialog_web_loading_indicator).setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    public void loadContent(String html) {
        // With a null base URL, relative links and image paths in the HTML have nothing to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
