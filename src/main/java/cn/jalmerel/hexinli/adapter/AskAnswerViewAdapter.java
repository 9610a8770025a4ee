/*
 * Shows one AskProblemInfo as a single list: getCount and getItem flatten its call records, its
 * answers and each answer's ListAskPump entries into one run of positions, and getView fills a
 * recycled listitem_askanswer row according to whether the item is an AskCallInfo, AskAnswerInfo
 * or AskPumpInfo. The thank and pump taps cast mContext to Activity to call
 * startActivityForResult. setDatas only stores the reference, so a caller must call
 * notifyDataSetChanged for the list to redraw.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.model.AskAnswerInfo;
import cn.jalmerel.hexinli.model.AskCallInfo;
import cn.jalmerel.hexinli.model.AskProblemInfo;
import cn.jalmerel.hexinli.model.AskPumpInfo;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.tabs.ask.AskAddPumpActivity;
import cn.jalmerel.hexinli.tabs.ask.AskAddThankActivity;
import cn.jalmerel.hexinli.utils.PhotoUtils;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

public class AskAnswerViewAdapter extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	/**
	 * Dereferenced without a null check by getCount, getItem and getView, so it must be non-null
	 * before the list asks for rows.
	 */
	private AskProblemInfo mAskProblemInfo;
	protected BaseApplication mApplication;

	public void setDatas(AskProblemInfo modelProblemInfo) {
		mAskProblemInfo = modelProblemInfo;
	}

	public AskAnswerViewAdapter(BaseApplication app, Context c, AskProblemInfo modelProblemInfo) {
		mApplication = app;
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
		setDatas(modelProblemInfo);
	}

	public int getCount() {
		// Counts one row per call, one per answer and one per pump of each answer; a null list
		// adds nothing. Example: 2 calls, answer A with 2 pumps and answer B with a null pump list
		// gives 2 + (1 + 2) + 1 = 6.
		int TotalCount = 0;
		if (mAskProblemInfo.ListCallInfo != null) {
			TotalCount += mAskProblemInfo.ListCallInfo.size();
		}
		if (mAskProblemInfo.ListAskAnswer == null) {
			return TotalCount;
		}
		for (AskAnswerInfo modelAnswer : mAskProblemInfo.ListAskAnswer) {
			TotalCount++;
			if (modelAnswer.ListAskPump != null) {
				TotalCount += modelAnswer.ListAskPump.size();
			}
		}
		return TotalCount;
	}

	// Rows are the calls first, then each answer followed by its follow-up questions
	public Object getItem(int position) {
		// queryPosition drops past each block it skips. In the 6-row example, position 4 falls to
		// 2 after the calls, answer A steps it to 1, and 1 is below A's pump count of 2, so A's
		// pump at index 1 is returned. Any position at or past getCount returns null.
		int queryPosition = position;
		if (mAskProblemInfo.ListCallInfo != null) {
			if (queryPosition < mAskProblemInfo.ListCallInfo.size()) {
				return mAskProblemInfo.ListCallInfo.get(queryPosition);
			}
			queryPosition -= mAskProblemInfo.ListCallInfo.size();
		}
		if (mAskProblemInfo.ListAskAnswer == null) {
			return null;
		}
		for (AskAnswerInfo modelAnswer : mAskProblemInfo.ListAskAnswer) {
			if (queryPosition == 0) {
				return modelAnswer;
			}
			queryPosition--;
			if (modelAnswer.ListAskPump == null) {
				continue;
			}
			if (queryPosition < modelAnswer.ListAskPump.size()) {
				return modelAnswer.ListAskPump.get(queryPosition);
			}
			queryPosition -= modelAnswer.ListAskPump.size();
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_askanswer, null);
			holder = new ViewHolder();
			holder.ivPhoto = (ImageView) convertView.findViewById(R.id.item_askanswer_iv_photo);
			holder.tvUserName = (TextView) convertView.findViewById(R.id.item_askanswer_tv_username);
			holder.tvUserRenzheng = (TextView) convertView.findViewById(R.id.item_askanswer_tv_userrenzheng);
			holder.tvAddTime = (TextView) convertView.findViewById(R.id.item_askanswer_tv_addtime);
			holder.tvContent = (TextView) convertView.findViewById(R.id.item_askanswer_tv_content);
			holder.tvThank = (TextView) convertView.findViewById(R.id.item_askanswer_tv_thank);
			holder.tvTel = (TextView) convertView.findViewById(R.id.item_askanswer_tv_tel);
			holder.tvPump = (TextView) convertView.findViewById(R.id.item_askanswer_tv_pump);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every view is hidden or blanked first because convertView may be a recycled row that
		// showed another kind of item.
		holder.ivPhoto.setVisibility(View.GONE);
		holder.tvThank.setVisibility(View.GONE);
		holder.tvTel.setVisibility(View.GONE);
		holder.tvPump.setVisibility(View.GONE);
		holder.tvUserName.setText("");
		holder.tvUserRenzheng.setText("");
		holder.tvAddTime.setText("");
		holder.tvContent.setText("");
		holder.tvThank.setText("");
		holder.tvTel.setText("");
		holder.tvUserName.setOnClickListener(null);
		Object modelObject = getItem(position);
		// A null item leaves the row blank.
		if (modelObject == null) {
			return convertView;
		}
		ViewUserInfo modelUser = null;
		if (modelObject instanceof AskCallInfo) {
			AskCallInfo modelCall = (AskCallInfo) modelObject;
			holder.tvContent.setText("对此问题进行了电话解答");
			holder.tvAddTime.setText(modelCall.AddTime);
			modelUser = modelCall.UserInfo;
		}
		// A pump row sets only a fixed name text, and modelUser stays null, so it shows no photo
		// or profile link.
		if (modelObject instanceof AskPumpInfo) {
			AskPumpInfo modelPump = (AskPumpInfo) modelObject;
			holder.tvAddTime.setText(modelPump.AddTime);
			holder.tvContent.setText(modelPump.PumpContent);
			holder.tvUserName.setText("提问者追问");
		} else if (modelObject instanceof AskAnswerInfo) {
			AskAnswerInfo modelAnswer = (AskAnswerInfo) modelObject;
			holder.tvContent.setText(modelAnswer.AnswerContent);
			modelUser = modelAnswer.UserInfo;
			holder.tvAddTime.setText(modelAnswer.AddTime);
			holder.tvThank.setVisibility(View.VISIBLE);
			holder.tvThank.setText("送感谢(" + modelAnswer.ThankCount + ")");
			// The pump button is shown only when a user is logged in and that user's UserId equals
			// the asker's UserId on the problem.
			if (mApplication.getUserIsLogin() && mAskProblemInfo.UserInfo != null
					&& mApplication.getUserBase().UserId == mAskProblemInfo.UserInfo.UserId) {
				holder.tvPump.setVisibility(View.VISIBLE);
				holder.tvPump.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						Intent intentdt = new Intent(mContext, AskAddPumpActivity.class);
						intentdt.putExtra("AnswerInfo", modelAnswer);
						((Activity) mContext).startActivityForResult(intentdt, 0);
					}
				});
			}
			holder.tvThank.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intentdt = new Intent(mContext, AskAddThankActivity.class);
					intentdt.putExtra("AnswerInfo", modelAnswer);
					intentdt.putExtra("UserInfo", modelAnswer.UserInfo);
					((Activity) mContext).startActivityForResult(intentdt, 0);
				}
			});
		}
		// The default round-cornered bitmap is set first, so the row has a picture while
		// SetUrlImage loads UserPhotoSmall, and it stays when that field is empty.
		if (modelUser != null) {
			holder.ivPhoto.setVisibility(View.VISIBLE);
			holder.ivPhoto.setImageBitmap(
					PhotoUtils.toRoundCorner(BitmapFactory.decodeResource(mContext.getResources(), modelUser.GetUserDefaultPhoto(1)), 180));
			if (!"".equals(modelUser.UserPhotoSmall)) {
				mApplication.SetUrlImage(holder.ivPhoto, modelUser.UserPhotoSmall, true, 180);
			}
			holder.tvUserRenzheng.setText(modelUser.RenzhengTitle);
			holder.tvUserName.setText(modelUser.ShowUserName);
			holder.ivPhoto.setClickable(true);
			// modelUser is reassigned above, so the listeners need this final copy.
			final ViewUserInfo userClickInfo = modelUser;
			holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intentdt = new Intent(mContext, ZhuanJiaMainActivity.class);
					intentdt.putExtra("user", userClickInfo);
					startActivity(intentdt);
				}
			});
			holder.tvUserName.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intentdt = new Intent(mContext, ZhuanJiaMainActivity.class);
					intentdt.putExtra("user", userClickInfo);
					startActivity(intentdt);
				}
			});
		}
		return convertView;
	}

	/**
	 * Overloads that start an activity through mContext; the Class forms add extras only when they
	 * are non-null.
	 */
	protected void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	protected void startActivity(Class<?> cls, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(mContext, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		mContext.startActivity(intent);
	}

	protected void startActivity(Intent intent) {
		mContext.startActivity(intent);
	}

	/**
	 * Stored in the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView ivPhoto;
		TextView tvUserName;
		TextView tvUserRenzheng;
		TextView tvAddTime;
		TextView tvContent;
		TextView tvThank;
		TextView tvTel;
		TextView tvPump;
	}
}
