/*
 * Adds only a getter for the returnData field inherited from UserInfoBean.
 */
package com.jalvedor.util.bean;

/**
 * 登录结果，与保存的"userInfo"是同一份JSON，所以形状就是UserInfoBean
 */
public class LoginBean extends UserInfoBean {

    public ReturnDataBean getReturnData() {
        return returnData;
    }
}
