/*
 * Screen for posting a new question. The user enters a title and a description, may post
 * anonymously, and may allow phone calls, which requires picking a reward from a grid of amounts.
 * The header's submit button checks the input, posts the fields in a background task and acts on
 * the returned status code. The grid's adapter is built in initDatas and read when submitting, and
 * the phone checkbox decides whether the grid is visible.
 */
package cn.jalmerel.hexinli.tabs.ask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.adapter.AskProblemTelChargeViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskAddProblemActivity extends BaseActivity {

	EditText mEtTitle;
	EditText mEtContent;
	CheckBox mCbAnonymous;
	CheckBox mCbTel;
	GridView mGvTelCharge;
	
	private AskProblemTelChargeViewAdapter mTelChargeAdapter;
	List<Integer> listTelCharge;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_addproblem);
		initViews();
		initEvents();
		// initDatas can run after initEvents because the adapter it creates is only read later,
		// inside the submit click handler.
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "问答提问");
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, "提交");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				mContent.getResources().getDrawable(R.drawable.but_return));
		mEtTitle =  (EditText)findViewById(R.id.ask_addproblem_et_title);
		mEtContent =  (EditText)findViewById(R.id.ask_addproblem_et_content);
		mCbAnonymous =  (CheckBox)findViewById(R.id.ask_addproblem_cb_anonymous); 
		mCbTel = (CheckBox)findViewById(R.id.ask_addproblem_cb_tel);
		mGvTelCharge = (GridView)findViewById(R.id.ask_addproblem_gv_list);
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
				String ProblemTitle = mEtTitle.getText().toString();
				String ProblemContent = mEtContent.getText().toString();
				// Both flags are sent as the strings 1 or 0, not as booleans.
				final int IsAnonymous = mCbAnonymous.isChecked() ? 1 : 0;
				final int IsCanCall = mCbTel.isChecked() ? 1 : 0;
				int CallCharge = mTelChargeAdapter.CurSelectTelCharge;
				// Checks run in order and stop at the first failure: a title under 3 characters,
				// then a description under 20, then calls allowed with a charge of 0, which is
				// treated as no amount chosen.
				if(ProblemTitle.length() < 3) showAlertDialog("问答提问", "标题至少3个字");
				else if(ProblemContent.length() < 20) showAlertDialog("问答提问", "问题描述长度最少20个字");
				else if(IsCanCall == 1 && CallCharge == 0) showAlertDialog("问答提问", "请选择悬赏金额"); 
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
							// Any exception while building or sending the request is printed and
							// swallowed, so the task yields null, which onPostExecute reports with
							// a fixed error message.
							QueryResult qResult = null;
							try {
								Map<String, String> parms = new HashMap<String, String>();
								parms.put("ProblemTitle", ProblemTitle);
								parms.put("ProblemContent", ProblemContent);
								// This screen always sends 0 as the category id.
								parms.put("ConsultClassfyId", "0");
								parms.put("IsAnonymous", IsAnonymous + "");
								parms.put("IsCanCall", IsCanCall + "");
								parms.put("CallCharge", CallCharge + "");
								qResult = HttpUtils.DoHttpPost(mApplication, HttpUrls.AskProblemSub, parms);
							} catch (Exception e) {
								e.printStackTrace();
							}
							return qResult;
						}
						@Override
						protected void onPostExecute(QueryResult result) {
							super.onPostExecute(result);
							dismissLoadingDialog();
							// Status 200 returns RESULT_OK to the caller and closes the screen.
							// Status 0 opens the login screen and leaves this one open with its
							// input. Any other status shows the server's msgbox text.
							if(result!=null && result.msg==200)
							{
								showShortToast("问题提交成功");
								setResult(Activity.RESULT_OK);
								finish();
							}else if(result!=null && result.msg==0)
							{
								showShortToast("请登录后再进行此操作");
								startActivity(LoginActivity.class);
							}else
								showAlertDialog("问答提问", result==null?"问答提问出错，请稍后重试":result.msgbox);
						}
					});
				}
			}
		});
		mCbTel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) mGvTelCharge.setVisibility(View.VISIBLE);
				else mGvTelCharge.setVisibility(View.GONE);
			}
		});
		// The grid starts hidden and appears only after the listener above sees the phone box
		// become checked.
		mGvTelCharge.setVisibility(View.GONE);
	}

	@Override
	protected void initDatas() {
		listTelCharge = new ArrayList<Integer>();
		// Offers charges from 100 to 600 in steps of 50, eleven values: 100, 150, … 600.
		for(int i=100;i<=600;i=i+50) listTelCharge.add(i);
		mTelChargeAdapter = new AskProblemTelChargeViewAdapter(mApplication, mContent, listTelCharge);
		mGvTelCharge.setAdapter(mTelChargeAdapter);
	}
	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
	}
}
