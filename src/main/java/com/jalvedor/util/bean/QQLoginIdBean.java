/*
 * Flat holder with snake_case fields. expires_time is a long, while expires_in, ret and the cost
 * fields are ints, so they read 0 until set.
 */
package com.jalvedor.util.bean;

public class QQLoginIdBean {

    public int authority_cost;
    public int expires_in;
    public String pf;
    public int login_cost;
    public int ret;
    public String pfkey;
    public int query_authority_cost;
    public String openid;
    public String access_token;
    public String pay_token;
    public long expires_time;
    public String msg;
}
