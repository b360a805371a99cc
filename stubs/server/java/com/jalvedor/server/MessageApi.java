package com.jalvedor.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The message tab's endpoints: the names and avatars of the chat peers, and the pushed notices. */
class MessageApi {
    static void register(StandInServer server) {
        // {phoneArray: chat user ids (phones), comma separated; type}: for each phone that a broker,
        // else a user, has, its phone, name and avatar; unknown phones are left out.
        server.on("BASE_PHONE_GAIN_MESSAGE", call -> {
            List<Map<String, String>> people = new ArrayList<>();
            for (String phone : Store.names(call.get("phoneArray"))) {
                Map<String, String> person = person(call.store, phone);
                if (person != null) {
                    people.add(person);
                }
            }
            return Reply.ok(people);
        });
        // {type, pageRow, pageNum}: the pushed notices of that type ("2" system), newest first,
        // one page of them.
        server.on("SELECT_PUSH_RECORD", call -> {
            if (call.store.pushRecordsDown) {
                return Reply.fail(Reply.FAILED, "系统消息暂时无法加载", Reply.page(new ArrayList<>(), call));
            }
            List<Store.PushRecord> list = new ArrayList<>();
            for (Store.PushRecord record : call.store.pushRecords) {
                if (record.type.equals(call.get("type")) && "0".equals(record.delete_status)) {
                    list.add(record);
                }
            }
            list.sort((a, b) -> b.create_time.compareTo(a.create_time));
            return Reply.ok(Reply.page(list, call));
        });
    }

    private static Map<String, String> person(Store store, String phone) {
        for (Store.Broker broker : store.brokers) {
            if (broker.userPhone.equals(phone) && "0".equals(broker.deleteStatus)) {
                return person(phone, broker.userName, broker.headAddress);
            }
        }
        Store.User user = store.userByPhone(phone);
        return user == null ? null : person(phone, user.userName, user.headAddress);
    }

    private static Map<String, String> person(String phone, String name, String avatar) {
        Map<String, String> person = new LinkedHashMap<>();
        person.put("userPhone", phone);
        person.put("userName", name);
        person.put("headAddress", avatar);
        return person;
    }
}
