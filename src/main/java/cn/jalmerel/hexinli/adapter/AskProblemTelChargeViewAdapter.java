/*
 * Lists per-minute reward values, one listitem_asktelcharge row each, and keeps the chosen value
 * in CurSelectTelCharge. Tapping a row stores its value and calls notifyDataSetChanged, so every
 * visible row redraws and the highlight moves to the tapped row.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.utils.PubUtils;

import java.util.List;

public class AskProblemTelChargeViewAdapter extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	List<Integer> mDatas;
	protected BaseApplication mApplication;
	/**
	 * Starts at 0, so a row holding 0 is highlighted before any tap. Callers read this field to
	 * get the selection.
	 */
	public Integer CurSelectTelCharge = 0;

	public AskProblemTelChargeViewAdapter(BaseApplication app, Context c, List<Integer> datas) {
		this.mDatas = datas;
		mApplication = app;
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_asktelcharge, null);
			holder = new ViewHolder();
			holder.mTvTitle = (TextView) convertView.findViewById(R.id.item_asktelcharge_title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The default colors are restored on every bind so that a recycled row that was
		// highlighted does not keep the green background.
		holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.ask_listitem_attribute));
		holder.mTvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
		final Integer telCharge = ((Integer) getItem(position));
		// The value is formatted by PubUtils.GetBiName with 0 as the second argument.
		holder.mTvTitle.setText("悬赏" + (PubUtils.GetBiName(telCharge, 0)) + "/分钟");
		holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				CurSelectTelCharge = telCharge;
				AskProblemTelChargeViewAdapter.this.notifyDataSetChanged();
			}
		});
		if (telCharge == CurSelectTelCharge) {
			holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.mTvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.green));
		}
		return convertView;
	}

	class ViewHolder {
		TextView mTvTitle;
	}

	/**
	 * mDatas must be non-null; its size is the row count.
	 */
	public int getCount() {
		return mDatas.size();
	}

	public Object getItem(int position) {
		return mDatas.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
}
