/*
 * Launch screen that reads "isFirstInstall" (default true) from the "user_account_cache"
 * preferences, the same file GuideActivity opens. When the flag is true it opens GuideActivity and
 * finishes. Otherwise it shows the launcher image and layout and posts a StartDelayTask to run one
 * second later.
 */
package cn.jalmerel.hexinli;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import cn.jalmerel.hexinli.base.BaseActivity;

public class StartActivity extends BaseActivity {
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("user_account_cache", MODE_PRIVATE);
        // 判断是否是首次启动
        boolean isFirstInstall = prefs.getBoolean("isFirstInstall", true);
        if (isFirstInstall) {
            // 首次启动，展示引导页
            Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            // 非首次启动，展示启动页
            getWindow().setBackgroundDrawableResource(R.drawable.launcher_750);
            setContentView(R.layout.activity_start);
            Handler handler = new Handler();
            handler.postDelayed(new StartDelayTask(this), 1000L);
        }
    }


}
