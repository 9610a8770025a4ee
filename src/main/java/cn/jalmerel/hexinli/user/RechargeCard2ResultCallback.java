/*
 * Passes two events, user account first and recharge record second, to SubmitResultCallback, which
 * posts them in that order after a successful submit.
 */
package cn.jalmerel.hexinli.user;

import cn.jalmerel.hexinli.bean.JalmeRelContants;

/**
 * 充值卡充值结果：成功通知账户和充值记录刷新并关闭页面，否则提示服务器的答复
 */
public class RechargeCard2ResultCallback extends SubmitResultCallback {

    public RechargeCard2ResultCallback(PhoneCardRecharge2Activity activity) {
        super(activity, JalmeRelContants.Event.UPDATE_USER_ACCOUNT, JalmeRelContants.Event.UPDATE_RECHARGE_RECORD);
    }
}
