package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves: no push
 * service is reached; the registration id is this install's own (random, saved on first use).
 */
public class JPushInterface {
    /**
     * Does what the service does once the app has registered: it tells the app its registration
     * id with the REGISTRATION broadcast.
     */
    public static void init(Context context) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", getRegistrationID(context)));
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
