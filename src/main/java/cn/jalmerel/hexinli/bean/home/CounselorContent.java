/*
 * Groups the sections of a counselor detail: one SelfIntroduction object plus lists of CallRecord,
 * AskAnswer, UserArticle and UserCallRecordEvaluate items. CounselorDetailRoot carries one
 * instance as its otherContent field.
 */
package cn.jalmerel.hexinli.bean.home;

import cn.jalmerel.hexinli.bean.counselor.CallRecord;

import java.util.List;

public class CounselorContent {

    /**
     * Each field has the same name as its type. In declarations Java resolves the simple name as
     * the type, and the fully qualified names in the accessor signatures refer to those same
     * classes in this package. CallRecord alone comes from the counselor package.
     */
    private SelfIntroduction SelfIntroduction;
    private List<CallRecord> UserCallRecord;
    private List<AskAnswer> AskAnswer;
    private List<UserArticle> UserArticle;
    private List<UserCallRecordEvaluate> UserCallRecordEvaluate;

    /**
     * Lists are returned and stored by reference without copying, and each one is null until its
     * setter runs.
     */
    public List<cn.jalmerel.hexinli.bean.home.AskAnswer> getAskAnswer() {
        return AskAnswer;
    }

    public SelfIntroduction getSelfIntroduction() {
        return SelfIntroduction;
    }

    public List<cn.jalmerel.hexinli.bean.home.UserArticle> getUserArticle() {
        return UserArticle;
    }

    public List<CallRecord> getUserCallRecord() {
        return UserCallRecord;
    }

    public List<cn.jalmerel.hexinli.bean.home.UserCallRecordEvaluate> getUserCallRecordEvaluate() {
        return UserCallRecordEvaluate;
    }

    public void setAskAnswer(List<cn.jalmerel.hexinli.bean.home.AskAnswer> AskAnswer) {
        this.AskAnswer = AskAnswer;
    }

    public void setSelfIntroduction(cn.jalmerel.hexinli.bean.home.SelfIntroduction SelfIntroduction) {
        this.SelfIntroduction = SelfIntroduction;
    }

    public void setUserArticle(List<cn.jalmerel.hexinli.bean.home.UserArticle> UserArticle) {
        this.UserArticle = UserArticle;
    }

    public void setUserCallRecord(List<CallRecord> UserCallRecord) {
        this.UserCallRecord = UserCallRecord;
    }

    public void setUserCallRecordEvaluate(List<cn.jalmerel.hexinli.bean.home.UserCallRecordEvaluate> UserCallRecordEvaluate) {
        this.UserCallRecordEvaluate = UserCallRecordEvaluate;
    }
}
