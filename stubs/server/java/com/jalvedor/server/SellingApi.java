package com.jalvedor.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The demand and selling endpoints: a house demand (选房需求), a house put up for sale and the
 * user's own sale listings. Each needs a logged-in caller, who owns what is stored.
 */
class SellingApi {
    static void register(StandInServer server) {
        // FindHouseActivity's form: every key it sends is kept as sent, with its user and time.
        server.on("INSERT_HOUSEDEMAND", call -> {
            Store.User caller = call.caller();
            if (caller == null) {
                return Reply.notLoggedIn();
            }
            Store.HouseDemand demand = new Store.HouseDemand();
            demand.id = call.store.nextId(call.store.houseDemands);
            demand.userId = caller.id;
            demand.form = call.all();
            demand.createTime = Reply.now();
            call.store.houseDemands.add(demand);
            return Reply.ok("提交成功", "");
        });
        // SellingActivity: {userId, cityName, cityId, areaName (community), houseNumber,
        // expectSellingPrice, appellation, contactPhone}. The listing is the caller's; the answer
        // is its new id, which SellingBean reads as an int.
        server.on("ADD_USER_SELLING_HOUSE", call -> {
            Store.User caller = call.caller();
            if (caller == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", 0);
            }
            Store.SellingHouse house = new Store.SellingHouse();
            house.id = call.store.nextId(call.store.sellingHouses);
            house.userId = caller.id;
            house.cityId = call.get("cityId");
            house.cityName = call.get("cityName");
            house.areaName = call.get("areaName");
            house.houseNumber = call.get("houseNumber");
            house.expectSellingPrice = call.get("expectSellingPrice");
            house.appellation = call.get("appellation");
            house.contactPhone = call.get("contactPhone");
            house.createTime = house.updateTime = Reply.now();
            call.store.sellingHouses.add(house);
            return Reply.ok("发布成功", Integer.parseInt(house.id));
        });
        // CommissionActivity: {userId, pageNum}. Only the caller's own listings, newest first, one
        // page of them; the page stays in the answer when it fails, as the app reads it.
        server.on("QUERY_USER_SELLING_HOUSE", call -> {
            Store.User caller = call.caller();
            List<Store.SellingHouse> own = new ArrayList<>();
            if (caller == null) {
                return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", Reply.page(own, call));
            }
            for (Store.SellingHouse house : call.store.sellingHouses) {
                if (house.userId.equals(caller.id)) {
                    own.add(0, house);
                }
            }
            return Reply.ok(Reply.page(own, call));
        });
    }
}
