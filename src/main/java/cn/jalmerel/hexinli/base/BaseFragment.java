/*
 * Base for fragments. onCreateView runs initViews, initEvents and initDatas in that order and
 * returns mView, which the subclass must assign first. onResume compares the application's user
 * counters through BaseActivity.checkUserData and reports the result to UserDataChange. onDestroy
 * cancels the async tasks started through putAsyncTask, and the remaining methods are toast,
 * dialog and startActivity helpers built on mContext.
 */
package cn.jalmerel.hexinli.base;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;

/**
 * 旧版本标签页 Fragment 基类：子类在 onCreateView 中先设置 mView，再调用 super
 */
public abstract class BaseFragment extends Fragment {

    protected BaseApplication mApplication;

    protected BaseActivity mActivity;

    protected Context mContext;

    /**
     * Root view returned by onCreateView. findViewById searches only under it, so it must be set
     * before any lookup.
     */
    protected View mView;

    private final List<AsyncTask<Void, Void, QueryResult>> mAsyncTasks = new ArrayList<>();

    /**
     * Starts at -1 as in BaseActivity, so the first resume of each fragment instance reports all
     * three changes unless the counters are also -1.
     */
    private final int[] userVersions = {-1, -1, -1};

    public BaseFragment() {
    }

    /**
     * Supplies the application, activity and context used by onResume and the helpers; the
     * no-argument constructor sets none of them.
     */
    public BaseFragment(BaseApplication application, BaseActivity activity, Context context) {
        mApplication = application;
        mActivity = activity;
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three hooks run before mView is returned, so views can already be looked up in
        // initEvents and initDatas.
        initViews();
        initEvents();
        initDatas();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserDataChange(BaseActivity.checkUserData(mApplication, userVersions));
    }

    @Override
    public void onDestroy() {
        for (AsyncTask<Void, Void, QueryResult> task : mAsyncTasks) {
            task.cancel(true);
        }
        super.onDestroy();
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initDatas();

    protected abstract void UserDataChange(UserDataChangeFlag flag);

    /**
     * Searches only the fragment's own root view, not the whole activity.
     */
    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    protected void putAsyncTask(AsyncTask<Void, Void, QueryResult> task) {
        mAsyncTasks.add(task.execute());
    }

    protected void showShortToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    protected void showAlertDialog(String title, String message) {
        BaseDialog.getDialog(mContext, title, message, "确定", new BaseDialog.DismissListener(), null, null).show();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mContext, cls), requestCode);
    }
}
