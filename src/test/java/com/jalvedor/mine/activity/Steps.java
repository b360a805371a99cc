/*
 * Shared steps for the account screens' tests: taps that then run the main looper, typing, reading
 * texts, and following a started intent into a real activity through Robolectric. Activities built
 * by next keep their controllers in a static map, which destroy, leaveAndReturn and recreate need.
 * Passing those helpers an activity that next did not build fails with a NullPointerException.
 * Server answers are awaited through the waiting dialog, and codes are read from the store's list.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.fragment.MineFragment;
import com.jalvedor.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account screens: tap, type, read a text code, follow to the next screen. */
public final class Steps {
    /**
     * The keys are the activity instances that next built; recreate re-keys its entry because the
     * controller's activity changes.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private Steps() {
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, so no key events or focus changes take place.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the send-code button and reads the code that the stand-in wrote to its log. */
    public static String requestCode(Activity activity, int button, String phone, String codeType) {
        click(activity, button);
        awaitAnswer();
        return code(phone, codeType);
    }

    /**
     * Returns the first stored code for that phone and type, in store order, or null when none was
     * sent.
     */
    private static String code(String phone, String codeType) {
        for (Store.SmsCode code : StandIn.server().store.codes) {
            if (code.phone.equals(phone) && code.codeType.equals(codeType)) {
                return code.code;
            }
        }
        return null;
    }

    /** The screen that the activity started, built from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // peek leaves the intent queued until the get below takes it, so a second next on the same
        // screen waits for a new start.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the screen started something other than the expected class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup carries the screen through create, start and resume with the intent attached.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Destroys a finished screen that next built, as the system does. */
    public static void destroy(Activity activity) {
        CONTROLLERS.remove(activity).destroy();
    }

    /** The user leaves a screen that next built for another one and comes back to it. */
    public static void leaveAndReturn(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
    }

    /** The system makes a screen that next built anew, as on a rotation; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        // The entry has to come out first, because after recreate the controller holds a new
        // activity, and that becomes the key.
        ActivityController<?> controller = CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** The main screen on its mine tab, as the server's login check leaves it. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_mine);
        // The tab tap shows the fragment asynchronously, so the wait lasts until the mine fragment
        // is visible.
        StandIn.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof MineFragment && fragment.isVisible()));
        return main;
    }

    /** Logs in with phone and password on a login screen of its own; it closes on success. */
    public static LoginActivity passwordLogin(String phone, String password) {
        // This screen is built on its own, not through next, so the lifecycle helpers cannot drive
        // it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to its phone-and-password form before typing.
        click(login, R.id.login_number_password);
        type(login, R.id.login_np_number, phone);
        type(login, R.id.login_np_password, password);
        click(login, R.id.login_np_login);
        awaitAnswer();
        return login;
    }

    /** Picks "album" in the profile's photo dialog and a new photo there; returns the photo. */
    public static File pickAlbumPhoto(MineDataActivity data) throws IOException {
        File photo = new File(data.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 40 JPEG, so the profile screen has a readable file to upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Relies on the photo dialog being the last one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo_album).performClick();
        Intent album = shadowOf(data).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Answers the album's request as a successful pick of that one path.
        shadowOf(data).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        return photo;
    }

    /** Waits for the server's answer: the screen's waiting dialog goes when it comes. */
    public static void awaitAnswer() {
        // Needs a dialog to have been shown; if the latest one is already closed, this returns at
        // once.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
