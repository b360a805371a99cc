package com.jalvedor.util.bean;

/**
 * 我的评论分页列表，与UserReviewBean同一形状
 */
public class MineMyReviewBean extends UserReviewBean {
}
