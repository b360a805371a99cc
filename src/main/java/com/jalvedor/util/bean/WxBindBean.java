/*
 * Reply whose returnData holds an int type and, in the field named list, a single
 * LoginBean.ReturnDataBean object rather than a collection.
 */
package com.jalvedor.util.bean;

public class WxBindBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int type;
        public LoginBean.ReturnDataBean list;
    }
}
