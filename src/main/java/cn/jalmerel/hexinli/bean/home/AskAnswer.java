/*
 * Holds one question-and-answer item as plain fields, and is the element type of
 * CounselorContent's AskAnswer list. Setters store values unchecked and getters return them as
 * stored. toString renders every field in declaration order for logging or debugging.
 */
package cn.jalmerel.hexinli.bean.home;

public class AskAnswer {

    /**
     * These fields match AnswerOfCounselorPageContent name for name and type for type. The two
     * classes are still unrelated types, so a list of one cannot be assigned to a list of the
     * other without copying field by field.
     */
    private String AddTime;
    private int CallIsSolve;
    private int AskProblemId;
    private String UserName;
    private String UserPhoto;
    private String ProblemContent;
    /**
     * IsCanCall and CallCharge are kept as strings and passed through untouched; nothing here maps
     * them to a boolean or an amount.
     */
    private String IsCanCall;
    private String AnswerContent;
    private String CallCharge;
    private String UserNick;
    private String ProblemTitle;
    /**
     * Counts and ids start at 0 when unset, which cannot be told apart here from a real zero.
     */
    private int ThankCount;
    private int ConsultClassfyId;
    private int AskAnswerId;

    public String getAddTime() {
        return AddTime;
    }

    public int getCallIsSolve() {
        return CallIsSolve;
    }

    public int getAskProblemId() {
        return AskProblemId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public String getProblemContent() {
        return ProblemContent;
    }

    public String getIsCanCall() {
        return IsCanCall;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public String getCallCharge() {
        return CallCharge;
    }

    public String getUserNick() {
        return UserNick;
    }

    public String getProblemTitle() {
        return ProblemTitle;
    }

    public int getThankCount() {
        return ThankCount;
    }

    public int getConsultClassfyId() {
        return ConsultClassfyId;
    }

    public int getAskAnswerId() {
        return AskAnswerId;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setCallIsSolve(int CallIsSolve) {
        this.CallIsSolve = CallIsSolve;
    }

    public void setAskProblemId(int AskProblemId) {
        this.AskProblemId = AskProblemId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public void setProblemContent(String ProblemContent) {
        this.ProblemContent = ProblemContent;
    }

    public void setIsCanCall(String IsCanCall) {
        this.IsCanCall = IsCanCall;
    }

    public void setAnswerContent(String AnswerContent) {
        this.AnswerContent = AnswerContent;
    }

    public void setCallCharge(String CallCharge) {
        this.CallCharge = CallCharge;
    }

    public void setUserNick(String UserNick) {
        this.UserNick = UserNick;
    }

    public void setProblemTitle(String ProblemTitle) {
        this.ProblemTitle = ProblemTitle;
    }

    public void setThankCount(int ThankCount) {
        this.ThankCount = ThankCount;
    }

    public void setConsultClassfyId(int ConsultClassfyId) {
        this.ConsultClassfyId = ConsultClassfyId;
    }

    public void setAskAnswerId(int AskAnswerId) {
        this.AskAnswerId = AskAnswerId;
    }

    /**
     * The string is built by concatenation. String fields are wrapped in single quotes and ints
     * are not, so an unset UserNick prints as UserNick='null' and an unset ThankCount as
     * ThankCount=0. ProblemContent and AnswerContent are included in full, with no truncation.
     */
    @Override
    public String toString() {
        return "AskAnswer{" +
                "AddTime='" + AddTime + '\'' +
                ", CallIsSolve=" + CallIsSolve +
                ", AskProblemId=" + AskProblemId +
                ", UserName='" + UserName + '\'' +
                ", UserPhoto='" + UserPhoto + '\'' +
                ", ProblemContent='" + ProblemContent + '\'' +
                ", IsCanCall='" + IsCanCall + '\'' +
                ", AnswerContent='" + AnswerContent + '\'' +
                ", CallCharge='" + CallCharge + '\'' +
                ", UserNick='" + UserNick + '\'' +
                ", ProblemTitle='" + ProblemTitle + '\'' +
                ", ThankCount=" + ThankCount +
                ", ConsultClassfyId=" + ConsultClassfyId +
                ", AskAnswerId=" + AskAnswerId +
                '}';
    }
}
