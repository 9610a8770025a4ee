/*
 * Holds one received reward or thank record: the ListAskThank fields plus SubUserId and
 * ThankUserId, so both user ids travel with the entry. ReceiveRewardRoot keeps a page of these in
 * its PageContent list. All accessors are plain field reads and writes with no checks, so ints
 * start at 0 and strings at null.
 */
package cn.jalmerel.hexinli.bean.question;

public class ReceiveRewardContent {
    private int AccountBi;
    private int AccountDou;
    private String AddTime;
    private int AskAnswerId;
    private int AskProblemId;
    private int AskThankId;
    private String IPAddress;
    /**
     * SubUserId and ThankUserId are two distinct ints, and nothing here keeps them different, so
     * the same id can be stored in both.
     */
    private int SubUserId;
    private String ThankContent;
    private int ThankUserId;
    private String UserNick;
    private String UserPhotoPath;

    public int getAccountBi() {
        return AccountBi;
    }

    public int getAccountDou() {
        return AccountDou;
    }

    public String getAddTime() {
        return AddTime;
    }

    public int getAskAnswerId() {
        return AskAnswerId;
    }

    public int getAskProblemId() {
        return AskProblemId;
    }

    public int getAskThankId() {
        return AskThankId;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public int getSubUserId() {
        return SubUserId;
    }

    public String getThankContent() {
        return ThankContent;
    }

    public int getThankUserId() {
        return ThankUserId;
    }

    public String getUserNick() {
        return UserNick;
    }

    public String getUserPhotoPath() {
        return UserPhotoPath;
    }

    public void setAccountBi(int accountBi) {
        AccountBi = accountBi;
    }

    public void setAccountDou(int accountDou) {
        AccountDou = accountDou;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setAskAnswerId(int askAnswerId) {
        AskAnswerId = askAnswerId;
    }

    public void setAskProblemId(int askProblemId) {
        AskProblemId = askProblemId;
    }

    public void setAskThankId(int askThankId) {
        AskThankId = askThankId;
    }

    /**
     * The parameter has exactly the field's name, so this. is what makes the write reach the
     * field; a bare IPAddress = IPAddress would leave it null.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setSubUserId(int subUserId) {
        SubUserId = subUserId;
    }

    public void setThankContent(String thankContent) {
        ThankContent = thankContent;
    }

    public void setThankUserId(int thankUserId) {
        ThankUserId = thankUserId;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }

    public void setUserPhotoPath(String userPhotoPath) {
        UserPhotoPath = userPhotoPath;
    }
}
