/*
 * Reply whose returnData holds a single url string.
 */
package com.jalvedor.util.bean;

public class UploadImageBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String url;
    }
}
