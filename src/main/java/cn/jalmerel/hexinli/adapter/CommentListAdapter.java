/*
 * Binds reviews a counselor received into the shared text row layout: reviewer and score, review
 * text, and review date.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.home.CommentForCounselorPageContent;

/**
 * 咨询师收到的评价：评价人、分数、内容、时间
 */
public class CommentListAdapter extends DataListAdapter<CommentForCounselorPageContent> {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_counselor_text, parent, false);
        CommentForCounselorPageContent item = getItem(position);
        // User "A" with score 5 shows as "A  5分".
        setText(row, R.id.tv_title, item.getShowUserName() + "  " + item.getEvaluateScore() + "分");
        setText(row, R.id.tv_content, item.getZhujiaoEvaluateContent());
        setText(row, R.id.tv_time, item.getZhujiaoEvaluateDate());
        return row;
    }
}
