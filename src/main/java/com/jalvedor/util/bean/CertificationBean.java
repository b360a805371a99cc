/*
 * Reply carrying only returnCode, returnMsg and date, because its ReturnDataBean declares no
 * fields.
 */
package com.jalvedor.util.bean;

public class CertificationBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
    }
}
