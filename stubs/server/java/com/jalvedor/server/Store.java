package com.jalvedor.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's in-memory data. Each list is seeded from seed/NAME.json, where NAME is
 * the field's name.
 */
public class Store {
    public List<User> users = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    /** Text codes sent and not yet used. */
    public List<SmsCode> codes = new ArrayList<>();
    /** Uploaded files by name, served under /userApp/files/. */
    public Map<String, byte[]> uploads = new HashMap<>();
    /** The codes that WeChat's token service has taken: a code counts once. */
    public Set<String> weChatCodes = new HashSet<>();
    public List<Banner> banners = new ArrayList<>();
    /** Districts of each city: the first row of a city is the "any" placeholder. */
    public List<District> districts = new ArrayList<>();
    public List<House> houses = new ArrayList<>();
    public List<SaleDoor> saleDoors = new ArrayList<>();
    /** Property articles of the watch tab, seeded from seed/articles.json. */
    public List<Article> articles = new ArrayList<>();
    /** House demands (选房需求) that users sent. */
    public List<HouseDemand> houseDemands = new ArrayList<>();
    /** Houses that users put up for sale. */
    public List<SellingHouse> sellingHouses = new ArrayList<>();
    /** Set by a test: LOOK_SPOT then answers with a failure until it is cleared (or reset). */
    public transient boolean articlesDown;
    /** Pushed notices: type "2" system notices (the app's 系统消息), "1" house news. */
    public List<PushRecord> pushRecords = new ArrayList<>();
    /** Set by a test: SELECT_PUSH_RECORD then answers with a failure until it is cleared (or reset). */
    public transient boolean pushRecordsDown;
    /**
     * Set by a test: an endpoint named here answers with its reply until reset, or with HTTP 500,
     * as a server that is down, when the reply is null.
     */
    public transient Map<String, Reply> answers = new HashMap<>();
    /** Brokers (the chat service's user ids are their phones), each linked to the houses it sells. */
    public List<Broker> brokers = new ArrayList<>();
    /** News of the houses, of the four kinds. */
    public List<Dynamic> dynamics = new ArrayList<>();
    /** Reviews of the houses: type "0" by users, "1" by brokers. */
    public List<Comment> comments = new ArrayList<>();
    public List<HouseFollow> houseFollows = new ArrayList<>();
    public List<BrokerFollow> brokerFollows = new ArrayList<>();
    /** Bookings of a viewing (SUBSCRIBE_LIST's orders). */
    public List<Reservation> reservations = new ArrayList<>();
    /** Chats and calls from the app (APP_CALL_RECORD_ADD): type "1" chat, "2" call, "3" hotline. */
    public List<ContactRecord> contactRecords = new ArrayList<>();

    /** A user record, with the fields of the app's UserInfoBean. */
    public static class User {
        public String id = "";
        public String userPhone = "";
        public String userName = "";
        public String headAddress = "";
        public String realName = "";
        public String idnumber = "";
        public String email = "";
        public String token = "";
        /** The chat password that the app hands to the chat service; never the login password. */
        public String password = "";
        public String aeskey = "";
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
        transient String loginPassword = "";
        transient String wxId = "";
        transient String qqId = "";
    }

    public static class SmsCode {
        public String phone;
        public String codeType;
        public String code;
        public long expiresAt;
    }

    /** An app release (CheckUpdateBean). */
    public static class Version {
        public String osType = "0";
        public int versionCode;
        public String version = "";
        public String desc = "";
        public String size = "";
        public String downUrl = "";
        public String force = "0";
    }

