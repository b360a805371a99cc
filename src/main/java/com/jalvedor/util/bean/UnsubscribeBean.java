/*
 * Reply whose returnData holds a single count field, typed as a String rather than an int.
 */
package com.jalvedor.util.bean;

public class UnsubscribeBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String count;
    }
}
