package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.UUID;

/**
 * Stand-in for Baidu OCR's OCR (com.baidu.ocr.sdk), which no registry serves: a plain stand-in for
 * the ID-card recognition service, which can't be reached from here. Answers come on the main
 * thread. initAccessTokenWithAkSk hands out a session token; recognizeIDCard answers with the
 * result a test has set through setNextResult (once), and otherwise fails.
 */
public class OCR {
    private static OCR instance;
    private static IDCardResult nextResult;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** For tests: the result the next recognizeIDCard answers with. */
    public static synchronized void setNextResult(IDCardResult result) {
        nextResult = result;
    }

    /**
     * Unlike Baidu OCR, which fetches the token from its server with these keys and reports bad
     * keys through onError, this stub ignores context, ak and sk and always succeeds with a random
     * token.
     */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        final boolean hasImage = params.getImageFile() != null && params.getImageFile().isFile();
        IDCardResult next = null;
        synchronized (OCR.class) {
            if (hasImage) {
                next = nextResult;
                nextResult = null;
            }
        }
        final IDCardResult result = next;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!hasImage) {
                    listener.onError(new OCRError("no image to recognise"));
                } else if (result == null) {
                    listener.onError(new OCRError("no recognition service here"));
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
