/*
 * Shows one psychological test, received as a PsychtestInfo in the "TestInfo" intent extra. The
 * title, source, author, test count and HTML content are filled into views. A click is reported to
 * the server on a background task, and the same object is forwarded to PsychtestTestActivity when
 * the test button is pressed. onCreate reads the extra before initViews, initEvents and initDatas,
 * because initDatas dereferences it without a null check.
 */
package cn.jalmerel.hexinli.tabs.psytest;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.PsychtestInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class PsychtestShowActivity extends BaseActivity {

	private TextView tvTitle;
	private TextView tvForm;
	private TextView tvAuthor;
	private TextView tvTestCount;	
	private Button btTest;
	private TextView tvContent;
	
	
	private PsychtestInfo testInfo;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psychtest_show);

		// This is a parcelled copy of the object the list passed, and it stays the only source of
		// data for the screen and for the test button.
		testInfo = getIntent().getParcelableExtra("TestInfo");
		
		initViews();
		initEvents();
		initDatas();
	}


	
	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT,
				"心理测试");	
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				mContent.getResources().getDrawable(R.drawable.but_return));
		
		tvTitle = (TextView)findViewById(R.id.psychtest_show_title);
		tvForm = (TextView)findViewById(R.id.psychtest_show_form);
		tvAuthor = (TextView)findViewById(R.id.psychtest_show_author);
		tvTestCount = (TextView)findViewById(R.id.psychtest_show_testcount);
		btTest = (Button)findViewById(R.id.psychtest_show_bt_test);
		tvContent = (TextView)findViewById(R.id.psychtest_show_tv_content);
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
		btTest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The test screen gets the same object under the same "TestInfo" key that this
				// activity read it from.
				Intent intent = new Intent(PsychtestShowActivity.this, PsychtestTestActivity.class);
				intent.putExtra("TestInfo", testInfo);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {

	}
	
	@Override
	protected void initDatas() {	
		tvTitle.setText(testInfo.PsychtestTitle);
		// Form and Author are dereferenced directly, so they must be non-null. An empty string
		// hides the view instead of showing a bare label.
		if(testInfo.Form.equals(""))
			tvForm.setVisibility(View.GONE);
		else
			tvForm.setText("来源:"+testInfo.Form);
		if(testInfo.Author.equals(""))
			tvAuthor.setVisibility(View.GONE);
		else
			tvAuthor.setText("作者:"+testInfo.Author);
		// The count is concatenated into text, so TestCount 25 displays as "25人测过".
		tvTestCount.setText(testInfo.TestCount+"人测过");
		// No image getter or tag handler is supplied, so img tags are not fetched and unknown tags
		// are dropped.
		tvContent.setText(Html.fromHtml(testInfo.PsychtestContent, null, null));
		//客户端阅读测试单击数上报
		putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected QueryResult doInBackground(Void... params) {
				QueryResult result = null;
				try {
					Map<String, String> parms = new HashMap<String, String>();
					// The numeric id becomes a decimal string by concatenation, since the post
					// parameters are a String map.
					parms.put("PsychtestId", "" + testInfo.PsychtestId);
					parms.put("ClickType", "1");
					// Any exception leaves result null. onPostExecute does nothing with the
					// result, so a failed report is never shown to the user.
					result = HttpUtils.DoHttpPost(mApplication,HttpUrls.PsychtestClickTest, parms);
				} catch (Exception e) {

				}
				return result;
			}

			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);			
			}
		});
	}

}
