/*
 * Shows another user's profile, starting from the summary object passed in the launching Intent
 * under "user". It then fetches fuller detail from the server and redraws the screen with it. The
 * call and follow buttons each post a request in a background task and branch on the reply code: 0
 * opens login, 100 (call only) opens recharge, and 200 means success. The fields userInfo and
 * userDetailInfo are shared by the display methods and the task callbacks. userDetailInfo stays
 * null until the detail request returns 200.
 */
package cn.jalmerel.hexinli.zhuanjiainfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.model.ViewUserInfoForDetail;
import cn.jalmerel.hexinli.user.RechargeActivity;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PhotoUtils;
import cn.jalmerel.hexinli.utils.PubUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen is built in onCreate in a fixed order: the views are looked up first, then the
 * handlers are bound to them, then the data is filled in. Each network call goes through
 * putAsyncTask and brackets its work with the loading dialog.
 */
public class ZhuanJiaMainActivity extends BaseActivity {

	/**
	 * Starts as the object from the Intent. After the detail load it points to the same object as
	 * userDetailInfo, so the call and follow handlers then read the detail data.
	 */
	ViewUserInfo userInfo;
	/**
	 * Stays null until loadUserDetailInfo gets a 200 reply. showData checks it for null to decide
	 * whether the detail sections are shown.
	 */
	ViewUserInfoForDetail userDetailInfo;
	ImageView mIvUserPhoto;
	TextView mTvUserName;
	TextView mTvRenzheng;
	LinearLayout mLayoutUserSex;
	ImageView mIvUserSex;
	TextView mTvUserAge;
	TextView mTvUserCharge;
	TextView mTvUserZxId;
	TextView mTvCallLength;
	TextView mTvCallCount;
	TextView mTvHaoping;
	TextView mTvIntroduction;
	LinearLayout mLayoutCallUser;
	TextView mTvCallUser;
	LinearLayout mLayoutAddAttention;
	TextView mTvAttention;

	LinearLayout mLayoutPhotos;
	LinearLayout mLayoutOtherInfo;
	TextView mTvExperience;
	TextView mTvGraduateInstitutions;
	TextView mTvCulturalDegree;
	TextView mTvCareer;
	TextView mTvDuties;
	LinearLayout mLayoutMood;
	TextView mTvMood;
	LinearLayout mLayoutConsultclassfy;
	TextView mTvConsultclassfy;
	LinearLayout mLayoutCallTime;
	LinearLayout mLayoutCallRecord;

	LinearLayout mLayoutIntroduction;

