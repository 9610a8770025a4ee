// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): a guide pager of drawable pages with enter/skip buttons.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BGABanner extends FrameLayout {

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private int[] drawableIds = new int[0];
    private int enterViewId;
    private int skipViewId;
    private View enterView;
    private View skipView;
    private GuideDelegate guideDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new DrawablePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkipViews();
            }
        });
        // Only the pager is added. Unlike the library's banner, which also has page indicator dots
        // and can auto-play, this stub has neither, so the pager is the banner's only child.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(int... drawableIds) {
        this.drawableIds = drawableIds;
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        updateEnterSkipViews();
    }

    /**
     * The enter and skip views live elsewhere in the same window; the enter view shows on the last
     * page only, the skip view on the others, and a click on either calls the delegate.
     */
    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, GuideDelegate delegate) {
        this.enterViewId = enterViewId;
        this.skipViewId = skipViewId;
        this.guideDelegate = delegate;
        enterView = null;
        skipView = null;
        updateEnterSkipViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateEnterSkipViews();
    }

    private View findDelegateView(int id) {
        View view = id == 0 ? null : getRootView().findViewById(id);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (guideDelegate != null) guideDelegate.onClickEnterOrSkip();
                }
            });
        }
        return view;
    }

    private void updateEnterSkipViews() {
        if (enterView == null) enterView = findDelegateView(enterViewId);
        if (skipView == null) skipView = findDelegateView(skipViewId);
        boolean lastPage = viewPager.getCurrentItem() >= drawableIds.length - 1;
        if (enterView != null) enterView.setVisibility(lastPage ? VISIBLE : GONE);
        if (skipView != null) skipView.setVisibility(lastPage ? GONE : VISIBLE);
    }

    private class DrawablePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return drawableIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableIds[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
