/*
 * Recharge screen for a third-party payment channel chosen by the "pay_channel" extra: 1 runs the
 * Weixin flow, 2 the Alipay flow, and any other value sends nothing. The user picks one of five
 * preset amounts in a grid or types an amount; the two inputs clear each other, and typed text
 * wins when present. The amount is scaled by 100 and posted to the server, whose reply starts the
 * matching payment SDK. A successful SDK result is reported back to the server, and a ResultCode
 * of 0 there closes the screen. Network, parse and failure errors are shown by toast.
 */
package cn.jalmerel.hexinli.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.AmountAdapter;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.utils.LoadingDialog2;
import cn.jalmerel.hexinli.wxapi.WxPayManager;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//第三方支付
public class ThirdPartRechargeActivity extends BaseActivity {

	/**
	 * Set from the intent in onCreate; it is -1 when the extra is absent.
	 */
	private int payChannel;
	private GridView amountGrid;
	private EditText amountInput;


	/**
	 * Preset amounts shown in the grid; selectedIndex indexes into this array.
	 */
	private int[] amountOptions;

	AmountAdapter amountAdapter;

	/**
	 * Starts at 0 as an int field, so with no tap and no typed text the first preset is used. A
	 * value of -1 means the user typed an amount instead.
	 */
	int selectedIndex;
	/**
	 * Filled from the Weixin order reply and sent back when the Weixin payment is confirmed, so it
	 * is set before onPayResult runs for channel 1.
	 */
	String rechargeCode;

