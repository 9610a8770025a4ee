/*
 * Names used with SharedPreferences for login data and the first-run flag, kept together in one
 * place.
 */
package cn.jalmerel.hexinli.utils;

/**
 * 配置文件中信息汇总
 */
public class SharedPreferencesStrings {
	
	//用户相关登陆信息
	public static final String SHAREDPREFERENCES_USERAUTH = "userauth";
	
	//====其他=====
	public static final String SHAREDPREFERENCES_FIRSTFLAG = "first_pref";
	public static final String SHAREDPREFERENCES_LOGININFO = "userlogininfo";
}
