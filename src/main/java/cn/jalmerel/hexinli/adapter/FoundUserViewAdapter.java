/*
 * Binds each ViewUserInfo from the BaseObjectListAdapter data into a listitem_found row. The row
 * shows the photo, name, RenzhengTitle, a sex badge, age, city, charge per minute and
 * self-introduction. Every field is rewritten on each call, so a recycled row needs no separate
 * reset.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.PhotoUtils;
import cn.jalmerel.hexinli.utils.PubUtils;

import java.util.List;

/**
 *  寻人
 *
 */
public class FoundUserViewAdapter extends BaseObjectListAdapter {

	public FoundUserViewAdapter(BaseApplication app, Context c, List<? extends BaseModel> datas) {
		super(app, c, datas);
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_found, null);
			holder = new ViewHolder();
			holder.mIvPhoto = (ImageView) convertView.findViewById(R.id.item_found_photo);
			holder.mTvUserName = (TextView) convertView.findViewById(R.id.item_found_username);
			holder.mTvRenzheng = (TextView) convertView.findViewById(R.id.item_found_renzheng);
			holder.mLayoutUserSexBg = (LinearLayout) convertView.findViewById(R.id.item_found_bgusersex);
			holder.mImageViewUserSex = (ImageView) convertView.findViewById(R.id.item_found_ivusersex);
			holder.mTVAge = (TextView) convertView.findViewById(R.id.item_found_age);
			holder.mTVCity = (TextView) convertView.findViewById(R.id.item_found_city);
			holder.mTVCharge = (TextView) convertView.findViewById(R.id.item_found_charge);
			holder.mTVSelfIntroduction = (TextView) convertView.findViewById(R.id.item_found_selfintroduction);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Items must be ViewUserInfo; the cast throws for any other BaseModel subtype.
		ViewUserInfo userInfo = (ViewUserInfo) getItem(position);
		// The round-cornered default from GetUserDefaultPhoto(1) is set before UserPhotoSmall is
		// requested. This replaces a recycled row's old picture at once and remains when that
		// field is empty.
		holder.mIvPhoto.setImageBitmap(
				PhotoUtils.toRoundCorner(BitmapFactory.decodeResource(mContext.getResources(), userInfo.GetUserDefaultPhoto(1)), 180));
		if (!"".equals(userInfo.UserPhotoSmall)) {
			mApplication.SetUrlImage(holder.mIvPhoto, userInfo.UserPhotoSmall, true, 180);
		}
		holder.mTvRenzheng.setText(userInfo.RenzhengTitle);
		holder.mTvUserName.setText(userInfo.ShowUserName);
		// UserSex 1 selects the bg_boy and but_boy drawables; every other value, 0 included,
		// selects the girl pair.
		if (userInfo.UserSex == 1) {
			holder.mLayoutUserSexBg.setBackgroundResource(R.drawable.bg_boy);
			holder.mImageViewUserSex.setImageResource(R.drawable.but_boy);
		} else {
			holder.mLayoutUserSexBg.setBackgroundResource(R.drawable.bg_girl);
			holder.mImageViewUserSex.setImageResource(R.drawable.but_girl);
		}
		// Appending an empty string turns the age into text; otherwise setText(int) would treat
		// the number as a resource id.
		holder.mTVAge.setText(userInfo.UserAge + "");
		holder.mTVCity.setText(userInfo.CityName);
		holder.mTVCharge.setText(PubUtils.GetBiName(userInfo.UserCharge, 0) + "/分钟");
		// Shows what PubUtils.GetStringLength returns for SelfIntroduction with 40 as the second
		// argument.
		holder.mTVSelfIntroduction.setText(PubUtils.GetStringLength(userInfo.SelfIntroduction, 40));

		return convertView;
	}

	/**
	 * Child views cached in the row's tag, so rebinding skips findViewById.
	 */
	class ViewHolder {
		ImageView mIvPhoto;
		TextView mTvUserName;
		TextView mTvRenzheng;
		LinearLayout mLayoutUserSexBg;
		ImageView mImageViewUserSex;
		TextView mTVAge;
		TextView mTVCity;
		TextView mTVCharge;
		TextView mTVSelfIntroduction;
	}
}
