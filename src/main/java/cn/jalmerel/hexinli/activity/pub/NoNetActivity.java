/*
 * Screen shown when the server can't be reached at launch, offering three buttons: reload, call
 * the support number from HttpUrls.Sys400, or exit. initViews fills the tip text and wires every
 * button, and onCreate must set the layout before calling it.
 */
package cn.jalmerel.hexinli.activity.pub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;

/**
 * 启动时连不上服务器：重新加载、拨打客服电话或退出
 */
public class NoNetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nonet);
		initViews();
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.nonet_tv_tip)).setText(R.string.no_network);
		Button btCall400 = (Button) findViewById(R.id.nonet_bt_call400);
		// The same Sys400 value is both shown on the button and dialled.
		btCall400.setText("拨打客服电话 " + HttpUrls.Sys400);
		findViewById(R.id.nonet_bt_reloadapp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloading starts the splash screen and finishes this one, so back does not land
				// on the error page again.
				startActivity(splashScreen.class);
				finish();
			}
		});
		btCall400.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpUrls.Sys400)));
			}
		});
		findViewById(R.id.nonet_bt_exitapp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
