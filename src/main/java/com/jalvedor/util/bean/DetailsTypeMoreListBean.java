/*
 * Paged floor-plan response whose returnData carries totalCount, totalPage and list. Each entry is
 * HouseDetailsBean's SaleDoorsBean with no new fields, only getters for fields declared there.
 */
package com.jalvedor.util.bean;

import java.util.List;

/**
 * 户型分页列表，每项是HouseDetailsBean的SaleDoorsBean
 */
public class DetailsTypeMoreListBean extends NullBodyResponseBean {

    public ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * totalCount and totalPage have no getters and are read as public fields.
         */
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The getters keep the parent's field names as they stand, including imgRul.
         */
        public static class ListBean extends HouseDetailsBean.ReturnDataBean.SaleDoorsBean {

            public String getRoom() {
                return room;
            }

            public String getHall() {
                return hall;
            }

            public String getWc() {
                return wc;
            }

            public String getArea() {
                return area;
            }

            public String getOrientation() {
                return orientation;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getImgRul() {
                return imgRul;
            }

            public List<String> getLabels() {
                return labels;
            }
        }
    }
}
