/*
 * Shows a screen with a header that has a middle title and a left back image, and tapping the left
 * container closes the activity. Loading data and handling user-data changes do nothing.
 */
package cn.jalmerel.hexinli.tabs.psytest;

import android.os.Bundle;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.view.HeaderLayout;

public class PsychtestResultActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psychtest_result);
		// initViews must run after setContentView and before initEvents, because it finds the
		// header that initEvents attaches the click listener to.
		initViews();
		initEvents();
		initDatas();
	}


	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT,
				"修改密码");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				mContent.getResources().getDrawable(R.drawable.but_return));		
	}
	
	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(
				HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				new HeaderLayout.onHeaderContainerClickListener() {
					@Override
					public void onClick() {
						finish();
					}
				});
	}
	

	@Override
	protected void initDatas() {		
		
	}


	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
		
	}
	
}
