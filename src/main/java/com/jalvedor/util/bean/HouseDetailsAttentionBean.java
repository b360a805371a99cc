/*
 * Adds getters for the returnCode and returnMsg fields it inherits from UnsubscribeBean.
 */
package com.jalvedor.util.bean;

/**
 * 关注/取消关注楼盘的结果，与UnsubscribeBean同一接口同一形状
 */
public class HouseDetailsAttentionBean extends UnsubscribeBean {

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
