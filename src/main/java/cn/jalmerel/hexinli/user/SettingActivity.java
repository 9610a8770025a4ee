/*
 * Settings screen that shows the app version and routes five menu rows to cache clearing, the
 * store listing, and the help, feedback and about screens. For a logged-in user it also offers a
 * password change row and a logout button. onCreate reads the version before the views are filled.
 * initMenuItems then checks the cached user once, so the account rows reflect the login state when
 * the screen opened. Logout asks for confirmation, then logs out through the application, empties
 * the cache directory and hides the account row.
 */
package cn.jalmerel.hexinli.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import cn.jalmerel.hexinli.utils.AppUtils;
import cn.jalmerel.hexinli.zixun.HelpeActivity;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private String versionName;
	private int versionCode;
	private UserAllInfoContent userInfo;
	private View accountMenuItem;

	private void showVersionName() {
		((TextView) findViewById(R.id.tv_version_name)).setText(versionName);
	}

	/**
	 * The five plain rows share this activity's onClick, while the account row and the logout
	 * button get their own listeners below.
	 */
	private void initMenuItems() {
		findViewById(R.id.menu_item1).setOnClickListener(this);
		findViewById(R.id.menu_item2).setOnClickListener(this);
		findViewById(R.id.menu_item3).setOnClickListener(this);
		findViewById(R.id.menu_item4).setOnClickListener(this);
		findViewById(R.id.menu_item5).setOnClickListener(this);

		Button mLoginOut = ((Button)findViewById(R.id.btn_logout));

		accountMenuItem = findViewById(R.id.menu_item6);
		userInfo = JalmeRelApplication.instance.getUserInfo();
		// A null user means logged out, so both account-only controls are removed from the layout
		// with GONE.
		if (userInfo != null) {
			mLoginOut.setVisibility(View.VISIBLE);
			accountMenuItem.setVisibility(View.VISIBLE);

		}else {
			mLoginOut.setVisibility(View.GONE);
			accountMenuItem.setVisibility(View.GONE);
		}
		accountMenuItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.start(SettingActivity.this,ModifyPasswordActivity.class);

			}
		});
		mLoginOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showAlertDialog(SettingActivity.this, null, "确定退出登录吗", "再想想",
						null, "退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Runs only after the user confirms: the app logs out first, then
								// the cache is cleared and the account row hidden.
								JalmeRelApplication.instance.logoutApp();
								clearCache();
								accountMenuItem.setVisibility(View.GONE);
							}
						});
			}
		});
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

	/**
	 * 清除缓存
	 */
	private void clearCache() {
		// Only the contents are removed; deleteFiles keeps the cache directory itself.
		deleteFiles(getCacheDir());
		showToast("缓存已清除");
	}

	/**
	 * Recursive delete. listFiles returns null for a plain file or on an I/O error, which ends the
	 * recursion, and each child is emptied before it is deleted. For cache/img/a.png,
	 * deleteFiles(cache) calls deleteFiles(img), which deletes a.png, then the loop in
	 * deleteFiles(cache) deletes the now empty img. The boolean from delete is not checked, so a
	 * file that cannot be removed is skipped silently.
	 */
	private void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			deleteFiles(file);
			file.delete();
		}
	}

	/**
	 * The market scheme with this app's package name opens its store page. If no installed app
	 * handles it, startActivity throws and the catch shows a toast instead.
	 */
	private void openMarket() {
		String uri = "market://details?id=" + getPackageName();
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(uri));
			startActivity(i);
		} catch (Exception e) {
			showToast("您的手机没有安装Android应用市场");
		}
	}

	@Override
	public void onClick(View v) {

		// Handles only rows 1 to 5; any other view id falls through with no action.
		switch (v.getId()) {
			case R.id.menu_item1:
				clearCache();
				break;
			case R.id.menu_item2:
				openMarket();
				break;
			case R.id.menu_item3:
				startActivity(new Intent(getApplicationContext(), HelpeActivity.class));
				break;
			case R.id.menu_item4:
				startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
				break;
			case R.id.menu_item5:
				startActivity(new Intent(getApplicationContext(), AboutActivity.class));
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		// Both are read before showVersionName, which displays the name.
		versionName = AppUtils.getVersionName(getApplicationContext());
		versionCode = AppUtils.getVersionCode(getApplicationContext());

		initTitleBar();
		showVersionName();
		initMenuItems();
	}
}