	/**
	 * When false, the introduction is cut to 150 characters; when true, the full text is shown.
	 * Each tap on the text flips it.
	 */
	boolean IsShowIntroductionLong = false;
	/**
	 * Does the same for the mood text, whose cut-off is 45 characters.
	 */
	boolean IsShowMoodLong = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanjiainfo_main);
		// This must be read before initDatas, because showData reads userInfo straight away.
		userInfo = getIntent().getParcelableExtra("user");
		// The views must be looked up before initEvents binds listeners to them and before
		// showData writes into them.
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "资料");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent
				.getResources().getDrawable(
						R.drawable.but_return));

		mIvUserPhoto = (ImageView) findViewById(R.id.zhuanjiainfo_iv_photo);
		mTvUserName = (TextView) findViewById(R.id.zhuanjiainfo_tv_username);
		mTvRenzheng = (TextView) findViewById(R.id.zhuanjiainfo_tv_renzheng);
		mLayoutUserSex = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_bgusersex);
		mIvUserSex = (ImageView) findViewById(R.id.zhuanjiainfo_iv_usersex);
		mTvUserAge = (TextView) findViewById(R.id.zhuanjiainfo_tv_age);
		mTvUserCharge = (TextView) findViewById(R.id.zhuanjiainfo_tv_charge);
		mTvUserZxId = (TextView) findViewById(R.id.zhuanjiainfo_tv_zxid);
		mTvCallLength = (TextView) findViewById(R.id.zhuanjiainfo_tv_calllength);
		mTvCallCount = (TextView) findViewById(R.id.zhuanjiainfo_tv_callcount);
		mTvHaoping = (TextView) findViewById(R.id.zhuanjiainfo_tv_haoping);
		mLayoutCallUser = (LinearLayout) findViewById(R.id.zhuanjiaingo_layout_calluser);
		mTvCallUser = (TextView) findViewById(R.id.zhuanjiaingo_tv_calluser);
		mLayoutAddAttention = (LinearLayout) findViewById(R.id.zhuanjiaingo_layout_addattention);
		mTvAttention = (TextView) findViewById(R.id.zhuanjiaingo_tv_attention);

		mLayoutIntroduction = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_introduction);
		mTvIntroduction = (TextView) findViewById(R.id.zhuanjiainfo_tv_introduction);

		mLayoutPhotos = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_photos);
		mLayoutOtherInfo = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_otherinfo);
		mTvExperience = (TextView) findViewById(R.id.zhuanjiainfo_tv_experience);
		mTvGraduateInstitutions = (TextView) findViewById(R.id.zhuanjiainfo_tv_graduateinstitutions);
		mTvCulturalDegree = (TextView) findViewById(R.id.zhuanjiainfo_tv_culturaldegree);
		mTvCareer = (TextView) findViewById(R.id.zhuanjiainfo_tv_career);
		mTvDuties = (TextView) findViewById(R.id.zhuanjiainfo_tv_duties);
		mLayoutMood = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_mood);
		mTvMood = (TextView) findViewById(R.id.zhuanjiainfo_Tv_mood);
		mLayoutConsultclassfy = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_consultclassfy);
		mTvConsultclassfy = (TextView) findViewById(R.id.zhuanjiainfo_tv_consultclassfy);
		mLayoutCallTime = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_calltime);
		mLayoutCallRecord = (LinearLayout) findViewById(R.id.zhuanjiainfo_layout_callrecord);

	}

	@Override
	protected void initEvents() {

		// The left title image in the header acts as a back button and closes this screen.
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
				new HeaderLayout.onHeaderContainerClickListener() {

					@Override
					public void onClick() {
						finish();
					}
				});

		mLayoutCallUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for confirmation and shows the per-minute rate, formatted by
				// PubUtils.GetBiName. Nothing is sent to the server until "确定" is pressed.
				BaseDialog dialogConfirm = BaseDialog.getDialog(
						ZhuanJiaMainActivity.this, "电话咨询", userInfo.ShowUserName
								+ "的收费标准是每分钟"
								+ PubUtils.GetBiName(userInfo.UserCharge, 0)
								+ "，确定要立即咨询吗？", "确定",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
									@Override
									protected void onPreExecute() {
										super.onPreExecute();
										showLoadingDialog("");
									}

									@Override
									protected QueryResult doInBackground(
											Void... params) {
										QueryResult qResult = null;
										try {
											Map<String, String> parms = new HashMap<String, String>();
											parms.put("ViewUserId", ""
													+ userInfo.UserId);
											// Any exception is caught and printed, so qResult
											// stays null. onPostExecute treats that null as a
											// failure.
											qResult = HttpUtils.DoHttpPost(
													mApplication,
													"/OtherUserInfo.aspx?action=CallUser",
													parms);
										} catch (Exception e) {
											e.printStackTrace();
										}
										return qResult;
									}

									protected void onPostExecute(
											QueryResult result) {
										super.onPostExecute(result);
										dismissLoadingDialog();
										// A null result means the request or its parsing failed.
										// The screen closes instead of staying in an unknown
										// state.
										if (result == null) {
											showShortToast("操作出错，请稍后重试");
											finish();
											return;
										}
										// 0: login required, 100: balance must be recharged, 200: success
										if (result.msg == 0) {
											showShortToast(result.msgbox);
											startActivity(LoginActivity.class);
										} else if (result.msg == 100) {
											showShortToast(result.msgbox);
											startActivity(RechargeActivity.class);

										} else if (result.msg == 200) {
											// The call is opened in CallUserActivity only after
											// the server replies 200. The same userInfo object is
											// passed to it under the same "user" key.
											Intent intent = new Intent(
													ZhuanJiaMainActivity.this,
													CallUserActivity.class);
											intent.putExtra("user", userInfo);
											startActivity(intent);
										} else {
											// Any other code just shows the server's message and
											// leaves the screen as it is.
											showShortToast(result.msgbox);
										}
									}
								});
							}
						}, "取消",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialogConfirm
						.setButton1Background(R.drawable.btn_default_popsubmit);
				dialogConfirm.show();
			}
		});

		mLayoutAddAttention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The follow state is read once, at the time of the tap. That single value picks
				// the endpoint and also decides how the state is flipped afterwards. For example,
				// when IsAttention is 1, the handler posts RemoveAttention, sets the state to 0 on
				// success, and the label becomes "关注".
				boolean IsAttention = userInfo.IsAttention == 1;
				putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						showLoadingDialog("");
					}

					@Override
					protected QueryResult doInBackground(Void... params) {
						QueryResult qResult = null;
						try {
							Map<String, String> parms = new HashMap<String, String>();
							parms.put("ViewUserId", "" + userInfo.UserId);
							String url = "/OtherUserInfo.aspx?action="
									+ (IsAttention ? "RemoveAttention"
											: "AddAttention");
							qResult = HttpUtils
									.DoHttpPost(mApplication, url, parms);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return qResult;
					}

					protected void onPostExecute(QueryResult result) {
						super.onPostExecute(result);
						dismissLoadingDialog();
						if (result == null) {
							showShortToast("操作出错，请稍后重试");
							finish();
							return;
						}
						if (result.msg == 0) {
							showShortToast(result.msgbox);
							startActivity(LoginActivity.class);
						} else if (result.msg == 200) {
							// The local flag changes only after a 200 reply, so the label never
							// gets ahead of the server.
							if (IsAttention) {
								userInfo.IsAttention = 0;
							} else {
								userInfo.IsAttention = 1;
							}
							ResetAttentionShow();
							showShortToast(result.msgbox);
						} else {
							showShortToast(result.msgbox);
						}
					}
				});
			}
		});

		mTvIntroduction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips between the cut and full views and redraws the text right away.
				IsShowIntroductionLong = !IsShowIntroductionLong;
				ShowIntroduction();
			}
		});
		mTvMood.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IsShowMoodLong = !IsShowMoodLong;
				ShowMood();
			}
		});

	}

	/**
	 * An empty introduction hides its whole block. Otherwise the text is cut unless the full view
	 * is switched on. For example, a 200-character text becomes its first 150 characters plus
	 * "······", while a text of exactly 150 characters is shown whole.
	 */
	private void ShowIntroduction() {
		if (userInfo.SelfIntroduction.equals("")) {
			mLayoutIntroduction.setVisibility(View.GONE);
		} else {
			mLayoutIntroduction.setVisibility(View.VISIBLE);
			final int showMaxLength = 150;
			if (IsShowIntroductionLong) {
				mTvIntroduction.setText(userInfo.SelfIntroduction);
			} else {
				if (userInfo.SelfIntroduction.length() > showMaxLength) {
					mTvIntroduction.setText(userInfo.SelfIntroduction
							.substring(0, showMaxLength)
							+ "······");
				} else {
					mTvIntroduction.setText(userInfo.SelfIntroduction);
				}
			}
		}
	}

	private void ShowMood() {
		// Reads userDetailInfo, so this may only run after the detail has loaded, as it does from
		// showData.
		if (userDetailInfo.UserMood.equals("")) {
			mLayoutMood.setVisibility(View.GONE);
		} else {
			mLayoutMood.setVisibility(View.VISIBLE);
			// A mood text of 60 characters shows as its first 45 characters plus "······" until it
			// is tapped.
			final int showMaxLength = 45;
			if (IsShowMoodLong) {
				mTvMood.setText(userDetailInfo.UserMood);
			} else {
				if (userDetailInfo.UserMood.length() > showMaxLength) {
					mTvMood.setText(userDetailInfo.UserMood.substring(0,
							showMaxLength)
							+ "······");
				} else {
					mTvMood.setText(userDetailInfo.UserMood);
				}
			}
		}
	}

	/**
	 * The label follows IsAttention: a value of 1 offers to cancel the follow, and any other value
	 * offers to follow.
	 */
	private void ResetAttentionShow() {
		if (userInfo.IsAttention == 1) {
			mTvAttention.setText("取消关注");
		} else {
			mTvAttention.setText("关注");
		}
	}

	@Override
	protected void initDatas() {
		// The summary data is drawn at once, so the screen is not empty while the detail request
		// runs. The detail callback then calls showData again.
		showData();
		loadUserDetailInfo();
	}

	private void showData() {
		// The built-in default photo, with rounded corners, is shown first. It is replaced by the
		// remote image only when a small-photo URL is present.
		mIvUserPhoto.setImageBitmap(PhotoUtils.toRoundCorner(
				BitmapFactory.decodeResource(getResources(),
						userInfo.GetUserDefaultPhoto(1)), 180));
		if (!"".equals(userInfo.UserPhotoSmall)) {
			mApplication.SetUrlImage(mIvUserPhoto, userInfo.UserPhotoSmall,
					true, 180);
		}
		mTvUserName.setText(userInfo.ShowUserName);
		mTvRenzheng.setText(userInfo.RenzhengTitle);
		if (userInfo.UserSex == 1) {
			mLayoutUserSex.setBackgroundResource(R.drawable.bg_boy);
			mIvUserSex.setImageResource(R.drawable.but_boy);
		} else {
			mLayoutUserSex.setBackgroundResource(R.drawable.bg_girl);
			mIvUserSex.setImageResource(R.drawable.but_girl);
		}
		mTvUserAge.setText(userInfo.UserAge + "");
		mTvUserCharge.setText("费率:" + PubUtils.GetBiName(userInfo.UserCharge, 0)
				+ "/分钟");
		mTvUserZxId.setText("ID:" + userInfo.UserZXID);
		mTvCallLength.setText(userInfo.CallSuccessLength + "");
		mTvCallCount.setText(userInfo.CallSuccessCount + "");

		if (userInfo.EvaluateBadCount + userInfo.EvaluateGoodCount > 0) {
			// The good-rating share is computed in double arithmetic and printed as it comes out.
			// For example, 3 good and 1 bad gives "75.0%", and 2 good and 1 bad gives
			// "66.66666666666667%". With no ratings at all, the code shows "100%".
			mTvHaoping.setText((userInfo.EvaluateGoodCount * 100.00d / (1.0 * (userInfo.EvaluateBadCount + userInfo.EvaluateGoodCount)))+"%");
		} else {
			mTvHaoping.setText("100%");
		}

		ShowIntroduction();

		// The call button is disabled and relabelled when UserCanCall is false. Its click handler
		// is therefore not reachable in that case.
		mLayoutCallUser.setEnabled(userInfo.UserCanCall());
		if (userInfo.UserCanCall()) {
			mTvCallUser.setText("接通电话");
		} else {
			mTvCallUser.setText("不可通话");
		}
		ResetAttentionShow();

		// This is the first pass, before the detail has arrived: every detail section is hidden.
		if (userDetailInfo == null) {
			mLayoutPhotos.setVisibility(View.GONE);
			mLayoutOtherInfo.setVisibility(View.GONE);
			mLayoutMood.setVisibility(View.GONE);
			mLayoutConsultclassfy.setVisibility(View.GONE);
			mLayoutCallTime.setVisibility(View.GONE);
			mLayoutCallRecord.setVisibility(View.GONE);
		} else {
			// The photos, call-time and call-record sections are hidden in both branches. Only the
			// other-info, mood and consult-category sections can appear.
			mLayoutPhotos.setVisibility(View.GONE);
			mLayoutOtherInfo.setVisibility(View.VISIBLE);
			mTvExperience.setText(userDetailInfo.Experience);
			mTvGraduateInstitutions.setText(userDetailInfo.GraduateInstitutions);
			mTvCulturalDegree.setText(userDetailInfo.CulturalDegree);
			mTvCareer.setText(userDetailInfo.Career);
			mTvDuties.setText(userDetailInfo.Duties);
			ShowMood();
			// An empty category string hides its row instead of showing a blank label.
			if (userDetailInfo.ConsultClassfys.equals("")) {
				mLayoutConsultclassfy.setVisibility(View.GONE);
			}else{
				mLayoutConsultclassfy.setVisibility(View.VISIBLE);
				mTvConsultclassfy.setText(userDetailInfo.ConsultClassfys);
			}
			mLayoutCallTime.setVisibility(View.GONE);
			mLayoutCallRecord.setVisibility(View.GONE);
		}

	}

	private void loadUserDetailInfo() {

		// Runs once from initDatas. It posts the viewed user's id to the ZhuanjiaInfo endpoint.
		putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog("");
			}

			@Override
			protected QueryResult doInBackground(Void... params) {
				QueryResult qResult = null;
				try {
					Map<String, String> parms = new HashMap<String, String>();
					parms.put("ViewUserId", "" + userInfo.UserId);
					qResult = HttpUtils.DoHttpPost(mApplication, HttpUrls.ZhuanjiaInfo, parms);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return qResult;
			}

			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);
				dismissLoadingDialog();

				// A failed detail load closes the screen, since the detail sections cannot be
				// filled.
				if (result == null) {
					showShortToast("查询出错");
					finish();
					return;
				}

				if (result.msg == 200) {
					// The detail object is built from the reply's otherContent.
					userDetailInfo = new ViewUserInfoForDetail(
							result.otherContent);
					// userInfo now points to the detail object, so later handlers read data that
					// matches what showData displays.
					userInfo = userDetailInfo;
					// showData runs a second time, now with userDetailInfo set, so the detail
					// sections become visible.
					showData();
				} else {
					// Unlike the button handlers, any code other than 200 here both shows the
					// message and closes the screen.
					showShortToast(result.msgbox);
					finish();
				}

			}
		});

	}

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {

	}

}
