/*
 * A composite LinearLayout that shows one category tile made of an image, a name and a count box.
 * Both constructors call init, which inflates the tile layout, adds it as the only child and then
 * looks up the child views. setData stores the id and name in public fields and sets which parts
 * are visible.
 */
package cn.jalmerel.hexinli.tabs.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

public class RecommendCatItem extends LinearLayout {
	private LayoutInflater mInflater = null;
	private View mView;
	
	ImageView mImageView;
	TextView mTextViewName;
	TextView mTextViewCount;
	LinearLayout mLinearLayoutCount;
	/**
	 * These are public so that click handlers can read a tile's data back from the view they
	 * receive.
	 */
	public int ConsultClassfyId;
	public String ClassName;
	
	
	public RecommendCatItem(Context context) {
		super(context);	
		init(context);
	}	
	public RecommendCatItem(Context context, AttributeSet attrs) {
		super(context,attrs);	
		init(context);
	}	

	@SuppressLint("InflateParams")
	public void init(Context context) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.control_recommend_cat_item, null);
		
		addView(mView);
		// This must follow addView, because findViewById only searches views already attached
		// under this layout.
		initViews();
		initEvents();
	}
	
	public void initViews(){
		mImageView = (ImageView)findViewById(R.id.control_recommend_cat_iv);
		mTextViewName = (TextView)findViewById(R.id.control_recommend_cat_name);
		mTextViewCount = (TextView)findViewById(R.id.control_recommend_cat_count);
		mLinearLayoutCount = (LinearLayout)findViewById(R.id.control_recommend_cat_layoutcount);
		
	}
	public void initEvents(){
	}
	public View findViewByHeaderId(int id){
		return mView.findViewById(id);
	}
	public void setData(int _ConsultClassfyId,
			String _className,int itemCount,
			Bitmap bitmap,String imagePath){
		this.ClassName = _className;
		this.ConsultClassfyId = _ConsultClassfyId;
		// An id of zero or less hides all three parts and leaves an empty placeholder tile. The
		// fragment passes 0 for slots beyond its configured categories.
		if(_ConsultClassfyId > 0){
			mImageView.setVisibility(View.VISIBLE);
			mTextViewName.setVisibility(View.VISIBLE);
			mLinearLayoutCount.setVisibility(View.VISIBLE);
			
			// The bitmap is applied only when no image path is given. Otherwise the image view
			// keeps whatever it showed before.
			if(imagePath == null || imagePath == ""){
				mImageView.setImageBitmap(bitmap);
			}
			mTextViewName.setText(ClassName);
			
			// A count of 0 hides the count box. For example, a count of 3 shows the text "3".
			if(itemCount > 0){
				mLinearLayoutCount.setVisibility(View.VISIBLE);
				mTextViewCount.setText(itemCount + "");
			}else{
				mLinearLayoutCount.setVisibility(View.GONE);
			}
		}else{
			mImageView.setVisibility(View.GONE);
			mTextViewName.setVisibility(View.GONE);
			mLinearLayoutCount.setVisibility(View.GONE);
		}
	}
}
