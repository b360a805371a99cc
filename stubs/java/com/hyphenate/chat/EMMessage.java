package com.hyphenate.chat;

/**
 * Stand-in for the chat service's EMMessage (com.hyphenate.chat), which no registry serves: one
 * message, sent from the signed-in user to a peer at the time it was made.
 */
public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();

    private EMMessage(Type type, EMMessageBody body, String from, String to) {
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), EMClient.getInstance().getCurrentUser(), to);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The peer of the conversation: the receiver of a message sent from here, else its sender. */
    public String getUserName() {
        String me = EMClient.getInstance().getCurrentUser();
        return from == null || from.equals(me) ? to : from;
    }

    /** Only messages sent from here exist, and those are never unread. */
    public boolean isUnread() {
        return false;
    }
}
