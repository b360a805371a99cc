/*
 * Paged list of project dynamics, each one a titled text entry linked to a house and a broker by
 * string ids.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class HouseDetailsDynamicMoreBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Has the same fields as HouseDetailsBean.ReturnDataBean.DynamicsBean, declared as a
         * separate type.
         */
        public static class ListBean {

            public String houseName;
            public String title;
            public String brokerId;
            public String houseId;
            public String createTime;
            public String deleteStatus;
            public String updateTime;
            public String content;
            public String id;
        }
    }
}
