package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH's MultiItemEntity (com.chad.library.adapter.base), which no registry serves:
 * an item that tells BaseMultiItemQuickAdapter which registered layout shows it.
 */
public interface MultiItemEntity {
    int getItemType();
}
