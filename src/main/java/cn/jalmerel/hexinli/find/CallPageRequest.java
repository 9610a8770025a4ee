/*
 * Watches phone state and, when an incoming call rings with a non-null number, hands that number
 * to ArticleDetailActivity.endCallIfLocal; every other state or a missing number is ignored.
 */
package cn.jalmerel.hexinli.find;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电监听：平台回拨的来电响铃时结束等待
 */
public class CallPageRequest extends PhoneStateListener {
    private final ArticleDetailActivity activity;

    public CallPageRequest(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING && phoneNumber != null) {
            activity.endCallIfLocal(phoneNumber);
        }
    }
}
