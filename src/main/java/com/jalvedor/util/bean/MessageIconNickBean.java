/*
 * Reply whose returnData is a list of entries, each holding a head address, a phone and a user
 * name as strings.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class MessageIconNickBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String headAddress;
        public String userPhone;
        public String userName;
    }
}
