/*
 * Expert list for the home page that calls its listener after every data change, giving it the
 * full current list.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;

import java.util.List;

import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;

/**
 * 首页推荐咨询师，每次数据到达后通知首页
 */
public class HomeExpertAdapter extends ExpertListAdapter {

    /**
     * Receives the whole merged list after each change, not only the new page.
     */
    public interface OnLoadDataSuccessListener {
        void onLoadDataSuccess(List<CounselorPageContent> data);
    }

    private OnLoadDataSuccessListener onLoadDataSuccessListener;

    public HomeExpertAdapter(Context context) {
        super(context);
    }

    public void setOnLoadDataSuccessListener(OnLoadDataSuccessListener listener) {
        this.onLoadDataSuccessListener = listener;
    }

    @Override
    public void notifyDataChanged(List<CounselorPageContent> list, boolean isRefresh) {
        // The base merge runs first, so the listener sees the updated rows.
        super.notifyDataChanged(list, isRefresh);
        if (onLoadDataSuccessListener != null) {
            onLoadDataSuccessListener.onLoadDataSuccess(getData());
        }
    }
}
