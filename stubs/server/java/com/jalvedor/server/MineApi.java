package com.jalvedor.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mine tab's endpoints: the caller's followed houses and brokers, the brokers who served the
 * caller, the caller's reviews and their deletion. The caller is the login of the envelope; the
 * user keys that the app sends beside it are not trusted. The bookings' list is SUBSCRIBE_LIST's
 * list form (DetailsApi), answered by orders().
 */
class MineApi {
    static void register(StandInServer server) {
        // {followUserId, houseType, type, pageNum}: the houses the caller follows, filtered by the
        // house's houseType and type when they are sent non-empty, newest follow first.
        server.on("SELECT_HOUSEINFO_FOLLOW", call -> {
            Store.User user = call.caller();
            List<Store.House> houses = new ArrayList<>();
            if (user == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", Reply.page(houses, call));
            }
            List<Store.HouseFollow> follows = new ArrayList<>(call.store.houseFollows);
            Collections.reverse(follows);
            follows.sort(Comparator.comparing((Store.HouseFollow follow) -> follow.createTime).reversed());
            for (Store.HouseFollow follow : follows) {
                Store.House house = DetailsApi.house(call.store, follow.houseId);
                if (follow.userId.equals(user.id) && house != null
                        && (call.get("houseType").isEmpty() || house.houseType.equals(call.get("houseType")))
                        && (call.get("type").isEmpty() || house.type.equals(call.get("type")))) {
                    houses.add(house);
                }
            }
            return Reply.ok(Reply.page(houses, call));
        });
        // {userUserId, pageNum}: the brokers the caller follows, best score first.
        server.on("CONCERN_BROKER_LIST", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", Reply.page(Collections.emptyList(), call));
            }
            return Reply.ok(Reply.page(DetailsApi.brokers(call.store,
                    broker -> DetailsApi.brokerFollow(call.store, user.id, broker.id) != null), call));
        });
        // {userId, pageNum}: the brokers who served the caller, each once, best score first: those
        // who take the caller's bookings (agentId) and those of the caller's chats and calls.
        server.on("GAIN_SERVICE_LIST", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", Reply.page(Collections.emptyList(), call));
            }
            Set<String> served = new HashSet<>();
            for (Store.Reservation booking : call.store.reservations) {
                if (booking.userId.equals(user.id) && "0".equals(booking.deleteStatus)) {
                    served.add(booking.agentId);
                }
            }
            for (Store.ContactRecord record : call.store.contactRecords) {
                if (record.userId.equals(user.id)) {
                    served.add(record.brokerId);
                }
            }
            return Reply.ok(Reply.page(DetailsApi.brokers(call.store, broker -> served.contains(broker.id)), call));
        });
        // {pageNum}: the caller's own reviews, not deleted, newest first. A broker's review
        // (type "1") carries a broker's id as its userId, so only users' reviews count.
        server.on("SELECT_MY_COMMENT", call -> {
            Store.User user = call.caller();
            List<Store.Comment> reviews = new ArrayList<>();
            if (user == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", Reply.page(reviews, call));
            }
            for (Store.Comment comment : call.store.comments) {
                if (comment.userId.equals(user.id) && "0".equals(comment.type) && "0".equals(comment.deleteStatus)) {
                    reviews.add(comment);
                }
            }
            reviews.sort(Comparator.comparing((Store.Comment comment) -> comment.createTime)
                    .thenComparingInt(comment -> Store.toInt(comment.id, 0)).reversed());
            return Reply.ok(Reply.page(reviews, call));
        });
        // {id}: deletes one of the caller's own reviews (kept, marked deleted), so that the
        // house's reviews no longer show it either.
        server.on("DELETE_COMMENT", call -> {
            Store.User user = call.caller();
            if (user == null) {
                return Reply.notLoggedIn();
            }
            for (Store.Comment comment : call.store.comments) {
                if (comment.id.equals(call.get("id")) && comment.userId.equals(user.id) && "0".equals(comment.type)
                        && "0".equals(comment.deleteStatus)) {
                    comment.deleteStatus = "1";
                    comment.updateTime = Reply.now();
                    return Reply.ok("删除成功", "");
                }
            }
            return Reply.fail("没有这条评论");
        });
    }

    /**
     * The caller's bookings in one state, newest first: "3" finished, once its viewing time is more
     * than a day past (the form's default time is now), "4" not yet; each row says its state in type.
     */
    static List<JsonObject> orders(Store store, Store.User user, String state) {
        List<Store.Reservation> bookings = new ArrayList<>();
        for (Store.Reservation booking : store.reservations) {
            if (booking.userId.equals(user.id) && "0".equals(booking.deleteStatus) && state(booking).equals(state)) {
                bookings.add(booking);
            }
        }
        bookings.sort(Comparator.comparing((Store.Reservation booking) -> booking.createTime)
                .thenComparingInt(booking -> Store.toInt(booking.id, 0)).reversed());
        List<JsonObject> orders = new ArrayList<>();
        for (Store.Reservation booking : bookings) {
            JsonObject order = DetailsApi.order(store, booking);
            order.addProperty("type", state);
            orders.add(order);
        }
        return orders;
    }

    private static String state(Store.Reservation booking) {
        try {
            Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(booking.subscribeTime);
            return time.before(new Date(System.currentTimeMillis() - 86400000L)) ? "3" : "4";
        } catch (ParseException e) {
            return "4";
        }
    }
}
