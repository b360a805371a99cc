/*
 * District list for a city, nested as returnData.list. Each entry has a display name and code_a,
 * which can be read through the public fields or through the matching getters.
 */
package com.jalvedor.util.bean;

import java.util.List;

/**
 * 城市下的区，第0项是"不限"
 */
public class AreaDistrictBean extends NullBodyResponseBean {

    public ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String name;
            public String code_a;

            public String getName() {
                return name;
            }

            public String getCode_a() {
                return code_a;
            }
        }
    }
}