	/**
	 * Confirms a finished payment with the server. Channel 2 sends the Alipay result string;
	 * channel 1 ignores respStr and sends the stored recharge code. Any other channel leaves
	 * request null, and nothing is posted.
	 */
	private void onPayResult(String respStr, int payChannel) {
		ApiRequest request = null;

		if (payChannel == 2) {
			request = new ApiRequest(true, "PayCenter.aspx?action=AliPayReturn", new String[][]{{"payresult", respStr}});
		} else if (payChannel == 1) {
			request = new ApiRequest(true, "PayCenter.aspx?action=WeixinPayReturn", new String[][]{{"RechargeCode", rechargeCode}});
		}
		if (request != null){
			com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int i) {
					showToast("网络错误");
				}
				@Override
				public void onResponse(String s, int i) {
					if (s == null) {
						showToast("数据解析错误");
					} else {
                        try {

                            JSONObject jo = new JSONObject(s);
                            // getInt throws when ResultCode is missing or not a number, and the
                            // catch turns that into the parse-error toast.
                            int code = jo.getInt("ResultCode");
                            if (code == 0) {
                                showToast("充值成功");
                                // A confirmed recharge closes this screen.
                                finish();
                            } else {
                                showToast("充值失败");
                            }
                        } catch (Exception e) {
                            showToast("数据解析错误");
                        }
                    }

				}
			});
		}

	}

	/**
	 * First step of the Weixin flow: asks the server for payment parameters for the amount,
	 * already scaled by 100.
	 */
	private void requestWeixinPayInfo(int money) {
		ApiRequest request = new ApiRequest(true, "PayCenter.aspx?action=WeixinPayGetInfo", new String[][]{{"RechargeMoney", money + ""}});
		com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				showToast("网络错误");
			}

			@Override
			public void onResponse(String s, int i) {
				if (s == null) {
					showToast("数据解析错误");
				} else {
					try {

						JSONObject jo = new JSONObject(s);
						int code = jo.getInt("ResultCode");
						if (code == 0) {
							// The whole WeixinData object goes to the SDK as JSON; its
							// RechargeCode is stored first for the later confirmation.
							JSONObject weixinData = jo.getJSONObject("WeixinData");
							rechargeCode = weixinData.optString("RechargeCode");
							startWeixinPay(weixinData.toString());
						}else {
                            showToast("充值失败");
                        }

					} catch (Exception e) {
						showToast("数据解析错误");
					}
				}
			}
		});


	}

	/**
	 * Hands the order JSON to WxPayManager. A resultCode of 0 leads to the server confirmation;
	 * any other code shows the SDK's message.
	 */
	private void startWeixinPay(String json) {
		WxPayManager.init(getApplicationContext(), "");
		//发起支付
		WxPayManager.getInstance().pay(json, new WxPayManager.IPayResultListener() {
			@Override
			public void payResult(String msg, int resultCode) {
				if (resultCode == 0) {
					onPayResult(msg, 1);
				} else {
					showToast(msg);
				}
			}
		});
	}

	/**
	 * Alipay flow: the server returns an order string in AliPayData, and AliPayUtil uses it to
	 * start payment. Its success result string is forwarded to onPayResult for confirmation.
	 */
	private void requestAliPay(int money) {
		ApiRequest request = new ApiRequest(true, "PayCenter.aspx?action=AliPay", new String[][]{{"RechargeMoney", money + ""}});
		com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				showToast("网络错误");
			}

			@Override
			public void onResponse(String s, int i) {
				if (s == null){
					showToast("数据解析错误");
				}else {
					try {

						JSONObject jo = new JSONObject(s);
						int code = jo.getInt("ResultCode");
						if (code == 0){
							//发起支付
							String data = jo.getString("AliPayData");

							AliPayUtil.a(ThirdPartRechargeActivity.this, data, new AliPayUtil.PayCallback() {
								@Override
								public void onSuccess(String payResult) {
									onPayResult(payResult, 2);
								}

								@Override
								public void onFaliure(String payResult) {
									showToast(payResult);
								}
							});
						}else {
							showToast("充值失败");
						}
					} catch (Exception e) {
						showToast("数据解析错误");
					}
				}
			}
		});
	}

	/**
	 * Uses the same amount logic as submitRecharge. onCreate calls this after
	 * setupRechargeButtonListener, and a view keeps one click listener, so this is the listener
	 * left on the button.
	 */
	private void setupRechargeButton() {
		findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int amount = 0;
				if (!TextUtils.isEmpty (amountInput.getText())) {
					amount = Integer.valueOf(amountInput.getText().toString()) * 100;
				} else if (selectedIndex < 0) {
					showToast("请选择充值金额");
					return;
				} else {
					amount = amountOptions[selectedIndex] * 100;
				}

				if (payChannel == 2) {
					requestAliPay(amount);
				} else if (payChannel == 1) {
					requestWeixinPayInfo(amount);
				}
			}
		});
	}

	/**
	 * Picks the amount: typed text first, then the selected preset, otherwise it asks the user to
	 * choose. Typing 30 sends 3000. Leaving the field empty with the 200 preset selected sends 200
	 * * 100 = 20000. The result goes to the order request for the current channel.
	 */
	final void submitRecharge() {
		int amount = 0;
		if (!TextUtils.isEmpty (amountInput.getText())) {
			amount = Integer.valueOf(amountInput.getText().toString()) * 100;
		} else if (selectedIndex < 0) {
			showToast("请选择充值金额");
			return;
		} else {
			amount = amountOptions[selectedIndex] * 100;
		}

		if (payChannel == 2) {
			requestAliPay(amount);
		} else if (payChannel == 1) {
			requestWeixinPayInfo(amount);
		}
	}



	private void setupRechargeButtonListener() {
		findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitRecharge();
			}
		});
	}

	/**
	 * Builds the five presets as maps holding the same value under "amount" and "jinbiNum" for
	 * AmountAdapter. It also wires the mutual clearing between the text field and the grid.
	 */
	private void initAmountGrid() {
		amountInput = (EditText)findViewById(R.id.et_input_amount);
		amountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//当用户手动输入金额时，取消对金额选项的选择
				if (s != null && s.length() > 0) {
					// Typing deselects the preset, so the typed amount is the only one in play.
					amountAdapter.setSelection(-1);
					selectedIndex = -1;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		this.amountGrid = (GridView)findViewById(R.id.id_flowlayout);
		List<Map<String, String>> amountDataList = new ArrayList<>();
		amountOptions = new int[]{50, 100, 200, 300, 500};

		for (int i=0;i<5;i++) {
			Map<String, String> prop = new HashMap<>();
			prop.put("amount", amountOptions[i]+"");
			prop.put("jinbiNum", amountOptions[i]+"");
			amountDataList.add(prop);
		}
		amountAdapter = new AmountAdapter(getApplicationContext(), amountDataList);

		this.amountGrid.setAdapter(amountAdapter);
		this.amountGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex = position;
				amountAdapter.setSelection(selectedIndex);
				//刷新金额选择后，清除自定义金额
				amountInput.removeTextChangedListener(null);
				// Clearing the field fires onTextChanged with no text, which the length check
				// ignores, so the index just set survives.
				amountInput.setText("");
			}
		});
	}

	/**
	 * The back button closes the screen without sending anything.
	 */
	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		if (payChannel != -1 && payChannel == 1) {
			titleView.setText("");
		}
		if (payChannel != -1 && payChannel == 2) {
			titleView.setText("");
		}

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Shows a LoadingDialog2 with the given text; its dismiss listener does nothing.
	 */
	public void showMessage(String msg) {
		LoadingDialog2 mProgressBar = new LoadingDialog2(this);
		mProgressBar.show(msg);
		mProgressBar.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_part);

		// Read before initTitleBar, which depends on the channel.
		payChannel = getIntent().getIntExtra("pay_channel", -1);

		initTitleBar();
		// Must run before any button click, because the click handlers read amountInput and
		// amountOptions, which are created here.
		initAmountGrid();
		setupRechargeButtonListener();
		setupRechargeButton();
	}
}
