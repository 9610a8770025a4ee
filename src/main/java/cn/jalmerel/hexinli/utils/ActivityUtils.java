/*
 * Treats non-null user info on the application as logged in. start() opens the requested class
 * only in that case and otherwise opens LoginActivity instead.
 */
package cn.jalmerel.hexinli.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.LoginActivity;

/**
 * 页面跳转，需要登录的页面未登录时先去登录
 */
public class ActivityUtils {

    public static boolean isLogin() {
        return JalmeRelApplication.instance.getUserInfo() != null;
    }

    public static void start(Context context, Class<?> cls) {
        // When logged out, the requested class is not passed on, so after login the caller has to
        // open it again.
        context.startActivity(new Intent(context, isLogin() ? cls : LoginActivity.class));
    }

    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
