/*
 * Wraps the WeChat open SDK to share a web page link. The single instance must get init before
 * shareWebPage or handleIntent, since both call the api created there. shareWebPage stores the
 * caller's listener, builds a web-page message and sends it to the chat, timeline or favourites
 * scene; the SDK's reply is later passed into handleIntent, and performShareResult delivers the
 * outcome to the stored listener once.
 */
package com.jalvedor.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 管理微信的分享
 */
public class WXShareManager  {

    public static WXShareManager get() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM loads this holder only when get() first runs, so the instance is created lazily and
     * once without locking.
     */
    public static class InstanceHolder {
        private static WXShareManager INSTANCE = new WXShareManager();
    }

    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final String TRANSACTION_WEBPAGE = "webpage";

    private IWXAPI api;

    /**
     * Holds at most one pending listener; a new share replaces it, and performShareResult clears
     * it after use.
     */
    private ShareResultListener listener;


    private WXShareManager() {
    }

    public void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 分享网页
     *
     * @return
     */
    public boolean shareWebPage(@NonNull String webpageUrl,
                                @NonNull String title,
                                @NonNull String description,
                                @NonNull ShareType type,
                                @Nullable ShareResultListener listener, Bitmap thumb) {
        this.listener = listener;
        WXWebpageObject webpage = new WXWebpageObject(webpageUrl);
        WXMediaMessage message = buildMediaMesage(webpage,
                title, description);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        BaseReq req = buildSendReq(message, buildTransaction(TRANSACTION_WEBPAGE),
                getWxShareType(type));
        // The result only says whether the request was handed to WeChat; the share outcome arrives
        // later through handleIntent.
        return api.sendReq(req);
    }

    private int getWxShareType(ShareType type) {
        if (type == ShareType.FRIENDS) {
            return SendMessageToWX.Req.WXSceneSession;
        } else if (type == ShareType.FRIENDSCIRCLE) {
            return SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == ShareType.FAVOURITE) {
            return SendMessageToWX.Req.WXSceneFavorite;
        } else {
            throw new IllegalArgumentException("非法参数: 不识别的ShareType -> " + type.name());
        }
    }

    public enum ShareType {FRIENDS, FRIENDSCIRCLE, FAVOURITE}

    private BaseReq buildSendReq(WXMediaMessage message, String transaction, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.transaction = transaction;
        req.scene = scene;
        return req;
    }

    private WXMediaMessage buildMediaMesage(WXMediaMessage.IMediaObject mediaObject, String title, String description) {
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = mediaObject;
        message.title = title;
        message.description = description;
        return message;
    }

    private String buildTransaction(String type) {
        // Makes each transaction id distinct by appending the current time in milliseconds:
        // "webpage" and 1234567 give "webpage1234567"; an empty type yields the time alone.
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 微信分享的回调
     *
     * @param intent
     * @param handler
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public interface ShareResultListener {
        void onShareResult(boolean success);
    }

    /**
     * Returns false when no listener is pending, for example on a second call for the same share.
     */
    public boolean performShareResult(boolean success) {
        if (listener != null) {
            LogUtils.w("performShareResult: " + success);
            listener.onShareResult(success);
            listener = null;
            return true;
        }
        return false;
    }


}
