/*
 * Lets the user pick a reward amount for a question and submit it. initDatas fills the grid with
 * charge options. The header's submit action reads the adapter's current selection, rejects zero
 * as nothing chosen, and posts AskProblemId and CallCharge on a background task. On success it
 * sets RESULT_OK and finishes, which makes the detail screen reload; msg 0 opens the login screen,
 * and other failures show an alert and keep the screen open.
 */
package cn.jalmerel.hexinli.tabs.ask;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.GridView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.adapter.AskProblemTelChargeViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.AskProblemInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;
import cn.jalmerel.hexinli.view.HeaderLayout.TextPositionType;
import cn.jalmerel.hexinli.view.HeaderLayout.onHeaderContainerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答悬赏
 */
public class AskProblemXuanShangActivity extends BaseActivity {
	private AskProblemTelChargeViewAdapter mTelChargeAdapter;

	/**
	 * Charge options shown in the grid; the adapter receives this list and tracks the selected
	 * value.
	 */
	List<Integer> listTelCharge;

	GridView mGvTelCharge;

	private AskProblemInfo modelProblemInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_problemxuanshang);

		// Supplied by the detail screen and used here only for its AskProblemId when submitting.
		modelProblemInfo = getIntent().getParcelableExtra("ProblemInfo");

		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(TextPositionType.TextPositionType_MIDDLE_TEXT,"问答提问");
		mHeaderLayout.setTitle(TextPositionType.TextPositionType_RIGHT_TEXT,"提交");

		mHeaderLayout.setTitleImage(TextPositionType.TextPositionType_LEFT_TITLE,mContent.getResources().getDrawable(R.drawable.but_return));

		mGvTelCharge = (GridView) findViewById(R.id.ask_problemxuanshang_gv_list);
	}

	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(TextPositionType.TextPositionType_LEFT_TITLE,new onHeaderContainerClickListener()
		{
			public void onClick() 
			{
				 AskProblemXuanShangActivity.this.finish();
			}
		});
		
		mHeaderLayout.setContainerClick(TextPositionType.TextPositionType_RIGHT_TEXT,new onHeaderContainerClickListener()
		{
			public void onClick() 
			{
				// Both values are copied into finals at click time, so the background task posts
				// what was selected when the user tapped.
				final int AskProblemId = modelProblemInfo.AskProblemId;
				final int CallCharge = mTelChargeAdapter.CurSelectTelCharge;

				// Zero means no option is selected, since every offered charge is at least 100.
				if (CallCharge == 0) {
					showAlertDialog("问答提问", "请选择悬赏金额");
					return;
				}
				AsyncTask<Void, Void, QueryResult> task = new AsyncTask<Void, Void, QueryResult>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();

						showLoadingDialog("");
					}

					@Override
					protected QueryResult doInBackground(Void... params) {
						QueryResult result = null;
						try {
							Map<String, String> parms = new HashMap<String, String>();
							parms.put("AskProblemId", String.valueOf(AskProblemId));
							parms.put("CallCharge", String.valueOf(CallCharge));
							// The endpoint is passed as a literal path instead of a constant from
							// HttpUrls.
							String url = "/Ask.aspx?action=OpenTel";
							result = HttpUtils.DoHttpPost(mApplication, url,parms);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return result;
					}

					@Override
					protected void onPostExecute(QueryResult result) {
						super.onPostExecute(result);

						dismissLoadingDialog();

						if (result != null && result.msg == 200) {
							showShortToast("问题提交成功");
							// RESULT_OK is what makes the detail screen call LoadProblemInfo when
							// this screen finishes.
							AskProblemXuanShangActivity.this.setResult(RESULT_OK);
							finish();
						} else if (result != null && result.msg == 0) // 未登录
						{
							showShortToast("请登录后再进行此操作");
							// This screen is not finished here, so after logging in the user can
							// come back and submit again.
							startActivity(LoginActivity.class);
						} else {
							String msg = result == null ? "问答提问出错，请稍后重试": result.msgbox;
							showAlertDialog("问答提问",msg);
						}
					}
				};
				putAsyncTask(task);
			}
		});

	}

	@Override
	protected void initDatas() {
		listTelCharge = new ArrayList<Integer>();
		// 谈话费
		for (int i = 100; i <= 600; i += 50) {
			listTelCharge.add(i);
		}

		// The adapter holds CurSelectTelCharge, which the submit handler reads.
		mTelChargeAdapter = new AskProblemTelChargeViewAdapter(mApplication, mContent, listTelCharge);
		mGvTelCharge.setAdapter(mTelChargeAdapter);
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
	}
}
