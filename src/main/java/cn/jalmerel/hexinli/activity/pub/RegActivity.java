/*
 * Registers a new account by phone number, password and SMS verification code. The code button
 * posts the phone number and, on a 200 reply, starts a countdown on `handler` that keeps the
 * button disabled until it runs out. The submit button checks field lengths, then posts all
 * fields. On success it stores the returned auth code and user info in the application object,
 * saves the auth code and phone number to shared preferences, and closes. An observer on the SMS
 * provider lives from onCreate to onDestroy and fills the empty code field from the newest inbox
 * message.
 */
package cn.jalmerel.hexinli.activity.pub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.dialog.WebDialog;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserBase;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.SMSUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;
import cn.jalmerel.hexinli.view.HeaderLayout.TextPositionType;
import cn.jalmerel.hexinli.view.HeaderLayout.onHeaderContainerClickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegActivity extends BaseActivity{
	EditText mETUserName;
	EditText mEtUserPwd;
	EditText mETVerifyCode;
	Button mButtonVerifyCode;
	Button mBtSub;
	
	CheckBox mCbAgreement;
	TextView mTvAgreement;
	
	TextView mTv400;
	LinearLayout mLayout400;
	
	
	
	
	/**
	 * Seconds left before a new code may be requested; reset to 60 when a countdown ends so the
	 * next one starts from the full value.
	 */
	private int mReSendTime = 60;
	
	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * Observed with notifyForDescendants set, so a change under any sub-URI of the SMS provider,
	 * such as a newly arrived inbox message, triggers the observer.
	 */
	private Uri SMS_INBOX = Uri.parse("content://sms/");
	private SmsObserver smsObserver; 

	/**
	 * Each message is one countdown tick: while more than one second remains it decrements, shows
	 * the remaining time and posts itself again after 1000 ms. Trace: the first message turns 60
	 * into 59, and so on down to 1. The next message then restores 60 and re-enables the button,
	 * about 59 seconds after the first tick.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(mReSendTime > 1){
				mReSendTime = mReSendTime -1;
				
				mButtonVerifyCode.setEnabled(false);
				mButtonVerifyCode.setText(mReSendTime+"秒后重新获取");
				handler.sendEmptyMessageDelayed(0, 1000);
			}else{
				mReSendTime = 60;
				mButtonVerifyCode.setEnabled(true);
				mButtonVerifyCode.setText("重新获取");
			}
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		initViews();
		initEvents();
		initDatas();
		
		// 注册短信内容观察者
        smsObserver = new SmsObserver(RegActivity.this, smsHandler);  
        // Registered after the views exist, because onChange reads and writes mETVerifyCode.
        getContentResolver().registerContentObserver(SMS_INBOX, true,  
                smsObserver);  
	}

	
	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(TextPositionType.TextPositionType_MIDDLE_TEXT, "注册账号");
		// The left header slot shows a return icon; initEvents makes tapping it close the screen.
		mHeaderLayout.setTitleImage(TextPositionType.TextPositionType_LEFT_TITLE, mContent.getResources().getDrawable(R.drawable.but_return));
		
		mETUserName = (EditText) findViewById(R.id.reg_et_username);
		mETUserName.setHint("请输入手机号");
		
		mEtUserPwd = (EditText) findViewById(R.id.reg_et_userpwd);
		mEtUserPwd.setHint("请输入密码");
				
		mButtonVerifyCode = (Button) findViewById(R.id.reg_bt_verifycode);
		
		mETVerifyCode =(EditText) findViewById(R.id.reg_et_verifycode);
		
		mBtSub = (Button) findViewById(R.id.reg_bt_sub);
		
		mCbAgreement =(CheckBox) findViewById(R.id.reg_cb_regagrement);
		mTvAgreement = (TextView) findViewById(R.id.reg_tv_regagrement);
		mTvAgreement.setText("《和心理注册协议》");
		mTvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mTvAgreement.getPaint().setAntiAlias(true);//去除锯齿
		
		mLayout400 = (LinearLayout) findViewById(R.id.reg_layout_400);
		mTv400 = (TextView) findViewById(R.id.reg_tv_400);
		mTv400.setText("400-000-0000");
		// Turns the phone-number text into a tappable link that opens the dialer.
		Linkify.addLinks(mTv400, Linkify.PHONE_NUMBERS);
		
	}

	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(TextPositionType.TextPositionType_LEFT_TITLE, new onHeaderContainerClickListener() {
			
			@Override
			public void onClick() {
				RegActivity.this.finish();
			}
		});
		
		mButtonVerifyCode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String userPhoneNum = mETUserName.getText().toString();
				// Only a minimum length is checked, so longer or non-digit input is still sent to
				// the server.
				if(userPhoneNum.length()<11){
					showAlertDialog("注册", "请输入正确的手机号码");
				}else{
					AsyncTask<Void, Void, QueryResult> task = new AsyncTask<Void, Void, QueryResult>(){

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							showLoadingDialog("正在获取验证码,请稍后...");
						}
						
						@Override
						protected QueryResult doInBackground(Void... params) {
							QueryResult result=null;
							try {
								Map<String, String> parms = new HashMap<String, String>();
								parms.put("PhoneNum", userPhoneNum);
								parms.put("UserType", "1");
								
								// Any exception is turned into a null result, which onPostExecute
								// reports as a generic error toast.
								result = HttpUtils.DoHttpPost(mApplication,
										HttpUrls.UserRegCode, parms);
								
							} catch (Exception e) {
								e.printStackTrace();
								return null;
							}
							return result;
						}

						@Override
						protected void onPostExecute(QueryResult result) {
							super.onPostExecute(result);
							dismissLoadingDialog();
							if(result == null){
								showShortToast("操作出错");
							}else{
								// A msg of 200 means the server sent the code. Any other value
								// shows the server's own msgbox text.
								if(result.msg == 200){
									showShortToast("验证码获取成功");
									// Sends the first tick immediately, so the button is disabled
									// as soon as the code request succeeds.
									handler.sendEmptyMessage(0);
								}else{
									showAlertDialog("获取验证码", result.msgbox);
								}
							}
						}
						
					};
					putAsyncTask(task);
				} 
			}
		});
		
		
		mTvAgreement.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final WebDialog mWebDialog = new WebDialog(RegActivity.this);
				mWebDialog.init("用户协议", "确认", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebDialog.dismiss();
						
					}
				});
				// The agreement page URL is the web server base path joined with the rules path.
				mWebDialog.loadUrl(HttpUrls.web_serverpath + HttpUrls.UserRegRules);
				mWebDialog.show();
			}
		});
		
		/**
		 *提交注册按钮事件 
		 */
		mBtSub.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final String userPhoneNum = mETUserName.getText().toString();
				// Checks run in order: phone, password, then code. Only the first failing check's
				// alert is shown, and no request is sent.
				if(userPhoneNum.length()<11){
					showAlertDialog("注册", "请输入正确的手机号码");
				}else{
					final String userPwd = mEtUserPwd.getText().toString();
					if(userPwd.length()<6){
						showAlertDialog("注册", "密码最短6个字符");
					}else{
						final String userCode = mETVerifyCode.getText().toString();
						if(userCode.length()<4){
							showAlertDialog("注册", "请输入正确的验证码");
						}else{
							AsyncTask<Void, Void, QueryResult> task = new AsyncTask<Void, Void, QueryResult>(){

								@Override
								protected void onPreExecute() {
									super.onPreExecute();
									showLoadingDialog("");
								}
								
								@Override
								protected QueryResult doInBackground(Void... params) {
									QueryResult result=null;
									try {
										Map<String, String> parms = new HashMap<String, String>();
										parms.put("PhoneNum", userPhoneNum);
										parms.put("Pwd", userPwd);
										parms.put("pincode", userCode);
										// UserType is the same "1" sent with the code request.
										parms.put("UserType", "1");
										
										result = HttpUtils.DoHttpPost(mApplication,
												HttpUrls.UserReg, parms);
										
									} catch (Exception e) {
										e.printStackTrace();
										return null;
									}
									return result;
								}

								@Override
								protected void onPostExecute(QueryResult result) {
									super.onPostExecute(result);
									dismissLoadingDialog();
									// The null test comes first, so msgbox is read only when a
									// result exists.
									if(result == null || result.msg != 200){
										showAlertDialog("注册出错", result== null?"注册出错，请稍后重试":result.msgbox);
									}else{
										//设置登录成功
										mApplication.UserAuthCode = result.Content;
										mApplication.setUserIsLogin(true);
										//设置用户信息
										mApplication.setUserBase(new UserBase(result.otherContent));
										//保存登录校验码
										SharedPreferences preferences = getSharedPreferences("userauth", MODE_PRIVATE);
										SharedPreferences.Editor editor = preferences.edit();
										// Saved under the same "userauth"/"UserAuthCode" keys that
										// splashScreen reads at startup to restore the login.
										editor.putString("UserAuthCode", mApplication.UserAuthCode);
										editor.commit();
										//保存登录信息
										SharedPreferences preferencesreg = getSharedPreferences("userlogininfo", MODE_PRIVATE);
										SharedPreferences.Editor editorreg = preferencesreg.edit();
										editorreg.putString("userName",userPhoneNum); 
										// Only the phone number is kept for the login form; any
										// previously stored password is removed.
										editorreg.remove("userPwd"); //密码不保存
										editorreg.commit(); 
										
										showShortToast("注册成功");
										RegActivity.this.finish();
									}
								}
								
							};
							putAsyncTask(task);
						} 
					}
					
				}
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// Unregisters the observer so it no longer calls into this finished activity's views.
		getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

	@Override
	protected void initDatas() {
		
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {
		
	}

	 /**
	  * Carries no callbacks. It is created with the activity on the main thread, so onChange runs
	  * there, where the toast and EditText calls must happen.
	  */
	 public  Handler smsHandler = new Handler(){  
	        //这里可以进行回调的操作  
	          
	    };  
	  
	    /** 
	     * 短信观察者 当收到短信时,回调onChange方法 
	     */  
	    class SmsObserver extends ContentObserver{  
	        public SmsObserver(Context context, Handler handler) {  
	            super(handler);  
	        }  
	  
	        @Override  
	        public void onChange(boolean selfChange) {  
	            super.onChange(selfChange); 
	            // Auto-fills only while the field is empty, so a typed or already filled code is
	            // never overwritten by a later SMS change.
	            if(mETVerifyCode.getText().toString().equals("")){
	            	//读取收件箱中最后一条短信(即验证码) 
		        	String msgContentString = SMSUtils.ReadInboxNewMsg(mApplication);
		        	// A null or empty inbox text leaves the field untouched.
		        	if(msgContentString != null && !msgContentString.equals("")){
		        		showShortToast(msgContentString);
		        		
		        		//验证验证码设置
		        		Pattern pattern = Pattern.compile("([0-9]{4,6})");
                		Matcher matcher = pattern.matcher(msgContentString);
                		if (matcher.find()) {
                			mETVerifyCode.setText(matcher.group());
           			    }
	        		}
	            }
		        	
	            
	        }  
	    }  


	
}
