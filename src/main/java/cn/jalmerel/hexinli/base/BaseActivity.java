/*
 * Base for the app's activities. onCreate adds the page to ActivityRegistry. onDestroy cancels
 * tracked async tasks, closes the loading dialog, detaches phone-state listeners and then removes
 * the page from the registry. On every resume it compares three user-state counters on the
 * application with copies kept per page and passes the result to UserDataChange. refreshUserState
 * reloads the profile and posts UPDATE_USER_INFO, alongside toast, dialog and startActivity
 * helpers.
 */
package cn.jalmerel.hexinli.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.ActivityRegistry;
import cn.jalmerel.hexinli.view.HeaderLayout;

/**
 * 页面基类：登记当前页、提示、加载框、后台任务，以及用户状态变化的通知
 */
public class BaseActivity extends FragmentActivity {

    protected BaseApplication mApplication;

    protected Context mContent;

    protected HeaderLayout mHeaderLayout;

    /**
     * Tasks started through putAsyncTask, kept so onDestroy can cancel them.
     */
    private final List<AsyncTask<Void, Void, QueryResult>> mAsyncTasks = new ArrayList<>();

    /**
     * The last login, profile and account counters this page saw. Starting at -1 makes the first
     * resume report each one as changed, unless the application counter is also -1.
     */
    private final int[] userVersions = {-1, -1, -1};

    /**
     * Created on first use and then reused; its text is replaced on each showLoadingDialog.
     */
    private Dialog loadingDialog;

    /**
     * Listeners added through registerListener, detached in onDestroy.
     */
    private final List<PhoneStateListener> phoneStateListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (BaseApplication) getApplication();
        mContent = this;
        ActivityRegistry.getInstance().add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a change made while another page was in front is reported when
        // this page returns.
        UserDataChange(checkUserData(mApplication, userVersions));
    }

    @Override
    protected void onDestroy() {
        // cancel(true) also requests interruption of a task that is still running.
        for (AsyncTask<Void, Void, QueryResult> task : mAsyncTasks) {
            task.cancel(true);
        }
        dismissLoadingDialog();
        // Passing LISTEN_NONE stops callbacks to each listener this page registered.
        for (PhoneStateListener listener : phoneStateListeners) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        ActivityRegistry.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * 对比保存的版本号，得出登录、资料、账户是否变化，并保存新的版本号
     */
    static UserDataChangeFlag checkUserData(BaseApplication app, int[] versions) {
        UserDataChangeFlag flag = new UserDataChangeFlag();
        flag.IsLoginChanged = versions[0] != app.UserLoginVersion;
        flag.IsUserDataChanged = versions[1] != app.UserDataVersion;
        flag.IsUserAccountChanged = versions[2] != app.UserAccountVersion;
        versions[0] = app.UserLoginVersion;
        versions[1] = app.UserDataVersion;
        versions[2] = app.UserAccountVersion;
        return flag;
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }

    protected void initDatas() {
    }

    /**
     * Receives the change flags from onResume; the default ignores them.
     */
    protected void UserDataChange(UserDataChangeFlag flag) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void setupContentView() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showAlertDialog(String title, String message) {
        BaseDialog.getDialog(this, title, message, "确定", new BaseDialog.DismissListener(), null, null).show();
    }

    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.common_flipping_loading_diloag);
            // Not cancelable, so the back key does not close it; only dismissLoadingDialog does.
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.loadingdialog_htv_text)).setText(text);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 监听通话状态（来电号码），页面销毁时取消
     */
    public void registerListener(PhoneStateListener listener) {
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        // Recorded only after listening starts, so onDestroy can detach it.
        phoneStateListeners.add(listener);
    }

    protected void putAsyncTask(AsyncTask<Void, Void, QueryResult> task) {
        // The task starts immediately. execute returns the task itself, which is what the list
        // keeps.
        mAsyncTasks.add(task.execute());
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    protected void CloseInputMethod(EditText editText) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 已登录时重新拉取用户信息；登录失效则清除登录状态。完成后通知用户信息已更新
     */
    protected void refreshUserState() {
        // With no stored user there is nothing to refresh, so no request is sent.
        if (JalmeRelApplication.instance.getUserInfo() == null) {
            return;
        }
        // Sent with the token and no extra parameters.
        ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][0]);
        // The request carries this activity as its tag.
        OkHttpUtils.postString().url(request.url).content(request.params).tag(this).build().execute(new StringCallback() {
            // Network errors are ignored, and the stored user stays as it was.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
                if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
                    JalmeRelApplication.instance.saveUserInfo(root.getOtherContent());
                } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
                    JalmeRelApplication.instance.clearUserInfo();
                } else {
                    // Any other code leaves the stored user unchanged and posts no event.
                    return;
                }
                // Posted only after a save or a clear, so subscribers re-read the user after it
                // actually changed.
                EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
            }
        });
    }
}
