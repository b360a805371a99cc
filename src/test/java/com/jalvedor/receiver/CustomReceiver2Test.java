/*
 * Sends the push service's broadcasts to the app as the manifest registers them. It checks the
 * receiver's reaction through the log and through the activities it starts. Each push delivers its
 * broadcast and runs the main looper, so its effects can be checked right after.
 */
package com.jalvedor.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jalvedor.message.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notices (J32): the broadcasts that the push service sends to the app. */
@RunWith(RobolectricTestRunner.class)
public class CustomReceiver2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the push service's broadcast with the action and category that the manifest declares. */
    private void push(String action, String... extras) {
        // The action and the category both have to match the receiver's filter, or no receiver
        // gets the broadcast.
        Intent intent = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName());
        // Extras come in key-value pairs, and an odd count throws.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra("cn.jpush.android." + extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("x_log").stream().anyMatch(item -> item.msg.equals(text));
    }

    @Test
    public void anOpenedNotificationOpensTheNoticesAndACustomMessageIsLogged() {
        push("MESSAGE_RECEIVED", "TITLE", "公告", "MESSAGE", "今晚系统维护", "MSG_ID", "m1");
        assertTrue(logged("收到自定义消息：今晚系统维护"));
        push("NOTIFICATION_RECEIVED", "ALERT", "新的系统消息");
        // A received notification starts nothing; only an opened one does.
        assertNull(shadowOf(app).peekNextStartedActivity());

        push("NOTIFICATION_OPENED", "NOTIFICATION_CONTENT_TITLE", "系统消息", "ALERT", "服务协议已更新", "MSG_ID", "m2");
        assertTrue(logged("通知点击：通讯标题——系统消息；通知内容：服务协议已更新"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), opened.getComponent().getClassName());
        // Exactly the new-task flag is set, as a start from the application context needs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
    }
}
