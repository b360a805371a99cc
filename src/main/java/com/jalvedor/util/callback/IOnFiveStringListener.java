/*
 * Single callback carrying the five chosen filter values as strings, in order.
 */
package com.jalvedor.util.callback;

/**
 * 更多筛选确定：区域、类型、特色、状态、开盘时间
 */
public interface IOnFiveStringListener {
    void clickStrings(String area, String type, String characteristic, String status, String time);
}
