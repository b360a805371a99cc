package com.jalvedor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One request: the envelope that the app's HttpParamUtil makes,
 * {"userId", "token", "aesKey", "data": {business keys}}, and the caller it names. A GET's query
 * keys count as business keys.
 */
public class Call {
    final StandInServer server;
    final Store store;
    final String contentType;
    final byte[] body;
    private JsonObject envelope = new JsonObject();
    private JsonObject data = new JsonObject();

    Call(StandInServer server, Store store, String contentType, byte[] body, String query) {
        this.server = server;
        this.store = store;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        if (this.contentType.startsWith("application/json")) {
            try {
                JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    envelope = parsed.getAsJsonObject();
                    if (envelope.has("data") && envelope.get("data").isJsonObject()) {
                        data = envelope.getAsJsonObject("data");
                    }
                }
            } catch (RuntimeException e) {
                StandInServer.log("unreadable request: " + e);
            }
        }
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            data.addProperty(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
    }

    /** A business key of the request, "" when absent. */
    public String get(String key) {
        JsonElement value = data.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public boolean has(String key) {
        return data.has(key);
    }

    /** Every business key of the request. */
    public Map<String, String> all() {
        Map<String, String> map = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            map.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
        }
        return map;
    }

    private String envelope(String key) {
        JsonElement value = envelope.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public String aesKey() {
        return envelope("aesKey");
    }

    /** The user whose id and current token the envelope carries, or null. */
    public Store.User caller() {
        return store.userByToken(envelope("userId"), envelope("token"));
    }
}
