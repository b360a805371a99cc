package com.hyphenate.chat;

/**
 * Stand-in for the chat service's EMGroupManager (com.hyphenate.chat), which no registry serves:
 * this in-memory service has no groups, so there is nothing to load.
 */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
