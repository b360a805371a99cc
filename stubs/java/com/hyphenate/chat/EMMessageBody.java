package com.hyphenate.chat;

/**
 * Stand-in for the chat service's EMMessageBody (com.hyphenate.chat), which no registry serves:
 * the content of a message, one subclass per kind.
 */
public abstract class EMMessageBody {
}
