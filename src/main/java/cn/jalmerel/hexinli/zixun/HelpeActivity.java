/*
 * Shows a help screen: it fills in the title bar and back button, then renders the help HTML
 * string stored in the AppSettings singleton into a text view.
 */
package cn.jalmerel.hexinli.zixun;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.utils.AppSettings;

public class HelpeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helpe);
		initTitleBar();

		loadHelpData();
	}

	private void loadHelpData() {
		TextView tv_data = (TextView) findViewById(R.id.tv_help_data);
		// Html.fromHtml turns the markup into styled text, so the stored tags show as formatting
		// rather than as raw text.
		tv_data.setText(Html.fromHtml(AppSettings.getInstance().getHelpHtml()));
	}

	private void initTitleBar() {
		((TextView) findViewById(R.id.tv_title)).setText("帮助");
		findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
	}
}
