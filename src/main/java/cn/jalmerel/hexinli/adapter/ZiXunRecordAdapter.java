/*
 * Builds rows for the consultation record list. Each record shows the counselor's avatar and name,
 * time, call length, state and fee. The trailing comment label depends on whether the record is
 * already rated, ended, or neither, and tapping it on an ended, unrated record opens the comment
 * page for that record.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.RecordPageContent;
import cn.jalmerel.hexinli.bean.user.UserInfo;
import cn.jalmerel.hexinli.user.PubCommentActivity;

/**
 * 咨询记录列表；已结束未评价的记录可去评价
 */
public class ZiXunRecordAdapter extends DataListAdapter<RecordPageContent> {
    /**
     * Kept as BaseActivity so the comment page can be started from it.
     */
    private final BaseActivity activity;

    public ZiXunRecordAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_zixun_record, parent, false);
        }
        final RecordPageContent record = getItem(position);
        UserInfo counselor = record.getOtherUserInfo();
        if (counselor != null) {
            Glide.with(activity).load(counselor.getUserPhotoSmall()).placeholder(R.drawable.ic_default_nan_small)
                    .into((ImageView) convertView.findViewById(R.id.iv_avatar));
            setText(convertView, R.id.tv_name, counselor.getShowUserName());
        }
        setText(convertView, R.id.tv_time, record.getAddTime());
        setText(convertView, R.id.tv_length, record.getCallRecordLengthString());
        setText(convertView, R.id.tv_state, record.getCallRecordStateString());
        // The fee is divided by 100.0, so a stored fee of 250 reads "2.5 金币".
        setText(convertView, R.id.tv_fee, record.getCallsFee() / 100.0 + " 金币");
        TextView commentView = (TextView) convertView.findViewById(R.id.tv_comment);
        // The rated check comes first, so a rated record shows its score whatever its end state.
        // Each branch sets the text, the enabled state and the listener, so a recycled row keeps
        // none of the previous record's label state.
        if (record.getIsEvaluate()) {
            commentView.setText("已评价 " + record.getEvaluateScore() + "星");
            commentView.setEnabled(false);
            commentView.setOnClickListener(null);
        } else if (record.getIsEnd()) {
            commentView.setText("评价");
            commentView.setEnabled(true);
            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PubCommentActivity.class);
                    // The record id is passed to the comment page under the "id" extra.
                    intent.putExtra("id", record.getCallRecordId());
                    activity.startActivity(intent);
                }
            });
        } else {
            commentView.setText("");
            commentView.setEnabled(false);
            commentView.setOnClickListener(null);
        }
        return convertView;
    }
}
