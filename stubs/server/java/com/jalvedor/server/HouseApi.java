package com.jalvedor.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The home tab's endpoints: the banners, the districts, the filtered house list and the hot houses. */
class HouseApi {
    /** Total price bands of priceCondition 1..6, 万. */
    private static final double[][] TOTAL = {{0, 30}, {30, 50}, {50, 80}, {80, 100}, {100, 150}, {150, Double.MAX_VALUE}};
    /** Unit price bands of unitPriceCondition 1..6, 元/㎡. */
    private static final double[][] UNIT = {{0, 10000}, {10000, 12000}, {12000, 15000}, {15000, 18000}, {18000, 20000},
            {20000, Double.MAX_VALUE}};
    /** Building area bands of buildingAreaCondition 1..8, ㎡. */
    private static final double[][] AREA = {{0, 50}, {50, 70}, {70, 90}, {90, 110}, {110, 130}, {130, 150}, {150, 200},
            {200, Double.MAX_VALUE}};
    /** Opening time bands of openTimeCondition 1..6, days from now. */
    private static final double[][] OPEN = {{-30, 30}, {0, 30}, {0, 90}, {0, 180}, {-30, 0}, {-90, 0}};
    private static final long DAY = 86400000L;

    static void register(StandInServer server) {
        server.on("HOMEPAGE_ROTATION", call -> {
            List<Store.Banner> banners = new ArrayList<>(call.store.banners);
            banners.sort(Comparator.comparingInt(banner -> Store.toInt(banner.sort, 0)));
            return Reply.ok(Collections.singletonMap("list", banners));
        });
        server.on("SELECT_AREA", call -> {
            List<Store.District> districts = new ArrayList<>();
            for (Store.District district : call.store.districts) {
                if (district.code_c.equals(call.get("code_c"))) {
                    districts.add(district);
                }
            }
            return Reply.ok(Collections.singletonMap("list", districts));
        });
        server.on("SELECT_HOUSEINFO", call -> {
            List<Store.House> houses = new ArrayList<>();
            for (Store.House house : call.store.houses) {
                if ("0".equals(house.deleteStatus) && matches(call, house)) {
                    houses.add(house);
                }
            }
            houses.sort(order(call.get("orderBy")));
            return Reply.ok(Reply.page(houses, call));
        });
        server.on("SELECT_HOTSPOT_HOUSEINFO", call -> {
            List<Store.House> houses = new ArrayList<>();
            for (Store.House house : call.store.houses) {
                if ("0".equals(house.deleteStatus) && "1".equals(house.hot)) {
                    houses.add(house);
                }
            }
            houses.sort(order(""));
            return Reply.ok(Reply.page(houses, call));
        });
    }

    /** Every condition that the request sends ("" = none). */
    static boolean matches(Call call, Store.House house) {
        String title = call.get("title");
        if (!title.isEmpty() && !house.title.contains(title) && !house.subheading.contains(title)
                && !house.address.contains(title)) {
            return false;
        }
        if (!equal(call.get("areaId"), house.areaId) || !equal(call.get("houseType"), house.houseType)
                || !equal(call.get("type"), house.type)) {
            return false;
        }
        double low = number(house.referencePrice), high = number(house.referencePriceEnd);
        if (!inBands(call.get("priceCondition"), TOTAL, low, high)
                || !inBands(call.get("unitPriceCondition"), UNIT, number(house.price), number(house.price))
                || !inBands(call.get("buildingAreaCondition"), AREA,
                number(house.lowestBuildingArea), number(house.highestBuildingArea))) {
            return false;
        }
        // a typed range of total prices, 万: "0" to "0" sets none
        int from = Store.toInt(call.get("lowestPrice"), 0), to = Store.toInt(call.get("highestPrice"), 0);
        if ((from != 0 || to != 0) && (high < from || low > to)) {
            return false;
        }
        if (!call.get("room").isEmpty() && !hasRooms(call, house, Store.toInt(call.get("room"), 0))) {
            return false;
        }
        if (!call.get("openTimeCondition").isEmpty()) {
            double days = (time(house.openTime) - System.currentTimeMillis()) / (double) DAY;
            if (house.openTime.isEmpty() || !inBands(call.get("openTimeCondition"), OPEN, days, days)) {
                return false;
            }
        }
        if (!call.get("salesStatus").isEmpty() && !Store.names(call.get("salesStatus")).contains(house.salesStatus)) {
            return false;
        }
        // the features must all be there
        return Store.names(house.featureLabel).containsAll(Store.names(call.get("featureLabel")));
    }

    private static boolean equal(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    /**
     * Whether [low, high] falls in one of the bands listed ("2,5": bands 2 and 5, counted from 1;
     * "" lists none and passes all). A range must overlap a band [from, to) by more than a point;
     * a single value must lie in it.
     */
    static boolean inBands(String list, double[][] bands, double low, double high) {
        if (list.isEmpty()) {
            return true;
        }
        for (String item : Store.names(list)) {
            int band = Store.toInt(item, 0);
            if (band >= 1 && band <= bands.length) {
                double from = bands[band - 1][0], to = bands[band - 1][1];
                if (low < to && (high > from || low == high && low == from)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** room 1..5: a unit type with that many rooms; 6: one with more than five. */
    private static boolean hasRooms(Call call, Store.House house, int room) {
        for (Store.SaleDoor door : call.store.saleDoors) {
            int rooms = Store.toInt(door.room, 0);
            if (door.houseId.equals(house.houseId) && (room >= 6 ? rooms > 5 : rooms == room)) {
                return true;
            }
        }
        return false;
    }

    /** "" newest first; 1 unit price high to low; 2 low to high; 3 opening time early to late; 4 late to early. */
    static Comparator<Store.House> order(String orderBy) {
        Comparator<Store.House> newest = Comparator.comparing((Store.House house) -> house.createTime).reversed();
        Comparator<Store.House> price = Comparator.comparingDouble(house -> number(house.price));
        Comparator<Store.House> open = Comparator.comparingLong(house -> time(house.openTime));
        switch (orderBy) {
            case "1":
                return price.reversed().thenComparing(newest);
            case "2":
                return price.thenComparing(newest);
            case "3":
                return open.thenComparing(newest);
            case "4":
                return open.reversed().thenComparing(newest);
            default:
                return newest;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
