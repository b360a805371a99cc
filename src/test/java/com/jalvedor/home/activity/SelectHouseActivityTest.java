/*
 * Drives the filtered house list screen and checks, after each filter change, which titles the
 * server's matching houses give. The helpers build on one another. open() starts a screen for a
 * type and waits for the first load and for isGet. popup() clicks a bar item and returns the
 * content of the popup just shown. tap() scrolls a row into place before clicking it. choose()
 * taps a row and waits for the reload. shown() reads the adapter's titles and checks that the
 * empty view shows exactly when there are none. scrollToEnd() and footer() drive paging, ten rows
 * a page. Every test starts from StandIn.reset(), so all lists assert against the same server
 * data.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.server.Reply;
import com.jalvedor.util.bean.HomeGetHouseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The filtered house list (J5): each popup and chip reloads the list with the server's matching houses. */
@RunWith(RobolectricTestRunner.class)
public class SelectHouseActivityTest {
    /**
     * Replaced by every open(), so the helpers always act on the screen opened last, such as the
     * villa screen late in the features test.
     */
    private SelectHouseActivity screen;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    private void open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectHouseActivity.class)
                .putExtra("houseTitle", "").putExtra("houseType", "0").putExtra("type", type);
        screen = Robolectric.buildActivity(SelectHouseActivity.class, intent).setup().get();
        loaded();
        // loaded() covers the first reply; isGet is a separate flag on the screen that the test
        // also waits for before filtering.
        StandIn.await(() -> screen.isGet);
    }

    /** Waits for the list's reply: its loading dialog goes. */
    private void loaded() {
        // The wait relies on the latest dialog being the list's loading dialog; if a click starts
        // no load, the earlier dialog is already closed and the wait passes at once.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void click(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper, such as showing a popup or
        // updating the adapter, before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a popup from the bar. */
    private View popup(int barId) {
        click(screen.findViewById(barId));
        // The application's latest popup window is the one this bar click just showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a row of a list in a popup or on the screen. */
    private void tap(View parent, int listId, int position) {
        RecyclerView rows = parent.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first; without that, itemView would throw for far rows.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks a row of a popup that reloads the list at once. */
    private void choose(int barId, int listId, int position) {
        tap(popup(barId), listId, position);
        // Only rows that reload at once use this helper; rows confirmed by a button call tap() and
        // then loaded() after the button.
        loaded();
    }

    /** The titles that the list shows (none when it shows its empty view). */
    private List<String> shown() {
        RecyclerView list = screen.findViewById(R.id.rv_newHouse_recy);
        List<String> titles = new ArrayList<>();
        // A list that is not visible counts as showing nothing, even if its adapter still holds
        // data.
        if (list.getVisibility() == View.VISIBLE) {
            for (Object house : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                titles.add(((HomeGetHouseBean.ReturnDataBean.ListBean) house).title);
            }
        }
        // The empty view must be visible exactly when no titles are shown, never both and never
        // neither.
        assertEquals(titles.isEmpty(), screen.findViewById(R.id.ll_zanwu).getVisibility() == View.VISIBLE);
        return titles;
    }

    /** Scrolls to the end of the list: binding its footer asks for the next page. */
    private RecyclerView scrollToEnd() {
        RecyclerView list = screen.findViewById(R.id.rv_newHouse_recy);
        // The footer is the adapter's last item; scrolling to it binds it, and the 20 ms idle lets
        // the page request it posts run before loaded() waits on the dialog.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        loaded();
        return list;
    }

    /** The text of the list's footer, once no more page is asked for. */
    private String footer() {
        RecyclerView list = scrollToEnd();
        // Scrolls once more and reads the last item as a TextView; the caller expects the no-more
        // text, which means paging has ended.
        return ((TextView) list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1)).getText().toString();
    }

    @Test
    public void aDistrictAndAPriceBandShowOnlyTheirHousesAndARowOpensItsHouse() {
        open("");
        // Ten rows: the first page of the unfiltered list.
        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "和园小筑", "北城御府", "星河国际中心", "云栖苑", "维明学府",
                "南焦花园", "锦绣天地", "西三庄公寓"), shown());

        choose(R.id.ll_select_newHouse_place, R.id.recy_place_two, 1);
        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "和园小筑", "北城御府", "星河国际中心"), shown());
        // The price band combines with the district picked above, narrowing its five houses to
        // two.
        choose(R.id.ll_select_newHouse_price, R.id.rv_price_two_recy, 5);
        assertEquals(Arrays.asList("润禾·春和里", "星河国际中心"), shown());

        RecyclerView list = screen.findViewById(R.id.rv_newHouse_recy);
        assertEquals("润禾·春和里", ((TextView) list.getChildAt(0).findViewById(R.id.tv_house_title)).getText().toString());
        assertEquals("长安区\r北国商城商圈", ((TextView) list.getChildAt(0).findViewById(R.id.tv_house_position)).getText().toString());
        assertEquals("3室2厅", ((TextView) list.getChildAt(0).findViewById(R.id.tv_house_type)).getText().toString());
        // The second row is "星河国际中心"; its intent carries house id "5" and the screen's own
        // houseType and type.
        click(list.getChildAt(1));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("house_id"));
        assertEquals("0", details.getStringExtra("houseType"));
        assertEquals("", details.getStringExtra("type"));

        // the district column's "any" row keeps the price band
        choose(R.id.ll_select_newHouse_place, R.id.recy_place_one, 0);
        assertEquals(Arrays.asList("润禾·春和里", "星河国际中心", "维明学府", "槐中学苑", "山水间", "悦府"), shown());
    }

    @Test
    public void unitPriceBandsAndATypedRangeOfTotalPrices() {
        open("");
        View prices = popup(R.id.ll_select_newHouse_price);
        // Row 1 of the first price column changes what the second column's bands mean; only the
        // row-6 band tap reloads, so loaded() runs once after both taps.
        tap(prices, R.id.rv_price_one_recy, 1);
        tap(prices, R.id.rv_price_two_recy, 6);
        loaded();
        assertEquals(Arrays.asList("北城御府", "星河国际中心"), shown());

        // a typed range takes the band's place: the houses of 300-400万 at any price a ㎡
        prices = popup(R.id.ll_select_newHouse_price);
        ((EditText) prices.findViewById(R.id.et_price_low)).setText("300");
        ((EditText) prices.findViewById(R.id.et_price_high)).setText("400");
        click(prices.findViewById(R.id.ll_price_determine));
        loaded();
        assertEquals(Arrays.asList("柏林庄园", "抱犊山庄", "湖畔别墅"), shown());

        // a range past an int's reach is sent as typed; "any" clears the range
        prices = popup(R.id.ll_select_newHouse_price);
        ((EditText) prices.findViewById(R.id.et_price_low)).setText("30000000000");
        ((EditText) prices.findViewById(R.id.et_price_high)).setText("40000000000");
        click(prices.findViewById(R.id.ll_price_determine));
        loaded();
        // Row 0 of the band column drops the typed range too: the list returns to a full first
        // page of ten.
        choose(R.id.ll_select_newHouse_price, R.id.rv_price_two_recy, 0);
        assertEquals(10, shown().size());
    }

    @Test
    public void aRefusedListSaysWhy() {
        open("");
        // The answers map is keyed by request name; this makes the next house-list request get a
        // failure carrying that message.
        StandIn.server().store.answers.put("SELECT_HOUSEINFO", Reply.fail(Reply.FAILED, "系统繁忙", null));
        choose(R.id.ll_select_newHouse_place, R.id.recy_place_two, 1);
        // The failure's message is shown as the toast.
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomsAreasSalesStatesOpeningTimesAndFeatures() {
        open("");
        choose(R.id.ll_select_newHouse_type, R.id.rv_type_recy, 6);
        assertEquals(Arrays.asList("北城御府", "抱犊山庄", "湖畔别墅"), shown());
        choose(R.id.ll_select_newHouse_type, R.id.rv_type_recy, 1);
        assertEquals(Arrays.asList("和园小筑", "星河国际中心", "南焦花园", "西三庄公寓", "体育大街商务中心", "栾城新居"), shown());
        // Row 0 clears the room filter before the more popup is used, so those results come from
        // area and sales state alone.
        choose(R.id.ll_select_newHouse_type, R.id.rv_type_recy, 0);

        // area bands are either-or, and the sales state is added
        View more = popup(R.id.ll_select_newHouse_more);
        tap(more, R.id.rv_more_area, 0);
        tap(more, R.id.rv_more_area, 7);
        tap(more, R.id.rv_more_status, 1);
        click(more.findViewById(R.id.more_determine));
        loaded();
        // Area rows 0 and 7 are both kept, so houses of either band pass, narrowed by status row
        // 1.
        assertEquals(Arrays.asList("和园小筑", "北城御府", "西三庄公寓", "湖畔别墅"), shown());
        more = popup(R.id.ll_select_newHouse_more);
        tap(more, R.id.rv_more_time, 1);
        click(more.findViewById(R.id.more_determine));
        loaded();
        assertEquals(Arrays.asList("和园小筑"), shown());
        more = popup(R.id.ll_select_newHouse_more);
        // more_reset clears the earlier area, status and time picks before the two new time rows
        // are tapped.
        click(more.findViewById(R.id.more_reset));
        tap(more, R.id.rv_more_time, 4);
        tap(more, R.id.rv_more_time, 5);
        click(more.findViewById(R.id.more_determine));
        loaded();
        // Two opening-time rows give seven houses where time row 1 alone gave one.
        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "星河国际中心", "维明学府", "柏林庄园", "槐中学苑", "体育大街商务中心"), shown());

        // features must all be there; the popup's choice shows on the quick chips
        more = popup(R.id.ll_select_newHouse_more);
        click(more.findViewById(R.id.more_reset));
        tap(more, R.id.rv_more_characteristic, 0);
        tap(more, R.id.rv_more_characteristic, 3);
        click(more.findViewById(R.id.more_determine));
        loaded();
        assertEquals(Arrays.asList("润禾·春和里", "锦绣天地", "古城印象"), shown());
        RecyclerView chips = screen.findViewById(R.id.rv_select_newHouse_quick_recy);
        int white = screen.getResources().getColor(R.color.white);
        // Feature row 3 picked in the popup shows as chip 3 drawn in white.
        assertEquals(white, ((TextView) chips.getChildAt(3).findViewById(R.id.select_newHouse_quick_text)).getCurrentTextColor());
        // Tapping chip 0 reloads with the chips' new feature set, giving a full page of ten.
        tap(screen.getWindow().getDecorView(), R.id.rv_select_newHouse_quick_recy, 0);
        loaded();
        assertEquals(10, shown().size());
        // ten houses on the subway: the end of the list keeps them
        scrollToEnd();
        // footer() scrolls to the end again; the ten subway houses are all there is, so no second
        // page arrives.
        assertEquals("没有更多数据了", footer());
        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "星河国际中心", "维明学府", "锦绣天地", "西三庄公寓", "槐中学苑",
                "体育大街商务中心", "古城印象", "悦府"), shown());

        // a new screen, of villas, starts with no feature: a sales state alone
        open("1");
        assertEquals(Arrays.asList("北城御府", "柏林庄园", "抱犊山庄", "湖畔别墅"), shown());
        more = popup(R.id.ll_select_newHouse_more);
        tap(more, R.id.rv_more_status, 2);
        click(more.findViewById(R.id.more_determine));
        loaded();
        assertEquals(Arrays.asList("抱犊山庄"), shown());
    }

    @Test
    public void aChipOnThenOffGivesTheUnfilteredList() {
        open("");
        List<String> all = shown();
        tap(screen.getWindow().getDecorView(), R.id.rv_select_newHouse_quick_recy, 3);
        loaded();
        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "星河国际中心", "维明学府", "锦绣天地", "西三庄公寓", "槐中学苑",
                "体育大街商务中心", "古城印象", "悦府"), shown());
        tap(screen.getWindow().getDecorView(), R.id.rv_select_newHouse_quick_recy, 3);
        loaded();
        assertEquals(all, shown());
        // Toggling chip 3 off leaves the feature string empty, which is why the list matches the
        // unfiltered one.
        assertEquals("", screen.characteristicString);
    }

    @Test
    public void sortOrdersAndPagesOfTen() {
        open("");
        // Each sort row reorders the whole list, and the first page shows its first ten.
        choose(R.id.ll_select_newHouse_sequence, R.id.rv_sequence_recy, 1);
        assertEquals(Arrays.asList("北城御府", "星河国际中心", "湖畔别墅", "翰林东苑", "万象城府", "维明学府", "润禾·春和里",
                "槐中学苑", "柏林庄园", "体育大街商务中心"), shown());
        choose(R.id.ll_select_newHouse_sequence, R.id.rv_sequence_recy, 3);
        assertEquals(Arrays.asList("抱犊山庄", "南焦花园", "山水间", "矿区花园", "翰林东苑", "槐中学苑", "维明学府",
                "体育大街商务中心", "润禾·春和里", "柏林庄园"), shown());
        choose(R.id.ll_select_newHouse_sequence, R.id.rv_sequence_recy, 4);
        assertEquals(Arrays.asList("湖畔别墅", "栾城新居", "悦府", "西三庄公寓", "滹沱湾", "锦绣天地", "书香苑", "北城御府",
                "万象城府", "云栖苑"), shown());
        choose(R.id.ll_select_newHouse_sequence, R.id.rv_sequence_recy, 2);
        assertEquals(Arrays.asList("矿区花园", "栾城新居", "滹沱湾", "山水间", "书香苑", "南焦花园", "古城印象", "西三庄公寓",
                "锦绣天地", "悦府"), shown());

        // The first end scroll loads page two, giving 20 rows.
        scrollToEnd();
        assertEquals(20, shown().size());
        // The second end scroll loads page three; the subList check below shows it holds at least
        // 3 rows, and footer's own scroll then finds no more.
        scrollToEnd();
        assertEquals("没有更多数据了", footer());
        // Rows 10 to 12 open page two and rows 20 to 22 open page three, all in the last sort
        // order chosen.
        assertEquals(Arrays.asList("抱犊山庄", "和园小筑", "云栖苑"), shown().subList(10, 13));
        assertEquals(Arrays.asList("湖畔别墅", "星河国际中心", "北城御府"), shown().subList(20, 23));
    }
}
