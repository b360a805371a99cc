package com.jalvedor.util.bean;

/**
 * 提交评论的结果，只有状态字段
 */
public class MyReviewBean extends NullBodyResponseBean {
}
