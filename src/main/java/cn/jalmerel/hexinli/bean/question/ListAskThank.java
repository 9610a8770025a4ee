/*
 * Holds one thank record for an answer: two account amounts, the time, the answer, problem and
 * thank ids, an address string, the thank text, and a nickname and photo path. Each getter returns
 * its field and each setter overwrites it without checks. ReceiveRewardContent has these same
 * fields plus SubUserId and ThankUserId.
 */
package cn.jalmerel.hexinli.bean.question;

public class ListAskThank {
    /**
     * AccountBi and AccountDou are separate ints with no range check, so zero or negative values
     * are kept as given.
     */
    private int AccountBi;
    private int AccountDou;
    private String AddTime;
    private int AskAnswerId;
    private int AskProblemId;
    private int AskThankId;
    private String IPAddress;
    private String ThankContent;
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

    public String getThankContent() {
        return ThankContent;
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
     * The parameter IPAddress exactly matches the field name, so this. is needed; without it the
     * assignment targets the parameter and the field stays null.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setThankContent(String thankContent) {
        ThankContent = thankContent;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }

    public void setUserPhotoPath(String userPhotoPath) {
        UserPhotoPath = userPhotoPath;
    }
}
