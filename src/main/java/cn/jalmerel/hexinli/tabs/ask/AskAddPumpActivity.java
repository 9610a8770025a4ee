/*
 * Screen for adding a follow-up question to an answer. The answer arrives in the intent as a
 * parcelable under AnswerInfo and supplies the problem and answer ids. The header's submit button
 * checks the text length, then posts the text and both ids in a background task. It handles the
 * status code the same way as the other posting screens in this package.
 */
package cn.jalmerel.hexinli.tabs.ask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.AskAnswerInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class AskAddPumpActivity extends BaseActivity {

	EditText mEtContent;
	AskAnswerInfo modelAnswerInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_addpump);
		// The submit handler reads both ids from this object, so the intent must carry it under
		// this key.
		modelAnswerInfo = (AskAnswerInfo) getIntent().getParcelableExtra("AnswerInfo");
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "追问");
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, "提交");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				mContent.getResources().getDrawable(R.drawable.but_return));
		mEtContent =  (EditText)findViewById(R.id.ask_addpump_et_content);
	}

	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener() {
			@Override
			public void onClick() {
				finish();
			}
		});
		
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, new HeaderLayout.onHeaderContainerClickListener() {
			@Override
			public void onClick() {
				String PumpContent = mEtContent.getText().toString();
				// The ids are copied on the UI thread and captured by the background task below,
				// which sends them as decimal strings.
				int AskProblemId = modelAnswerInfo.AskProblemId;
				int AskAnswerId = modelAnswerInfo.AskAnswerId;
				// Text under 10 characters is rejected with an alert, and nothing is sent.
				if(PumpContent.length() < 10) showAlertDialog("问题追问", "追问内容长度最少10个字");
				else
				{
					putAsyncTask(new AsyncTask<Void, Void, QueryResult>(){
						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							showLoadingDialog("");
						}
						@Override
						protected QueryResult doInBackground(Void... params) {
							// Exceptions are printed and swallowed, leaving null, which becomes
							// the fixed error alert.
							QueryResult qResult = null;
							try {
								Map<String, String> parms = new HashMap<String, String>();
								parms.put("PumpContent", PumpContent);
								parms.put("AskProblemId", AskProblemId + "");
								parms.put("AskAnswerId", AskAnswerId + "");
								qResult = HttpUtils.DoHttpPost(mApplication, HttpUrls.AskPumbSub, parms);
							} catch (Exception e) {
								e.printStackTrace();
							}
							return qResult;
						}
						@Override
						protected void onPostExecute(QueryResult result) {
							super.onPostExecute(result);
							dismissLoadingDialog();
							// 200 returns RESULT_OK to the caller and closes the screen. 0 opens
							// the login screen while this one stays open. Anything else shows the
							// server's msgbox, or a fixed message when there was no result at all.
							if(result!=null && result.msg==200)
							{
								showShortToast("追问提交成功");
								setResult(Activity.RESULT_OK);
								finish();
							}else if(result!=null && result.msg==0)
							{
								showShortToast("请登录后再进行此操作");
								startActivity(LoginActivity.class);
							}else
								showAlertDialog("问题追问", result==null?"问题追问出错，请稍后重试":result.msgbox);
						}
					});
				}
			}
		});
	}

	/**
	 * Nothing to load: all data comes from the intent and the text field.
	 */
	@Override
	protected void initDatas() {
	}
	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
	}
}
