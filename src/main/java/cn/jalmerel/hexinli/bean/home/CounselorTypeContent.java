/*
 * Holds five integer counts for a counselor (call records, info, evaluations, answers and
 * articles), and CounselorTypeCount carries one as its otherContent.
 */
package cn.jalmerel.hexinli.bean.home;

public class CounselorTypeContent {

    private int CallRecordCount;
    /**
     * infoCount is lowercase unlike the others, with accessors getInfoCount and setInfoCount.
     * Every count defaults to 0 and none is checked for negative values.
     */
    private int infoCount;
    private int EvaluateCount;
    private int AnswerCount;
    private int ArticleCount;

    public int getAnswerCount() {
        return AnswerCount;
    }

    public int getArticleCount() {
        return ArticleCount;
    }

    public int getCallRecordCount() {
        return CallRecordCount;
    }

    public int getEvaluateCount() {
        return EvaluateCount;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public void setAnswerCount(int AnswerCount) {
        this.AnswerCount = AnswerCount;
    }

    public void setArticleCount(int ArticleCount) {
        this.ArticleCount = ArticleCount;
    }

    public void setCallRecordCount(int CallRecordCount) {
        this.CallRecordCount = CallRecordCount;
    }

    public void setEvaluateCount(int EvaluateCount) {
        this.EvaluateCount = EvaluateCount;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }
}
