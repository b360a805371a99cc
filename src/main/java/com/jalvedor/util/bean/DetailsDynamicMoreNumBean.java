/*
 * Reply whose returnData is a list of pairs, each pair being a type string and an int count.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class DetailsDynamicMoreNumBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String type;
        public int counts;
    }
}
