/*
 * Runs a branching psychological test: the summary passed in the intent fills the header, then the
 * full question list is fetched from the server and shown one question at a time as a radio group
 * built at runtime. Each chosen answer is stored, the current index is pushed onto a back stack,
 * and the screen jumps to a target question or the next one. An end marker or the last question
 * posts all stored answers for a result. If that result needs a login, the login screen opens, and
 * a later login change reruns the query.
 */
package cn.jalmerel.hexinli.tabs.psytest;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.dialog.WebDialog;
import cn.jalmerel.hexinli.model.PsychtestInfo;
import cn.jalmerel.hexinli.model.PsychtestInfoAnser;
import cn.jalmerel.hexinli.model.PsychtestInfoQuest;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class PsychtestTestActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	private TextView tvTitle;
	private TextView tvForm;
	private TextView tvAuthor;
	private TextView tvTestCount;
	private TextView tvCurIndex;
	private ProgressBar pbCurIndex;
	private TextView tvQuestTitle;
	private ImageView ivQuestTitle;
	private RadioGroup rgAnswer;
	private TextView tvPreQuest;
	
	private PsychtestInfo testInfo;
	/**
	 * Holds list indices, not QuestOrder values; an index is pushed only on forward moves and
	 * popped by the back control, so a non-empty stack is what makes the back control visible.
	 */
	Vector<Integer> vecPreQuest=new Vector<>();//测试试题问题题号栈
	private int curQuestIndex=0;//当前试题
	/**
	 * Filled with one -1 per question once the detail loads, so index i always matches
	 * testInfo.ListQuest index i; skipped questions keep -1 and are sent that way.
	 */
	private List<Integer> listQuestAnswerId=new ArrayList<>();//存放问题选择的答案编号，负数表示未选择
	/**
	 * Set after any non-failed result response, including a "not logged in" one, so that
	 * UserDataChange reruns the query only for a user who has already finished the test.
	 */
	boolean IsGetTestResult=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psychtest_test);
		
		// Holds only the summary shown in the header; a successful detail load replaces it with a
		// full object carrying ListQuest.
		testInfo=getIntent().getParcelableExtra("TestInfo");
		
		// Order matters: views must be found before listeners are attached to them and before
		// initDatas writes into them.
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout=(HeaderLayout)findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "心理测试");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent.getResources().getDrawable(R.drawable.but_return));
		
		tvTitle=(TextView)findViewById(R.id.psychtest_test_title);
		tvForm=(TextView)findViewById(R.id.psychtest_test_form);
		tvAuthor=(TextView)findViewById(R.id.psychtest_test_author);
		tvTestCount=(TextView)findViewById(R.id.psychtest_test_testcount);
		
		tvCurIndex=(TextView)findViewById(R.id.psychtest_test_tv_curindex);
		pbCurIndex=(ProgressBar)findViewById(R.id.psychtest_test_pb_curindex);
		tvQuestTitle=(TextView)findViewById(R.id.psychtest_test_tv_questtitle);
		ivQuestTitle=(ImageView)findViewById(R.id.psychtest_test_iv_questtitle);
		rgAnswer=(RadioGroup)findViewById(R.id.psychtest_test_radio_ansertitle);
		
		tvPreQuest=(TextView)findViewById(R.id.psychtest_test_tv_prequest);
	}

	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener() {
			
			@Override
			public void onClick() {
				finish();
			}
		});
		
		rgAnswer.setOnCheckedChangeListener(this);
		tvPreQuest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(vecPreQuest.size()>0){
					// The question left is unanswered again; the popped one keeps its earlier answer
					// until a new one is chosen.
					listQuestAnswerId.set(curQuestIndex,-1);
					curQuestIndex=vecPreQuest.get(vecPreQuest.size()-1);
					vecPreQuest.remove(vecPreQuest.size()-1);
					ShowQuestInfo();
				}
			}
		});
	}

	@Override
	protected void initDatas() {
		tvTitle.setText(testInfo.PsychtestTitle);
		// An empty source or author hides the whole row rather than showing a bare label.
		if(testInfo.Form.equals(""))
			tvForm.setVisibility(View.GONE);
		else
			tvForm.setText("来源:"+testInfo.Form);
		if(testInfo.Author.equals(""))
			tvAuthor.setVisibility(View.GONE);
		else
			tvAuthor.setText("作者:"+testInfo.Author);
		tvTestCount.setText(testInfo.TestCount+"人测过");
		
		LoadTestDetailInfo();
	}
	
	//请求心理测试详细信息
	private void LoadTestDetailInfo(){
		putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				
				showLoadingDialog("");
			}
			
			@Override
			protected QueryResult doInBackground(Void... params) {
				QueryResult result=null;
				try{
					Map<String,String> parms=new HashMap<>();
					parms.put("PsychtestId", ""+testInfo.PsychtestId);
					
					result = HttpUtils.DoHttpPost(mApplication, HttpUrls.PsychtestGetTestDetail, parms);
				}catch(Exception e){
					e.printStackTrace();
				}
				return result;
			}
			
			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);
				
				dismissLoadingDialog();
				// A null result covers both an exception caught in doInBackground and a null
				// response; with no questions to show, the activity closes.
				if(result==null||result.msg==-200){
					showShortToast("操作出错，请稍后重试");
					finish();
				}
				else if(result.msg==200){
					// The parsed list replaces the summary, and one -1 per question keeps
					// listQuestAnswerId aligned before the first question is shown.
					testInfo=new PsychtestInfo(result.otherContent);
					for(int questIndex=0;questIndex<testInfo.ListQuest.size();questIndex++){
						listQuestAnswerId.add(-1);
					}
					curQuestIndex=0;
					ShowQuestInfo();
				}else{
					showShortToast(result.msgbox);
					finish();
				}
			}
		});
	}
	
	//展示当前测试问题信息
	private void ShowQuestInfo(){
		// The back control is shown only when the stack has an index to pop.
		if(vecPreQuest.size()>0)
			tvPreQuest.setVisibility(View.VISIBLE);
		else
			tvPreQuest.setVisibility(View.GONE);
		
		PsychtestInfoQuest modelQuest=testInfo.ListQuest.get(curQuestIndex);
		tvCurIndex.setText("进度:"+(curQuestIndex+1)+"/"+testInfo.ListQuest.size());
		pbCurIndex.setMax(testInfo.ListQuest.size());
		pbCurIndex.setProgress(curQuestIndex+1);
		if(modelQuest.QuestContent.equals(""))
			tvQuestTitle.setVisibility(View.GONE);
		else{
			tvQuestTitle.setVisibility(View.VISIBLE);
			tvQuestTitle.setText(modelQuest.QuestContent);
		}
		if(modelQuest.ImgUrl.equals(""))
			ivQuestTitle.setVisibility(View.GONE);
		else{
			ivQuestTitle.setVisibility(View.VISIBLE);
			// Clears the previous question's picture first, so a stale image is not visible while
			// the new one loads.
			ivQuestTitle.setImageBitmap(null);
			mApplication.SetUrlImage(ivQuestTitle, HttpUrls.web_serverpath+modelQuest.ImgUrl, true, 0);
		}
		// The buttons are rebuilt for every question. Each ViewId is read after addView because
		// RadioGroup assigns a generated id to a child added without one; onCheckedChanged relies
		// on that id to find the answer. The values -1 and -2 are MATCH_PARENT width and
		// WRAP_CONTENT height.
		rgAnswer.removeAllViews();
		for(PsychtestInfoAnser modelAnswer:modelQuest.ListAnser){
			RadioButton tempButton=new RadioButton(this);
			tempButton.setPadding(80, 0, 0, 0);
			tempButton.setText(modelAnswer.AnserContent);
			rgAnswer.addView(tempButton, -1, -2);
			modelAnswer.ViewId=tempButton.getId();
		}
	}
	
	//查询测试结果
	private void QueryTestResult(){
		putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
	
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				
				showLoadingDialog("正在查询测试结果");
			}
			
			@Override
			protected QueryResult doInBackground(Void... params) {
				QueryResult result=null;
				try{
					Map<String,String> parms=new HashMap<>();
					parms.put("PsychtestId", ""+testInfo.PsychtestId);
					// Sends one "quest_<question id>" entry per question, whose value is the
					// chosen answer id or -1 if the question was never reached.
					for(int questIndex=0;questIndex<testInfo.ListQuest.size();questIndex++){
						parms.put("quest_"+testInfo.ListQuest.get(questIndex).PsychtestQuestId, ""+listQuestAnswerId.get(questIndex));
					}
					result = HttpUtils.DoHttpPost(mApplication, HttpUrls.PsychtestTestResult, parms);
				}catch(Exception e){
					e.printStackTrace();
				}
				return result;
			}
			
			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);
				
				dismissLoadingDialog();
				if(result==null||result.msg==-200){
					showShortToast("操作出错，请稍后重试");
				}else{
					// The flag is set before the login check, so a login that follows can repeat
					// this same query.
					IsGetTestResult=true;//标记已发起过结果查询，登录后需重新查询
					if(result.LoginState==0){
						showLongToast("您未登录或登录超时，请登录后查看测试结果");
						startActivity(LoginActivity.class);
					}else{
						if(result.msg==200){
							final WebDialog webDialog=new WebDialog(PsychtestTestActivity.this);
							webDialog.loadContent(result.msgbox);
							webDialog.show();
							// The title and button are set after show() on the dialog.
							webDialog.setTitle("测试结果");
							webDialog.setButton1("关闭", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									webDialog.dismiss();
								}
							});
						}else{
							showShortToast(result.msgbox);
						}
					}
				}
			}
		});
	}
	
	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
		// All three conditions must hold, so logging in without having finished the test does not
		// send a query.
		if(flag.IsLoginChanged&&mApplication.getUserIsLogin()&&IsGetTestResult){
			QueryTestResult();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked view id back to an answer of the current question; an id that matches
		// no answer leaves the state unchanged.
		for(PsychtestInfoAnser modelAnswer:testInfo.ListQuest.get(curQuestIndex).ListAnser){
			if(modelAnswer.ViewId==checkedId){
				listQuestAnswerId.set(curQuestIndex, modelAnswer.PsychtestAnserId);
				//如果选择的选项标记为结束(-200)，或者已经是最后一题了，查询结果，否则跳转到指定题或下一题
				if(modelAnswer.GotoQuestOrder==-200||curQuestIndex==testInfo.ListQuest.size()-1){
					QueryTestResult();
				}else{
					// The index is pushed before moving, so the back control returns to this
					// question.
					vecPreQuest.add(curQuestIndex);
					if(modelAnswer.GotoQuestOrder>0){
						for(int questIndex=curQuestIndex+1;questIndex<testInfo.ListQuest.size();questIndex++){
							if(modelAnswer.GotoQuestOrder==testInfo.ListQuest.get(questIndex).QuestOrder){
								curQuestIndex=questIndex;
								ShowQuestInfo();
								return;
							}
						}
					}
					curQuestIndex++;
					ShowQuestInfo();
				}
				// Only the first matching answer is handled.
				return;
			}
		}
	}
}
