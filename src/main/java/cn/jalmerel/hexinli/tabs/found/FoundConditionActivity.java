/*
 * Lets the user edit a search filter: it reads a FoundSearchCondition from the launching intent,
 * shows its five criteria (city, consult class, charge, sex, age) as text rows, and opens a
 * single-choice dialog when a row is tapped. Each dialog writes the chosen value straight into the
 * searchCondition field and then calls showConditionName to redraw every row from it. Throughout,
 * -1 means no restriction, both for single fields and for either end of a range. Confirming in the
 * header returns the edited condition as an activity result, while cancelling finishes without
 * setting one.
 */
package cn.jalmerel.hexinli.tabs.found;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.City;
import cn.jalmerel.hexinli.model.ConsultClassfy;
import cn.jalmerel.hexinli.model.FoundSearchCondition;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.PubUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.ArrayList;

public class FoundConditionActivity extends BaseActivity implements View.OnClickListener
{
	
	/**
	 * The filter being edited. It is set once in onCreate and then changed in place by every
	 * dialog, so it always holds the latest choices and is what the confirm button returns.
	 */
	private FoundSearchCondition searchCondition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found_condition);
		// The launching intent must carry a FoundSearchCondition under "data". Nothing checks it
		// for null, and showConditionName, reached through initDatas, reads its fields at once.
		searchCondition = (FoundSearchCondition) getIntent().getParcelableExtra("data");
		// The order matters: initEvents attaches listeners to the views that initViews looks up,
		// and initDatas writes text into those same views.
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void UserDataChange(UserDataChangeFlag changeFlag)
	{
		
	}
	
	/**
	 * Each criterion has a tappable row, routed to onClick by view id, and a TextView inside it
	 * that shows the current value.
	 */
	private RelativeLayout mLayoutConsultClassfyId;
	private TextView mTvConsultClassfyId;
	private RelativeLayout mLayoutCityId;
	private TextView	mTvCityId;
	private RelativeLayout mLayoutUserCharge;
	private TextView	mTvUserCharge;
	private RelativeLayout mLayoutUserSex;
	private TextView	mTvUserSex;
	private RelativeLayout mLayoutUserAge;
	private TextView	mTvUserAge;
	
	@Override
	protected void initViews()
	{
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "条件筛选");
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, "取消");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent.getResources().getDrawable(R.drawable.but_return));
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, "确定");
		mLayoutConsultClassfyId = (RelativeLayout) findViewById(R.id.found_condition_layout_ConsultClassfyId);
		mTvConsultClassfyId = (TextView) findViewById(R.id.found_condition_tv_ConsultClassfyId);
		mLayoutCityId = (RelativeLayout) findViewById(R.id.found_condition_layout_CityId);
		mTvCityId = (TextView) findViewById(R.id.found_condition_tv_CityId);
		mLayoutUserCharge = (RelativeLayout) findViewById(R.id.found_condition_layout_UserCharge);
		mTvUserCharge = (TextView) findViewById(R.id.found_condition_tv_UserCharge);
		mLayoutUserSex = (RelativeLayout) findViewById(R.id.found_condition_layout_UserSex);
		mTvUserSex = (TextView) findViewById(R.id.found_condition_tv_UserSex);
		mLayoutUserAge = (RelativeLayout) findViewById(R.id.found_condition_layout_UserAge);
		mTvUserAge = (TextView) findViewById(R.id.found_condition_tv_UserAge);
	}

	@Override
	protected void initEvents()
	{
		// Cancel finishes without calling setResult, so no intent carrying the condition goes back
		// to the caller.
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener()
		{
			@Override
			public void onClick()
			{
				finish();
			}
		});
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, new HeaderLayout.onHeaderContainerClickListener()
		{
			@Override
			public void onClick()
			{
				// Confirm sends the whole edited condition back under the key "condition" with
				// RESULT_OK, so the caller reads that key, not "data".
				Intent intent = new Intent();
				intent.putExtra("condition", searchCondition);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		mLayoutConsultClassfyId.setOnClickListener(this);
		mLayoutCityId.setOnClickListener(this);
		mLayoutUserCharge.setOnClickListener(this);
		mLayoutUserSex.setOnClickListener(this);
		mLayoutUserAge.setOnClickListener(this);
	}

	@Override
	protected void initDatas()
	{
		showConditionName();
	}
	
	/**
	 * Rebuilds all five labels from searchCondition, so any dialog can call it after changing one
	 * field without tracking which row changed. Names for city and consult-class ids come from
	 * lookups on City and ConsultClassfy.
	 */
	private void showConditionName()
	{
		if(searchCondition.CityId==-1)
		{
			mTvCityId.setText("不限");
		} else
		{
			mTvCityId.setText(City.GetCityName(searchCondition.CityId));
		}
		if(searchCondition.ConsultClassfyId==-1)
		{
			mTvConsultClassfyId.setText("不限");
		} else
		{
			mTvConsultClassfyId.setText(ConsultClassfy.GetTitleShort(searchCondition.ConsultClassfyId));
		}
		if(searchCondition.UserSex==-1)
		{
			mTvUserSex.setText("不限");
		} else
		{
			// Only 1 maps to 男. Any other value that is not -1, including the 2 that the sex
			// dialog stores, shows 女.
			mTvUserSex.setText(searchCondition.UserSex==1?"男":"女");
		}
		// A range with -1 at one end is open on that side. For example, UserCharge1 -1 with
		// UserCharge2 100, as the first charge band sets, shows "0-" followed by the name for 100.
		// UserCharge1 3000 with UserCharge2 -1 shows the name for 3000 followed by 以上.
		if(searchCondition.UserCharge1==-1 && searchCondition.UserCharge2==-1)
		{
			mTvUserCharge.setText("不限");
		} else if(searchCondition.UserCharge1==-1)
		{
			mTvUserCharge.setText("0-" + PubUtils.GetBiName(searchCondition.UserCharge2, 0));
		} else if(searchCondition.UserCharge2==-1)
		{
			mTvUserCharge.setText(PubUtils.GetBiName(searchCondition.UserCharge1, 0) + "以上");
		} else{
			// With both ends set, the lower bound is formatted with GetBiName's second argument as
			// 2, while the upper bound and both one-sided cases use 0.
			mTvUserCharge.setText(PubUtils.GetBiName(searchCondition.UserCharge1, 2) + "-" + PubUtils.GetBiName(searchCondition.UserCharge2, 0));
		}
		// Age follows the same open-ended rule: 50 and -1 reads 50岁以上, and 20 and 30 reads
		// 20岁至30岁.
		if(searchCondition.UserAge1==-1 && searchCondition.UserAge2==-1)
		{
			mTvUserAge.setText("不限");
		} else if(searchCondition.UserAge1==-1)
		{
			mTvUserAge.setText(searchCondition.UserAge2 + "岁以下");
		} else if(searchCondition.UserAge2==-1)
		{
			mTvUserAge.setText(searchCondition.UserAge1 + "岁以上");
		} else{
			mTvUserAge.setText(searchCondition.UserAge1 + "岁至" + searchCondition.UserAge2 + "岁");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.found_condition_layout_CityId:
			{
				// Top-level cities (super id 0) get a leading "any" entry, so the id and name
				// arrays are one longer than the list and the dialog's which index maps straight
				// into cityids. For example, three cities give arrays of length 4. Tapping the
				// second city (which 2) stores citys.get(1).CityId, and tapping the first entry
				// stores -1.
				final ArrayList<City> citys = City.GetCityListFromSuperId(0);
				final int[] cityids = new int[citys.size() + 1];
				CharSequence[] citynames = new CharSequence[citys.size() + 1];
				cityids[0] = -1;
				citynames[0] = "不限";
				for(int i = 0; i < citys.size(); i++)
				{
					cityids[i + 1] = citys.get(i).CityId;
					citynames[i + 1] = citys.get(i).CityName;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("地区");
				builder.setItems(citynames, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog closes itself after an item tap, and the new value is shown
						// by redrawing all labels.
						searchCondition.CityId = cityids[which];
						showConditionName();
					}
				});
				// Cancel only closes the dialog and leaves the condition unchanged; the other
				// three dialogs do the same.
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				});
				builder.show();
				break;
			}
			case R.id.found_condition_layout_ConsultClassfyId:
			{
				// Same layout as the city list: top-level consult classes (super id 0) behind a
				// leading -1 entry, shown by their TitleShort.
				final ArrayList<ConsultClassfy> TitleShorts = ConsultClassfy.GetListFromSuperId(0);
				final int[] TitleShortids = new int[TitleShorts.size() + 1];
				CharSequence[] TitleShortnames = new CharSequence[TitleShorts.size() + 1];
				TitleShortids[0] = -1;
				TitleShortnames[0] = "不限";
				for(int i = 0; i < TitleShorts.size(); i++)
				{
					TitleShortids[i + 1] = TitleShorts.get(i).ConsultClassfyId;
					TitleShortnames[i + 1] = TitleShorts.get(i).TitleShort;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("擅长");
				builder.setItems(TitleShortnames, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						searchCondition.ConsultClassfyId = TitleShortids[which];
						showConditionName();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				});
				builder.show();
				break;
			}
			case R.id.found_condition_layout_UserAge:
			{
				// Fixed age brackets. The array index is the which value that the listener
				// switches on, so the labels and the cases must stay in the same order.
				CharSequence[] xuanxiangs = new CharSequence[5];
				xuanxiangs[0] = "不限";
				xuanxiangs[1] = "20-30岁";
				xuanxiangs[2] = "30-40岁";
				xuanxiangs[3] = "40-50岁";
				xuanxiangs[4] = "50岁以上";
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("年龄");
				builder.setItems(xuanxiangs, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Index 0 falls to default and clears both ends to -1. The last bracket
						// sets only a lower bound and leaves UserAge2 open.
						switch (which)
						{
							case 1:
								searchCondition.UserAge1 = 20;
								searchCondition.UserAge2 = 30;
								break;
							case 2:
								searchCondition.UserAge1 = 30;
								searchCondition.UserAge2 = 40;
								break;
							case 3:
								searchCondition.UserAge1 = 40;
								searchCondition.UserAge2 = 50;
								break;
							case 4:
								searchCondition.UserAge1 = 50;
								searchCondition.UserAge2 = -1;
								break;
							default:
								searchCondition.UserAge1 = -1;
								searchCondition.UserAge2 = -1;
								break;
						}
						showConditionName();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				});
				builder.show();
				break;
			}
			case R.id.found_condition_layout_UserCharge:
			{
				// Eight fixed charge bands. The stored bounds are a hundred times the coin figures
				// in the labels, so 2-5金币 stores 200 and 500.
				CharSequence[] xuanxiangs = new CharSequence[8];
				xuanxiangs[0] = "不限";
				xuanxiangs[1] = "0-1金币";
				xuanxiangs[2] = "1-2金币";
				xuanxiangs[3] = "2-5金币";
				xuanxiangs[4] = "5-10金币";
				xuanxiangs[5] = "10-20金币";
				xuanxiangs[6] = "20-30金币";
				xuanxiangs[7] = "30金币以上";
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("资费");
				builder.setItems(xuanxiangs, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which)
						{
							// The first band stores -1 rather than 0 as its lower bound, and the
							// last band has no upper bound, so showConditionName renders them as
							// "0-…" and "…以上". Index 0 clears both bounds.
							case 1:
								searchCondition.UserCharge1 = -1;
								searchCondition.UserCharge2 = 100;
								break;
							case 2:
								searchCondition.UserCharge1 = 100;
								searchCondition.UserCharge2 = 200;
								break;
							case 3:
								searchCondition.UserCharge1 = 200;
								searchCondition.UserCharge2 = 500;
								break;
							case 4:
								searchCondition.UserCharge1 = 500;
								searchCondition.UserCharge2 = 1000;
								break;
							case 5:
								searchCondition.UserCharge1 = 1000;
								searchCondition.UserCharge2 = 2000;
								break;
							case 6:
								searchCondition.UserCharge1 = 2000;
								searchCondition.UserCharge2 = 3000;
								break;
							case 7:
								searchCondition.UserCharge1 = 3000;
								searchCondition.UserCharge2 = -1;
								break;
							default:
								searchCondition.UserCharge1 = -1;
								searchCondition.UserCharge2 = -1;
								break;
						}
						showConditionName();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				});
				builder.show();
				break;
			}
			case R.id.found_condition_layout_UserSex:
			{
				// Index 1 stores 1, index 2 stores 2, and index 0 stores -1 for no filter.
				CharSequence[] xuanxiangs = new CharSequence[3];
				xuanxiangs[0] = "不限";
				xuanxiangs[1] = "男";
				xuanxiangs[2] = "女";
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("性别");
				builder.setItems(xuanxiangs, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which)
						{
							case 1:
								searchCondition.UserSex = 1;
								break;
							case 2:
								searchCondition.UserSex = 2;
								break;
							default:
								searchCondition.UserSex = -1;
								break;
						}
						showConditionName();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				});
				builder.show();
				break;
			}
		}
	}
	
}
