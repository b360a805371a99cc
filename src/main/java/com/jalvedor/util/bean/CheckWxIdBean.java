/*
 * Reply whose returnData holds a single int type, which reads 0 until set.
 */
package com.jalvedor.util.bean;

public class CheckWxIdBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int type;
    }
}
