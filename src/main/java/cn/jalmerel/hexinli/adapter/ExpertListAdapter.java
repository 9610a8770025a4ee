/*
 * Counselor rows: round avatar via AvatarTransform, name, either specialty or, in search mode, the
 * counselor's ID, and the per-minute charge.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.utils.AvatarTransform;

/**
 * 咨询师列表行：头像、昵称、擅长（搜索时显示咨询号）、收费
 */
public class ExpertListAdapter extends DataListAdapter<CounselorPageContent> {

    /**
     * Switches the second line to show the ID.
     */
    private boolean searchMode;

    public ExpertListAdapter(Context context) {
        super(context);
    }

    /**
     * Doesn't redraw by itself; it applies to rows bound afterwards.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_expert, parent, false);
        CounselorPageContent item = getItem(position);
        Glide.with(context).load(item.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                .transform(new AvatarTransform(context)).into((ImageView) row.findViewById(R.id.iv_user_photo));
        setText(row, R.id.tv_name, item.getShowUserName());
        setText(row, R.id.tv_good_at, searchMode ? "ID: " + item.getUserZXID() : item.getConsultClassfyTitle());
        // Charge is held in hundredths: 150 shows as "1.5 金币/分钟", 200 as "2.0 金币/分钟".
        setText(row, R.id.tv_charge, item.getUserCharge() / 100.0 + " 金币/分钟");
        return row;
    }
}
