/*
 * Keeps two app-wide values: a device id generated once and then reused, and a first-launch flag
 * in the loginData preferences file.
 */
package com.jalvedor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.anderson.AndroidUtils;
import com.jalvedor.base.App;

public class SpUtil {
    private static final String FIRST_OPEN_KEY = "firstOpen";
    public static final String LOGIN_INFO_FILE = "loginData";
    static String uuid;

    public static String getUUID() {
        // An empty value means no id was saved yet; a random UUID is then generated and saved, so
        // later calls return the same string until app data is cleared.
        uuid = AndroidUtils.prefs.getString(MyUtils.UUID, "");
        if (uuid == null || uuid.equals("")) {
            uuid = java.util.UUID.randomUUID().toString();
            AndroidUtils.prefs.save(MyUtils.UUID, uuid);
        }


        return uuid;
    }

    private static SharedPreferences getSp() {
        return App.getApp().getSharedPreferences(LOGIN_INFO_FILE, Context.MODE_PRIVATE);
    }

    public static boolean appIsFirstOpen() {
        if (getSp().getBoolean(FIRST_OPEN_KEY, true)) {
            getSp().edit().putBoolean(FIRST_OPEN_KEY, false).commit();
            return true;
        } else {
            return false;
        }
    }

}
