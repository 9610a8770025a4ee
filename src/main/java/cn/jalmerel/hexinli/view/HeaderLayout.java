/*
 * Title bar that inflates a header layout with left, middle and right slots. Callers set each
 * slot's text, leading icon and click handler. A TextPositionType value picks the slot, and the
 * private lookups map it to the container or text view id, with the middle slot as the fallback.
 */
package cn.jalmerel.hexinli.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

/**
 * 标题栏：左、中、右三块，可放文字和图标，各自响应点击
 */
public class HeaderLayout extends LinearLayout {

    public enum TextPositionType {
        TextPositionType_LEFT_TITLE, TextPositionType_MIDDLE_TEXT, TextPositionType_RIGHT_TEXT
    }

    public interface onHeaderContainerClickListener {
        void onClick();
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated header to this layout, so the ids used below are found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.common_headerbar, this, true);
    }

    /**
     * Returns the whole slot container; click handlers are attached here rather than to the text
     * view.
     */
    private View container(TextPositionType type) {
        switch (type) {
            case TextPositionType_LEFT_TITLE:
                return findViewById(R.id.header_layout_leftview_container);
            case TextPositionType_RIGHT_TEXT:
                return findViewById(R.id.header_layout_rightview_container);
            // Covers the middle text and any other value.
            default:
                return findViewById(R.id.header_layout_middleview_container);
        }
    }

    private TextView textView(TextPositionType type) {
        switch (type) {
            case TextPositionType_LEFT_TITLE:
                return (TextView) findViewById(R.id.header_layout_left_textview);
            case TextPositionType_RIGHT_TEXT:
                return (TextView) findViewById(R.id.header_layout_right_textview);
            default:
                return (TextView) findViewById(R.id.header_layout_middle_textview);
        }
    }

    public void setTitle(TextPositionType type, String title) {
        TextView view = textView(type);
        view.setText(title);
        // A null or empty title makes the text view GONE, so an unused slot takes no space; any
        // other text shows it.
        view.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTitleImage(TextPositionType type, Drawable drawable) {
        TextView view = textView(type);
        // The icon goes left of the text, and the view is then always shown, so an icon-only slot
        // is visible; a later empty setTitle hides the icon as well.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        view.setVisibility(View.VISIBLE);
    }

    public void setContainerClick(TextPositionType type, final onHeaderContainerClickListener listener) {
        // Wraps the listener in a view click handler; each call replaces the slot's previous
        // handler.
        container(type).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
