/*
 * Reply whose returnData is a plain String rather than a nested object.
 */
package com.jalvedor.util.bean;

public class IsLoginBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public String returnData;
}
