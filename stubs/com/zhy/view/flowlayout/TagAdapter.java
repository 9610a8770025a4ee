// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): supplies the tags of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final T[] datas;
    private OnDataChangedListener onDataChangedListener;

    /**
     * Array only here; the library also accepts a List and preselected positions.
     */
    public TagAdapter(T[] datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    public T getItem(int position) {
        return datas[position];
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) onDataChangedListener.onChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
