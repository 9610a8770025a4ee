/*
 * Shows a paged list of asked problems fetched by HTTP POST, with two top tabs that pick whose
 * problems are listed and in what order. A tab tap, the first data load, a pull-down refresh, a
 * login change or a returned activity result all call ReloadData, which asks for page 1; a pull-up
 * load asks for the page after mPageIndex. refreshData runs the request through putAsyncTask, then
 * either replaces or appends to mListProblems and clears both swipe indicators. IsRefresh must be
 * set before refreshData runs, because the background task reads it to choose the page.
 * IsOpenLoginActivity stops a not-logged-in reply from opening the login screen twice in a row.
 */
package cn.jalmerel.hexinli.tabs.ask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.adapter.AskProblemViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.AskProblemInfo;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,SwipeRefreshLayout.OnLoadListener,AdapterView.OnItemClickListener {
    private LinearLayout mLayoutTopLeft,mLayoutTopRight;
    private View mViewTopLeft,mViewTopRight;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private TextView mTextViewAddAsk;

    /**
     * Starts at -1 so that the first setTabSelect call, for either tab 1 or 2, passes the same-tab
     * check and loads data.
     */
    private int mPosition=-1;

    private List<AskProblemInfo> mListProblems;
    private AskProblemViewAdapter mAdapter;
    /**
     * Last page number the server reported, not the last one requested; pull-up asks for this plus
     * one.
     */
    private int mPageIndex=0;
    /**
     * True means the next request asks for page 1 and its result replaces the list; false means
     * the next page is appended.
     */
    private boolean IsRefresh=false;
    /**
     * Kept equal to mPosition by setTabSelect, and sent to the server as OrderType.
     */
    private int OrderType=1;
    /**
     * Set whenever the login screen is opened here, so the next not-logged-in reply only clears it
     * instead of opening login again.
     */
    private boolean IsOpenLoginActivity=false;
    private final int RequestCodeAddProblem=1;

    public AskTabFragment(BaseApplication application, BaseActivity activity, Context context) {
        super(application, activity, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frament_ask, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        mLayoutTopLeft = (LinearLayout)findViewById(R.id.ask_layout_topleft);
        mLayoutTopRight = (LinearLayout)findViewById(R.id.ask_layout_topright);
        mViewTopLeft = (View)findViewById(R.id.ask_view_topleft);
        mViewTopRight = (View)findViewById(R.id.ask_view_topright);

        mSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.ask_swipe_ly);
        mListView=(ListView)findViewById(R.id.ask_listview);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // BOTH enables pull-down refresh, which calls onRefresh, and pull-up load, which calls
        // onLoad.
        mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        mSwipeRefreshLayout.setLoadNoFull(true);

        mTextViewAddAsk=(TextView)findViewById(R.id.ask_textview_addask);
    }

    @Override
    protected void initEvents() {
        mListView.setOnItemClickListener(this);
        mLayoutTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelect(1, true);
            }
        });
        mLayoutTopRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setTabSelect(2,true);
            }
        });

        mTextViewAddAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a problem needs a login; a logged-out user is sent to login instead and
                // must tap again afterwards.
                if(mApplication.getUserIsLogin()){
                    startActivityForResult(AskAddProblemActivity.class,RequestCodeAddProblem);
                }else{
                    showShortToast("请登录后再进行此操作");
                    startActivity(LoginActivity.class);
                    IsOpenLoginActivity=true;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        // OrderType is 1 unless a tab was set before, so the first load shows tab 1.
        if(OrderType==1){
            setTabSelect(1,true);
        }else{
            setTabSelect(2,true);
        }
    }

    /**
     * Does nothing for the tab already shown, and refuses with a toast while a refresh or load
     * runs, so two requests never overlap. For example, tapping the right tab while on the left
     * sets mPosition and OrderType to 2, moves the green bar and, when isLoadData is true,
     * requests page 1 with IsViewAll 0.
     */
    private void setTabSelect(int position,boolean isLoadData){
        if(position!=mPosition){
            if(mSwipeRefreshLayout.isRefreshing()||mSwipeRefreshLayout.isLoading()){
                showShortToast("正在加载数据，请稍后...");
            }else {
                if (position == 1) {
                    mViewTopLeft.setBackgroundResource(R.color.green);
                    mViewTopRight.setBackgroundResource(R.color.transparent);
                } else {
                    mViewTopLeft.setBackgroundResource(R.color.transparent);
                    mViewTopRight.setBackgroundResource(R.color.green);
                }
                mPosition=position;

                OrderType=mPosition;
                if(isLoadData){
                    mSwipeRefreshLayout.setRefreshing(true);
                    ReloadData();
                }
            }
        }
    }

    @Override
    public void onLoad() {
        // A load continues the current list, so with mPageIndex 3 the request asks for page 4.
        IsRefresh=false;
        refreshData();
    }

    @Override
    public void onRefresh() {
        // A manual pull clears the flag, so a not-logged-in reply to this pull opens the login
        // screen again.
        IsOpenLoginActivity=false;
        ReloadData();
    }

    private void ReloadData(){
        IsRefresh=true;
        refreshData();
    }

    private void refreshData() {
        putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected QueryResult doInBackground(Void... params) {
                try {

                    // These fields are read on the background thread, which is why setTabSelect
                    // refuses a change while a request is running.
                    Map<String,String> parms=new HashMap<String, String>();
                    if(mPosition==1){
                        parms.put("IsViewAll","1");
                    }else{
                        parms.put("IsViewAll","0");
                    }
                    parms.put("OrderType", ""+OrderType);
                    parms.put("PageSize","10");
                    if(IsRefresh){
                        // A refresh always asks for page 1, whatever mPageIndex holds.
                        parms.put("CurPage","1");
                    }else{
                        parms.put("CurPage",""+(mPageIndex+1));
                    }
                    return HttpUtils.DoHttpPost(mApplication,HttpUrls.AskGetList,parms);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A failed request returns null, which onPostExecute reports with an alert dialog.
                return null;
            }

            @Override
            protected void onPostExecute(QueryResult result) {
                super.onPostExecute(result);
                if (result != null && result.msg == 200) {
                    // An empty page on a pull-up means there are no more pages; the list shown is
                    // kept unchanged.
                    if(!IsRefresh&&(result.PageContent==null||result.PageContent.length()==0)){
                        showLongToast("已是最后一页");
                    }else {
                        if (result.PageContent != null && result.PageContent.length() != 0) {
                            // The page number comes from the server's CurPage, not from the
                            // request. Page 1 replaces the list and adapter, and later pages are
                            // appended to mListProblems.
                            mPageIndex = result.CurPage;
                            if (mPageIndex == 1) {
                                mListProblems = AskProblemInfo.GetAskProblemInfoList(result.PageContent);
                                mAdapter = new AskProblemViewAdapter(mApplication,mContext, mListProblems);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mListProblems = AskProblemInfo.GetAskProblemInfoList(mListProblems, result.PageContent);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page on tab 2 means the user has asked nothing; any
                            // other empty result gets a general message. In both cases the list is
                            // replaced by an adapter built with null data.
                            if(mPosition==2&&result.CurPage==1){
                                showLongToast("您当前没有任何提问");
                            }else {
                                showLongToast("数据结果为空，请更换条件查询");
                            }
                            mAdapter = new AskProblemViewAdapter(mApplication,mContext, null);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                        }
                    }
                } else if (result != null && result.msg==0) {
                    // msg 0 is treated as not logged in. If login was already opened, it is not
                    // opened again.
                    if(IsOpenLoginActivity){
                        IsOpenLoginActivity=false;
                    }else {
                        // Empties the shown list, if one has loaded, before sending the user to login.
                        if(mListProblems!=null){
                            mListProblems.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showShortToast("请登录后再进行此操作");

                        startActivity(LoginActivity.class);
                        IsOpenLoginActivity=true;
                    }
                } else {
                    showAlertDialog("心理测试", "数据查询出错，请重新下拉刷新");
                }
                // Every path resets the mode flag and both indicators, so the next pull can start.
                IsRefresh=false;
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setLoading(false);
            }
        });
    }

    @Override
    protected void UserDataChange(UserDataChangeFlag flag) {
        // Only tab 2 depends on who is logged in, so a login change reloads nothing while tab 1 is
        // shown.
        if(flag.IsLoginChanged && mPosition==2){
            //当为我的提问时
            IsOpenLoginActivity=false;
            mSwipeRefreshLayout.setRefreshing(true);
            ReloadData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item position indexes the adapter's own data, which is the list shown; a click can
        // only happen after an adapter has been set.
        AskProblemInfo modelInfo=(AskProblemInfo)mAdapter.getDatas().get(position);
        Intent intent=new Intent(mContext,AskProblemShowActivity.class);
        intent.putExtra("ProblemInfo", modelInfo);
        startActivity(intent);
    }

    /**
     * Lets other code ask whether a new query may start: false with a toast while a refresh or
     * load runs, otherwise true.
     */
    public boolean IsCanShowCondition(){
        if(mSwipeRefreshLayout.isRefreshing()||mSwipeRefreshLayout.isLoading()){
            showShortToast("正在加载数据，请稍后...");
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 on RESULT_OK for any request code, not just RequestCodeAddProblem.
        if(resultCode==Activity.RESULT_OK) {
            mSwipeRefreshLayout.setRefreshing(true);
            ReloadData();
        }
    }
}
