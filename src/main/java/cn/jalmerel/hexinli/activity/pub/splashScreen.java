/*
 * Starts the app. It fills the application object with the version code, a device id, the saved
 * auth code and the city list, then runs two background tasks. One refreshes login state and user
 * info when an auth code is saved. The other loads consult categories from cache or the network
 * and decides where to go next. A 5-second delayed message races the category task through two
 * flags, and whichever finishes first decides. A timeout or failed load opens NoNetActivity.
 * Otherwise the guide or the main tabs open, depending on a first-run flag. The user-info task
 * does not affect navigation.
 */
package cn.jalmerel.hexinli.activity.pub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.model.City;
import cn.jalmerel.hexinli.model.ConsultClassfy;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserBase;
import cn.jalmerel.hexinli.tabs.MainTabActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class splashScreen extends Activity  {

	BaseApplication mApplication;

	/**
	 * Set when the category task finishes; read by the timeout handler.
	 */
	private boolean IsHandlerResult=false;
	/**
	 * Set when the 5-second timeout fires; read by the category task so only one side navigates.
	 * Both run on the main thread, so they never interleave.
	 */
	private boolean IsHandlerOverTime=false;
	
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Timeout fired before the category task finished: the app is treated as having no
			// network.
			IsHandlerOverTime = true;
			if(!IsHandlerResult){
				Intent noNetIntent = new Intent(splashScreen.this,NoNetActivity.class);
				startActivity(noNetIntent);
				splashScreen.this.finish();
			}
			
			
		}
	};
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        setContentView(R.layout.splashscreen);
        
        //发送超时判断
        handler.sendEmptyMessageDelayed(0, 5000);
        
        // The timeout is posted before any setup work, so slow setup also counts toward the 5
        // seconds.
        mApplication = (BaseApplication) getApplication();
        
        //设置版本号
        PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			mApplication.setVersionCode(packageInfo.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
        //设置设备号
		WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
		TelephonyManager TelephonyMgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String szImei = TelephonyMgr.getDeviceId();
		// A missing IMEI or MAC becomes empty, so the literal text "null" is never hashed.
		if (szImei == null)
			szImei = "";
		if (m_szWLANMAC == null)
			m_szWLANMAC = "";
		String m_szLongID = szImei + m_szWLANMAC; 
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// The device id is the MD5 of the IMEI followed by the Wi-Fi MAC address.
		m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
		byte p_md5Data[] = m.digest();
		String m_szUniqueID = "";
		for (int i = 0; i < p_md5Data.length; i++) {
			// Masking turns the signed byte into 0..255, so for example byte -1 becomes 255,
			// written "ff".
			int b = (0xFF & p_md5Data[i]);
			// Pads values up to 15 with a leading zero. For example, 0x0A gives "0a", not "a", so
			// the 16 digest bytes always form 32 hex characters.
			if (b <= 0xF)
				m_szUniqueID += "0"; 
			m_szUniqueID += Integer.toHexString(b); 
		}
		mApplication.setDeviceId(m_szUniqueID);
        
        //加载验证码
        SharedPreferences preferencesAuth = getSharedPreferences("userauth", MODE_PRIVATE);
        // An empty default means no saved login; userInfoTask checks for exactly this value.
        mApplication.UserAuthCode = preferencesAuth.getString("UserAuthCode", "");
        
        //载入地区缓存
        ArrayList<City> resultList = new ArrayList<City>();
		
		String[] cityStrings = getResources().getStringArray(R.array.citys);
		for (int i = 0; i < cityStrings.length; i++) {
			resultList.add(new City(cityStrings[i]));
		}
		// Builds the city cache once from the bundled string array.
		City.initCityList(resultList);
		
        	/**
        	 * 获取用户信息
        	 */
        	AsyncTask<Void, Void, QueryResult> userInfoTask = new AsyncTask<Void, Void, QueryResult>(){

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				
				@Override
				protected QueryResult doInBackground(Void... params) {
					try {
						// Without an auth code the user is marked logged out and no request is
						// made.
						if("".equals(mApplication.UserAuthCode)){
							mApplication.setUserIsLogin(false);
							return new QueryResult();
						}else{
							Map<String, String> parms = new HashMap<String, String>();
							
							// Sent with no parameters; the user is identified through the
							// application object passed to the HTTP helper.
							QueryResult userInfoResult = HttpUtils.DoHttpPost(mApplication,
									HttpUrls.GetCurUserBaseInfo, parms);
							if(userInfoResult==null){
								return null;
							}else{
								if(userInfoResult.msg==200){
									mApplication.setUserIsLogin(true);
									mApplication.setUserBase(new UserBase(userInfoResult.otherContent));
								}else{
									mApplication.setUserIsLogin(false);
								}
								// An empty QueryResult only marks success; this task's
								// onPostExecute ignores it.
								return new QueryResult();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						return null;
					} 
				}

				@Override
				protected void onPostExecute(QueryResult result) {
					super.onPostExecute(result);
				}
        		
        	};
        	userInfoTask.execute();
        	
        	
        	/**
        	 * 获取咨询分类
        	 */
        	AsyncTask<Void, Void, QueryResult> consultClassfyTask = new AsyncTask<Void, Void, QueryResult>(){

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				
				@Override
				protected QueryResult doInBackground(Void... params) {
					try {
						//缓存不存在，则尝试从网络获取
						if(ConsultClassfy.GetListFromSuperId(0).size() > 0){
							return new QueryResult();
						}else{
							QueryResult resultConsultClassfy = HttpUtils.DoHttpPost(mApplication,
									HttpUrls.ConsultClassfyList, new HashMap<String, String>());
							if(resultConsultClassfy==null){
								return null;
							}else{
								ArrayList<ConsultClassfy> listConsultClassfy = new ArrayList<ConsultClassfy>(); 
								// An element that fails to parse is skipped, and the rest are
								// still cached.
								for (int i = 0; i < resultConsultClassfy.PageContent.length(); i++) {
									try {
										listConsultClassfy.add(new ConsultClassfy(resultConsultClassfy.PageContent.getJSONObject(i)));
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								//缓存写入
								ConsultClassfy.initConsultClassfyList(listConsultClassfy);
								return new QueryResult();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						return null;
					} 
				}

				@Override
				protected void onPostExecute(QueryResult result) {
					super.onPostExecute(result);
					// Marked done before the timeout check, so a timeout message that arrives
					// later does nothing.
					IsHandlerResult = true;
					if(!IsHandlerOverTime){
						// Removes the pending timeout message, since the task beat the 5-second
						// limit.
						handler.removeMessages(0);
						
						if(result == null){
							//无网络
							Intent noNetIntent = new Intent(splashScreen.this,NoNetActivity.class);
							startActivity(noNetIntent);
							splashScreen.this.finish();
							return;
						}
						
				        // 判断用户是否第一次进入此程序
				        SharedPreferences pbPreferences = getSharedPreferences("first_pref", MODE_PRIVATE);
				        // With no stored value, the launch counts as the first, and the guide
				        // screen is shown.
				        boolean ispbActivityShow = pbPreferences.getBoolean("isFirstIn", true);
						if(!ispbActivityShow){
							Intent mainIntent = new Intent(splashScreen.this,
									MainTabActivity.class);
							startActivity(mainIntent);
							splashScreen.this.finish();
						}else{
							Intent mainIntent = new Intent(splashScreen.this,UserGuiDeActivity.class);// 海报页
							startActivity(mainIntent);
							splashScreen.this.finish();
						}
					}
				}
        		
        	};
        	consultClassfyTask.execute();
    } 
  
}
