/*
 * Holds one answered-question entry as plain fields: a problem's title and content, the answer
 * text, the asking user's name, nick and photo, call-related values, a thank count and several
 * ids. Values are set and read through plain accessors with no checks, conversions or derived
 * state, so whatever a caller stores is returned unchanged. AnswerOfCounselorRoot carries a list
 * of these in its PageContent field.
 */
package cn.jalmerel.hexinli.bean.home;

public class AnswerOfCounselorPageContent {

        /**
         * The time is kept as a raw string and is never parsed here, so comparing or sorting by it
         * needs parsing elsewhere. Until a setter runs, the string fields are null and the int
         * fields are 0.
         */
        private String AddTime;
        private int CallIsSolve;
        private int AskProblemId;
        private String UserName;
        private String UserPhoto;
        private String ProblemContent;
        /**
         * IsCanCall and CallCharge are strings rather than a boolean and a number, while
         * CallIsSolve above is an int, so callers must interpret each one's text or value
         * themselves.
         */
        private String IsCanCall;
        private String AnswerContent;
        private String CallCharge;
        private String UserNick;
        private String ProblemTitle;
        /**
         * There is no lower bound on ThankCount; any int a caller sets, negative included, is kept
         * as is.
         */
        private int ThankCount;
        private int ConsultClassfyId;
        private int AskAnswerId;

        /**
         * Getters hand back the stored values directly. Unlike AskAnswer, which has the same
         * fourteen fields with the same names and types, this class has no toString override.
         */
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
}
