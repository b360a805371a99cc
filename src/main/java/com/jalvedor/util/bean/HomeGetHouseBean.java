/*
 * Paged list of housing projects for a listing. Each ListBean carries the title, price, area
 * range, layout and labels as strings, and totalCount and totalPage are ints.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class HomeGetHouseBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Has the same fields as HotHouseBean.ReturnDataBean.ListBean plus albumPics, yet it is a
         * separate type. featureLabel is a single string while featureLabels is a list, and the
         * class keeps both.
         */
        public static class ListBean {

            public String area;
            public String salesStatus;
            public String price;
            public String areaName;
            public String type;
            public String subheading;
            public String featureLabel;
            public String albumPics;
            public String highestBuildingArea;
            public String lowestBuildingArea;
            public String openTime;
            public String title;
            public String surroundingBuildings;
            public String url;
            public String hall;
            public String room;
            public String houseId;
            public List<String> featureLabels;
        }
    }
}
