/*
 * Single method Click, called with the item index and its string.
 */
package com.jalvedor.util.callback;

/**
 * 列表项点击：位置 + 该项的文字或id
 */
public interface IOnItemClickListener {
    void Click(int position, String name);
}
