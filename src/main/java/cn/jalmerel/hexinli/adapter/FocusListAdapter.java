package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.FocusPageContent;

/**
 * 我关注的咨询师列表
 */
public class FocusListAdapter extends BaseAdapter implements IDataAdapter<List<FocusPageContent>> {
    private final Context context;
    private final List<FocusPageContent> counselors = new ArrayList<>();

    public FocusListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void notifyDataChanged(List<FocusPageContent> data, boolean isRefresh) {
        if (isRefresh) {
            counselors.clear();
        }
        counselors.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<FocusPageContent> getData() {
        return counselors;
    }

    @Override
    public int getCount() {
        return counselors.size();
    }

    @Override
    public Object getItem(int position) {
        return counselors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_focus_list, parent, false);
        }
        FocusPageContent counselor = counselors.get(position);
        Glide.with(context).load(counselor.getUserPhotoSmall()).placeholder(R.drawable.ic_default_nan_small)
                .into((ImageView) convertView.findViewById(R.id.iv_avatar));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(counselor.getShowUserName());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(counselor.getRenzhengTitle());
        ((TextView) convertView.findViewById(R.id.tv_good_at)).setText(counselor.getConsultClassfyTitle());
        ((TextView) convertView.findViewById(R.id.tv_charge)).setText(counselor.getUserCharge() / 100.0 + " 金币/分钟");
        return convertView;
    }
}
