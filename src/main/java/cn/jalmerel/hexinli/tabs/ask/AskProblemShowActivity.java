/*
 * Shows one question's detail, passed in through the "ProblemInfo" parcelable extra. onCreate
 * reads that extra, initViews binds the header and text fields, initEvents wires the back and
 * reward actions, and initDatas builds the answer adapter and renders. ShowProblemInfo is the
 * single render path: it fills every field and rebinds the answer list from modelProblemInfo. A
 * successful result from the reward screen, or a login change, calls LoadProblemInfo, which
 * refetches the question by AskProblemId, replaces modelProblemInfo and renders again; a failed
 * refetch closes the screen.
 */
package cn.jalmerel.hexinli.tabs.ask;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.AskAnswerViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.AskProblemInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PubUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;
import cn.jalmerel.hexinli.view.HeaderLayout.TextPositionType;
import cn.jalmerel.hexinli.view.HeaderLayout.onHeaderContainerClickListener;
import cn.jalmerel.hexinli.view.ScrollListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 问答详情
 */
public class AskProblemShowActivity extends BaseActivity {

	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvAnswerCount;

	private TextView tvUserName;
	private TextView tvAddTime;
	private TextView tvBrowseCount;

	private LinearLayout layoutXuanShang;
	private TextView tvTelCharge;

	private ScrollListView lvAnswer;

	/**
	 * Shared by rendering, the reward launch and the reload; a reload replaces it with a new
	 * object rather than updating it.
	 */
	private AskProblemInfo modelProblemInfo;

	private AskAnswerViewAdapter mAskAnswerViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_showproblem);

		// The caller must supply this extra, because ShowProblemInfo and LoadProblemInfo read its
		// fields directly.
		modelProblemInfo = getIntent().getParcelableExtra("ProblemInfo");

		// Order matters: initEvents and initDatas use mHeaderLayout and the text views that
		// initViews looks up.
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(TextPositionType.TextPositionType_MIDDLE_TEXT,"问答详情");
		// This is only the initial label; ShowProblemInfo sets it again according to who owns the
		// question.
		mHeaderLayout.setTitle(TextPositionType.TextPositionType_RIGHT_TEXT,"开启悬赏");

		mHeaderLayout.setTitleImage(TextPositionType.TextPositionType_LEFT_TITLE,mContent.getResources().getDrawable(R.drawable.but_return));

		tvTitle = (TextView) findViewById(R.id.ask_showproblem_title);
		tvContent = (TextView) findViewById(R.id.ask_showproblem_content);
		tvAnswerCount = (TextView) findViewById(R.id.ask_showproblem_anwsercount);

		tvUserName = (TextView) findViewById(R.id.ask_showproblem_username);
		tvAddTime = (TextView) findViewById(R.id.ask_showproblem_addtime);
		tvBrowseCount = (TextView) findViewById(R.id.ask_showproblem_browsecount);

		layoutXuanShang = (LinearLayout) findViewById(R.id.ask_showproblem_xuanshang);
		tvTelCharge = (TextView) findViewById(R.id.ask_showproblem_telcharge);

		lvAnswer = (ScrollListView) findViewById(R.id.ask_showproblem_lv_answer);

	}

	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(TextPositionType.TextPositionType_LEFT_TITLE,new onHeaderContainerClickListener()
		{
			public void onClick() 
			{
				 AskProblemShowActivity.this.finish();
			}
		});
		
		mHeaderLayout.setContainerClick(TextPositionType.TextPositionType_RIGHT_TEXT,new onHeaderContainerClickListener()
		{
			public void onClick() 
			{
				Intent intent = new Intent(AskProblemShowActivity.this,AskProblemXuanShangActivity.class);
				intent.putExtra("ProblemInfo", modelProblemInfo);
				// Request code 0 is not checked on return; onActivityResult reloads on any
				// RESULT_OK.
				startActivityForResult(intent, 0);
			}
		});

	}

	@Override
	protected void initDatas() {
		// Built once with the initial model; each later render passes the current model in through
		// setDatas.
		mAskAnswerViewAdapter = new AskAnswerViewAdapter(mApplication, mContent, modelProblemInfo);
		ShowProblemInfo();
	}

	/**
	 * Refetches the question on a background thread while a loading dialog is shown, then renders
	 * the fresh copy on the UI thread.
	 */
	private void LoadProblemInfo() {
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
					// Uses the id of the model currently held, so the request still works after
					// earlier reloads have replaced it.
					parms.put("AskProblemId", String.valueOf(modelProblemInfo.AskProblemId));
					result = HttpUtils.DoHttpPost(mApplication, HttpUrls.AskGetProblemInfo, parms);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);

				dismissLoadingDialog();

				// Only msg 200 counts as success; a null result means the request threw and the
				// exception was only printed.
				if (result != null && result.msg == 200) {
					// The server's otherContent is parsed into a fresh model, and ShowProblemInfo
					// also passes it to the adapter.
					modelProblemInfo = new AskProblemInfo(result.otherContent);
					ShowProblemInfo();

				} else {
					// A null result gets a fixed message; otherwise the server's msgbox text is
					// shown before the screen closes.
					String msg = result == null ? "获取问答详情出错" : result.msgbox;
					showShortToast(msg);
					finish();
				}
			}

		};
		// The task is handed to the base activity rather than executed here.
		putAsyncTask(task);
	}

	private void ShowProblemInfo() {
		tvTitle.setText(modelProblemInfo.ProblemTitle);
		tvContent.setText(modelProblemInfo.ProblemContent);
		tvAnswerCount.setText(modelProblemInfo.AnswerCount + "个回答");
		if (modelProblemInfo.UserInfo != null) {
			tvUserName.setText(modelProblemInfo.UserInfo.ShowUserName);
		}
		tvAddTime.setText(modelProblemInfo.AddTime);
		tvBrowseCount.setText(modelProblemInfo.BrowseCount + "次浏览");

		// The reward panel and its per-minute charge appear only when IsCanCall is set; otherwise
		// GONE frees the space.
		if (modelProblemInfo.IsCanCall) {
			layoutXuanShang.setVisibility(View.VISIBLE);

			tvTelCharge.setText(PubUtils.GetBiName(modelProblemInfo.CallCharge, 0) + "/分钟");
		} else {
			layoutXuanShang.setVisibility(View.GONE);
		}

		mAskAnswerViewAdapter.setDatas(modelProblemInfo);
		// The adapter is set again on each render so the list rebuilds from the model just passed
		// in.
		lvAnswer.setAdapter(mAskAnswerViewAdapter);

		// only the asker can open a reward
		if (mApplication.getUserIsLogin() && modelProblemInfo.UserInfo != null && mApplication.getUserBase().UserId == modelProblemInfo.UserInfo.UserId) {
			mHeaderLayout.setTitle(TextPositionType.TextPositionType_RIGHT_TEXT,"开启悬赏");
		} else {
			mHeaderLayout.setTitle(TextPositionType.TextPositionType_RIGHT_TEXT,"");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reward, follow-up or thank-you accepted by the server shows once the detail reloads.
		if (resultCode == RESULT_OK) {
			LoadProblemInfo();
		}
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) 
	{
		// Login changes alter the ownership check in ShowProblemInfo, so the detail is fetched
		// again.
		if (flag.IsLoginChanged) // 登录状态改变
		{
			LoadProblemInfo();
		}
	}
}
