/*
 * Binds a counselor's articles into the shared text row layout: title, lead text, and time with
 * read count.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;

/**
 * 咨询师的文章：标题、导读、时间和阅读数
 */
public class CounselorArticleAdapter extends DataListAdapter<ArticlePageContent> {

    public CounselorArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_counselor_text, parent, false);
        ArticlePageContent item = getItem(position);
        setText(row, R.id.tv_title, item.getTitle());
        setText(row, R.id.tv_content, item.getDaodu());
        // Time "T" and 40 clicks show as "T  40次阅读".
        setText(row, R.id.tv_time, item.getAddTime() + "  " + item.getClick() + "次阅读");
        return row;
    }
}
