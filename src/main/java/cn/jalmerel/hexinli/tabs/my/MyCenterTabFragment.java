/*
 * Shows the "my center" tab: a header with the signed-in user's photo, name, sex, age and ID (or a
 * login tip when signed out), plus rows that open the account, recharge, attention, password and
 * user-info screens. loadUserData switches the header between the two states using the
 * application's login flag and user base. When signed in, it chains into LoadUserAccount, which
 * posts to the account-info URL in an AsyncTask and shows the balance, or falls back to the
 * signed-out view on a msg 0 reply. The last fetched UserAccountInfo is kept in accountInfo and
 * handed to MyCenterUserAccountActivity under the "accountinfo" key. Logout clears the session
 * fields, stores an empty auth code in the "userauth" preferences and redraws the header.
 */
package cn.jalmerel.hexinli.tabs.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserAccountInfo;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.user.RechargeActivity;
import cn.jalmerel.hexinli.user.info.UserInfoActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PhotoUtils;
import cn.jalmerel.hexinli.utils.PubUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCenterTabFragment extends BaseFragment implements
		View.OnClickListener {

	public MyCenterTabFragment(BaseApplication application,
			BaseActivity activity, Context context) {
		super(application, activity, context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated into mView before the base call, and the method returns whatever
		// the base implementation returns.
		mView = inflater.inflate(R.layout.frament_mycenter, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Set by loadUserData: true while the header shows the signed-in layout, false while it shows
	 * the login tip.
	 */
	boolean IsShowLoginInfo = false;
	RelativeLayout mLayoutHeader;// 个人信息区域
	ImageView mImageViewPhoto;
	TextView mTextViewLoginTip;
	LinearLayout mLayoutInfo1;
	LinearLayout mLayoutInfo2;
	TextView mTextViewUserName;
	TextView mTextViewRenzheng;
	LinearLayout mLayoutSex;
	ImageView mImageViewSex;
	TextView mTextViewAge;
	TextView mTextViewUserId;

	LinearLayout mLayoutLoginOut;// 退出登录
	RelativeLayout mLayoutAccountInfo;// 账户
	RelativeLayout mLayoutCallRecord;// 通话
	TextView mTextViewAccountBi;// 余额信息
	RelativeLayout mLayoutPay;// 充值
	RelativeLayout mLayoutAttention;// 关注
	RelativeLayout mLayoutChangePwd;// 更改密码

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initViews() {
		mImageViewPhoto = (ImageView) this.findViewById(R.id.mycenter_userphoto);
		mTextViewLoginTip = (TextView) this.findViewById(R.id.mycenter_userheader_logintip);
		mLayoutInfo1 = (LinearLayout) this.findViewById(R.id.mycenter_userheader_info1);
		mLayoutInfo2 = (LinearLayout) this.findViewById(R.id.mycenter_userheader_info2);
		mTextViewUserName = (TextView) this.findViewById(R.id.mycenter_userheader_username);
		mTextViewRenzheng = (TextView) this.findViewById(R.id.mycenter_userheader_renzheng);
		mLayoutSex = (LinearLayout) this.findViewById(R.id.mycenter_userheader_bgusersex);
		mImageViewSex = (ImageView) this.findViewById(R.id.mycenter_userheader_ivusersex);
		mTextViewAge = (TextView) this.findViewById(R.id.mycenter_userheader_age);
		mTextViewUserId = (TextView) this.findViewById(R.id.mycenter_userheader_userid);
		mLayoutHeader = (RelativeLayout) this.findViewById(R.id.mycenter_headerlayout);
		mLayoutLoginOut = (LinearLayout) this.findViewById(R.id.mycenter_layout_loginout);
		mLayoutAccountInfo = (RelativeLayout) this.findViewById(R.id.mycenter_layout_accountinfo);
		mLayoutCallRecord= (RelativeLayout) this.findViewById(R.id.mycenter_layout_callrecurd);
		mLayoutPay= (RelativeLayout) this.findViewById(R.id.mycenter_layout_pay);
		mTextViewAccountBi= (TextView) this.findViewById(R.id.mycenter_tv_accountbi);
		// The balance text starts hidden and only becomes visible after an account request answers
		// with msg 200.
		mTextViewAccountBi.setVisibility(View.GONE);
		mLayoutAttention= (RelativeLayout) this.findViewById(R.id.mycenter_layout_attention);
		mLayoutChangePwd= (RelativeLayout) this.findViewById(R.id.mycenter_layout_changepwd);
	}

	@Override
	protected void initEvents() {
		mLayoutHeader.setOnClickListener(this);
		mLayoutLoginOut.setOnClickListener(this);
		mLayoutAccountInfo.setOnClickListener(this);
		mLayoutCallRecord.setOnClickListener(this);
		mLayoutPay.setOnClickListener(this);
		mLayoutChangePwd.setOnClickListener(this);
		mLayoutAttention.setOnClickListener(this);
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
		// A login or profile change redraws the whole header, which reloads the account itself
		// when signed in. Any other flag only refetches the balance, and only while signed in.
		if (flag.IsLoginChanged || flag.IsUserDataChanged) {
			loadUserData();
		} else if (flag.IsUserAccountChanged) {
			// 重新加载账户信息
			if (mApplication.getUserIsLogin()) {
				LoadUserAccount();
			}
		} else {
			if (mApplication.getUserIsLogin()) {
				LoadUserAccount();
			}
		}
	}

	private void loadUserData() {

		if (mApplication.getUserIsLogin()) {
			IsShowLoginInfo = true;
			mTextViewLoginTip.setVisibility(View.GONE);
			mLayoutInfo1.setVisibility(View.VISIBLE);
			mLayoutInfo2.setVisibility(View.VISIBLE);

			// A rounded default photo (radius 180) is drawn first from the resource returned by
			// GetUserDefaultPhoto(1). SetUrlImage then replaces it with UserPhotoSmall when that
			// field is not the empty string.
			mImageViewPhoto.setImageBitmap(PhotoUtils.toRoundCorner(
					BitmapFactory.decodeResource(mContext.getResources(),
							mApplication.getUserBase()
									.GetUserDefaultPhoto(1)), 180));
			if (!"".equals(mApplication.getUserBase().UserPhotoSmall)) {
				this.mApplication.SetUrlImage(mImageViewPhoto, mApplication
						.getUserBase().UserPhotoSmall, true, 180);
			}

			mTextViewRenzheng.setText(mApplication.getUserBase().RenzhengTitle);
			mTextViewUserName.setText(mApplication.getUserBase().ShowUserName);
			// UserSex 1 selects the boy drawables; every other value, including 0, gets the girl
			// drawables.
			if (mApplication.getUserBase().UserSex == 1) {
				mLayoutSex.setBackgroundResource(R.drawable.bg_boy);
				mImageViewSex.setImageResource(R.drawable.but_boy);
			} else {
				mLayoutSex.setBackgroundResource(R.drawable.bg_girl);
				mImageViewSex.setImageResource(R.drawable.but_girl);
			}
			// Appending "" hands setText a string rather than a number, which setText(int) would
			// read as a resource ID.
			mTextViewAge.setText(mApplication.getUserBase().UserAge + "");
			mTextViewUserId.setText("ID:" + mApplication.getUserBase().UserZXID);
			mLayoutLoginOut.setVisibility(View.VISIBLE);
			mLayoutChangePwd.setVisibility(View.VISIBLE);
			
			// The balance is fetched only on this signed-in path. The signed-out branch below
			// hides it instead.
			LoadUserAccount();
		} else {
			// Signed-out state: shows the login tip and the ic_default_nan_big photo, and hides
			// the logout, change-password and balance rows.
			IsShowLoginInfo = false;
			mTextViewLoginTip.setVisibility(View.VISIBLE);
			mLayoutInfo1.setVisibility(View.GONE);
			mLayoutInfo2.setVisibility(View.GONE);

			mImageViewPhoto.setImageBitmap(PhotoUtils.toRoundCorner(
					BitmapFactory.decodeResource(mContext.getResources(),
							R.drawable.ic_default_nan_big), 180));
			mLayoutLoginOut.setVisibility(View.GONE);
			mLayoutChangePwd.setVisibility(View.GONE);
			mTextViewAccountBi.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Stays null until the first msg 200 reply. onClick passes it to the account screen even while
	 * null, and that screen then hides all of its rows.
	 */
	UserAccountInfo accountInfo=null;
	private void LoadUserAccount()  {
		// Sends an empty parameter map to the account-info URL. Any exception leaves result null,
		// which hides the balance. msg 0 is treated as a login timeout: the flag is cleared and
		// loadUserData redraws the signed-out header, which does not refetch, so there is no
		// request loop. msg 200 parses otherContent into accountInfo. Any other code hides the
		// balance.
		putAsyncTask( new AsyncTask<Void, Void, QueryResult>(){
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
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
					if (result==null)
					{
						mTextViewAccountBi.setVisibility(View.GONE);
					}else{
						if (result.msg==0) {
							// 登陆超时 
							mApplication.setUserIsLogin(false);
							loadUserData();
						}
						else if (result.msg==200) {
							// 加载数据
							mTextViewAccountBi.setVisibility(View.VISIBLE);
							accountInfo=new UserAccountInfo(result.otherContent);
							// Uses the same 0 argument that the account screen passes for
							// AccountBi.
							mTextViewAccountBi.setText(PubUtils.GetBiName(accountInfo.AccountBi,0));
						}
						else{
							mTextViewAccountBi.setVisibility(View.GONE);
						}
					}
				}
		});

	}

	@Override
	public void onClick(View v) {
		// Every row except logout checks the login flag first and opens LoginActivity when signed
		// out. The callrecurd row does nothing while signed in.
		switch (v.getId()) {
		case  R.id.mycenter_layout_accountinfo:// 账户
			if (mApplication.getUserIsLogin()) {
				Bundle bundle=new Bundle();
				bundle.putParcelable("accountinfo", accountInfo);
				startActivity(MyCenterUserAccountActivity.class,bundle);
			}else{
				startActivity(LoginActivity.class);
			}
			break;
		case  R.id.mycenter_layout_callrecurd:// 通话
			if (!mApplication.getUserIsLogin()) {
				startActivity(LoginActivity.class);
			}
			break;
		case  R.id.mycenter_layout_pay:// 充值
			if (mApplication.getUserIsLogin()) {
				startActivity(RechargeActivity.class);
			}else{
				startActivity(LoginActivity.class);
			}
			break;
		case  R.id.mycenter_layout_attention:// 关注
			if (mApplication.getUserIsLogin()) {
				startActivity(MyCenterAttentionActivity.class);
			}else{
				startActivity(LoginActivity.class);
			}
			break;
		case  R.id.mycenter_layout_changepwd:// 更改密码
			if (mApplication.getUserIsLogin()) {
				startActivity(MyCenterChangePwdActivity.class);
			}else{
				startActivity(LoginActivity.class);
			}
			break;
		
		
		// The auth code is cleared before it is written, so the stored "UserAuthCode" value is
		// overwritten with the empty string. commit writes synchronously before clearUserInfo and
		// the redraw. loadUserData then sees the false login flag and shows the signed-out header.
		case R.id.mycenter_layout_loginout:// 注销
			mApplication.UserAuthCode = "";
			mApplication.setUserBase(null);
			mApplication.setUserIsLogin(false);
			mApplication.setCookieString("");

			SharedPreferences preferences = mContext.getSharedPreferences(
					"userauth", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("UserAuthCode", mApplication.UserAuthCode);
			editor.commit();
			JalmeRelApplication.instance.clearUserInfo();

			loadUserData();
			break;
		case R.id.mycenter_headerlayout:// 头像
			if (mApplication.getUserIsLogin()) {
				startActivity(UserInfoActivity.class);
			}else{
				startActivity(LoginActivity.class);
			}
			break;
		default:
			// Any view id without a case of its own shows this short toast.
			showShortToast("此功能正在开发中");
			break;
		}
	}
}
