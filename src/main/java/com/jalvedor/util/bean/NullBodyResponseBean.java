/*
 * Reply with no returnData, carrying only returnCode, returnMsg and date, with getters for the
 * first two.
 */
package com.jalvedor.util.bean;

public class NullBodyResponseBean {

    public String returnCode;
    public String returnMsg;
    public String date;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
