/*
 * Binds a counselor's answers into the shared text row layout: question title, answer text, and a
 * time line with the thank count.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.home.AnswerOfCounselorPageContent;

/**
 * 咨询师的回答：问题、回答、时间和感谢数
 */
public class AnswerListAdapter extends DataListAdapter<AnswerOfCounselorPageContent> {

    public AnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when given, otherwise inflates a new one.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_counselor_text, parent, false);
        AnswerOfCounselorPageContent item = getItem(position);
        setText(row, R.id.tv_title, item.getProblemTitle());
        setText(row, R.id.tv_content, item.getAnswerContent());
        // Time "T" and thank count 3 show as "T  感谢 3".
        setText(row, R.id.tv_time, item.getAddTime() + "  感谢 " + item.getThankCount());
        return row;
    }
}
