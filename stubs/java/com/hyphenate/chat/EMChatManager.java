package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the chat service's EMChatManager (com.hyphenate.chat), which no registry serves:
 * keeps this session's conversations in memory, one per peer, made by the first message to it.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public synchronized void sendMessage(EMMessage message) {
        String peer = message.getUserName();
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        // Nothing is delivered anywhere, unlike the real sendMessage, which also sends the message
        // to the server.
        conversation.add(message);
    }

    /** Keyed by peer; a copy, so callers may iterate while messages are sent. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Nothing to load: the conversations live in memory. */
    public void loadAllConversations() {
    }

    synchronized void clear() {
        conversations.clear();
    }
}
