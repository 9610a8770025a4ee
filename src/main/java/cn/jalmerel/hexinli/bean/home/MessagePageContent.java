/*
 * Holds one entry of a paged message list, as carried in MessageRoot's PageContent list; each
 * getter and setter reads or writes its field with no checks, so unset ints read 0, IsRead reads
 * false and the strings read null.
 */
package cn.jalmerel.hexinli.bean.home;

public class MessagePageContent {
    private boolean IsRead;
    private String MessageContent;
    private int MessageType;
    private String SendTime;
    private int UserMessageId;

    public boolean getIsRead() {
        return IsRead;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getSendTime() {
        return SendTime;
    }

    public int getUserMessageId() {
        return UserMessageId;
    }

    /**
     * Field and parameter differ only in the case of the first letter, so this assignment reaches
     * the field without a this. prefix.
     */
    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setUserMessageId(int userMessageId) {
        UserMessageId = userMessageId;
    }
}
