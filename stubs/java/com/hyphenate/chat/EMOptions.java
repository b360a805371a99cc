package com.hyphenate.chat;

/**
 * Stand-in for the chat service's EMOptions (com.hyphenate.chat), which no registry serves: the
 * in-memory service takes no settings, so the options that EMClient.init is given are empty.
 */
public class EMOptions {
}
