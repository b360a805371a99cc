/*
 * Receives push-service broadcasts and routes each one by its action string. Custom messages have
 * their fields unpacked from the extras and their body logged. A tapped notification is logged by
 * title and content and then opens SystemMessageActivity. A registration broadcast logs the
 * registration ID currently held by the push SDK.
 */
package com.jalvedor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalvedor.base.App;
import com.jalvedor.message.SystemMessageActivity;
import com.jalvedor.util.LogUtils;

/**
 * 自定义接收器
 */
public class CustomReceiver2 extends BroadcastReceiver {

    /**
     * These action strings are compared against the incoming intent's action in onReceive.
     */
    private static final String REGISTRATION = "cn.jpush.android.intent.REGISTRATION";// 获取registerId
    private static final String CUSTOM_MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";// 获取自定义消息
    private static final String CLICK_NOTIFI = "cn.jpush.android.intent.NOTIFICATION_OPENED";// 点击通知栏内容
    private static final String NOTIFI_GET = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";// 接收到某通知


    @Override
    public void onReceive(Context context, Intent intent) {
        // The action may be null, and TextUtils.equals accepts null without throwing, so an intent
        // with no action matches none of the branches below.
        String action = intent.getAction();
        LogUtils.w("收到广播：" + intent + ",action:" + action);
        // The checks are separate ifs rather than else-ifs, but since the action strings are all
        // distinct, at most one branch runs per broadcast.
        if (TextUtils.equals(action, CUSTOM_MESSAGE)) {// 自定义消息
            getCustomMessage(intent);
        }
        if (TextUtils.equals(action, CLICK_NOTIFI)) {// 点击通知栏内容
            clickNofiti(context, intent);
        }
        if (TextUtils.equals(action, REGISTRATION)) {
            // The ID is asked of the SDK using the application context, not read from this
            // broadcast's extras.
            LogUtils.w("获取极光id："+JPushInterface.getRegistrationID(App.getApp()));
        }
    }

    /**
     * 获取消息
     * @param intent 消息内容
     */
    private void getCustomMessage(Intent intent) {
        Bundle extras = intent.getExtras();
        String title = extras.getString("cn.jpush.android.TITLE");
        String message = extras.getString("cn.jpush.android.MESSAGE");
        String extra = extras.getString("cn.jpush.android.EXTRA");
        String MSG_ID = extras.getString("cn.jpush.android.MSG_ID");

        LogUtils.w("收到自定义消息："+message);
    }

    /**
     * 点击通知栏内容
     */
    private void clickNofiti(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String title = extras.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String alert = extras.getString("cn.jpush.android.ALERT");
        String extra = extras.getString("cn.jpush.android.EXTRA");
        // Bundle.getInt returns 0 when the key is absent.
        int notifId = extras.getInt("cn.jpush.android.NOTIFICATION_ID");
        String msgId = extras.getString("cn.jpush.android.MSG_ID");
        LogUtils.w( "通知点击：通讯标题——" + title + "；通知内容：" + alert);

        // The activity is started from the application context rather than the receiver's context
        // argument.
        SystemMessageActivity.openActivity(App.getApp());
    }

}
