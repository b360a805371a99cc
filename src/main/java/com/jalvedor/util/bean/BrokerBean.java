package com.jalvedor.util.bean;

/**
 * 经纪人分页列表，与AttBrokerBean同一形状
 */
public class BrokerBean extends AttBrokerBean {
}
