/*
 * Checks the splash delay and where it leads: the first launch goes to the guide pager, whose taps
 * page forward and finally open the main screen, and a second launch in the same test skips the
 * guide. Finishing the guide is remembered between the two afterSplash() calls, so the order of
 * steps inside the test matters.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // The reset makes the first afterSplash() call behave as a first run, so the guide is
        // expected.
        StandIn.reset();
    }

    /** The activity that the splash opens once its delay has passed. */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The 1900 ms and 200 ms idles bracket the delay: nothing may have started at 1.9 s, and
        // by 2.1 s the splash has finished and started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenLaterRunsTheMainScreen() {
        Intent guideIntent = afterSplash();
        assertEquals(GuidePageActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_GuidePageActivity);
        // Each tap moves the pager on by one page, so two taps reach index 2, and a third tap on
        // the last page opens the main screen.
        pager.getChildAt(0).performClick();
        pager.getChildAt(0).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        Intent mainIntent = afterSplash();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        Fragment shown = null;
        // The last visible fragment wins, and it must be the home fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof HomeFragment);
    }
}
