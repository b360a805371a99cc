/*
 * Drives each settings entry from the screen that setUp opens through the mine tab and checks what
 * follows. The cache entry shows a delayed toast and the hotline gives a dial intent. The update
 * entry shows the update dialog or a toast from the version check. Logout clears the stored login
 * and the chat session. Results reach the main screen only when the test hands them back with
 * receiveResult.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anderson.AndroidUtils;
import com.hyphenate.chat.EMClient;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.jalvedor.mine.activity.Steps.awaitAnswer;
import static com.jalvedor.mine.activity.Steps.click;
import static com.jalvedor.mine.activity.Steps.next;
import static com.jalvedor.mine.activity.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, opened from the mine tab's gear by the seeded user 1. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private MainActivity main;
    private SetActivity set;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("1");
        main = Steps.mineTab();
        click(main, R.id.mine_title_set);
        set = next(main, SetActivity.class);
    }

    @Test
    public void clearTheImageCache() {
        click(set, R.id.mine_set_clean);
        assertEquals("正在清除缓存...", ShadowToast.getTextOfLatestToast());
        // The second toast comes after a delay, so the looper runs three seconds of queued work
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("缓存清除完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callTheHotline() {
        click(set, R.id.mine_set_service);
        Intent dial = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
    }

    @Test
    public void aNewerVersionOffersItsDownloadAndNoneNewerSaysSo() {
        click(set, R.id.mine_set_update);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1. 新增房源对比\n2. 修复已知问题", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        // The later button shows, so this update can be put off.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update_later).getVisibility());
        // Tapping now starts a view intent for the newer version's download address.
        update.findViewById(R.id.tv_update_now).performClick();
        Intent download = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/download/app-1.1.apk", download.getDataString());

        // With no stored version above code 1, the check finds nothing newer.
        StandIn.server().store.versions.removeIf(version -> version.versionCode > 1);
        click(set, R.id.mine_set_update);
        // The toast comes after the server's answer, which the closing of the waiting dialog
        // marks.
        awaitAnswer();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOut() {
        // Logs the chat client in first, so the logout has a chat session to end.
        EMClient.getInstance().login("13800000001", "chat-1", new SetActivity.LoginOutCallBack());
        click(set, R.id.mine_set_drop);
        assertTrue(set.isFinishing());
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.USER_INFO, ""));
        // The null default shows that the key is kept as an empty string rather than removed.
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.USERID, null));
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.TOKEN, null));
        assertNull(EMClient.getInstance().getCurrentUser());
        // Hands the settings screen's result to the main screen, as the system would after the
        // finish, so the main screen can show its login block.
        shadowOf(main).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_go_login).getVisibility());
    }
}
