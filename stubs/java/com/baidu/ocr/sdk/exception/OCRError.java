package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for Baidu OCR's OCRError (com.baidu.ocr.sdk.exception), which no registry serves: why an
 * OCR request failed.
 */
public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
