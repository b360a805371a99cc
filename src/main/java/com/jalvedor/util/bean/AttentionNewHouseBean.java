/*
 * Paged list of followed properties. returnData carries totalCount, totalPage and list. Each entry
 * reuses every field of HomeGetHouseBean's list item and adds houseType and the flag b.
 */
package com.jalvedor.util.bean;

import java.util.List;

/**
 * 关注的楼盘分页列表，每项是HomeGetHouseBean的房源加houseType，b是本地的选中标记
 */
public class AttentionNewHouseBean extends NullBodyResponseBean {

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
         * The getters here return fields declared in the parent item class. Of the two new fields,
         * houseType has no getter and is read directly.
         */
        public static class ListBean extends HomeGetHouseBean.ReturnDataBean.ListBean {

            public String houseType;
            /**
             * Starts as Java's default false and changes only through setB. It is independent of
             * every field inherited from the parent item.
             */
            public boolean b;

            public boolean getB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getRoom() {
                return room;
            }

            public String getHall() {
                return hall;
            }

            public String getArea() {
                return area;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getSurroundingBuildings() {
                return surroundingBuildings;
            }

            public List<String> getFeatureLabels() {
                return featureLabels;
            }

            public String getUrl() {
                return url;
            }

            public String getHouseId() {
                return houseId;
            }
        }
    }
}
