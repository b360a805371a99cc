package com.jalvedor.util.bean;

/**
 * 经纪人评论分页列表，与UserReviewBean同一形状
 */
public class AgentReviewBean extends UserReviewBean {
}
