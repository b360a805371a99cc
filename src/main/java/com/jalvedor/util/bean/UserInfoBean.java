/*
 * Reply holding one user record under returnData. Getters cover id, token, phone, password and
 * idnumber, while other values are read from the public fields.
 */
package com.jalvedor.util.bean;

public class UserInfoBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    /**
     * Its fields are a subset of BrokerInfoBean.ReturnDataBean, lacking the shop, role and service
     * fields among others, and all of them are Strings.
     */
    public static class ReturnDataBean {

        public String aeskey;
        public String token;
        public String deleteStatus;
        public String id;
        public String userPhone;
        public String headAddress;
        public String idnumber;
        public String createTime;
        public String realName;
        public String userName;
        public String email;
        public String updateTime;
        public String password;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getPassword() {
            return password;
        }

        public String getIdnumber() {
            return idnumber;
        }
    }
}
