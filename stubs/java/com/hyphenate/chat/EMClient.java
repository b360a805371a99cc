package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the chat service's EMClient (com.hyphenate.chat), which no registry serves: a plain
 * in-memory session. As with the service, init comes first: login before it fails; after it, login
 * succeeds for any non-empty user name and remembers it; logout ends the session and drops its
 * conversations. Callbacks run at once on the caller's thread.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private boolean initialized;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        // The context and options are ignored.
        initialized = true;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        if (!initialized) {
            callBack.onError(1, "init has not been called");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            callBack.onError(1, "user name is empty");
            return;
        }
        // The password is ignored here, while the real EMClient checks it with the server and
        // answers asynchronously.
        currentUser = userName;
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        chatManager.clear();
        callBack.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
