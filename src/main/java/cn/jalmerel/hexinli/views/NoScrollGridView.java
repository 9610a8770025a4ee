/*
 * GridView for use inside a scrolling parent: it measures itself to the height of all its rows, so
 * the parent does the scrolling.
 */
package cn.jalmerel.hexinli.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 放在滚动区域里的网格：按全部内容的高度展开，自己不滚动
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the given height spec with AT_MOST and the largest value a MeasureSpec can
        // encode, Integer.MAX_VALUE >> 2, so the grid measures every row rather than a visible
        // window.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
