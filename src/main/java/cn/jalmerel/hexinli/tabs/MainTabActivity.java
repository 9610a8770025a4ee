/*
 * Host screen of the app: a TabActivity whose bottom bar holds five tabs, each running its own
 * activity (found, ask, psych test, psych article and my center). During onCreate it records the
 * installed version code in the application, builds the tabs and then starts a background version
 * check against the server. A reply code of 200 offers an optional update dialog. A reply code of
 * 201 shows an update dialog in which declining closes this screen. A Timer also posts an empty
 * message to the main handler every two seconds, and onDestroy cancels it.
 */
package cn.jalmerel.hexinli.tabs;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MainTabActivity extends TabActivity {
    private TabHost mTabHost;
    BaseApplication mApplication;

    private Timer timer;
    private TextView mHtvNewCount;
    /**
     * Built during construction on the UI thread, so messages sent from the Timer's thread are
     * handled on the main thread.
     */
    private Handler mHandler = new MainHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintabs);
        mApplication = (BaseApplication) getApplication();

        // If the package cannot be found, the exception is only printed and the application's
        // version code is left unset here.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mApplication.setVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // initViews must run first, because initTabs adds every tab to mTabHost, which initViews
        // assigns.
        initViews();
        initTabs();
    }

    private void initViews() {
        mTabHost = getTabHost();
    }

    @SuppressLint("InflateParams")
    private void initTabs() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each tab inflates its own indicator view, because one view cannot be the indicator of
        // two tabs.
        View tabView = inflater.inflate(R.layout.common_bottombar_tab1, null);
        // The tab's tag is the full class name of the activity it shows.
        TabHost.TabSpec foundTabSpec = mTabHost.newTabSpec(FoundTabActivity.class.getName()).setIndicator(tabView);
        foundTabSpec.setContent(new Intent(this, FoundTabActivity.class));
        mTabHost.addTab(foundTabSpec);
        // Setting the label after addTab still works, because the tab keeps a reference to this
        // same indicator view.
        setTabText(tabView, getString(R.string.bottom_tab_title_found), R.drawable.ic_bottom_tab_found);

        tabView = inflater.inflate(R.layout.common_bottombar_tab1, null);
        TabHost.TabSpec askTabSpec = mTabHost.newTabSpec(AskTabActivity.class.getName()).setIndicator(tabView);
        askTabSpec.setContent(new Intent(this, AskTabActivity.class));
        setTabText(tabView, getString(R.string.bottom_tab_title_ask), R.drawable.ic_bottom_tab_ask);

        mTabHost.addTab(askTabSpec);

        tabView = inflater.inflate(R.layout.common_bottombar_tab1, null);
        TabHost.TabSpec psychTabSpec = mTabHost.newTabSpec(PsychtestTabActivity.class.getName()).setIndicator(tabView);
        psychTabSpec.setContent(new Intent(this, PsychtestTabActivity.class));
        setTabText(tabView, getString(R.string.bottom_tab_title_psychtest), R.drawable.ic_bottom_tab_psychtest);
        mTabHost.addTab(psychTabSpec);

        tabView = inflater.inflate(R.layout.common_bottombar_tab1, null);
        // The psychTabSpec variable is reused for the article tab; the earlier spec has already
        // been added, so it is not affected.
        psychTabSpec = mTabHost.newTabSpec(PsychArticleTabActivity.class.getName()).setIndicator(tabView);
        psychTabSpec.setContent(new Intent(this, PsychArticleTabActivity.class));
        setTabText(tabView, getString(R.string.bottom_tab_title_psycharticle), R.drawable.ic_bottom_tab_psycharticle);
        mTabHost.addTab(psychTabSpec);

        tabView = inflater.inflate(R.layout.common_bottombar_tab1, null);
        TabHost.TabSpec myTabSpec = mTabHost.newTabSpec(MyCenterTabActivity.class.getName()).setIndicator(tabView);
        myTabSpec.setContent(new Intent(this, MyCenterTabActivity.class));
        mTabHost.addTab(myTabSpec);
        setTabText(tabView, getString(R.string.bottom_tab_title_my), R.drawable.ic_bottom_tab_my);

        // The guard keeps a single Timer; the first run comes after 1000 ms, and later runs follow
        // every 2000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask(), 1000, 2000);// 2秒
        }

        // Started once per onCreate, after all five tabs are in place.
        AppVersionCheck();
    }

    /**
     * Fills an indicator: it writes the label into its tab_chat_label TextView and puts the icon
     * above the text.
     */
    private void setTabText(View v, String text, int resourceId) {
        TextView tv = (TextView) v.findViewById(R.id.tab_chat_label);
        tv.setText(text);

        Drawable topDrawable = getResources().getDrawable(resourceId);
        // setCompoundDrawables draws with the bounds it is given, so they are set here to the
        // drawable's minimum size; without them the icon would not show.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, topDrawable, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // timer is never null here because onCreate always runs initTabs; cancel stops any further
        // runs.
        timer.cancel();
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Every message, including the what=1 sent by the timer, falls to default and does
            // nothing.
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

    /**
     * Shares its simple name with java.util.TimerTask, so in this class the bare name TimerTask,
     * as in timer.schedule, means this inner class.
     */
    public class TimerTask extends java.util.TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's own thread and only queues a message to mHandler, so no UI work
            // happens here.
            mHandler.sendEmptyMessage(1);
        }
    }

    private void AppVersionCheck() {
        AsyncTask<Void, Void, QueryResult> task = new AsyncTask<Void, Void, QueryResult>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected QueryResult doInBackground(Void... params) {
                // Stays null when the request throws, and a null result makes onPostExecute show
                // no dialog.
                QueryResult re = null;
                try {
                    Map<String, String> parms = new HashMap<>();

                    re = HttpUtils.DoHttpPost(mApplication, HttpUrls.AppVersionCheck, parms);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return re;
            }

            @Override
            protected void onPostExecute(QueryResult result) {
                super.onPostExecute(result);

                if (result != null) {
                    // msgbox carries the address that the update button in both dialogs opens.
                    final String appUrl = result.msgbox;
                    // Optional update: the second button only closes the dialog.
                    if (result.msg == 200) {
                        BaseDialog baseDialog = BaseDialog.getDialog(MainTabActivity.this, "发现新版本", "本次更新内容:" + result.Content, "立即更新", new DialogInterface.OnClickListener() { // 设置确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent it = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
                                        // An explicit component that no installed app provides
                                        // would make startActivity throw
                                        // ActivityNotFoundException, which is why it is resolved
                                        // first.
                                        it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                        // Without the stock browser any browser opens the address.
                                        if (getPackageManager().resolveActivity(it, 0) == null) {
                                            it.setComponent(null);
                                        }
                                        startActivity(it);

                                        dialog.dismiss();

                                    }
                                },
                                "暂不更新", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        baseDialog.setButton1Background(R.drawable.btn_default_popsubmit);
                        baseDialog.show();
                    }

                    // Forced update: a separate check, since msg cannot be both 200 and 201; any
                    // other code shows nothing.
                    if (result.msg == 201) {
                        BaseDialog baseDialog = BaseDialog.getDialog(MainTabActivity.this, "发现新版本", "您使用的版本已经停用，请更新后使用,本次更新内容:" + result.Content, "立即更新", new DialogInterface.OnClickListener() { // 设置确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent it = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
                                        it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                        // Without the stock browser any browser opens the address.
                                        if (getPackageManager().resolveActivity(it, 0) == null) {
                                            it.setComponent(null);
                                        }
                                        startActivity(it);

                                        dialog.dismiss();

                                    }
                                },
                                "暂不更新", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Declining this update closes the host screen.
                                        MainTabActivity.this.finish();
                                    }
                                });
                        baseDialog.setButton1Background(R.drawable.btn_default_popsubmit);
                        baseDialog.show();
                    }
                }
            }
        };

        // The request runs on a worker thread, and onPostExecute shows the dialog back on the UI
        // thread.
        task.execute();
    }
}
