/*
 * Base activity for tab screens: subclasses call initTabViews to bind the shared header. Pressing
 * back opens a confirmation dialog instead of closing the activity right away.
 */
package cn.jalmerel.hexinli.tabs;

import android.content.DialogInterface;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.view.HeaderLayout;

public abstract class TabItemActivity extends BaseActivity {

	public void initTabViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
	}

	@Override
	public void onBackPressed() {
		ExitApp();
	}
	
	protected void ExitApp()
	{
		// The first button dismisses the dialog and finishes the activity; the second only
		// dismisses it, so the screen stays as it was.
		BaseDialog mBackDialog = BaseDialog.getDialog(TabItemActivity.this, "提示",
				"确认要退出和心理么?", "确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}, "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		mBackDialog.setButton1Background(R.drawable.btn_default_popsubmit);
		mBackDialog.show();
	}
}
