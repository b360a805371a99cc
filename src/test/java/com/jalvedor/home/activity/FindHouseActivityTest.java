/*
 * Fills in the house-demand form as seeded user 1 and checks the fields the server stores. setUp
 * logs in and opens the form from the main screen. districts opens the district picker, and choose
 * taps a row and then passes the picker's result back to the form through the shadow, because
 * Robolectric does not deliver activity results on its own. tap scrolls to a row, clicks it and
 * idles the main looper around the click; submit sends the form and returns the single stored
 * demand.
 */
package com.jalvedor.home.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.jalvedor.mine.activity.Steps.awaitAnswer;
import static com.jalvedor.mine.activity.Steps.click;
import static com.jalvedor.mine.activity.Steps.next;
import static com.jalvedor.mine.activity.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house-demand form (J7), opened from the home tab's "select a house" by the seeded user 1. */
@RunWith(RobolectricTestRunner.class)
public class FindHouseActivityTest {
    /**
     * form is set in setUp; area holds the picker opened last, so choose can read its result.
     */
    private FindHouseActivity form;
    private FindHouseAreaActivity area;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.home_selectHouse);
        form = next(main, FindHouseActivity.class);
    }

    private void tap(RecyclerView rows, int position) {
        // Scrolling first gives the row a view holder; for a row off screen,
        // findViewHolderForAdapterPosition would otherwise return null.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the work the click posted, such as adapter refreshes, before the next tap or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int listId, int... positions) {
        for (int position : positions) {
            tap((RecyclerView) form.findViewById(listId), position);
        }
    }

    /** Opens the district screen and lets its list load. */
    private RecyclerView districts() {
        click(form, R.id.ll_find_house_area);
        area = next(form, FindHouseAreaActivity.class);
        RecyclerView districts = area.findViewById(R.id.rv_find_house_area_district_recy);
        StandIn.await(() -> districts.getChildCount() > 0);
        return districts;
    }

    /** Taps a district: the screen closes and hands its result back to the form. */
    private void choose(RecyclerView districts, int row) {
        tap(districts, row);
        assertTrue(area.isFinishing());
        shadowOf(form).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    /**
     * Builds the expected map of sent fields. LinkedHashMap keeps the insertion order, though map
     * equality does not depend on it.
     */
    private Map<String, String> sent(String areaId, String areaName, String houseType, String layoutPreference,
                                     String households, String houseSpecial) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("areaId", areaId);
        form.put("areaName", areaName);
        form.put("houseType", houseType);
        form.put("layoutPreference", layoutPreference);
        form.put("households", households);
        form.put("houseSpecial", houseSpecial);
        return form;
    }

    /** Submits and returns the one demand that the server stored. */
    private Store.HouseDemand submit() {
        click(form, R.id.tv_find_house_submit);
        awaitAnswer();
        assertEquals("提交成功，经纪人会尽快联系您", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The store was reset in setUp, so a second demand would mean the form was submitted
        // twice.
        assertEquals(1, StandIn.server().store.houseDemands.size());
        Store.HouseDemand demand = StandIn.server().store.houseDemands.get(0);
        assertEquals("1", demand.userId);
        return demand;
    }

    @Test
    public void askForAHouse() {
        choose(districts(), 2);
        assertEquals("桥西区", text(form, R.id.tv_find_house_area));
        // Tapping 0 and then 1 selects both house types, which are sent joined by a comma.
        tap(R.id.rv_find_house_type, 0, 1);
        // Two taps yet one value is sent, so the layout preference holds a single choice.
        tap(R.id.rv_find_house_preference, 2, 1);
        tap(R.id.rv_find_house_number, 0);
        // The second tap on 5 toggles it off again, so only two of the three tapped specials end
        // up in the sent value.
        tap(R.id.rv_find_house_special, 3, 5, 7, 5);
        assertEquals(sent("130104", "桥西区", "住宅,别墅", "二室", "1户", "地铁沿线,车位充足"), submit().form);
    }

    @Test
    public void theAnyDistrictAndItemsLeftUnchosenAreSentEmpty() {
        // Row 4 is chosen first so that the reopened picker can be checked for marking it.
        choose(districts(), 4);
        // the picker opens again on the district chosen before; its first row stands for any district
        RecyclerView districts = districts();
        TextView marked = districts.findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.tv_adapter_find_house_area_district);
        assertEquals("井陉矿区", marked.getText().toString());
        assertEquals(form.getResources().getColor(R.color.blue_02B7E6), marked.getCurrentTextColor());
        // Row 0 is the any-district row. Its id is sent empty, while its label is shown and sent
        // as the name.
        choose(districts, 0);
        assertEquals("不限", text(form, R.id.tv_find_house_area));
        // Unchosen type, preference, households and specials are sent as empty strings rather than
        // left out.
        assertEquals(sent("", "不限", "", "", "", ""), submit().form);
    }
}
