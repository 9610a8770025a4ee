package cn.jalmerel.hexinli.adapter;

import android.content.Context;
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

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.utils.StringUtils;

/**
 * 心理文章列表：图片、标题、作者、时间、阅读数
 */
public class ArticleItemAdapter extends BaseAdapter implements IDataAdapter<List<ArticlePageContent>> {
    private final Context context;
    private final List<ArticlePageContent> articles = new ArrayList<>();

    public ArticleItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void notifyDataChanged(List<ArticlePageContent> data, boolean isRefresh) {
        if (isRefresh) {
            articles.clear();
        }
        articles.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<ArticlePageContent> getData() {
        return articles;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public ArticlePageContent getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.find_article_item, parent, false);
        }
        ArticlePageContent article = articles.get(position);
        ImageView image = (ImageView) view.findViewById(R.id.iv_content_image);
        if (StringUtils.isEmpty(article.getImgUrl())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(JalmeRelApplication.instance.getRootUrl() + article.getImgUrl())
                    .placeholder(R.drawable.default_image_bg).into(image);
        }
        ((TextView) view.findViewById(R.id.tv_article_title)).setText(article.getTitle());
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(article.getUserInfo() == null ? "" : article.getUserInfo().getShowUserName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(article.getAddTime());
        ((TextView) view.findViewById(R.id.tv_read_account)).setText(article.getClick() + "次阅读");
        return view;
    }
}
