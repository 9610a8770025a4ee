/*
 * Plain activity that shows a web page in its WebView under a title bar whose back button closes
 * the screen.
 */
package cn.jalmerel.hexinli.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

public class ZhuanJIaActivity extends Activity {

	private void loadWebView() {
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.loadUrl("");
	}

	private void initTitleBar() {
		((TextView) findViewById(R.id.tv_title)).setText("");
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
		setContentView(R.layout.activity_zhuan_jia);

		// The title bar is wired before the page load starts.
		initTitleBar();
		loadWebView();
	}
}
