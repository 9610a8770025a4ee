/*
 * Question rows with title, content, time, read and reply counts. In search mode with a non-empty
 * keyword, every occurrence of the keyword in the title and content is colored red by highlight.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.PageContent;

/**
 * 问题列表行：标题、内容、时间、阅读和回复数；搜索时标出关键字
 */
public class QuestionListAdapter extends DataListAdapter<PageContent> {

    /**
     * Highlighting applies only while this is set.
     */
    private boolean searchMode;

    /**
     * Text to color; matched case-sensitively.
     */
    private String keyword;

    public QuestionListAdapter(Context context) {
        super(context);
    }

    /**
     * Neither setter redraws; both apply to rows bound afterwards.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_question, parent, false);
        PageContent item = getItem(position);
        setText(row, R.id.tv_item_title, highlight(item.getProblemTitle()));
        setText(row, R.id.tv_content, highlight(item.getProblemContent()));
        setText(row, R.id.tv_time, item.getAddTime());
        setText(row, R.id.tv_read_count, item.getBrowseCount() + "次阅读");
        setText(row, R.id.tv_comments_count, item.getAnswerCount() + "次回复");
        return row;
    }

    /**
     * Returns the text unchanged unless search mode is on, the keyword is non-empty and the text
     * isn't null.
     */
    private CharSequence highlight(String text) {
        if (!searchMode || TextUtils.isEmpty(keyword) || text == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Each search resumes after the end of the last match, so matches never overlap: "aaaa"
        // with "aa" gets spans at 0 and 2.
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
