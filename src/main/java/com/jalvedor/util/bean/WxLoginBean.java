/*
 * Flat holder with snake_case token and id fields. expires_in is an int and reads 0 until set.
 */
package com.jalvedor.util.bean;

public class WxLoginBean {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
