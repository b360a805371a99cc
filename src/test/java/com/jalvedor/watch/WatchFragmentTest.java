/*
 * Opens the main screen's watch tab and checks loading, paging, hit counting and failures against
 * the server's article store. The tab's view pager holds one page per article type, each with its
 * own list, cover and pull-to-refresh. Helpers find views inside a page through the pager adapter
 * and scroll rows into view before reading them. They let the looper run after each step so layout
 * and posted work finish. Store changes made before a load or a retry decide what the next request
 * returns.
 */
package com.jalvedor.watch;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.adapter.ViewVpAdapter;
import com.jalvedor.home.adapter.WatchRvAdapter;
import com.jalvedor.mine.activity.WebPageActivity;
import com.jalvedor.server.Store;
import com.jalvedor.util.bean.WatchListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchFragmentTest {
    private MainActivity main;
    private ViewVpAdapter pages;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** Opens the app's main screen and taps its watch tab. */
    private void openWatchTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_watch).performClick();
        frames();
        // The pager's adapter is kept to reach views inside each page.
        pages = (ViewVpAdapter) ((ViewPager) main.findViewById(R.id.vp_WatchFragment)).getAdapter();
    }

    /** Lets the main looper run, layout passes included. */
    private static void frames() {
        // A hundred milliseconds of queued work is enough here for the posted layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView list(int page) {
        return pages.getItemChildById(page, R.id.rv_WatchVpItem);
    }

    private List<WatchListBean.ReturnDataBean.ListBean> rows(int page) {
        return ((WatchRvAdapter) list(page).getAdapter()).getData();
    }

    /** The text of the page's loading/empty/failed cover, or null while the list shows. */
    private String state(int page) {
        TextView text = pages.getItemChildById(page, R.id.tv_load_state);
        return ((View) text.getParent()).getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    private void awaitRows(int page, int count) {
        // Waits for both the rows and the hidden cover, then lays the rows out.
        StandIn.await(() -> rows(page).size() == count && state(page) == null);
        frames();
    }

    private View row(int page, int position) {
        RecyclerView rv = list(page);
        // The view holder exists only once the row is laid out, so the scroll and the frames come
        // first.
        rv.scrollToPosition(position);
        frames();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        frames();
    }

    private Store.Article article(String id) {
        for (Store.Article article : StandIn.server().store.articles) {
            if (article.id.equals(id)) {
                return article;
            }
        }
        // An unknown id fails the test at once.
        throw new IllegalArgumentException(id);
    }

    @Test
    public void readingAnArticleOpensItsPageAndCountsTheHit() {
        openWatchTab();
        awaitRows(0, 10);
        // newest first: article 1 with one image, then article 2 with three
        View one = row(0, 0);
        assertEquals("石家庄主城区新房供应回升，刚需盘选择变多", text(one, R.id.tv_title_WatchRvItemType1));
        assertEquals("安居看点 | 2026-12-12", text(one, R.id.tv_info_WatchRvItemType1));
        // This is the hit count shown before the tap.
        assertEquals("57", text(one, R.id.tv_hot_WatchRvItemType1));
        assertEquals("首套房贷利率下调，月供能省多少", text(row(0, 1), R.id.tv_title_WatchRvItemType2));

        row(0, 0).performClick();
        // The tap starts the article page with its title and address.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("看点详情", page.getStringExtra("PAGE_TITLE"));
        assertEquals(StandIn.server().apiUrl() + "files/spot1.html", page.getStringExtra("WEB_URL"));
        // The list updates its own row from the answer, and the store shows the same single added
        // hit.
        StandIn.await(() -> rows(0).get(0).hits == 58);
        assertEquals(58, article("1").hits);
        assertEquals("58", text(row(0, 0), R.id.tv_hot_WatchRvItemType1));
    }

    @Test
    public void theTwoKindsNeverMix() {
        openWatchTab();
        // The market title moves the pager to page 1 and marks itself selected.
        tap(R.id.tv_market_childTitle_WatchFragment);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_WatchFragment)).getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_market_childTitle_WatchFragment).isSelected());
        for (int page = 0; page < 2; page++) {
            awaitRows(page, 10);
            // Reaching row 10 loads the next page, which holds two more articles of each type.
            row(page, 10);
            awaitRows(page, 12);
            for (int i = 0; i < 12; i++) {
                WatchListBean.ReturnDataBean.ListBean item = rows(page).get(i);
                // Page 0 holds only type "0" and page 1 only type "1", both in the list and in the
                // store.
                assertEquals(String.valueOf(page), item.type);
                assertEquals(String.valueOf(page), article(item.id).type);
                // a one-image article gets the one-image row, a three-image article three images
                View row = row(page, i);
                // Only one-image articles use the one-image row layout.
                assertEquals(item.imgLen == 1, row.findViewById(R.id.iv_img_WatchRvItemType1) != null);
                if (item.imgLen == 3) {
                    assertEquals(View.VISIBLE, row.findViewById(R.id.iv_img3_WatchRvItemType2).getVisibility());
                }
            }
        }
    }

    @Test
    public void aTapAddsExactlyOneHit() {
        openWatchTab();
        tap(R.id.tv_market_childTitle_WatchFragment);
        awaitRows(1, 10);
        // others read article 14 meanwhile: the server counts on from its own count
        article("14").hits = 300;
        for (int tap = 1; tap <= 2; tap++) {
            row(1, 1).performClick();
            // The list adds one to what it shows, and the server adds one to its own count. The
            // first tap gives 179 on screen and 301 stored; the second gives 180 and 302.
            int shown = 178 + tap;
            StandIn.await(() -> rows(1).get(1).hits == shown);
            frames();
            assertEquals(String.valueOf(shown), text(row(1, 1), R.id.tv_hot_WatchRvItemType2));
            assertEquals(300 + tap, article("14").hits);
        }
        // The neighbouring article keeps its count.
        assertEquals(141, article("13").hits);
    }

    @Test
    public void aFailedLoadShowsTheFailedStateAndItsRetryLoadsAgain() {
        // With the articles down, every load fails on both pages.
        StandIn.server().store.articlesDown = true;
        openWatchTab();
        String failed = "加载失败，点击重新加载";
        StandIn.await(() -> failed.equals(state(0)) && failed.equals(state(1)));
        assertEquals("看点暂时无法加载", ShadowToast.getTextOfLatestToast());

        StandIn.server().store.articlesDown = false;
        View cover = (View) pages.getItemChildById(0, R.id.tv_load_state).getParent();
        // Each page retries alone, so page 1 stays failed.
        cover.performClick();
        assertEquals("加载中…", state(0));
        awaitRows(0, 10);
        assertEquals(failed, state(1));

        // the market page's retry finds no articles of its type
        StandIn.server().store.articles.removeIf(article -> article.type.equals("1"));
        ((View) pages.getItemChildById(1, R.id.tv_load_state).getParent()).performClick();
        StandIn.await(() -> "暂无数据".equals(state(1)));

        // a failed pull keeps the rows that are shown
        StandIn.server().store.articlesDown = true;
        pullDown(0);
        SwipeRefreshLayout srl = pages.getItemChildById(0, R.id.srl_WatchVpItem);
        // The refresh ends in failure, yet the rows already shown stay and no cover appears.
        StandIn.await(() -> !srl.isRefreshing());
        assertEquals(10, rows(0).size());
        assertNull(state(0));
    }

    /** A pull down on the page's list, as a finger drags it. */
    private void pullDown(int page) {
        // Brings the list to its top first, since a pull starts a refresh only there.
        row(page, 0);
        SwipeRefreshLayout srl = pages.getItemChildById(page, R.id.srl_WatchVpItem);
        // Uses one time for both the down time and the event time; the events differ only in
        // action and position.
        long t = SystemClock.uptimeMillis();
        float x = srl.getWidth() / 2f;
        // The finger goes down at 10 and drags to 600 before lifting.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], x, step[1], 0);
            srl.dispatchTouchEvent(event);
            event.recycle();
        }
        frames();
        // On a device the spinner's animation ends while the screen is drawn, and its view's
        // onAnimationEnd starts the refresh; Robolectric runs the animation but not that call.
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            // The spinner is whichever of the first two children is not the list.
            end.invoke(srl.getChildAt(srl.getChildAt(0) == list(page) ? 1 : 0));
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void morePagesLoadAtTheEndAndAPullLoadsTheFirstAgain() {
        openWatchTab();
        awaitRows(0, 10);
        row(0, 10); // the end of the list asks for the next page
        awaitRows(0, 12);
        assertEquals("12", rows(0).get(11).id);
        // Row 12 is the footer, a text view holding the no-more text.
        assertEquals("没有更多数据了", ((TextView) row(0, 12)).getText().toString());

        // Removing article 1 leaves eleven articles of type 0.
        StandIn.server().store.articles.remove(article("1"));
        pullDown(0);
        // The pull loads page one afresh: ten rows starting at article 2.
        awaitRows(0, 10);
        assertEquals("2", rows(0).get(0).id);
        // paging starts over: the next page is the second again
        row(0, 10);
        // The second page now holds only article 12.
        awaitRows(0, 11);
        assertEquals("12", rows(0).get(10).id);
    }
}
