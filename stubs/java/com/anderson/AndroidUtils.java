package com.anderson;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the com.anderson AndroidUtils library, which no registry serves: only its
 * preferences store, over SharedPreferences.
 */
public class AndroidUtils {
    public static Prefs prefs;

    public static void init(Context context) {
        prefs = new Prefs(context.getSharedPreferences("android_utils", Context.MODE_PRIVATE));
    }

    public static class Prefs {
        private final SharedPreferences sp;

        Prefs(SharedPreferences sp) {
            this.sp = sp;
        }

        public String getString(String key, String defValue) {
            return sp.getString(key, defValue);
        }

        /** Saves the value; null removes the key. */
        public void save(String key, String value) {
            if (value == null) {
                sp.edit().remove(key).commit();
            } else {
                sp.edit().putString(key, value).commit();
            }
        }
    }
}
