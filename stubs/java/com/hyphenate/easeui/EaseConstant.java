package com.hyphenate.easeui;

/**
 * Stand-in for EaseUI's EaseConstant (com.hyphenate.easeui), which no registry serves: the chat
 * type and the argument keys that ChatMessageActivity hands to EaseChatFragment.
 */
public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_NICK_NAME = "nickName";
}
