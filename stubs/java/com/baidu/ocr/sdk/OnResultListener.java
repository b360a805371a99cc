package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for Baidu OCR's OnResultListener (com.baidu.ocr.sdk), which no registry serves: the
 * answer to an OCR request.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
