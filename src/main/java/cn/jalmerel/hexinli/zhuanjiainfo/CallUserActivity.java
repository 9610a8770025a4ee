/*
 * Screen shown while a phone consultation is being connected. It shows the counsellor's photo and
 * name from the "user" intent extra, with a text that counts up once per second from 00:00 until
 * the activity is destroyed. Tapping the bottom area closes it.
 */
package cn.jalmerel.hexinli.zhuanjiainfo;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.PhotoUtils;

/**
 * 电话咨询已受理：服务器正在回拨，显示咨询师和已等待的时间，底部按钮返回
 */
public class CallUserActivity extends BaseActivity {

	private ViewUserInfo userInfo;
	private TextView mTvTime;
	/**
	 * Elapsed seconds; shown and then incremented, so the first text reads 00:00.
	 */
	private int mSeconds = 0;
	private final Handler mHandler = new Handler();
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// 75 seconds shows 01:15; minutes are not capped at 59.
			mTvTime.setText(String.format("正在为您接通，请留意来电 %02d:%02d", mSeconds / 60, mSeconds % 60));
			mSeconds++;
			// Reposts itself every second on the same handler; only onDestroy stops the loop.
			mHandler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanjiainfo_calluser);
		// Must be present, because initViews reads its fields without a null check.
		userInfo = getIntent().getParcelableExtra("user");
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		ImageView ivPhoto = (ImageView) findViewById(R.id.zhuanjiainfo_calluser_iv_photo);
		// Shows the bundled default photo first, rounded with radius 180; when UserPhotoBig is
		// non-empty, the application's image loader sets that photo on the same view.
		ivPhoto.setImageBitmap(PhotoUtils.toRoundCorner(
				BitmapFactory.decodeResource(getResources(), userInfo.GetUserDefaultPhoto(2)), 180));
		if (!"".equals(userInfo.UserPhotoBig)) {
			mApplication.SetUrlImage(ivPhoto, userInfo.UserPhotoBig, true, 180);
		}
		((TextView) findViewById(R.id.zhuanjiainfo_calluser_tv_nike)).setText(userInfo.ShowUserName);
		mTvTime = (TextView) findViewById(R.id.zhuanjiainfo_calluser_tv_time);
		// The first run is direct, so 00:00 appears at once and the repeating posts begin.
		mTick.run();
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.zhuanjiainfo_calluser_layout_bottom).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Removes the pending tick so the loop stops when the activity ends.
		mHandler.removeCallbacks(mTick);
		super.onDestroy();
	}
}
