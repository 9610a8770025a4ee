/*
 * Holds one pump entry under an answer: its own id, text and time, plus the AskAnswerId and
 * AskProblemId fields also found on ListAnswer, which keeps a list of these. Accessors read and
 * write fields directly, so unset ids read 0 and strings read null.
 */
package cn.jalmerel.hexinli.bean.question;

public class ListPump {
    private String AddTime;
    private int AskAnswerId;
    private int AskProblemId;
    private int AskPumpId;
    private String PumpContent;

    public String getAddTime() {
        return AddTime;
    }

    public int getAskAnswerId() {
        return AskAnswerId;
    }

    public int getAskProblemId() {
        return AskProblemId;
    }

    public int getAskPumpId() {
        return AskPumpId;
    }

    public String getPumpContent() {
        return PumpContent;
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

    public void setAskPumpId(int askPumpId) {
        AskPumpId = askPumpId;
    }

    public void setPumpContent(String pumpContent) {
        PumpContent = pumpContent;
    }
}
