/*
 * Screen for sending thanks to an answer, with an amount chosen from a grid. The intent carries
 * the answer and, as a separate extra, the answering user's info, which is attached to the answer
 * so initDatas can show that user's photo. The grid's adapter holds the chosen amount. The
 * header's submit button validates the text and amount, then posts them with the answer id in a
 * background task.
 */
package cn.jalmerel.hexinli.tabs.ask;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.adapter.AskProblemThankViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.AskAnswerInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PhotoUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskAddThankActivity extends BaseActivity {

	ImageView mIvPhoto;
	GridView mGvThankCharge;
	EditText mEtContent;
	
	private AskProblemThankViewAdapter mThankAdapter;
	List<Integer> listThankCharge;
	
	AskAnswerInfo modelAnswerInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_addthank);
		modelAnswerInfo = (AskAnswerInfo) getIntent().getParcelableExtra("AnswerInfo");
		// The user info is stored on the answer object, where initDatas looks for it when deciding
		// whether to show the photo.
		modelAnswerInfo.UserInfo = (ViewUserInfo)getIntent().getParcelableExtra("UserInfo");
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "送感谢");
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, "提交");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				mContent.getResources().getDrawable(R.drawable.but_return));
		mIvPhoto = (ImageView)findViewById(R.id.ask_addthank_iv_photo);
		mGvThankCharge = (GridView)findViewById(R.id.ask_addthank_gv_list);
		mEtContent =  (EditText)findViewById(R.id.ask_addthank_et_content);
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
				int AskAnswerId = modelAnswerInfo.AskAnswerId;
				String ThankContent = mEtContent.getText().toString();
				// The selection is read from the adapter at click time; initDatas has already
				// created the adapter by the time any click can happen.
				int AccountBi = mThankAdapter.CurSelectThankCharge;
				// Text under 5 characters fails first. Then a negative amount is reported as no
				// amount chosen; an amount of 0 passes this check.
				if(ThankContent.length() < 5) showAlertDialog("问答感谢", "感谢描述长度最少5个字");
				else if(AccountBi < 0) showAlertDialog("问答感谢", "请选择感谢金额"); 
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
							// An exception leaves null, which is shown later as the fixed thanks
							// error.
							QueryResult qResult = null;
							try {
								Map<String, String> parms = new HashMap<String, String>();
								parms.put("ThankContent", ThankContent);
								parms.put("AskAnswerId", AskAnswerId + "");
								parms.put("AccountBi", AccountBi + "");
								// This request uses a path written inline rather than a constant
								// from HttpUrls.
								qResult = HttpUtils.DoHttpPost(mApplication, "/Ask.aspx?action=ProblemThank", parms);
							} catch (Exception e) {
								e.printStackTrace();
							}
							return qResult;
						}
						@Override
						protected void onPostExecute(QueryResult result) {
							super.onPostExecute(result);
							dismissLoadingDialog();
							// 200 returns RESULT_OK and closes the screen. 0 opens the login
							// screen. Otherwise the server's msgbox, or a fixed message, is shown.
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
								showAlertDialog("问答感谢", result==null?"问答感谢出错，请稍后重试":result.msgbox);
						}
					});
				}
			}
		});
	}

	@Override
	protected void initDatas() {
		listThankCharge = new ArrayList<Integer>();
		// Six amounts in display order: 0, 200, 400, 600, 800 and 1000.
		listThankCharge.add(0);
		listThankCharge.add(200);
		listThankCharge.add(400);
		listThankCharge.add(600);
		listThankCharge.add(800);
		listThankCharge.add(1000);
		mThankAdapter = new AskProblemThankViewAdapter(mApplication, mContent, listThankCharge);
		mGvThankCharge.setAdapter(mThankAdapter);

		// With user info present, a rounded default photo from GetUserDefaultPhoto(1) is set
		// first, with 180 passed to toRoundCorner, so the view has an image even without a small
		// photo URL. A non-empty UserPhotoSmall is then handed to the application to load into the
		// same view. Without user info, the photo view is hidden.
		if(modelAnswerInfo!=null && modelAnswerInfo.UserInfo != null)
		{
			mIvPhoto.setVisibility(View.VISIBLE);
			mIvPhoto.setImageBitmap(PhotoUtils.toRoundCorner(
					BitmapFactory.decodeResource(getResources(), modelAnswerInfo.UserInfo.GetUserDefaultPhoto(1)), 180));
			if(!"".equals(modelAnswerInfo.UserInfo.UserPhotoSmall))
				mApplication.SetUrlImage(mIvPhoto, modelAnswerInfo.UserInfo.UserPhotoSmall, true, 180);
		}
		else
			mIvPhoto.setVisibility(View.GONE);
	}
	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
	}
}
