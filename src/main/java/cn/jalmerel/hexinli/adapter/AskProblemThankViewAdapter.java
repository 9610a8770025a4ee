/*
 * Lists thank amounts, one listitem_askthank row each, and tracks the tapped amount in
 * CurSelectThankCharge. Each bind resets the three default colors and fills the texts. It then
 * attaches a click handler to the row background and applies the selected colors when the row
 * holds the selection. A tap stores the value and redraws all rows through notifyDataSetChanged.
 */
package cn.jalmerel.hexinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.utils.PubUtils;

import java.util.List;

public class AskProblemThankViewAdapter extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	List<Integer> mDatas;
	protected BaseApplication mApplication;
	/**
	 * Starts at -1, so no row is highlighted before the first tap unless the list itself contains
	 * -1.
	 */
	public Integer CurSelectThankCharge = -1;

	public AskProblemThankViewAdapter(BaseApplication app, Context c, List<Integer> datas) {
		super();
		this.mDatas = datas;
		mApplication = app;
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_askthank, null);
			holder = new ViewHolder();
			holder.mTvValue = (TextView) convertView.findViewById(R.id.item_askthank_value);
			holder.mTvDescribe = (TextView) convertView.findViewById(R.id.item_askthank_decribe);
			holder.mLayoutBac = (LinearLayout) convertView.findViewById(R.id.item_askthank_bac);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// These are reset first because a recycled row may still carry the selected colors from
		// another position.
		holder.mTvValue.setTextColor(mContext.getResources().getColor(R.color.ask_listitem_thank_value));
		holder.mTvDescribe.setTextColor(mContext.getResources().getColor(R.color.ask_listitem_thank_decribe));
		holder.mLayoutBac.setBackgroundColor(mContext.getResources().getColor(R.color.ask_listitem_thank_bac));
		final Integer thankCharge = ((Integer) getItem(position));
		// An amount of 0 gets fixed texts. Any other amount is shown twice through
		// PubUtils.GetBiName: with second argument 2 after the heart sign, and with 0 in the
		// describe line.
		if (thankCharge == 0) {
			holder.mTvValue.setText("♥×0");
			holder.mTvDescribe.setText("只留言感谢");
		} else {
			holder.mTvValue.setText("♥×" + PubUtils.GetBiName(thankCharge, 2));
			holder.mTvDescribe.setText("价值" + PubUtils.GetBiName(thankCharge, 0));
		}
		// The whole background layout takes the tap, not just the texts.
		holder.mLayoutBac.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				CurSelectThankCharge = thankCharge;
				AskProblemThankViewAdapter.this.notifyDataSetChanged();
			}
		});
		if (thankCharge == CurSelectThankCharge) {
			holder.mTvValue.setTextColor(mContext.getResources().getColor(R.color.ask_listitem_thank_value_select));
			holder.mTvDescribe.setTextColor(mContext.getResources().getColor(R.color.ask_listitem_thank_decribe_select));
			holder.mLayoutBac.setBackgroundColor(mContext.getResources().getColor(R.color.ask_listitem_thank_bac_select));
		}
		return convertView;
	}

	class ViewHolder {
		TextView mTvValue;
		TextView mTvDescribe;
		LinearLayout mLayoutBac;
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
