package com.tencent.tauth;

/**
 * Stand-in for QQ sign-in's UiError (com.tencent.tauth), which no registry serves: why a sign-in
 * failed.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "UiError " + errorCode + ": " + errorMessage;
    }
}
