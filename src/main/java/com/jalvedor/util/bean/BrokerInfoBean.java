/*
 * Holds a single broker record under returnData, together with returnCode, returnMsg and date. It
 * has no getters, so values are read from the public fields.
 */
package com.jalvedor.util.bean;

public class BrokerInfoBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    /**
     * Has the same String fields as AttBrokerBean.ReturnDataBean.ListBean except wxId and qqId,
     * but it is a separate type, so values must be copied field by field between the two.
     */
    public static class ReturnDataBean {

        public String aeskey;
        public String roleId;
        public String email;
        public String id;
        public String shopId;
        public String serviceData;
        public String basisPoints;
        public String ringLetterId;
        public String collectType;
        public String type;
        public String idnumber;
        public String updateTime;
        public String serviceManyPeople;
        public String shopName;
        public String userId;
        public String token;
        public String userName;
        public String userPhone;
        public String createTime;
        public String headAddress;
        public String realName;
        public String deleteStatus;
        public String password;
    }
}
