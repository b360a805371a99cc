/*
 * Drives MainActivity's bottom tabs and back key against the server that StandIn resets before
 * each test. Tab taps go through click, which idles the main looper so the click handler and any
 * posted work run. Tabs that ask the server something are awaited with StandIn.await, because
 * their replies arrive later on the main looper. shownTab finds the visible fragment, and colour
 * reads a tab label's colour to tell which tab is highlighted.
 */
package com.jalvedor;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.anderson.AndroidUtils;
import com.jalvedor.message.fragment.MessageFragment;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.SetActivity;
import com.jalvedor.mine.fragment.MineFragment;
import com.jalvedor.util.MyUtils;
import com.jalvedor.watch.WatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // The server is reset before the activity is built, so the tabs' first requests see seed
        // data.
        StandIn.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null when no fragment is visible; if several are visible, the first in the manager's
     * list is returned.
     */
    private Fragment shownTab() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int colour(int textId) {
        return ((TextView) main.findViewById(textId)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchAndMessageAndMineAskTheServerAboutTheLogin() {
        // The selected tab's label takes this colour and the others do not.
        int blue = main.getResources().getColor(R.color.blue_02B7E6);
        click(R.id.activity_watch);
        assertTrue(shownTab() instanceof WatchFragment);
        assertEquals(blue, colour(R.id.activity_watch_text));

        // Logs in before the tap, because the message tab asks the server about the stored token.
        StandIn.login("1");
        click(R.id.activity_message);
        StandIn.await(() -> shownTab() instanceof MessageFragment);
        assertEquals(blue, colour(R.id.activity_message_text));
        assertFalse(blue == colour(R.id.activity_home_text));

        // a stale token: the login screen opens and the message tab stays
        click(R.id.activity_home);
        // The token is replaced after a valid login, so the server rejects it and the message
        // tab's check fails.
        AndroidUtils.prefs.save(MyUtils.TOKEN, "stale");
        click(R.id.activity_message);
        // peek waits without consuming, so the intent is still queued for getNextStartedActivity
        // on the next line.
        StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The switch to the message tab does not happen when its login check fails.
        assertFalse(shownTab() instanceof MessageFragment);

        // the mine tab shows either way, after clearing the stored user
        click(R.id.activity_mine);
        StandIn.await(() -> shownTab() instanceof MineFragment);
        // An empty string instead of the null default shows that the stored user was overwritten,
        // not just absent.
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.USER_INFO, null));
        assertEquals(blue, colour(R.id.activity_mine_text));
    }

    @Test
    public void backTwiceClosesTheApp() {
        // A second activity shows that the final back press finishes other open activities as well
        // as main.
        SetActivity other = Robolectric.buildActivity(SetActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and arms a second one; main keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再点击一次关闭程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press with no looper time in between closes main and the other activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
