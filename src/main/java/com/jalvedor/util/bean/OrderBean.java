/*
 * Paged list of entries that tie a house listing to a user and an agent through string ids. Each
 * entry also carries subscribeTime, startSite, contact and address fields.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class OrderBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * All values are strings, including the ids, price and subscribeTime, so sorting by time
         * or price needs parsing. featureLabel and featureLabels hold labels as one string and as
         * a list.
         */
        public static class ListBean {

            public String area;
            public String price;
            public String userId;
            public String userPhone;
            public String startSite;
            public String title;
            public String createTime;
            public String featureLabel;
            public String albumPics;
            public String type;
            public String id;
            public String updateTime;
            public String surroundingBuildings;
            public String deleteStatus;
            public String url;
            public String agentId;
            public String room;
            public String address;
            public String houseId;
            public String hall;
            public String realName;
            public String areaName;
            public String subscribeTime;
            public List<String> featureLabels;
        }
    }
}
