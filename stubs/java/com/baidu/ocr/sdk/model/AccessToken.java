package com.baidu.ocr.sdk.model;

/**
 * Stand-in for Baidu OCR's AccessToken (com.baidu.ocr.sdk.model), which no registry serves: the
 * token an OCR session runs under.
 */
public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
