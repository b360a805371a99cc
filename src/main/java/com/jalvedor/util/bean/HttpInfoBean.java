/*
 * Two public string fields, versionCode and versionName, with no methods.
 */
package com.jalvedor.util.bean;

/**
 * 应用版本信息，随请求发给服务器
 */
public class HttpInfoBean {
    public String versionCode;
    public String versionName;
}
