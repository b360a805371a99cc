package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for QQ sign-in's Tencent (com.tencent.tauth), which no registry serves: a plain
 * sign-in stand-in with no QQ app to ask. login completes on the main thread with a JSON object
 * whose "openid" is this install's id (random, saved in SharedPreferences on first use).
 */
public class Tencent {
    private final Context context;
    private boolean sessionValid;

    private Tencent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context);
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        // Unlike the real login, no QQ app or page opens, and the scope is ignored.
        SharedPreferences prefs = context.getSharedPreferences("tencent_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", openId).apply();
        }
        final JSONObject response = new JSONObject();
        try {
            // No access_token or expires_in is put in, though the real response carries them.
            response.put("ret", 0);
            response.put("openid", openId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sessionValid = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    /** login answers by itself, so no activity result carries a sign-in here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
