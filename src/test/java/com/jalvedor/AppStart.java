/*
 * Walks the chain of started activities. Each pass idles the main looper for three seconds, saves
 * a screenshot, then builds whatever activity the current one started, and the walk stops when
 * none was started. Afterwards it checks that the x_log tag holds the line with the current JPush
 * registration id, which shows the push registration path ran.
 */
package com.jalvedor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalvedor.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a device would, under Robolectric (its host here): the server stand-in
 * on this machine, then App and the launcher SplashActivity from the manifest. It lets the splash
 * delay pass, follows each screen that opens, saves a PNG of it under target/screens/ and prints
 * the name of the activity shown. Run it with the README's start command. App's start of the push
 * service brings its registration to CustomReceiver2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws IOException, ClassNotFoundException {
        // Called before any activity is built, because StandIn.server sets the system properties
        // that the app's server settings read.
        StandIn.server();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            // Three seconds on Robolectric's looper clock, not wall time, so the splash delay
            // passes without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("Screen " + screen + ": " + activity.getClass().getName()
                    + " -> " + save(activity, screen));
            // Takes the first intent the screen started; any later ones it started are not
            // followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next screen is built from that Intent, so it sees the same extras; with no
            // intent the loop ends.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The expected line is rebuilt from the id the SDK reports now, so the check does not
        // depend on what the id is.
        String registered = "获取极光id：" + JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertTrue(ShadowLog.getLogsForTag("x_log").stream().anyMatch(item -> item.msg.equals(registered)));
    }

    private static File save(Activity activity, int screen) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view size comes from the @Config qualifiers: 360x640 dp at xhdpi gives
        // 720x1280 px. NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        // A rerun writes the same names again, so a screen number and class from an earlier run
        // are overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
