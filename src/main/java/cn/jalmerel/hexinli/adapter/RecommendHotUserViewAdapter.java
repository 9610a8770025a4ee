/*
 * Binds one recommended-user row per list position with a round avatar, the display name and a
 * certification title. It uses the same pattern as the other list adapters. Views are cached in a
 * ViewHolder stored as the tag. A local default avatar is set first, and a network avatar is
 * loaded asynchronously when the user has a small-photo path.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseObjectListAdapter;
import cn.jalmerel.hexinli.model.BaseModel;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.PhotoUtils;

import java.util.List;

public class RecommendHotUserViewAdapter extends BaseObjectListAdapter
{

	public RecommendHotUserViewAdapter(BaseApplication app, Context c,List<? extends BaseModel> datas) {
		super(app, c, datas);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Only a missing convertView causes inflation; a reused row supplies its cached holder
		// through getTag.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.listitem_recommend_hotuser,null);
			holder = new ViewHolder();
			holder.mIvPhoto = (ImageView) convertView.findViewById(R.id.item_recommend_hotuser_photo);
			holder.mTvUserName = (TextView) convertView.findViewById(R.id.item_recommend_hotuser_username);
			holder.mTvOtherInfo = (TextView) convertView.findViewById(R.id.item_recommend_hotuser_otherinfo);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		ViewUserInfo userInfo = (ViewUserInfo) getItem(position);

		// GetUserDefaultPhoto(1) chooses a bundled resource, which is decoded and rounded with 180
		// pixels to match the rounding later applied to the downloaded photo.
		holder.mIvPhoto.setImageBitmap(PhotoUtils.toRoundCorner(BitmapFactory.decodeResource(mContext.getResources(),userInfo.GetUserDefaultPhoto(1)),180));
		if (!"".equals(userInfo.UserPhotoSmall)) 
		{
			mApplication.SetUrlImage(holder.mIvPhoto, userInfo.UserPhotoSmall,true,180);
		}
		// Every occurrence of "国家" is removed from the certification title before display; a title
		// without it is shown unchanged.
		holder.mTvOtherInfo.setText(userInfo.RenzhengTitle.replace("国家", ""));
		holder.mTvUserName.setText(userInfo.ShowUserName);
		
		return convertView;
	}

	class ViewHolder 
	{
		ImageView mIvPhoto;
		TextView mTvUserName;
		TextView mTvOtherInfo;
	}
}
