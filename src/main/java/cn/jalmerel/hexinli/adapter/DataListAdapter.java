/*
 * Base for the list adapters here, holding rows in one List that the paging controller fills
 * through IDataAdapter: a refresh replaces the rows, a later page appends. Subclasses supply
 * getView and use the shared inflater, context and the setText helper.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表适配器：刷新时替换数据，加载更多时追加
 */
public abstract class DataListAdapter<T> extends BaseAdapter implements IDataAdapter<List<T>> {

    protected final Context context;

    protected final LayoutInflater inflater;

    /**
     * Starts empty unless a list is passed in; getView reads rows by index from it.
     */
    protected List<T> data = new ArrayList<>();

    public DataListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** 显示调用者给的列表 */
    public DataListAdapter(Context context, List<T> data) {
        this(context);
        // The caller's list is held by reference, so refreshes and appends change that same list.
        this.data = data;
    }

    @Override
    public void notifyDataChanged(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across refreshes.
        return position;
    }

    /**
     * The view with this id in the row must be a TextView.
     */
    static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
