/*
 * Html.TagHandler for user tags. On the opening tag it records the current output length; on the
 * closing tag it turns the text written since then into a coloured clickable span without
 * underline, whose click passes that text to the listener. Other tags are ignored.
 */
package cn.jalmerel.hexinli.views.comment;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

import cn.jalmerel.hexinli.R;

/**
 * 回答富文本里的 &lt;user&gt;昵称&lt;/user&gt;：昵称着色并可点击，点击时把昵称交给监听器
 */
public class CustomTagHandler implements Html.TagHandler {

    public interface OnTagClickListener {
        void onTagClick(String text);
    }

    private static final String TAG_USER = "user";

    private final Activity activity;

    private final OnTagClickListener listener;

    /**
     * Holds one offset, so only the latest opening user tag is tracked.
     */
    private int start;

    public CustomTagHandler(Activity activity, OnTagClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG_USER.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // Offset where the tag's text begins; for "Hi <user>Tom</user>" it is 3.
            start = output.length();
        } else if (output.length() > start) {
            // Captures the tagged text once; offsets 3 to 6 give "Tom", which every click then
            // reports.
            final String text = output.subSequence(start, output.length()).toString();
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onTagClick(text);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    // Reads the colour from resources at draw time and drops the default link
                    // underline.
                    paint.setColor(activity.getResources().getColor(R.color.background_headerbar));
                    paint.setUnderlineText(false);
                }
            }, start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
