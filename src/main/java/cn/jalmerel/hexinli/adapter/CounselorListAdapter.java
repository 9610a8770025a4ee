/*
 * Sections of a counselor's profile page, one row per CustomeConselor, whose type indexes both the
 * title table and the "see all" target table. Each row lists its items as gray TextViews built by
 * describe, which picks the text by the item's runtime class. The comment, answer and article
 * sections get a "see all" link opening their full list for the counselor id set through
 * setUserId.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.counselor.CallRecord;
import cn.jalmerel.hexinli.bean.home.AskAnswer;
import cn.jalmerel.hexinli.bean.home.CustomeConselor;
import cn.jalmerel.hexinli.bean.home.UserArticle;
import cn.jalmerel.hexinli.bean.home.UserCallRecordEvaluate;
import cn.jalmerel.hexinli.home.AnswerOfCounselorActivity;
import cn.jalmerel.hexinli.home.ArticleOfCounselorActivity;
import cn.jalmerel.hexinli.home.CommentForCounselorActivity;

/**
 * 咨询师主页的栏目：每栏一行，标题带数量，评价、问答、文章可“查看全部”
 */
public class CounselorListAdapter extends DataListAdapter<CustomeConselor> {

    /**
     * Indexed by section type, so a type must lie within 0 to 4.
     */
    private static final String[] TITLES = {"简介", "评价", "问答", "文章", "通话记录"};

    /**
     * Parallel to TITLES; a null entry means that section has no "see all" link.
     */
    private static final Class<?>[] ALL_PAGES = {null, CommentForCounselorActivity.class,
            AnswerOfCounselorActivity.class, ArticleOfCounselorActivity.class, null};

    /**
     * Passed as the "userid" extra to every "see all" page; it is 0 until set.
     */
    private int userId;

    public CounselorListAdapter(List<CustomeConselor> items, Context context) {
        super(context, items);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_counselor_section, parent, false);
        final CustomeConselor section = getItem(position);
        int type = section.getType();
        // Only the introduction omits a count; a type-1 section with 8 items reads "评价(8)".
        setText(row, R.id.tv_section_title, TITLES[type]
                + (type == JalmeRelContants.ContentType.INTRODUCTION ? "" : "(" + section.getCount() + ")"));
        LinearLayout box = (LinearLayout) row.findViewById(R.id.ll_items);
        // Cleared first because a recycled row still holds the previous section's lines.
        box.removeAllViews();
        if (section.getDataList() != null) {
            // The list may hold several record types, so each entry is turned into text by
            // describe.
            for (Object item : section.getDataList()) {
                TextView line = new TextView(context);
                line.setText(describe(item));
                line.setTextColor(context.getResources().getColor(R.color.text_gray));
                box.addView(line);
            }
        }
        View seeAll = row.findViewById(R.id.tv_see_all);
        final Class<?> page = ALL_PAGES[type];
        seeAll.setVisibility(page == null ? View.GONE : View.VISIBLE);
        seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK lets this start from a context that is not an Activity.
                context.startActivity(new Intent(context, page).putExtra("userid", userId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        return row;
    }

    /**
     * Checks the known record classes in turn; anything else, including null, falls back to
     * String.valueOf, which gives "null" for null.
     */
    private static String describe(Object item) {
        if (item instanceof CallRecord) {
            CallRecord record = (CallRecord) item;
            return record.getAddTime() + "  " + record.getCallRecordLengthString() + "  " + record.getCallRecordStateString();
        }
        if (item instanceof UserCallRecordEvaluate) {
            UserCallRecordEvaluate evaluate = (UserCallRecordEvaluate) item;
            return evaluate.getShowUserName() + "：" + evaluate.getZhujiaoEvaluateContent();
        }
        if (item instanceof AskAnswer) {
            AskAnswer answer = (AskAnswer) item;
            return answer.getProblemTitle() + "\n" + answer.getAnswerContent();
        }
        if (item instanceof UserArticle) {
            return ((UserArticle) item).getTitle();
        }
        return String.valueOf(item);
    }
}
