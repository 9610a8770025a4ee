/*
 * Renders each AskProblemInfo from the BaseObjectListAdapter data into a listitem_askproblem row.
 * The row shows the title, content, answer and browse counts, the asker, the time and, for
 * callable problems, the per-minute charge. Views are looked up once per inflated row and cached
 * in a ViewHolder tag, then every field is rebound on each call.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseObjectListAdapter;
import cn.jalmerel.hexinli.model.AskProblemInfo;
import cn.jalmerel.hexinli.model.BaseModel;
import cn.jalmerel.hexinli.utils.PubUtils;

import java.util.List;

public class AskProblemViewAdapter extends BaseObjectListAdapter {

	public AskProblemViewAdapter(BaseApplication app, Context c, List<? extends BaseModel> datas) {
		super(app, c, datas);
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_askproblem, null);
			holder = new ViewHolder();
			holder.mTvTitle = (TextView) convertView.findViewById(R.id.item_askproblem_title);
			holder.mTvContent = (TextView) convertView.findViewById(R.id.item_askproblem_content);
			holder.mTvAnswerCount = (TextView) convertView.findViewById(R.id.item_askproblem_anwsercount);
			holder.mTvUserName = (TextView) convertView.findViewById(R.id.item_askproblem_username);
			holder.mTvAddTime = (TextView) convertView.findViewById(R.id.item_askproblem_addtime);
			holder.mTvBrowseCount = (TextView) convertView.findViewById(R.id.item_askproblem_browsecount);
			holder.mTvTelCharge = (TextView) convertView.findViewById(R.id.item_askproblem_telcharge);
			holder.mLayoutXuanshang = (LinearLayout) convertView.findViewById(R.id.item_askproblem_xuanshang);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The cast assumes every item given to the base adapter is an AskProblemInfo; any other
		// BaseModel subtype throws ClassCastException here.
		AskProblemInfo modelInfo = (AskProblemInfo) getItem(position);
		holder.mTvTitle.setText(modelInfo.ProblemTitle);
		holder.mTvContent.setText(modelInfo.ProblemContent);
		holder.mTvAnswerCount.setText("回答" + modelInfo.AnswerCount + "次");
		// Visibility is set in both branches because a recycled row may have hidden or shown the
		// name for a previous problem.
		if (modelInfo.UserInfo != null) {
			holder.mTvUserName.setVisibility(View.VISIBLE);
			holder.mTvUserName.setText(modelInfo.UserInfo.ShowUserName);
		} else {
			holder.mTvUserName.setVisibility(View.GONE);
		}
		holder.mTvAddTime.setText(modelInfo.AddTime);
		holder.mTvBrowseCount.setText("浏览" + modelInfo.BrowseCount + "次");
		// Only problems with IsCanCall show mLayoutXuanshang, with CallCharge formatted by
		// PubUtils.GetBiName and '/分钟' appended. Otherwise GONE removes the block from layout, so
		// it takes no space.
		if (modelInfo.IsCanCall) {
			holder.mLayoutXuanshang.setVisibility(View.VISIBLE);
			holder.mTvTelCharge.setText(PubUtils.GetBiName(modelInfo.CallCharge, 0) + "/分钟");
		} else {
			holder.mLayoutXuanshang.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the looked-up child views so that rebinding a recycled row avoids repeated
	 * findViewById calls.
	 */
	class ViewHolder {
		TextView mTvTitle;
		TextView mTvContent;
		TextView mTvUserName;
		TextView mTvAnswerCount;
		TextView mTvAddTime;
		TextView mTvBrowseCount;
		TextView mTvTelCharge;
		LinearLayout mLayoutXuanshang;
	}
}
