package com.jalvedor.util.bean;

/**
 * 删除我的评论的结果，只有状态字段
 */
public class MineDeteleMyReviewBean extends NullBodyResponseBean {
}
