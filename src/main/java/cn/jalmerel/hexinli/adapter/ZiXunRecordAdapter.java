package cn.jalmerel.hexinli.adapter;

import android.content.Intent;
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
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.RecordPageContent;
import cn.jalmerel.hexinli.bean.user.UserInfo;
import cn.jalmerel.hexinli.user.PubCommentActivity;

/**
 * 咨询记录列表；已结束未评价的记录可去评价
 */
public class ZiXunRecordAdapter extends BaseAdapter implements IDataAdapter<List<RecordPageContent>> {
    private final BaseActivity activity;
    private final List<RecordPageContent> records = new ArrayList<>();

    public ZiXunRecordAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyDataChanged(List<RecordPageContent> data, boolean isRefresh) {
        if (isRefresh) {
            records.clear();
        }
        records.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<RecordPageContent> getData() {
        return records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_zixun_record, parent, false);
        }
        final RecordPageContent record = records.get(position);
        UserInfo counselor = record.getOtherUserInfo();
        if (counselor != null) {
            Glide.with(activity).load(counselor.getUserPhotoSmall()).placeholder(R.drawable.ic_default_nan_small)
                    .into((ImageView) convertView.findViewById(R.id.iv_avatar));
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(counselor.getShowUserName());
        }
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(record.getAddTime());
        ((TextView) convertView.findViewById(R.id.tv_length)).setText(record.getCallRecordLengthString());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(record.getCallRecordStateString());
        ((TextView) convertView.findViewById(R.id.tv_fee)).setText(record.getCallsFee() / 100.0 + " 金币");
        TextView commentView = (TextView) convertView.findViewById(R.id.tv_comment);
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
