// Stand-in for XLHRatingBar (com.example.xlhratingbar_lib): a row of five stars; clicking the n-th
// selects n and tells the listener. Each star is a plain solid shape, filled when selected.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private static final int COUNT_NUM = 5;

    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout, so this stub always has five stars with no custom
     * drawables and none selected. The library reads star count, selection and drawables from its
     * XML attributes.
     */
    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT_NUM; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(count);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            addView(star, params);
        }
        setCountSelected(0);
    }

    public void setCountSelected(int countSelected) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < countSelected ? 0xFFFFB300 : 0xFFDDDDDD);
            ((ImageView) getChildAt(i)).setImageDrawable(shape);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
