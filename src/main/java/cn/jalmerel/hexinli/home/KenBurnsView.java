/*
 * Image view that loads a remote picture with Glide. While attached to a window it loops a slow
 * zoom-and-pan: it scales from 1 to 1.2 and moves 30 px right over 10 seconds, then reverses, with
 * no end.
 */
package cn.jalmerel.hexinli.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 慢慢放大、平移的头图
 */
public class KenBurnsView extends ImageView {

    private ObjectAnimator animator;

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach, so re-attaching restarts the motion from scale 1
        // and no shift.
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1.0F, 1.2F),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1.0F, 1.2F),
                PropertyValuesHolder.ofFloat(TRANSLATION_X, 0.0F, 30.0F));
        animator.setDuration(10000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite animation from running after the view leaves the
        // window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
