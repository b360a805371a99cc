package com.baidu.ocr.sdk.model;

/**
 * Stand-in for Baidu OCR's IDCardResult (com.baidu.ocr.sdk.model), which no registry serves: the
 * fields read from an ID card, the name and number from the front, the dates from the back.
 * The setters are for tests, which hand a result to OCR.setNextResult.
 */
public class IDCardResult {
    private Word name;
    private Word idNumber;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }

    public void setSignDate(Word signDate) {
        this.signDate = signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Word expiryDate) {
        this.expiryDate = expiryDate;
    }
}
