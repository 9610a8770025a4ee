/*
 * Binds one psychological-test row per list position: a cover image, the title, the summary and a
 * count of people who took the test. Views are cached in a ViewHolder kept as the row's tag, and
 * the cover starts as a bundled drawable that an asynchronous load may later replace.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseObjectListAdapter;
import cn.jalmerel.hexinli.model.BaseModel;
import cn.jalmerel.hexinli.model.PsychtestInfo;
import cn.jalmerel.hexinli.utils.HttpUrls;

import java.util.List;

public class PsychtestViewAdapter extends BaseObjectListAdapter
{

	public PsychtestViewAdapter(BaseApplication app, Context c,List<? extends BaseModel> datas) {
		super(app, c, datas);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Inflates and caches views only when there is no row to reuse; a reused row returns its
		// holder from the tag.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.listitem_psychtest,null);
			holder = new ViewHolder();
			holder.mIvPhoto = (ImageView) convertView.findViewById(R.id.item_psychtest_photo);
			holder.mTvTitle = (TextView) convertView.findViewById(R.id.item_psychtest_title);
			holder.mTvDaodu = (TextView) convertView.findViewById(R.id.item_psychtest_daodu);
			holder.mTvClickCount = (TextView) convertView.findViewById(R.id.item_psychtest_testcount);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		PsychtestInfo modelInfo = (PsychtestInfo) getItem(position);

		// The cover is reset to the bundled placeholder on every bind so a reused row does not
		// keep another test's cover.
		holder.mIvPhoto.setImageResource(R.drawable.phychtest_moren);
		if (!"".equals(modelInfo.ImgUrl)) 
		{
			// ImgUrl is a path relative to the server, so HttpUrls.web_serverpath is put in front
			// of it; passing 0 as roundPixels makes SetUrlImage skip corner rounding.
			mApplication.SetUrlImage(holder.mIvPhoto, HttpUrls.web_serverpath+modelInfo.ImgUrl,true,0);
		}
		holder.mTvTitle.setText(modelInfo.PsychtestTitle);
		holder.mTvDaodu.setText(modelInfo.Daodu);
		holder.mTvClickCount.setText(modelInfo.TestCount+"人测试过");
		
		return convertView;
	}

	class ViewHolder 
	{
		ImageView mIvPhoto;
		TextView mTvTitle;
		TextView mTvDaodu;
		TextView mTvClickCount;
	}
}
