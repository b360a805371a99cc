/*
 * Reply whose returnData is a single String, the same shape as IsLoginBean.
 */
package com.jalvedor.util.bean;

public class ReservationBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public String returnData;
}
