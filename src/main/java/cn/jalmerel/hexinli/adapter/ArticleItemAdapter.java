/*
 * Binds psychology articles into rows with an optional image, title, author name, time and read
 * count. Image paths from the article are relative and are prefixed with the application's root
 * URL before Glide loads them.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.utils.StringUtils;

/**
 * 心理文章列表：图片、标题、作者、时间、阅读数
 */
public class ArticleItemAdapter extends DataListAdapter<ArticlePageContent> {

    public ArticleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.find_article_item, parent, false);
        }
        ArticlePageContent article = getItem(position);
        ImageView image = (ImageView) view.findViewById(R.id.iv_content_image);
        // Articles with no image hide the image view entirely.
        if (StringUtils.isEmpty(article.getImgUrl())) {
            image.setVisibility(View.GONE);
        } else {
            // Made visible again because a recycled row may have been hidden for an article
            // without an image.
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(JalmeRelApplication.instance.getRootUrl() + article.getImgUrl())
                    .placeholder(R.drawable.default_image_bg).into(image);
        }
        setText(view, R.id.tv_article_title, article.getTitle());
        // Articles without user info show an empty author.
        setText(view, R.id.tv_nickname, article.getUserInfo() == null ? "" : article.getUserInfo().getShowUserName());
        setText(view, R.id.tv_time, article.getAddTime());
        // A click count of 12 shows as "12次阅读".
        setText(view, R.id.tv_read_account, article.getClick() + "次阅读");
        return view;
    }
}
