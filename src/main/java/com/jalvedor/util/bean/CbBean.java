/*
 * Carousel response shape: returnData holds list, and each entry has only a url field. That field
 * can be read directly or through getUrl.
 */
package com.jalvedor.util.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class CbBean extends NullBodyResponseBean {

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

            public String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
