/*
 * First-run guide pager: each page shows one entry from the guide_image, guide_text,
 * guide_text_color and guide_backgroud arrays, with a dot row marking the current page and an
 * enter button shown only on the last page. onCreate finds the views, wires the enter button and
 * page listener, then builds the dots and adapter; showPosition needs both the views and the dots,
 * so this order matters. Tapping enter clears the isFirstIn flag in "first_pref" and opens
 * MainTabActivity only on the first run.
 */
package cn.jalmerel.hexinli.activity.pub;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.tabs.MainTabActivity;

/**
 * 首次使用的引导页：每页一张图和一句话（guide_* 数组），最后一页进入主界面
 */
public class UserGuiDeActivity extends BaseActivity {

	/**
	 * Pager holding one inflated page per guide_text entry.
	 */
	private ViewPager mPager;
	/**
	 * One dot per page; its child count also serves as the page count in showPosition.
	 */
	private LinearLayout mLayoutDot;
	/**
	 * Enter button, visible only on the last page.
	 */
	private View mBtnEnter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userguide);
		// Views must be found before events and data, since both use these fields.
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mPager = (ViewPager) findViewById(R.id.userguide_svp_pager);
		mLayoutDot = (LinearLayout) findViewById(R.id.userguide_layout_dot);
		mBtnEnter = findViewById(R.id.userguide_btn_enter);
	}

	@Override
	protected void initEvents() {
		mBtnEnter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read before it is cleared, so only the first tap ever opens
				// MainTabActivity; on later visits the guide just closes.
				SharedPreferences preferences = getSharedPreferences("first_pref", MODE_PRIVATE);
				boolean isFirstIn = preferences.getBoolean("isFirstIn", true);
				// commit() writes synchronously, so the flag is on disk before the activity
				// finishes.
				preferences.edit().putBoolean("isFirstIn", false).commit();
				if (isFirstIn) {
					startActivity(MainTabActivity.class);
				}
				finish();
			}
		});
		// Keeps the dots and the enter button in step with swipes.
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPosition(position);
			}
		});
	}

	@Override
	protected void initDatas() {
		Resources res = getResources();
		final TypedArray images = res.obtainTypedArray(R.array.guide_image);
		final String[] texts = res.getStringArray(R.array.guide_text);
		final int[] textColors = res.getIntArray(R.array.guide_text_color);
		final int[] backgrounds = res.getIntArray(R.array.guide_backgroud);
		// Page count comes from the text array; the image, color and background arrays are indexed
		// by the same position and must be at least as long.
		final int count = texts.length;
		for (int i = 0; i < count; i++) {
			View dot = new View(this);
			dot.setBackgroundResource(R.drawable.page_indicator_unfocused);
			// Dot size is 8dp in pixels; at density 2.0 that is 16px with 8px margins on each
			// side.
			int size = (int) (8 * res.getDisplayMetrics().density);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			mLayoutDot.addView(dot, params);
		}
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return count;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is its own view, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = LayoutInflater.from(UserGuiDeActivity.this).inflate(R.layout.include_userguide_item, container, false);
				// Background, image, text and text color all come from the arrays at this
				// position; a missing image id falls back to 0.
				page.findViewById(R.id.userguide_lyaout).setBackgroundColor(backgrounds[position]);
				((ImageView) page.findViewById(R.id.userguide_iv_content)).setImageResource(images.getResourceId(position, 0));
				TextView tvContent = (TextView) page.findViewById(R.id.userguide_tv_content);
				tvContent.setText(texts[position]);
				tvContent.setTextColor(textColors[position]);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages are removed when the pager drops them, so only nearby pages stay inflated.
				container.removeView((View) object);
			}
		});
		// onPageSelected does not fire for the first page, so the initial state is set here.
		showPosition(0);
	}

	/**
	 * Marks the dot at position as focused and the rest unfocused, and shows the enter button only
	 * on the last page.
	 */
	private void showPosition(int position) {
		for (int i = 0; i < mLayoutDot.getChildCount(); i++) {
			mLayoutDot.getChildAt(i).setBackgroundResource(i == position ? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused);
		}
		// With 4 dots, the button shows only at position 3; with no pages, the last index is -1
		// and it stays hidden.
		mBtnEnter.setVisibility(position == mLayoutDot.getChildCount() - 1 ? View.VISIBLE : View.GONE);
	}
}