    static Store load(File seedDir) {
        JsonObject all = new JsonObject();
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                try {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    all.add(file.getName().replace(".json", ""), new JsonParser().parse(text));
                } catch (IOException e) {
                    throw new IllegalStateException("seed " + file, e);
                }
            }
        }
        // Unlike the replies, the seed fills the transient (server-only) fields too.
        Store store = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(all, Store.class);
        store.houses.forEach(House::loaded);
        store.saleDoors.forEach(door -> door.labels = names(door.label));
        return store;
    }

    User userByToken(String id, String token) {
        if (id.isEmpty() || token.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (user.id.equals(id) && user.token.equals(token) && "0".equals(user.deleteStatus)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User user : users) {
            if (!phone.isEmpty() && user.userPhone.equals(phone) && "0".equals(user.deleteStatus)) {
                return user;
            }
        }
        return null;
    }

    User userByThirdId(String thirdId, boolean weChat) {
        for (User user : users) {
            if (!thirdId.isEmpty() && thirdId.equals(weChat ? user.wxId : user.qqId)) {
                return user;
            }
        }
        return null;
    }

    /** One more than the largest numeric id of the list. */
    String nextId(List<?> list) {
        int max = 0;
        for (Object item : list) {
            try {
                max = Math.max(max, Integer.parseInt(String.valueOf(item.getClass().getField("id").get(item))));
            } catch (ReflectiveOperationException | NumberFormatException e) {
                // not numbered
            }
        }
        return String.valueOf(max + 1);
    }

    static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static List<String> names(String csv) {
        List<String> names = new ArrayList<>();
        for (String name : csv.split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    /** A picture of the home banner (CbBean). */
    public static class Banner {
        public String id = "";
        public String url = "";
        public String title = "";
        transient String sort = "";
    }

    /** A district (code_a) of a city (code_c): AreaDistrictBean. */
    public static class District {
        public String code_c = "";
        public String code_a = "";
        public String name = "";
    }

    /**
     * A house (building project), with the fields of the app's house beans (HomeGetHouseBean,
     * HouseDetailsBean). The per-request parts of the details (follow state, unit types, news,
     * reviews) are not held here.
     */
    public static class House {
        static final String[] FEATURES = {"免费专车", "优惠楼盘", "品牌房企", "地铁沿线", "小户型", "现房", "低密度", "车位充足"};

        public String houseId = "";
        public String title = "";
        public String subheading = "";
        /** "0" new house. */
        public String houseType = "";
        /** Category: "" plain, "1" villa, "3" school district, "4" office. */
        public String type = "";
        /** 0 住宅, 1 别墅, 2 商住, 3 商铺, 4 写字楼, 5 底商, 6 车库, 7 工业厂房, 8 平房. */
        public String detailedType = "";
        public String areaId = "";
        public String areaName = "";
        public String city = "";
        public String cityId = "";
        public String province = "";
        public String provinceId = "";
        public String address = "";
        /** Baidu longitude and latitude. */
        public String coordinateX = "";
        public String coordinateY = "";
        /** Average unit price, 元/㎡. */
        public String price = "";
        /** Total price range, 万. */
        public String referencePrice = "";
        public String referencePriceEnd = "";
        public String area = "";
        public String areas = "";
        public String lowestBuildingArea = "";
        public String highestBuildingArea = "";
        public String room = "";
        public String hall = "";
        public String rooms = "";
        /** 0 在售, 1 预售, 2 售罄. */
        public String salesStatus = "";
        public String openTime = "";
        public String handoverRoomTime = "";
        /** Indexes into FEATURES, comma separated. */
        public String featureLabel = "";
        public List<String> featureLabels = new ArrayList<>();
        public String url = "";
        public String albumPics = "";
        public String surroundingBuildings = "";
        public String developers = "";
        public String propertyCompany = "";
        public String propertyCost = "";
        public String propertyRights = "";
        public String decorate = "";
        public String greening = "";
        public String plotRatio = "";
        public String parkingSpaceNum = "";
        public String parkingSpaceThan = "";
        public String bindingBuilding = "";
        public String planningBuilding = "";
        public String planningUser = "";
        public String coversArea = "";
        public String buildingArea = "";
        public String buildingType = "";
        public String heatingMethod = "";
        public String waterMethod = "";
        public String powerMethod = "";
        public String salesAddress = "";
        public String forSale = "";
        public String forSaleHandoverRoomTime = "";
        public String inStock = "";
        public String inStockHandoverRoomTime = "";
        public String soldOut = "";
        public String soldOutHandoverRoomTime = "";
        public String presalePermits = "";
        public String bookingCertificate = "";
        public String bookingCertificateUrl = "";
        public String certificateTime = "";
        public String engineeringProgress = "";
        public String floorCondition = "";
        public String latestOpen = "";
        public String mainHouse = "";
        public String mainPushingApartment = "";
        public String mainPushingArea = "";
        public String saleDoor = "";
        public String position = "";
        public String projectManagerId = "";
        public String homeCourtId = "";
        /** Presale licences. */
        public List<Licence> licences = new ArrayList<>();
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
        /** "1": shown among the hot searches. */
        transient String hot = "";
        /** Opening day counted from the time the store is loaded, so that the seed keeps its bands. */
        transient String openDays = "";

        void loaded() {
            if (!openDays.isEmpty()) {
                openTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis() + Long.parseLong(openDays) * 86400000L));
            }
            featureLabels = new ArrayList<>();
            for (String index : names(featureLabel)) {
                featureLabels.add(FEATURES[Integer.parseInt(index)]);
            }
        }
    }

    /** A presale licence: its picture and number. */
    public static class Licence {
        public String img = "";
        public String value = "";
    }

    /** A unit type (户型) on sale in a house. */
    public static class SaleDoor {
        public String saleDoorId = "";
        public String houseId = "";
        public String room = "";
        public String hall = "";
        public String wc = "";
        public String area = "";
        public String orientation = "";
        /** Total price, 万. */
        public String price = "";
        public String unitPrice = "";
        public String imgRul = "";
        /** Label names, comma separated. */
        public String label = "";
        public List<String> labels = new ArrayList<>();
        public String main = "";
        public String saleStatus = "";
        public String createTime = "";
        public String updateTime = "";
    }

    /** A watch article (WatchListBean item): type "0" recommended, "1" market; imgLen 1 or 3 images. */
    public static class Article {
        public String id = "";
        public String type = "0";
        public String title = "";
        public String source = "";
        public String img = "";
        public List<String> img2 = new ArrayList<>();
        public int imgLen;
        public String url = "";
        public int hits;
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
    }

    /** A house demand: its user, when it came, and the form's keys and values as they were sent. */
    public static class HouseDemand {
        public String id = "";
        public String userId = "";
        public Map<String, String> form = new HashMap<>();
        public String createTime = "";
    }

    /** A house that its user put up for sale (CommissionBean item). */
    public static class SellingHouse {
        public String id = "";
        public String userId = "";
        public String brokerId = "";
        public String cityId = "";
        public String cityName = "";
        /** The community. */
        public String areaName = "";
        public String houseNumber = "";
        public String expectSellingPrice = "";
        /** How to address the user. */
        public String appellation = "";
        public String contactPhone = "";
        /** "0" just put up. */
        public String sellingHouseProcess = "0";
        public String type = "";
        public String createTime = "";
        public String updateTime = "";
    }

    /**
     * A broker, with the fields of the app's broker beans (AttBrokerBean, BrokerInfoBean);
     * collectType is the caller's follow state, set per request.
     */
    public static class Broker {
        public String id = "";
        public String userId = "";
        public String userName = "";
        public String realName = "";
        /** Also the broker's user id in the chat service. */
        public String userPhone = "";
        public String headAddress = "";
        public String shopId = "";
        public String shopName = "";
        public String roleId = "";
        public String type = "";
        /** Score. */
        public String basisPoints = "";
        /** People served in the last 30 days. */
        public String serviceManyPeople = "";
        /** Years on the platform. */
        public String serviceData = "";
        public String collectType = "";
        public String ringLetterId = "";
        public String wxId = "";
        public String qqId = "";
        public String email = "";
        public String idnumber = "";
        public String token = "";
        public String password = "";
        public String aeskey = "";
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
        /** Ids of the houses the broker sells, comma separated. */
        transient String houses = "";
    }

    /** A piece of news of a house: type 1 楼盘资讯, 2 优惠信息, 3 最新活动, 4 开盘加推. */
    public static class Dynamic {
        public String id = "";
        public String houseId = "";
        public String houseName = "";
        public String type = "";
        public String title = "";
        public String content = "";
        public String brokerId = "";
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
    }

    /**
     * A review of a house: type "0" by a user (userId a user's id), "1" by a broker (userId the
     * broker's id, userPhone its chat id). isLookHouse "1" seen the house, "0" considering.
     */
    public static class Comment {
        public String id = "";
        public String houseId = "";
        public String houseTitle = "";
        public String userId = "";
        public String userName = "";
        public String userPhone = "";
        public String imgUrl = "";
        public String type = "0";
        public String star = "";
        public String isLookHouse = "";
        public String recover = "";
        public String content = "";
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
    }

    public static class HouseFollow {
        public String userId = "";
        public String houseId = "";
        public String createTime = "";
    }

    public static class BrokerFollow {
        public String userId = "";
        public String brokerId = "";
        public String createTime = "";
    }

    /**
     * A booked viewing: the user, the house, the broker who takes it (agentId), the pickup place
     * and time; type is its state, "4" pending, "3" done.
     */
    public static class Reservation {
        public String id = "";
        public String userId = "";
        public String houseId = "";
        public String agentId = "";
        public String startSite = "";
        public String subscribeTime = "";
        public String type = "4";
        public String createTime = "";
        public String updateTime = "";
        public String deleteStatus = "0";
    }

    /** A chat or call from the app: type "1" chat, "2" call (both with a broker), "3" hotline. */
    public static class ContactRecord {
        public String id = "";
        public String userId = "";
        public String brokerId = "";
        public String houseId = "";
        public String type = "";
        public String createTime = "";
    }

    /** A pushed notice (SystemMsgItemBean.ListBean, snake_case): type "2" system, "1" house news. */
    public static class PushRecord {
        public String id = "";
        public String pub_message_id = "";
        public String type = "2";
        public String title = "";
        public String content = "";
        public String create_time = "";
        public String update_time = "";
        public String delete_status = "0";
    }
}
