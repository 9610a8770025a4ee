/*
 * Shows the account details screen. It takes the UserAccountInfo passed in the intent under
 * "accountinfo", draws it at once, then refetches it from the account-info URL and redraws on
 * success. showData picks the visible rows: none while accountInfo is null; otherwise grade and
 * points, plus the Bi balance for UserType 1 or the Dou balance for any other type. A msg 0 reply
 * clears the login flag, shows a toast and closes the screen.
 */
package cn.jalmerel.hexinli.tabs.my;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserAccountInfo;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PubUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class MyCenterUserAccountActivity extends BaseActivity {

	TextView mTextViewBi;
	TextView mTextViewDou;
	TextView mTextViewGrad;
	TextView mTextViewJifen;
	
	RelativeLayout mLayoutBi;
	RelativeLayout mLayoutDou;
	RelativeLayout mLayoutGrad;
	RelativeLayout mLayoutJifen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_accountinfo);
		
		// Read before initViews, because initViews calls showData. It is null when the tab had not
		// yet received a msg 200 reply, and all rows then stay hidden until the refresh succeeds.
		accountInfo=(UserAccountInfo) this.getIntent().getParcelableExtra("accountinfo");
		
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout= (HeaderLayout) this.findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT,"账户信息");
		// The left title slot gets a back arrow; initEvents makes tapping that slot finish the
		// activity.
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,mContent.getResources().getDrawable(R.drawable.but_return));
		
		mLayoutBi= (RelativeLayout) this.findViewById(R.id.mycenter_accountinfo_layout_bi);
		mTextViewBi= (TextView) this.findViewById(R.id.mycenter_accountinfo_tv_bi);
		mLayoutDou= (RelativeLayout) this.findViewById(R.id.mycenter_accountinfo_layout_dou);
		mTextViewDou= (TextView) this.findViewById(R.id.mycenter_accountinfo_tv_dou);
		mLayoutJifen= (RelativeLayout) this.findViewById(R.id.mycenter_accountinfo_layout_jifen);
		mTextViewJifen= (TextView) this.findViewById(R.id.mycenter_accountinfo_tv_jifen);
		mLayoutGrad= (RelativeLayout) this.findViewById(R.id.mycenter_accountinfo_layout_grad);
		mTextViewGrad= (TextView) this.findViewById(R.id.mycenter_accountinfo_tv_grad);
		
		// Draws from the passed-in data before any network call, so the screen is filled while the
		// refresh runs.
		showData();
	}

	@Override
	protected void initEvents() {
		
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,new HeaderLayout.onHeaderContainerClickListener() {
			@Override
			public void onClick() {
				MyCenterUserAccountActivity.this.finish();
			}
		});
	}

	@Override
	protected void initDatas() {
		
		// The account is always refetched on create, replacing whatever the tab passed in.
		loadUserAccountInfo();
	}
	
	UserAccountInfo accountInfo;
	private void showData(){	
		if (accountInfo==null) {
			mLayoutBi.setVisibility(View.GONE);
			mLayoutDou.setVisibility(View.GONE);
			mLayoutGrad.setVisibility(View.GONE);
			mLayoutJifen.setVisibility(View.GONE);
		}else{
			// UserType 1 shows the Bi row formatted with GetBiName(..., 0) and hides Dou. Every
			// other type shows Dou formatted with argument 1 and hides Bi. Grade and points appear
			// for both, with their unit suffixes.
			if (mApplication.getUserBase().UserType==1) {
				mLayoutBi.setVisibility(View.VISIBLE);
				mLayoutDou.setVisibility(View.GONE);
				mLayoutGrad.setVisibility(View.VISIBLE);
				mLayoutJifen.setVisibility(View.VISIBLE);
				
				
				mTextViewBi.setText(PubUtils.GetBiName(accountInfo.AccountBi,0));
				mTextViewGrad.setText(accountInfo.Grade+"级");
				mTextViewJifen.setText(accountInfo.Integration+"积分");
			}else{
				mLayoutBi.setVisibility(View.GONE);
				mLayoutDou.setVisibility(View.VISIBLE);
				mLayoutGrad.setVisibility(View.VISIBLE);
				mLayoutJifen.setVisibility(View.VISIBLE);

				mTextViewDou.setText(PubUtils.GetBiName(accountInfo.AccountDou,1));
				mTextViewGrad.setText(accountInfo.Grade+"级");
				mTextViewJifen.setText(accountInfo.Integration+"积分");
			}
		}
	}
	
	private void loadUserAccountInfo()  {
		// The loading dialog opens in onPreExecute and is dismissed first in onPostExecute, so it
		// closes on every outcome. A null result or any code other than 0 and 200 leaves the
		// current display unchanged.
		putAsyncTask( new AsyncTask<Void, Void, QueryResult>(){
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showLoadingDialog("");
				}
				
				@Override
				protected QueryResult doInBackground(Void... params) {
					QueryResult result= null;
					try {
						Map<String, String> parms = new HashMap<String, String>();
						
						result = HttpUtils.DoHttpPost(mApplication, HttpUrls.UserAccountInfo, parms);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return result;
				}
				
				@Override
				protected void onPostExecute(QueryResult result) {
					super.onPostExecute(result);
					dismissLoadingDialog();
					if (result!=null)
					{
						if (result.msg==0) {
							// 登陆超时 
							mApplication.setUserIsLogin(false);
							showShortToast("登陆超时");
							MyCenterUserAccountActivity.this.finish();
						}
						else if (result.msg==200) {
							// 加载数据
							
							accountInfo=new UserAccountInfo(result.otherContent);
							showData();
						}
					}
				}
		});

	}
	
	/**
	 * Change notifications are ignored here; the account data is only refreshed when the activity
	 * is created.
	 */
	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
		
	}
}
