/*
 * Rows for the answers to one question: answerer avatar, name, time and content, the asker's
 * follow-up questions, and a thank button. Follow-ups are rebuilt on each bind as TextViews in the
 * row's ll_pump box, each parsed from HTML with the asker's name in a user tag handled by the
 * supplied tag handler. Taps on the thank button go to the optional Callback with that row's
 * answer.
 */
package cn.jalmerel.hexinli.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.question.ListAnswer;
import cn.jalmerel.hexinli.bean.question.ListPump;
import cn.jalmerel.hexinli.bean.user.UserInfo;
import cn.jalmerel.hexinli.utils.AvatarTransform;
import cn.jalmerel.hexinli.views.comment.CustomTagHandler;

/**
 * 问题的回答行：回答者、时间、内容、提问者的追问（提问者昵称可点击），以及送感谢
 */
public class AnswerListAdapter2 extends DataListAdapter<ListAnswer> {

    /**
     * Host hook for the thank button.
     */
    public interface Callback {
        /** 给这条回答送感谢 */
        void onThank(ListAnswer answer);
    }

    /**
     * Parses the user tag wrapping the asker's name in each follow-up line.
     */
    private final CustomTagHandler tagHandler;

    /**
     * Question's asker, whose name prefixes every follow-up; may be null.
     */
    private final UserInfo asker;

    /**
     * Optional; thank taps are ignored until it is set.
     */
    private Callback callback;

    public AnswerListAdapter2(Activity activity, CustomTagHandler tagHandler, UserInfo asker, ListView listView) {
        super(activity);
        this.tagHandler = tagHandler;
        this.asker = asker;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_answer, parent, false);
        final ListAnswer answer = getItem(position);
        UserInfo answerer = answer.getUserInfo();
        // When the answer has no user info, a null URL is given and the placeholder avatar is what
        // shows.
        Glide.with(context).load(answerer == null ? null : answerer.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                .transform(new AvatarTransform(context)).into((ImageView) row.findViewById(R.id.iv_user_photo));
        setText(row, R.id.tv_nickname, answerer == null ? "" : answerer.getShowUserName());
        setText(row, R.id.tv_time, answer.getAddTime());
        setText(row, R.id.tv_content, answer.getAnswerContent());
        LinearLayout pumpLayout = (LinearLayout) row.findViewById(R.id.ll_pump);
        // Recycled rows still hold the previous answer's follow-ups, so the box is cleared before
        // adding this answer's.
        pumpLayout.removeAllViews();
        if (answer.getListPump() != null) {
            // A null asker or empty name falls back to the member_of_hexinli string.
            String askerName = asker == null || TextUtils.isEmpty(asker.getShowUserName())
                    ? context.getString(R.string.member_of_hexinli) : asker.getShowUserName();
            for (ListPump pump : answer.getListPump()) {
                TextView pumpView = new TextView(context);
                // Both name and follow-up text are HTML-encoded, so a "<" or "&" typed by a user
                // stays literal and only the user wrapper tag reaches the tag handler.
                pumpView.setText(Html.fromHtml("<user>" + TextUtils.htmlEncode(askerName) + "</user> 追问："
                        + TextUtils.htmlEncode(pump.getPumpContent()), null, tagHandler));
                // Needed for any clickable span the tag handler adds to receive taps.
                pumpView.setMovementMethod(LinkMovementMethod.getInstance());
                pumpLayout.addView(pumpView);
            }
        }
        TextView thankView = (TextView) row.findViewById(R.id.btn_thank);
        // A thank count of 5 reads "送感谢(5)".
        thankView.setText("送感谢(" + answer.getThankCount() + ")");
        // The listener is replaced on every bind, so a recycled row reports the answer it now
        // shows.
        thankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onThank(answer);
                }
            }
        });
        return row;
    }
}
