/*
 * Reply whose returnData is an int, which reads 0 until set.
 */
package com.jalvedor.util.bean;

public class SellingBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public int returnData;
}
