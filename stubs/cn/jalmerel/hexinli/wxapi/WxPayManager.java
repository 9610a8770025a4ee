// Stand-in for the WeChat Pay SDK glue (the app's wxapi.WxPayManager over the WeChat open SDK), which
// can't be had: no payment is made; every pay request answers "not paid" (resultCode -1) on the main thread.
package cn.jalmerel.hexinli.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WxPayManager {

    public interface IPayResultListener {
        void payResult(String msg, int resultCode);
    }

    private static WxPayManager instance;

    public static void init(Context context, String appId) {
        instance = new WxPayManager();
    }

    public static WxPayManager getInstance() {
        return instance;
    }

    /** payJson: the order the server made (RechargeCode and the pay request fields). */
    public void pay(String payJson, final IPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.payResult("未支付：微信支付不可用", -1);
            }
        });
    }
}
