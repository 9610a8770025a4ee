/*
 * Holds one record with dates kept as strings, int amounts, ids, type and state codes and their
 * display names, all through plain getters and setters. It is not Serializable and has no toString
 * of its own, so printing an instance shows only Object's class name and hash code.
 */
package cn.jalmerel.hexinli.bean.user;

/**
 * 充值记录的一个 bean
 */
public class RechargeRecordPageContent {

    /**
     * RechargeDate and RechargeSuccessDate are raw strings; neither is parsed, and they are never
     * compared with each other.
     */
    private String RechargeDate;
    /**
     * RechargeAccount is an int, so it has no fractional part and its largest value is 2147483647.
     */
    private int RechargeAccount;
    /**
     * RechargeCode is text, so any leading zeros or letters are kept exactly as given.
     */
    private String RechargeCode;
    private String RechargeSuccessDate;
    private int RechargeId;
    private String BossType;
    /**
     * RechargeMoney is also an int, with the same limits: no fractional part and a largest value
     * of 2147483647.
     */
    private int RechargeMoney;
    /**
     * RechargeState and RechargeStateName are set independently, as are RechargeType and
     * RechargeTypeName, so a code and its name can disagree.
     */
    private int RechargeState;
    private String RechargeStateName;
    private int RechargeType;
    private String RechargeTypeName;

    public String getRechargeDate() {
        return RechargeDate;
    }

    public int getRechargeAccount() {
        return RechargeAccount;
    }

    public String getRechargeCode() {
        return RechargeCode;
    }

    public String getRechargeSuccessDate() {
        return RechargeSuccessDate;
    }

    public int getRechargeId() {
        return RechargeId;
    }

    public String getBossType() {
        return BossType;
    }

    public int getRechargeMoney() {
        return RechargeMoney;
    }

    public int getRechargeState() {
        return RechargeState;
    }

    public String getRechargeStateName() {
        return RechargeStateName;
    }

    public int getRechargeType() {
        return RechargeType;
    }

    public String getRechargeTypeName() {
        return RechargeTypeName;
    }

    /**
     * Setters overwrite without validation; the this. prefix is needed because each parameter has
     * its field's name.
     */
    public void setRechargeDate(String RechargeDate) {
        this.RechargeDate = RechargeDate;
    }

    public void setRechargeAccount(int RechargeAccount) {
        this.RechargeAccount = RechargeAccount;
    }

    public void setRechargeCode(String RechargeCode) {
        this.RechargeCode = RechargeCode;
    }

    public void setRechargeSuccessDate(String RechargeSuccessDate) {
        this.RechargeSuccessDate = RechargeSuccessDate;
    }

    public void setRechargeId(int RechargeId) {
        this.RechargeId = RechargeId;
    }

    public void setBossType(String BossType) {
        this.BossType = BossType;
    }

    public void setRechargeMoney(int RechargeMoney) {
        this.RechargeMoney = RechargeMoney;
    }

    public void setRechargeState(int RechargeState) {
        this.RechargeState = RechargeState;
    }

    public void setRechargeStateName(String RechargeStateName) {
        this.RechargeStateName = RechargeStateName;
    }

    public void setRechargeType(int RechargeType) {
        this.RechargeType = RechargeType;
    }

    public void setRechargeTypeName(String RechargeTypeName) {
        this.RechargeTypeName = RechargeTypeName;
    }
}
