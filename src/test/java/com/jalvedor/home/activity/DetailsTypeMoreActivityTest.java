/*
 * Checks the unit-type screen, which shows a grid of room counts and a paged list of plans. The
 * loaded helper waits for both the grid and the first page. eachCountListsItsPlans then taps each
 * grid cell, waits for the list to be replaced and pages through it, checking both the count in
 * the label and the room number of every plan. House 1 is reached from the details page. House 17
 * is opened directly with a house_id extra and is used for the more-than-five bucket and for a
 * refused refresh.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Reply;
import com.jalvedor.util.bean.DetailsTypeMoreListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A house's unit types (J21): the counts per room, and the plans of the chosen count, paged. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTypeMoreActivityTest {
    /**
     * A label's index in this list is the room number it stands for: 0 means any, 1 to 5 are exact
     * counts, and 6 means more than five.
     */
    private static final List<String> ROOMS = Arrays.asList("全部", "一室", "两室", "三室", "四室", "五室", "五室以上");

    @Before
    public void setUp() {
        StandIn.reset();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen once its counts and its first page of plans have come. */
    private static DetailsTypeMoreActivity loaded(DetailsTypeMoreActivity types, int counts) {
        RecyclerView grid = types.findViewById(R.id.rv_type_more_num);
        RecyclerView plans = types.findViewById(R.id.rv_type_more_list);
        // counts is the expected number of grid cells. The list must also be non-empty, since the
        // grid and the list are filled by separate answers.
        StandIn.await(() -> grid.getAdapter().getItemCount() == counts
                && !((BaseQuickAdapter<?, ?>) plans.getAdapter()).getData().isEmpty());
        return types;
    }

    /**
     * Taps each count of the grid and loads all the plans that it lists: as many as the count
     * says, each with that many rooms. Returns the grid's labels.
     */
    private static List<String> eachCountListsItsPlans(DetailsTypeMoreActivity types) {
        RecyclerView grid = types.findViewById(R.id.rv_type_more_num);
        RecyclerView plans = types.findViewById(R.id.rv_type_more_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) plans.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            String label = text(row(grid, i), R.id.tv_type_num);
            labels.add(label);
            List<?> before = adapter.getData();
            click(row(grid, i));
            // Waits for a new data list object, so it relies on the adapter replacing its list
            // rather than changing it in place when another count is chosen.
            StandIn.await(() -> adapter.getData() != before);
            List<?> shown = loadAll(plans);
            // The regex keeps the digits in the trailing brackets, so a label ending in (12) gives
            // 12, and that must equal the rows after loading every page.
            assertEquals(label, label.replaceAll(".*\\((\\d+)\\)", "$1"), String.valueOf(shown.size()));
            // The text before the label's first space names the bucket, looked up in ROOMS. A
            // label with no space would make substring throw.
            int rooms = ROOMS.indexOf(label.substring(0, label.indexOf(' ')));
            for (Object plan : shown) {
                int room = Integer.parseInt(((DetailsTypeMoreListBean.ReturnDataBean.ListBean) plan).getRoom());
                // Bucket 0 accepts any plan, bucket 6 accepts only rooms above 5, and the others
                // need an exact match. A 6-room plan therefore passes only under the first and
                // last buckets.
                assertTrue(label, rooms == 0 || (rooms == 6 ? room > 5 : room == rooms));
            }
        }
        return labels;
    }

    @Test
    public void theRoomCountsLeadToTheirPlansPaged() {
        HouseDetailsActivity details = Details.fromHomeFeed();
        Steps.click(details, R.id.details_type_more);
        DetailsTypeMoreActivity types = loaded(Steps.next(details, DetailsTypeMoreActivity.class), 3);
        RecyclerView plans = types.findViewById(R.id.rv_type_more_list);
        View first = row(plans, 0);
        assertEquals("2室2厅1卫", text(first, R.id.tv_type_more_title));
        assertEquals("建面89㎡\r朝向南北", text(first, R.id.tv_type_more_content));
        assertEquals("16800元/㎡", text(first, R.id.tv_type_more_price));
        // Twelve plans reached through load-more, matching the count on the first grid cell.
        assertEquals(12, loadAll(plans).size());
        assertEquals(Arrays.asList("全部  (12)", "两室  (4)", "三室  (8)"), eachCountListsItsPlans(types));
    }

    @Test
    public void aRefusedListStopsThePull() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsTypeMoreActivity.class).putExtra("house_id", "17");
        DetailsTypeMoreActivity types = loaded(Robolectric.buildActivity(DetailsTypeMoreActivity.class, intent).setup().get(), 3);
        // The refusal is registered after the first load succeeded, so only the refresh started by
        // the pull is refused.
        StandIn.server().store.answers.put("HOUSEINFO_DETAIL_HOUSETYPE", Reply.fail(Reply.FAILED, "系统繁忙", null));
        SwipeRefreshLayout refresh = types.findViewById(R.id.srl_details_type_more_refresh);
        Details.pull(refresh);
        StandIn.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh indicator must stop even though the request failed.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void moreThanFiveRoomsAreCountedAndListedTogether() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsTypeMoreActivity.class).putExtra("house_id", "17");
        DetailsTypeMoreActivity types = loaded(Robolectric.buildActivity(DetailsTypeMoreActivity.class, intent).setup().get(), 3);
        // House 17 has one five-room plan and one with more rooms. Each falls in its own bucket,
        // and both appear under the first.
        assertEquals(Arrays.asList("全部  (2)", "五室  (1)", "五室以上  (1)"), eachCountListsItsPlans(types));
    }
}
