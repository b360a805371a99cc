package com.hyphenate;

/**
 * Stand-in for the chat service's EMCallBack (com.hyphenate), which no registry serves: the
 * outcome of a sign-in or sign-out on EMClient.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
