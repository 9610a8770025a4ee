// Stand-in for the Alipay SDK glue (the app's AliPayUtil over the Alipay PayTask), which can't be had:
// no payment is made; every order answers "not paid" through onFaliure, off the main thread then back on it.
package cn.jalmerel.hexinli.user;

import android.app.Activity;

public class AliPayUtil {

    public interface PayCallback {
        void onSuccess(String payResult);

        void onFaliure(String payResult);
    }

    /** Pays orderInfo (the order string the server signed). */
    public static void a(final Activity activity, String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFaliure("未支付：支付宝支付不可用");
                    }
                });
            }
        }).start();
    }
}
