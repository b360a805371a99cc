package com.jalvedor.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
        return new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(all, Store.class);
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

    /** Property articles of the watch tab, seeded from seed/articles.json. */
    public List<Article> articles = new ArrayList<>();
    /** Set by a test: LOOK_SPOT then answers with a failure until it is cleared (or reset). */
    public transient boolean articlesDown;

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
}
