package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat service's EMConversation (com.hyphenate.chat), which no registry serves:
 * the messages exchanged with one peer, oldest first.
 */
public class EMConversation {
    private final String peer;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String peer) {
        this.peer = peer;
    }

    public String conversationId() {
        return peer;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
