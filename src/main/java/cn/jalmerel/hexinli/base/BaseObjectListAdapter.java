/*
 * Base for list adapters over a list of BaseModel. It keeps the caller's list reference, counts
 * its items and returns items by position, leaving getView to subclasses.
 */
package cn.jalmerel.hexinli.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

import cn.jalmerel.hexinli.model.BaseModel;

/**
 * 旧版本列表适配器基类，保留传入的列表引用
 */
public abstract class BaseObjectListAdapter extends BaseAdapter {

    protected BaseApplication mApplication;

    protected Context mContext;

    protected LayoutInflater mInflater;

    /**
     * The same list object the caller passed, so changes to that list show after
     * notifyDataSetChanged.
     */
    protected List<? extends BaseModel> mDatas;

    public BaseObjectListAdapter(BaseApplication application, Context context, List<? extends BaseModel> datas) {
        mApplication = application;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is not reached for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public List<? extends BaseModel> getDatas() {
        return mDatas;
    }

    protected void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }
}
