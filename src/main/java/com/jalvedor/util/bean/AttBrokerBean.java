/*
 * Holds a paged list of broker records. The outer object carries returnCode, returnMsg, date and
 * returnData, and returnData carries totalCount, totalPage and the list of ListBean entries.
 * Getters exist only for the return code and message, returnData, the list and four ListBean
 * fields, so every other value is read from its public field.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class AttBrokerBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * totalCount and totalPage are ints, so they read 0 until set. The list stays null until it is
     * assigned, so callers must check it for null before iterating.
     */
    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field here is a String, including ids, flags and times such as deleteStatus and
         * createTime, so any numeric comparison or ordering needs explicit parsing first.
         */
        public static class ListBean {

            public String aeskey;
            public String wxId;
            public String ringLetterId;
            public String qqId;
            public String shopId;
            public String serviceData;
            public String basisPoints;
            public String roleId;
            public String type;
            public String id;
            public String updateTime;
            public String shopName;
            public String collectType;
            public String userId;
            public String userName;
            public String idnumber;
            public String createTime;
            public String serviceManyPeople;
            public String token;
            public String userPhone;
            public String deleteStatus;
            public String headAddress;
            public String email;
            public String password;
            public String realName;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getHeadAddress() {
                return headAddress;
            }
        }
    }
}
