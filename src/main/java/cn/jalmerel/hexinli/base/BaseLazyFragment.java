/*
 * Base fragment that caches its view and runs loadData at most once, when the hosting activity has
 * been created and the fragment is visible to the user. onCreateView inflates through createView
 * only while no view is cached. onActivityCreated and setUserVisibleHint record the two
 * conditions, and loadDataIfReady checks them together with needLoad.
 */
package cn.jalmerel.hexinli.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyFragment extends Fragment
{
    protected Context context;//Fragment的上下文

    protected View rootView; // 缓存Fragment view

    protected boolean isVisibleToUser;// 对用户是否可见

    private boolean isActivityCreated;//Activity是否已创建

    private boolean needLoad = true;//是否需要加载数据

    /**
     * 创建view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reusing rootView when the view is recreated keeps loaded content, so createView runs at
        // most once per fragment instance.
        if (rootView == null)
        {
            rootView = createView(inflater, container, savedInstanceState);
        }

        return rootView;
    }
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    /**
     * 加载数据
     */
    protected void loadDataIfReady()
    {
        // needLoad is cleared only after loadData returns and is never set back here. Later
        // visibility changes or resumes therefore do not reload, but a loadData that throws leaves
        // loading pending.
        if (isActivityCreated && isVisibleToUser && needLoad)
        {
            loadData();
            needLoad = false;
        }
    }
    protected abstract void loadData();
    

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) 
    {
        super.onActivityCreated(savedInstanceState);
        // Does not call loadDataIfReady itself, so if the fragment was already visible, its load
        // waits for the next setUserVisibleHint call, such as the one made in onResume.
        isActivityCreated = true;
    }

    @Override
    public void onResume()
    {
        // Repeats the visible hint on resume. A fragment whose hint arrived before
        // onActivityCreated then gets its pending load once both conditions hold.
        super.onResume();
        // app从后台返回前台时会调用此方法，在此时加载数据
        if (getUserVisibleHint())
            setUserVisibleHint(true);
    }

    /**
     * 重写以下方法来监听Fragment是否可见 
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint())
        {
            this.isVisibleToUser = true;
            loadDataIfReady();
        } else
            this.isVisibleToUser = false;
    }
}
