/*
 * Here returnData is itself a list rather than an object wrapping one. Each element pairs a room
 * value with its count.
 */
package com.jalvedor.util.bean;

import java.util.List;

/**
 * 各居室的户型数量，returnData是列表
 */
public class DetailsTypeMoreNumBean extends NullBodyResponseBean {

    public List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        public String room;
        public int count;

        public String getRoom() {
            return room;
        }

        public int getCount() {
            return count;
        }
    }
}
