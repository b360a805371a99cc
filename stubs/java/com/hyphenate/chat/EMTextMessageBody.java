package com.hyphenate.chat;

/**
 * Stand-in for the chat service's EMTextMessageBody (com.hyphenate.chat), which no registry
 * serves: the text of a text message.
 */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
