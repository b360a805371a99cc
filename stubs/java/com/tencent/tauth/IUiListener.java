package com.tencent.tauth;

/**
 * Stand-in for QQ sign-in's IUiListener (com.tencent.tauth), which no registry serves: the outcome
 * of Tencent.login.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
