/*
 * Builds one list row per thanks entry. A recycled or newly inflated row gets the sender's avatar,
 * nickname, message, coin amount and time, and tapping the row passes that row's entry to the
 * listener set through setItemClickListener.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.question.ReceiveRewardContent;
import cn.jalmerel.hexinli.utils.AvatarTransform;

/**
 * 感谢列表行：头像、昵称、留言、金币、时间；点一行交给监听器
 */
public class ThankListAdapter extends DataListAdapter<ReceiveRewardContent> {

    public interface OnItemClickListener {
        void onItemClick(ReceiveRewardContent item);
    }

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener itemClickListener;

    public ThankListAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_thank, parent, false);
        final ReceiveRewardContent item = getItem(position);
        Glide.with(context).load(item.getUserPhotoPath()).placeholder(R.drawable.my_default_avatar_icon)
                .transform(new AvatarTransform(context)).into((ImageView) row.findViewById(R.id.iv_user_photo));
        setText(row, R.id.tv_nickname, item.getUserNick());
        setText(row, R.id.tv_content, item.getThankContent());
        // An amount of 0 or less leaves the field empty. A positive amount is divided by 100
        // before the coin label is appended.
        setText(row, R.id.tv_amount, item.getAccountBi() > 0 ? item.getAccountBi() / 100 + "金币" : "");
        setText(row, R.id.tv_time, item.getAddTime());
        // A new listener is set on every bind, so a recycled row reports the entry now at this
        // position rather than the one it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        return row;
    }
}
