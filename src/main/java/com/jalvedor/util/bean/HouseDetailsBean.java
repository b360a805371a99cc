/*
 * Full detail reply for one housing project. returnData mixes scalar project facts with nested
 * lists of sale door entries and dynamics, plus one comments summary. Most values are strings.
 * areaId, cityId, provinceId, dynamicCount, isFollow and saleDoorCount are ints and read 0 until
 * set. The nested lists and the comments object stay null until assigned, so each needs a null
 * check before use.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class HouseDetailsBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    /**
     * Some facts appear twice in different shapes: featureLabel is one string beside the
     * featureLabels list, and saleDoor is a string beside the saleDoors list.
     */
    public static class ReturnDataBean {

        public String area;
        public String salesStatus;
        public String price;
        public String address;
        public String areaName;
        public int areaId;
        public String areas;
        public String city;
        public int cityId;
        public String createTime;
        public String deleteStatus;
        public String developers;
        /**
         * dynamicCount and isFollow are ints here but Strings in HouseDetailsMoreBean, so copying
         * between the two needs a conversion such as Integer.parseInt. That call throws on null or
         * non-numeric text.
         */
        public int dynamicCount;
        public String greening;
        public String hall;
        public String highestBuildingArea;
        public String houseId;
        public int isFollow;
        public String parkingSpaceNum;
        public String plotRatio;
        public String bindingBuilding;
        public String planningBuilding;
        public String propertyCompany;
        public String province;
        public int provinceId;
        public String referencePrice;
        public String rooms;
        /**
         * saleDoorCount is its own int and nothing here derives it from the size of saleDoors, so
         * the two can differ.
         */
        public int saleDoorCount;
        public String subheading;
        public String surroundingBuildings;
        public String title;
        public String updateTime;
        public String url;
        public String planningUser;
        public String bookingCertificate;
        public String albumPics;
        public String coversArea;
        public String type;
        public String certificateTime;
        public String waterMethod;
        public String propertyRights;
        public String floorCondition;
        public String featureLabel;
        public List<SaleDoorsBean> saleDoors;
        public List<DynamicsBean> dynamics;
        public String projectManagerId;
        public String homeCourtId;
        public String handoverRoomTime;
        public String latestOpen;
        public String mainHouse;
        public String mainPushingApartment;
        public String mainPushingArea;
        public String openTime;
        public String parkingSpaceThan;
        public String bookingCertificateUrl;
        public String coordinateX;
        public String coordinateY;
        public String decorate;
        public String detailedType;
        public String engineeringProgress;
        public String heatingMethod;
        public String powerMethod;
        public String propertyCost;
        public String referencePriceEnd;
        public String saleDoor;
        public String salesAddress;
        public String buildingType;
        public String lowestBuildingArea;
        public String buildingArea;
        public String houseType;
        public String position;
        public String presalePermits;
        public String room;
        public List<String> featureLabels;
        /**
         * A single CommentsBean, not a list. commentsCount is an int total, while agentComment and
         * userComment each hold at most one comment object.
         */
        public CommentsBean comments;

        /**
         * labels is a list kept beside the single label string. price and unitPrice are both
         * strings, so they must be parsed before any arithmetic.
         */
        public static class SaleDoorsBean {

            public String createTime;
            public String hall;
            public String imgRul;
            public String label;
            public List<String> labels;
            public String main;
            public String price;
            public String unitPrice;
            public String saleDoorId;
            public String saleStatus;
            public String updateTime;
            public String wc;
            public String area;
            public String houseId;
            public String orientation;
            public String room;
        }

        /**
         * Holds the same nine String fields as HouseDetailsDynamicMoreBean.ReturnDataBean.ListBean
         * but is a distinct type, so a list of one cannot be assigned to a list of the other.
         */
        public static class DynamicsBean {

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


        /**
         * Each comment object stays null until assigned, so a commentsCount above zero does not by
         * itself guarantee that either object is set.
         */
        public static class CommentsBean{

            public int commentsCount;
            public AgentCommentBean agentComment;
            public UserCommentBean userComment;

            public static class UserCommentBean {

                public String id;
                public String type;
                public String star;
                public String isLookHouse;
                public String recover;
                public String userName;
                public String userPhone;
                public String createTime;
                public String deleteStatus;
                public String updateTime;
                public String houseId;
                public String houseTitle;
                public String content;
                public String userId;
                public String imgUrl;
            }

            /**
             * Declares the same fields as UserCommentBean but is a separate class, so one helper
             * that renders both needs overloads or copying.
             */
            public static class AgentCommentBean {

                public String id;
                public String type;
                public String star;
                public String isLookHouse;
                public String recover;
                public String userName;
                public String userPhone;
                public String createTime;
                public String deleteStatus;
                public String updateTime;
                public String houseId;
                public String houseTitle;
                public String content;
                public String userId;
                public String imgUrl;
            }
        }
    }
}
