/*
 * Binds one article row per list position: the author's avatar and name, the title, the summary,
 * and a line with the publish time and view count. Tapping the author area opens
 * ZhuanJiaMainActivity for that author. Each inflated row keeps its child views in a ViewHolder
 * stored as the view's tag, so reused rows skip the findViewById lookups. The avatar is set in two
 * stages: a rounded local default right away, then an asynchronous BaseApplication.SetUrlImage
 * load that replaces it when it finishes.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseObjectListAdapter;
import cn.jalmerel.hexinli.model.BaseModel;
import cn.jalmerel.hexinli.model.PsychArticleInfo;
import cn.jalmerel.hexinli.utils.PhotoUtils;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

import java.util.List;

public class PsychArticleViewAdapter extends BaseObjectListAdapter
{

	public PsychArticleViewAdapter(BaseApplication app, Context c,List<? extends BaseModel> datas) {
		super(app, c, datas);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// views are cached in a new holder; otherwise the holder from an earlier call is read back
		// from the tag.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.listitem_psycharticle,null);
			holder = new ViewHolder();
			holder.mIvPhoto = (ImageView) convertView.findViewById(R.id.item_psycharticle_photo);
			holder.mTvTitle = (TextView) convertView.findViewById(R.id.item_psycharticle_title);
			holder.mTvDaodu = (TextView) convertView.findViewById(R.id.item_psycharticle_daodu);
			holder.mTvClickCount = (TextView) convertView.findViewById(R.id.item_psycharticle_clickcount);
			holder.mTvUserName = (TextView) convertView.findViewById(R.id.item_psycharticle_username);
			holder.mLayoutUser = (LinearLayout) convertView.findViewById(R.id.item_psycharticle_layout_user);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		PsychArticleInfo modelInfo = (PsychArticleInfo) getItem(position);

		// The default avatar is set on every bind so a reused row never keeps the previous
		// author's picture while the new one downloads, or when the new author has none.
		holder.mIvPhoto.setImageBitmap(PhotoUtils.toRoundCorner(BitmapFactory.decodeResource(mContext.getResources(),modelInfo.userInfo.GetUserDefaultPhoto(1)), 180));
		if (!"".equals(modelInfo.userInfo.UserPhotoSmall)) 
		{
			// Only a non-empty small-photo path starts the background load; the result is rounded
			// with 180 pixels, matching the default.
			mApplication.SetUrlImage(holder.mIvPhoto, modelInfo.userInfo.UserPhotoSmall,true,180);
		}
		
		holder.mTvUserName.setText(modelInfo.userInfo.ShowUserName);
		holder.mTvTitle.setText(modelInfo.Title);
		holder.mTvDaodu.setText(modelInfo.Daodu);
		holder.mTvClickCount.setText("发布于"+modelInfo.AddTime+" 被浏览了"+modelInfo.Click+"次");

		// Each bind replaces the listener; at tap time it looks up the item again and passes that
		// item's userInfo as the "user" extra.
		holder.mLayoutUser.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PsychArticleInfo modelPsyArticle = (PsychArticleInfo) getItem(position);
				Intent intent=new Intent(mContext,ZhuanJiaMainActivity.class);
		    	intent.putExtra("user",modelPsyArticle.userInfo);
		    	startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder 
	{
		ImageView mIvPhoto;
		TextView mTvTitle;
		TextView mTvDaodu;
		TextView mTvClickCount;
		TextView mTvUserName;
		LinearLayout mLayoutUser;
	}
}
