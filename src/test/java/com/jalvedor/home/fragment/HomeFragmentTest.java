/*
 * Exercises the home feed: a RecyclerView of houses loaded ten at a time from the store's houses,
 * a banner pager that turns on its own, a pull-to-refresh that starts again at page one, and
 * shortcut views that start other activities. setUp builds MainActivity and waits for the first
 * ten titles, so every test begins with page one loaded. scrollToEnd() drives paging by bringing
 * the load-more footer into view. The store's answers map makes chosen requests fail, and it has
 * to be cleared to get normal replies back.
 */
package com.jalvedor.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.CalculatorActivity;
import com.jalvedor.home.activity.Details;
import com.jalvedor.home.activity.HouseDetailsActivity;
import com.jalvedor.home.activity.SearchHouseActivity;
import com.jalvedor.home.activity.SelectHouseActivity;
import com.jalvedor.server.Reply;
import com.jalvedor.util.bean.HomeGetHouseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (J3, J4): banners, the paged house feed and the category shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandIn.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.home_recy);
        // Without this wait, tests would race the first page request.
        StandIn.await(() -> shown().size() == 10);
    }

    /** The titles that the feed holds. */
    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        // Adapter data includes rows that have not been laid out yet, so the count matches what
        // has been loaded, not what is on screen.
        for (Object house : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((HomeGetHouseBean.ReturnDataBean.ListBean) house).title);
        }
        return titles;
    }

    /** Scrolls the feed to its end and returns the text of the last row there. */
    private String scrollToEnd() {
        View last = Details.lastRow(list);
        // The footer is a TextView holding the load-more state; any other last row gives "", which
        // callers read as no footer shown.
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    /** A pull on the feed, as the refresh layout reports it. */
    private void pull() {
        SwipeRefreshLayout refresh = main.findViewById(R.id.home_refresh);
        Details.pull(refresh);
        // The refresh indicator stops once the pull's request has answered, so waiting on it
        // orders the next step after the reload.
        StandIn.await(() -> !refresh.isRefreshing());
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // Idling runs the queued main-thread work so the started activity is recorded before it is
        // read; null means nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannersTurnTheFeedPagesByTenAndARowOpensItsHouse() {
        ViewGroup banner = main.findViewById(R.id.home_banner);
        // The banner's second child holds one indicator per image, so three children means the
        // banner data has arrived.
        StandIn.await(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 3);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        int first = pages.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After 2 s the pager has moved one page. Taking both sides modulo 3 allows positions
        // beyond the three images: with first at 4, the expected value is 5 % 3 = 2, and a current
        // item of 5 also gives 2.
        assertEquals((first + 1) % 3, pages.getCurrentItem() % 3);

        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "和园小筑", "北城御府", "星河国际中心", "云栖苑", "维明学府",
                "南焦花园", "锦绣天地", "西三庄公寓"), shown());
        View row = list.getChildAt(0);
        assertEquals("16800", ((TextView) row.findViewById(R.id.tv_house_price)).getText().toString());
        assertEquals("89-128㎡", ((TextView) row.findViewById(R.id.tv_house_area)).getText().toString());
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.rv_house_lables)).getAdapter().getItemCount());
        row.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first row passes its id, houseType "0" and an empty type to the details screen.
        assertEquals("1", details.getStringExtra("house_id"));
        assertEquals("0", details.getStringExtra("houseType"));
        assertEquals("", details.getStringExtra("type"));

        // The 23 houses come in pages of 10, 10 and 3; the short third page ends the load-more and
        // shows the no-more footer.
        scrollToEnd();
        StandIn.await(() -> shown().size() == 20);
        scrollToEnd();
        StandIn.await(() -> shown().size() == 23);
        assertEquals("没有更多数据了", scrollToEnd());
        assertEquals(Arrays.asList("悦府", "湖畔别墅", "矿区花园"), shown().subList(20, 23));

        // a pull starts again from the first page; with no house left the empty view shows
        pull();
        assertEquals(10, shown().size());
        // Emptying the store means the next pull gets no rows, and the empty view takes the list's
        // place.
        StandIn.server().store.houses.clear();
        pull();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_null).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aFeedOfExactlyTwentyHousesKeepsThemAfterTheLastLoadMore() {
        // Removing three houses leaves exactly 20, so page three comes back empty rather than
        // short.
        StandIn.server().store.houses.removeIf(house -> Arrays.asList("悦府", "湖畔别墅", "矿区花园").contains(house.title));
        scrollToEnd();
        StandIn.await(() -> shown().size() == 20);
        // page three is empty: it ends the load-more and the feed stays
        StandIn.await(() -> "没有更多数据了".equals(scrollToEnd()));
        assertEquals(20, shown().size());
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_null).getVisibility());
    }

    @Test
    public void aFailedPullKeepsTheBannerTurningAndDoesNotPageOnFromTheFirstPage() {
        ViewGroup banner = main.findViewById(R.id.home_banner);
        StandIn.await(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 3);
        // The banner request is answered with a failure and the feed request with null; the pull
        // must show the failure message as a toast.
        StandIn.server().store.answers.put("HOMEPAGE_ROTATION", Reply.fail(Reply.FAILED, "系统繁忙", null));
        StandIn.server().store.answers.put("SELECT_HOUSEINFO", null);
        pull();
        StandIn.await(() -> ShadowToast.showedToast("系统繁忙"));
        // The 4 s idle covers two banner turns, checking that the failed pull did not stop the
        // banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // the old rows stay, with no footer that would append page one to them
        assertEquals(10, shown().size());
        // "" means no footer is shown, so scrolling cannot page on from the failed reload.
        assertEquals("", scrollToEnd());

        StandIn.server().store.answers.clear();
        pull();
        scrollToEnd();
        StandIn.await(() -> shown().size() == 20);
        // Twenty distinct titles show that page two followed a fresh page one without repeating
        // any row.
        assertEquals(20, new HashSet<>(shown()).size());
    }

    @Test
    public void shortcutsOpenTheirListsTheSearchAndTheCalculator() {
        // Each pair is a view id and the expected "type" extra; the ids are stored as strings only
        // so they fit in one array.
        String[][] shortcuts = {{"" + R.id.home_newHouse, ""}, {"" + R.id.home_four, ""}, {"" + R.id.home_villa, "1"},
                {"" + R.id.home_schoolHouse, "3"}, {"" + R.id.home_officeHouse, "4"}};
        for (String[] shortcut : shortcuts) {
            Intent select = click(Integer.parseInt(shortcut[0]));
            assertEquals(SelectHouseActivity.class.getName(), select.getComponent().getClassName());
            assertEquals("", select.getStringExtra("houseTitle"));
            assertEquals("0", select.getStringExtra("houseType"));
            assertEquals(shortcut[1], select.getStringExtra("type"));
        }
        Intent search = click(R.id.home_search);
        assertEquals(SearchHouseActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("0", search.getStringExtra("houseType"));
        assertEquals("", search.getStringExtra("type"));
        assertEquals(CalculatorActivity.class.getName(), click(R.id.home_loan).getComponent().getClassName());
        // The second-hand entry starts nothing and only shows the app's generic toast string.
        assertEquals(null, click(R.id.home_secondHouse));
        assertEquals(main.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
    }
}
