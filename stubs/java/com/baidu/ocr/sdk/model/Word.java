package com.baidu.ocr.sdk.model;

/**
 * Stand-in for Baidu OCR's Word (com.baidu.ocr.sdk.model), which no registry serves: one
 * recognised field; its text is what toString gives.
 */
public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
