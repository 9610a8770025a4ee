/*
 * Binds the counselors the user follows: avatar, name, certification title, specialty and charge
 * per minute. Unlike the expert list it loads the avatar without a round transform and uses its
 * own placeholder.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.FocusPageContent;

/**
 * 我关注的咨询师列表
 */
public class FocusListAdapter extends DataListAdapter<FocusPageContent> {

    public FocusListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_focus_list, parent, false);
        }
        FocusPageContent counselor = getItem(position);
        Glide.with(context).load(counselor.getUserPhotoSmall()).placeholder(R.drawable.ic_default_nan_small)
                .into((ImageView) convertView.findViewById(R.id.iv_avatar));
        setText(convertView, R.id.tv_name, counselor.getShowUserName());
        setText(convertView, R.id.tv_title, counselor.getRenzhengTitle());
        setText(convertView, R.id.tv_good_at, counselor.getConsultClassfyTitle());
        // Charge is in hundredths, so 150 shows as "1.5 金币/分钟".
        setText(convertView, R.id.tv_charge, counselor.getUserCharge() / 100.0 + " 金币/分钟");
        return convertView;
    }
}
