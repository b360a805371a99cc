/*
 * Paged reply of records with contact, city, area and price details, each linked to a user and to
 * a broker by string ids.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class CommissionBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * All fields are Strings, including the ids and expectSellingPrice, so arithmetic on
         * prices or sorting by price needs parsing first.
         */
        public static class ListBean {

            public String updateTime;
            public String contactPhone;
            public String expectSellingPrice;
            public String sellingHouseProcess;
            public String userId;
            public String areaName;
            public String id;
            public String cityName;
            public String houseNumber;
            public String createTime;
            public String cityId;
            public String appellation;
            public String brokerId;
            public String type;
        }
    }
}
