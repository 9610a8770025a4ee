/*
 * Shares the shown article on the chosen platform with its title, summary, a page link, and an
 * image at the root URL plus the image path. The link is the root URL, then /apppsyarticleshow,
 * then the article id with no separator; id 12 ends in /apppsyarticleshow12.
 */
package cn.jalmerel.hexinli.find;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.share.MediaShareListener;

/**
 * 分享文章：选平台后分享文章标题、摘要和文章页
 */
public class ShareClickListener extends MediaShareListener<ArticleDetailActivity> {

    public ShareClickListener(ArticleDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onShareTypeSelected(int position) {
        String root = JalmeRelApplication.instance.getRootUrl();
        share(position, activity.article.getTitle(), activity.article.getZhaiyao(),
                root + "/apppsyarticleshow" + activity.article.getUserArticleId(), root + activity.article.getImgUrl());
    }
}
