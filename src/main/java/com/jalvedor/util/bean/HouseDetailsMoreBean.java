/*
 * Extended detail reply for one housing project. Its returnData covers the same ground as
 * HouseDetailsBean but in a flatter shape: saleDoor, saleDoors, dynamics and comments are plain
 * strings instead of nested objects and lists. It adds paging values, stock states with matching
 * handover times, second coordinates, floor conditions per building kind, cooperation dates and a
 * list of certificate images.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class HouseDetailsMoreBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    /**
     * Not interchangeable with HouseDetailsBean.ReturnDataBean: dynamicCount and isFollow are
     * Strings here but ints there, so the same check must be written differently for each.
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
        public String dynamicCount;
        public String greening;
        public String hall;
        public String highestBuildingArea;
        public String houseId;
        public String isFollow;
        public String parkingSpaceNum;
        public String plotRatio;
        public String bindingBuilding;
        public String planningBuilding;
        public String propertyCompany;
        public String province;
        public int provinceId;
        public String referencePrice;
        public String rooms;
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
        public String detailedType;
        public String floorCondition;
        public String featureLabel;
        public String saleDoor;
        public String dynamics;
        public String comments;
        public String projectManagerId;
        public String homeCourtId;
        public String buildingArea;
        /**
         * forSale, inStock and soldOut each have a matching handover time field, and all six are
         * strings.
         */
        public String forSale;
        public String forSaleHandoverRoomTime;
        public String handoverRoomTime;
        public String inStock;
        public String inStockHandoverRoomTime;
        /**
         * pageNum, pageRow and offSet are ints and read 0 until set. Nothing here derives offSet
         * from the other two.
         */
        public int pageNum;
        public int pageRow;
        public String soldOut;
        public String soldOutHandoverRoomTime;
        public String latestOpen;
        public String mainHouse;
        public String mainPushingApartment;
        public String mainPushingArea;
        public String openTime;
        public String parkingSpaceThan;
        /**
         * saleDoors is a String here, unlike the list in HouseDetailsBean, so any structured use
         * needs separate parsing.
         */
        public String saleDoors;
        public int offSet;
        /**
         * Each entry pairs an img string with a value string. The list stays null until it is
         * assigned.
         */
        public List<BookingCertificateUrl2> bookingCertificateUrl2;
        public String coordinateX;
        public String coordinateY;
        public String coordinateX2;
        public String coordinateY2;
        public String powerMethod;
        public String ifCommented;
        public String bungalowFloorCondition;
        public String highLevelFloorCondition;
        public String villaFloorCondition;
        public String cooperationEndTime;
        public String cooperationStartTime;
        public String houseRule;
        public String propertyCost;
        public String buildingType;
        public String lowestBuildingArea;
        public String decorate;
        public String engineeringProgress;
        public String heatingMethod;
        public String houseType;
        public String position;
        public String referencePriceEnd;
        public String room;
        public String salesAddress;
        public List<String> featureLabels;

        public static class BookingCertificateUrl2 {

            public String img;
            public String value;
        }
    }
}
