package com.jalvedor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The endpoints of a house's details and what opens from them: the details with the caller's
 * follow state, more info, unit types, news, reviews, brokers, follows, contact records and
 * bookings.
 */
class DetailsApi {
    /** The house fields that a booking carries (OrderBean); albumPics is added as one address. */
    private static final String[] ORDER_HOUSE_FIELDS = {"title", "area", "price", "address", "areaName",
            "surroundingBuildings", "room", "hall", "url", "featureLabel", "featureLabels"};

    static void register(StandInServer server) {
        // {houseId}: the house with its first 4 unit types, latest 3 news, the review count with the
        // latest user and agent review (id "" when there is none), and whether the caller follows it.
        server.on("HOUSEINFO_DETAIL", call -> {
            Store.House house = house(call.store, call.get("houseId"));
            if (house == null) {
                return Reply.fail(Reply.FAILED, "没有这个楼盘", new JsonObject());
            }
            JsonObject detail = tree(house).getAsJsonObject();
            detail.remove("licences");
            List<Store.SaleDoor> doors = saleDoors(call.store, house.houseId, "");
            detail.addProperty("saleDoorCount", doors.size());
            detail.add("saleDoors", tree(doors.subList(0, Math.min(4, doors.size()))));
            List<Store.Dynamic> news = dynamics(call.store, house.houseId, "");
            detail.addProperty("dynamicCount", news.size());
            detail.add("dynamics", tree(news.subList(0, Math.min(3, news.size()))));
            JsonObject comments = new JsonObject();
            comments.addProperty("commentsCount", comments(call.store, house.houseId, "").size());
            comments.add("userComment", latest(comments(call.store, house.houseId, "0")));
            // The app records a chat or call from the agent review under agentComment.id as the
            // broker's id: there the id is the broker's (userId), not the review's.
            JsonElement agent = latest(comments(call.store, house.houseId, "1"));
            agent.getAsJsonObject().add("id", agent.getAsJsonObject().get("userId"));
            comments.add("agentComment", agent);
            detail.add("comments", comments);
            detail.addProperty("isFollow", follows(call, house) ? 1 : 0);
            return Reply.ok(detail);
        });
        // {houseId}: the house as HouseDetailsMoreBean reads it, with its presale licences;
        // the lists of the details are strings there.
        server.on("HOUSEINFO_DETAIL_MORE", call -> {
            Store.House house = house(call.store, call.get("houseId"));
            if (house == null) {
                return Reply.fail(Reply.FAILED, "没有这个楼盘", new JsonObject());
            }
            JsonObject more = tree(house).getAsJsonObject();
            more.add("bookingCertificateUrl2", more.remove("licences"));
            more.addProperty("saleDoorCount", saleDoors(call.store, house.houseId, "").size());
            more.addProperty("dynamicCount", String.valueOf(dynamics(call.store, house.houseId, "").size()));
            more.addProperty("isFollow", follows(call, house) ? "1" : "0");
            for (String key : new String[]{"saleDoors", "dynamics", "comments"}) {
                more.addProperty(key, "");
            }
            return Reply.ok(more);
        });
        // {houseId}: room "0" with all unit types, then each room count present, ascending
        // (more than five rooms counted as "6").
        server.on("HOUSEINFO_DETAIL_HOUSETYPE_COUNT", call -> {
            List<Store.SaleDoor> doors = saleDoors(call.store, call.get("houseId"), "");
            Map<String, Integer> counts = new TreeMap<>();
            for (Store.SaleDoor door : doors) {
                counts.merge(String.valueOf(Math.min(6, Store.toInt(door.room, 0))), 1, Integer::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(row("room", "0", "count", doors.size()));
            counts.forEach((room, count) -> rows.add(row("room", room, "count", count)));
            return Reply.ok(rows);
        });
        // {houseId, pageNum, room}: the unit types with that many rooms ("" or "0" all, "6" more than five).
        server.on("HOUSEINFO_DETAIL_HOUSETYPE", call ->
                Reply.ok(Reply.page(saleDoors(call.store, call.get("houseId"), call.get("room")), call)));
        // {houseId}: type "0" with all news, then each kind 1..4.
        server.on("SELECT_DYNAMIC_ALL_TYPE", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int type = 0; type <= 4; type++) {
                String kind = type == 0 ? "" : String.valueOf(type);
                rows.add(row("type", String.valueOf(type), "counts", dynamics(call.store, call.get("houseId"), kind).size()));
            }
            return Reply.ok(rows);
        });
        // {houseId, pageNum, type}: the news of that kind ("" all), newest first.
        server.on("HOUSEINFO_DETAIL_DYNAMIC", call ->
                Reply.ok(Reply.page(dynamics(call.store, call.get("houseId"), call.get("type")), call)));
        // {houseId, pageNum, type}: the reviews of that type ("0" users, "1" agents), newest first.
        server.on("HOUSEINFO_DETAIL_COMMENT", call ->
                Reply.ok(Reply.page(comments(call.store, call.get("houseId"), call.get("type")), call)));
        // {houseId, type, content, isLookHouse}: the caller's review, under the caller's name.
        server.on("COMMENT_INSERT", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Store.House house = house(call.store, call.get("houseId"));
            if (house == null) {
                return Reply.fail("没有这个楼盘");
            }
            if (call.get("content").trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            Store.Comment comment = new Store.Comment();
            comment.id = call.store.nextId(call.store.comments);
            comment.houseId = house.houseId;
            comment.houseTitle = house.title;
            comment.userId = user.id;
            comment.userName = !user.userName.isEmpty() || user.userPhone.length() != 11 ? user.userName
                    : user.userPhone.substring(0, 3) + "****" + user.userPhone.substring(7);
            comment.userPhone = user.userPhone;
            comment.imgUrl = user.headAddress;
            comment.isLookHouse = "1".equals(call.get("isLookHouse")) ? "1" : "0";
            comment.content = call.get("content").trim();
            comment.createTime = comment.updateTime = Reply.now();
            call.store.comments.add(comment);
            return Reply.ok("评论成功", "");
        });
        // {userId, houseId (one, or a comma list), followType "0" follow / "1" unfollow}: the
        // caller's follows; count is the number of follows made or removed. The caller is the
        // envelope's: the details page sends the userId that it read when it opened, from before
        // a login that its own gate asked for.
        server.on("HOUSEINFO_FOLLOW_ATTENTION", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", row("count", "0"));
            }
            String followType = call.get("followType");
            if (!followType.equals("0") && !followType.equals("1")) {
                return Reply.fail(Reply.FAILED, "关注类型不正确", row("count", "0"));
            }
            int changed = 0;
            for (String houseId : Store.names(call.get("houseId"))) {
                Store.HouseFollow follow = houseFollow(call.store, user.id, houseId);
                if (followType.equals("0") && follow == null && house(call.store, houseId) != null) {
                    follow = new Store.HouseFollow();
                    follow.userId = user.id;
                    follow.houseId = houseId;
                    follow.createTime = Reply.now();
                    call.store.houseFollows.add(follow);
                    changed++;
                } else if (followType.equals("1") && follow != null) {
                    call.store.houseFollows.remove(follow);
                    changed++;
                }
            }
            return Reply.ok(followType.equals("0") ? "关注成功" : "取消关注成功", row("count", String.valueOf(changed)));
        });
        // {pageNum, pageRow, houseInfoId}: the house's brokers by score (all brokers when it has none).
        server.on("QUERY_THREE_BROKER", call -> {
            List<Store.Broker> brokers = houseBrokers(call.store, call.get("houseInfoId"));
            return Reply.ok(Reply.page(brokers.isEmpty() ? brokers(call.store, broker -> true) : brokers, call));
        });
        // {pageNum}: every broker by score.
        server.on("GAIN_ALL_BROKER", call -> Reply.ok(Reply.page(brokers(call.store, broker -> true), call)));
        // {sysUserId}: the broker, collectType "0" when the caller follows it, else "1".
        server.on("GAIN_BROKER_DETAILS", call -> {
            Store.Broker broker = broker(call.store, call.get("sysUserId"));
            if (broker == null) {
                return Reply.fail("没有这个经纪人");
            }
            JsonObject reply = tree(broker).getAsJsonObject();
            Store.User user = call.caller();
            reply.addProperty("collectType", user != null && brokerFollow(call.store, user.id, broker.id) != null ? "0" : "1");
            return Reply.ok(reply);
        });
        // {userUserId, sysUserId, type "0" follow / "1" unfollow}: the caller's follow of a broker.
        server.on("CONCERN_BROKER_ADD", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Store.Broker broker = broker(call.store, call.get("sysUserId"));
            if (broker == null) {
                return Reply.fail("没有这个经纪人");
            }
            Store.BrokerFollow follow = brokerFollow(call.store, user.id, broker.id);
            if (call.get("type").equals("0")) {
                if (follow == null) {
                    follow = new Store.BrokerFollow();
                    follow.userId = user.id;
                    follow.brokerId = broker.id;
                    follow.createTime = Reply.now();
                    call.store.brokerFollows.add(follow);
                }
                return Reply.ok("关注成功", "");
            }
            call.store.brokerFollows.remove(follow);
            return Reply.ok("已取消关注", "");
        });
        // {userId, brokerId ("" for the hotline), houseId, type "1" chat, "2" call, "3" hotline}.
        server.on("APP_CALL_RECORD_ADD", call -> {
            Store.User user = call.caller();
            Store.ContactRecord record = new Store.ContactRecord();
            record.id = call.store.nextId(call.store.contactRecords);
            record.userId = user != null ? user.id : call.get("userId");
            record.brokerId = call.get("brokerId");
            record.houseId = call.get("houseId");
            record.type = call.get("type");
            record.createTime = Reply.now();
            call.store.contactRecords.add(record);
            return Reply.ok("");
        });
        // {houseId, userId, startSite, subscribeTime "yyyy-MM-dd HH:mm:ss"}: a pending booking of
        // the caller, taken by the house's first broker; returnData is its id.
        server.on("INSERT_SUBSCRIBR_LOOKHOUSE", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Store.House house = house(call.store, call.get("houseId"));
            if (house == null) {
                return Reply.fail("没有这个楼盘");
            }
            if (call.get("startSite").trim().isEmpty()) {
                return Reply.fail("请输入您的上车地点");
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            try {
                format.parse(call.get("subscribeTime"));
            } catch (ParseException e) {
                return Reply.fail("请选择您的上车时间");
            }
            List<Store.Broker> brokers = houseBrokers(call.store, house.houseId);
            Store.Reservation booking = new Store.Reservation();
            booking.id = call.store.nextId(call.store.reservations);
            booking.userId = user.id;
            booking.houseId = house.houseId;
            booking.agentId = brokers.isEmpty() ? "" : brokers.get(0).id;
            booking.startSite = call.get("startSite").trim();
            booking.subscribeTime = call.get("subscribeTime");
            booking.createTime = booking.updateTime = Reply.now();
            call.store.reservations.add(booking);
            return Reply.ok("预约成功", booking.id);
        });
        // {id}: the caller's booking with that id, as a one-row page; the list form of J42,
        // {userId, pageNum, type}, is a page of the caller's bookings in that state (MineApi).
        server.on("SUBSCRIBE_LIST", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", Reply.page(Collections.emptyList(), call));
            }
            if (!call.has("id")) {
                return Reply.ok(Reply.page(MineApi.orders(call.store, user, call.get("type")), call));
            }
            for (Store.Reservation booking : call.store.reservations) {
                if (booking.id.equals(call.get("id")) && booking.userId.equals(user.id) && "0".equals(booking.deleteStatus)) {
                    return Reply.ok(Reply.page(Collections.singletonList(order(call.store, booking)), call));
                }
            }
            return Reply.fail(Reply.FAILED, "没有这个预约", Reply.page(Collections.emptyList(), call));
        });
    }

    /** A booking as OrderBean reads it: with the user's phone and name and a copy of the house. */
    static JsonObject order(Store store, Store.Reservation booking) {
        JsonObject order = tree(booking).getAsJsonObject();
        for (Store.User user : store.users) {
            if (user.id.equals(booking.userId)) {
                order.addProperty("userPhone", user.userPhone);
                order.addProperty("realName", user.realName);
            }
        }
        Store.House house = house(store, booking.houseId);
        JsonObject copy = tree(house == null ? new Store.House() : house).getAsJsonObject();
        for (String key : ORDER_HOUSE_FIELDS) {
            order.add(key, copy.get(key));
        }
        order.addProperty("albumPics", house == null ? "" : house.albumPics.split(",")[0]);
        return order;
    }

    /** Whether the caller follows the house. */
    private static boolean follows(Call call, Store.House house) {
        Store.User user = call.caller();
        return user != null && houseFollow(call.store, user.id, house.houseId) != null;
    }

    static Store.House house(Store store, String houseId) {
        for (Store.House house : store.houses) {
            if (house.houseId.equals(houseId) && "0".equals(house.deleteStatus)) {
                return house;
            }
        }
        return null;
    }

    static Store.Broker broker(Store store, String id) {
        List<Store.Broker> found = brokers(store, broker -> broker.id.equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Active brokers that pass the test, best score first. */
    static List<Store.Broker> brokers(Store store, Predicate<Store.Broker> test) {
        List<Store.Broker> brokers = new ArrayList<>();
        for (Store.Broker broker : store.brokers) {
            if ("0".equals(broker.deleteStatus) && test.test(broker)) {
                brokers.add(broker);
            }
        }
        brokers.sort(Comparator.comparingDouble((Store.Broker broker) -> number(broker.basisPoints)).reversed());
        return brokers;
    }

    static List<Store.Broker> houseBrokers(Store store, String houseId) {
        return brokers(store, broker -> Store.names(broker.houses).contains(houseId));
    }

    /** Unit types of a house in store order; room "" or "0" all, 1..5 that many rooms, 6+ more than five. */
    static List<Store.SaleDoor> saleDoors(Store store, String houseId, String room) {
        int rooms = Store.toInt(room, 0);
        List<Store.SaleDoor> doors = new ArrayList<>();
        for (Store.SaleDoor door : store.saleDoors) {
            int doorRooms = Store.toInt(door.room, 0);
            if (door.houseId.equals(houseId) && (rooms == 0 || (rooms >= 6 ? doorRooms > 5 : doorRooms == rooms))) {
                doors.add(door);
            }
        }
        return doors;
    }

    /** News of a house of one kind ("" all), newest first. */
    static List<Store.Dynamic> dynamics(Store store, String houseId, String type) {
        List<Store.Dynamic> news = new ArrayList<>();
        for (Store.Dynamic dynamic : store.dynamics) {
            if (dynamic.houseId.equals(houseId) && "0".equals(dynamic.deleteStatus)
                    && (type.isEmpty() || dynamic.type.equals(type))) {
                news.add(dynamic);
            }
        }
        news.sort(Comparator.comparing((Store.Dynamic dynamic) -> dynamic.createTime)
                .thenComparingInt(dynamic -> Store.toInt(dynamic.id, 0)).reversed());
        return news;
    }

    /** Reviews of a house of one type ("" both), not deleted, newest first. */
    static List<Store.Comment> comments(Store store, String houseId, String type) {
        List<Store.Comment> reviews = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.houseId.equals(houseId) && "0".equals(comment.deleteStatus)
                    && (type.isEmpty() || comment.type.equals(type))) {
                reviews.add(comment);
            }
        }
        reviews.sort(Comparator.comparing((Store.Comment comment) -> comment.createTime)
                .thenComparingInt(comment -> Store.toInt(comment.id, 0)).reversed());
        return reviews;
    }

    /** The first review, or one with id "" (the app tells "none" by it). */
    private static JsonElement latest(List<Store.Comment> reviews) {
        return tree(reviews.isEmpty() ? new Store.Comment() : reviews.get(0));
    }

    static Store.HouseFollow houseFollow(Store store, String userId, String houseId) {
        for (Store.HouseFollow follow : store.houseFollows) {
            if (follow.userId.equals(userId) && follow.houseId.equals(houseId)) {
                return follow;
            }
        }
        return null;
    }

    static Store.BrokerFollow brokerFollow(Store store, String userId, String brokerId) {
        for (Store.BrokerFollow follow : store.brokerFollows) {
            if (follow.userId.equals(userId) && follow.brokerId.equals(brokerId)) {
                return follow;
            }
        }
        return null;
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static JsonElement tree(Object value) {
        return StandInServer.GSON.toJsonTree(value);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
