/*
 * Reacts to a tag tap on the detail page by scrolling its R.id.list_view to the first row.
 */
package cn.jalmerel.hexinli.question;

import android.widget.ListView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.views.comment.CustomTagHandler;

/**
 * 点击追问里提问者的昵称：回到列表顶部的问题
 */
class DetailTagCallback implements CustomTagHandler.OnTagClickListener {

    private final QuestionDetailActivity activity;

    DetailTagCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped text is ignored; every tag tap lands on position 0, the top of the list including
     * headers.
     */
    @Override
    public void onTagClick(String text) {
        ((ListView) activity.findViewById(R.id.list_view)).setSelection(0);
    }
}
