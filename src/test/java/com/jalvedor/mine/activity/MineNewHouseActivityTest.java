/*
 * Tests the followed-houses screen for user 1, who follows all 23 seeded houses in order, so the
 * list runs from house 23 down to house 1. A position-to-id example: row 12 is house 23 - 12 = 11.
 * open enters the screen from a mine-tab entry and waits for page one. The tests page with
 * loadAll, select rows in edit mode, submit unfollows and watch the total label. They check the
 * shared houseFollows list directly, and user 2's follow of house 23 shows that unfollows touch
 * only user 1.
 */
package com.jalvedor.mine.activity;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.HouseDetailsActivity;
import com.jalvedor.server.Store;
import com.jalvedor.util.bean.AttentionNewHouseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My followed houses (J40): user 1 follows every seeded house, the newest follow (house 23) first. */
@RunWith(RobolectricTestRunner.class)
public class MineNewHouseActivityTest {
    private List<Store.HouseFollow> follows;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("1");
        follows = StandIn.server().store.houseFollows;
        // Follows are added in order of house id, so the newest follow, house 23, is last in the
        // store and first in the list.
        for (int house = 1; house <= 23; house++) {
            follow("1", String.valueOf(house));
        }
        // This follow belongs to another user. It must survive every unfollow by user 1 and stays
        // out of user 1's total of 23.
        follow("2", "23");
    }

    private void follow(String userId, String houseId) {
        Store.HouseFollow follow = new Store.HouseFollow();
        follow.userId = userId;
        follow.houseId = houseId;
        follows.add(follow);
    }

    /** The followed houses, opened from an entry of the mine tab, with their first page. */
    private static MineNewHouseActivity open(int entry) {
        MainActivity main = Steps.mineTab();
        Steps.click(main, entry);
        MineNewHouseActivity houses = Steps.next(main, MineNewHouseActivity.class);
        // The first page loads asynchronously. Returning only once the adapter has rows lets
        // callers index rows and call loadAll safely.
        StandIn.await(() -> !ids(houses).isEmpty());
        return houses;
    }

    private static RecyclerView list(MineNewHouseActivity houses) {
        return houses.findViewById(R.id.rv_att_new_house_recy);
    }

    private static List<String> ids(MineNewHouseActivity houses) {
        List<String> ids = new ArrayList<>();
        // Only houses already paged in are in the adapter data, and each item must be a ListBean
        // for the cast to work.
        for (Object house : ((BaseQuickAdapter<?, ?>) list(houses).getAdapter()).getData()) {
            ids.add(((AttentionNewHouseBean.ReturnDataBean.ListBean) house).getHouseId());
        }
        return ids;
    }

    @Test
    public void theFollowedHousesArePagedAndARowOfPageTwoOpensThatHouse() {
        MineNewHouseActivity houses = open(R.id.mine_newHouser);
        assertEquals("您关注的楼盘 共23个", Steps.text(houses, R.id.tv_mine_new_house_num));
        assertEquals("矿区花园", Steps.text(houses, R.id.tv_mine_new_house_title));
        assertEquals(10, ids(houses).size());
        assertEquals(23, loadAll(list(houses)).size());
        // row 12, on page two, is house 11, a villa (type 1)
        click(row(list(houses), 12).findViewById(R.id.ll_newHouse_id));
        HouseDetailsActivity details = Steps.next(houses, HouseDetailsActivity.class);
        assertEquals("11/0/1", details.getIntent().getStringExtra("house_id") + "/"
                + details.getIntent().getStringExtra("houseType") + "/" + details.getIntent().getStringExtra("type"));
        StandIn.await(() -> Steps.text(details, R.id.tv_details_house_name).equals("柏林庄园"));
    }

    @Test
    public void aRefusedUnfollowCanBeSentAgainAndAReloadedListStartsWithNothingSelected() {
        MineNewHouseActivity houses = open(R.id.mine_newHouser);
        Steps.click(houses, R.id.iv_mine_new_house_edit);
        click(row(list(houses), 0).findViewById(R.id.ll_mine_new_house_select));
        // a login on another phone refuses the unfollow; logged in again, the same tap sends it
        Store.User user = StandIn.server().store.users.get(0);
        // The token is swapped for another value, so the server refuses the first unfollow. After
        // the token is restored, the row stays selected, and the second submit removes it: 23
        // becomes 22.
        String token = user.token;
        user.token = "from-another-phone";
        Steps.click(houses, R.id.tv_mine_new_house_submit);
        Steps.awaitAnswer();
        user.token = token;
        Steps.click(houses, R.id.tv_mine_new_house_submit);
        StandIn.await(() -> Steps.text(houses, R.id.tv_mine_new_house_num).equals("您关注的楼盘 共22个"));

        // all selected, then away and back: the list comes again with nothing selected
        Steps.click(houses, R.id.ll_mine_select);
        Steps.leaveAndReturn(houses);
        Steps.awaitAnswer();
        // After the reload the cancel and edit taps reopen selection mode. Selecting row 0 alone
        // brings the total to 21, so only one house went and no selection survived the reload.
        Steps.click(houses, R.id.tv_mine_new_house_cancle);
        Steps.click(houses, R.id.iv_mine_new_house_edit);
        click(row(list(houses), 0).findViewById(R.id.ll_mine_new_house_select));
        Steps.click(houses, R.id.tv_mine_new_house_submit);
        StandIn.await(() -> Steps.text(houses, R.id.tv_mine_new_house_num).equals("您关注的楼盘 共21个"));
        // and select-all selects every row again
        Steps.click(houses, R.id.ll_mine_select);
        Steps.click(houses, R.id.tv_mine_new_house_submit);
        // Only page one was reloaded. Select-all removes its 10 rows: 21 - 10 = 11.
        StandIn.await(() -> Steps.text(houses, R.id.tv_mine_new_house_num).equals("您关注的楼盘 共11个"));
    }

    @Test
    public void theShopAndOfficeEntriesListOnlyThatKind() {
        // Each entry lists only houses of its kind, still newest follow first: the ids come in
        // descending order.
        assertEquals(Arrays.asList("18", "13", "7", "2"), ids(open(R.id.ll_mine_shop)));
        assertEquals(Arrays.asList("14", "10", "5"), ids(open(R.id.ll_mine_office)));
    }

    @Test
    public void unfollowingTheSelectedHousesRemovesJustThoseAndSelectAllTakesEveryPage() {
        MineNewHouseActivity houses = open(R.id.mine_newHouser);
        loadAll(list(houses));
        Steps.click(houses, R.id.iv_mine_new_house_edit);
        // house 23 on page one, house 12 on page two
        click(row(list(houses), 0).findViewById(R.id.ll_mine_new_house_select));
        click(row(list(houses), 11).findViewById(R.id.ll_mine_new_house_select));
        Steps.click(houses, R.id.tv_mine_new_house_submit);
        StandIn.await(() -> Steps.text(houses, R.id.tv_mine_new_house_num).equals("您关注的楼盘 共21个"));
        // Houses 23 and 12 are gone, so house 22 heads the list. The store keeps 21 follows of
        // user 1 plus the one of user 2: 22 in all.
        assertEquals("22", ids(houses).get(0));
        assertEquals(22, follows.size());
        for (Store.HouseFollow follow : follows) {
            assertFalse(follow.userId.equals("1") && Arrays.asList("23", "12").contains(follow.houseId));
        }

        loadAll(list(houses));
        // Every page was loaded just before, so select-all covers all 21 remaining rows and the
        // total reaches 0.
        Steps.click(houses, R.id.ll_mine_select);
        Steps.click(houses, R.id.tv_mine_new_house_submit);
        StandIn.await(() -> Steps.text(houses, R.id.tv_mine_new_house_num).equals("您关注的楼盘 共0个"));
        // another user's follow of house 23 stays
        assertEquals(1, follows.size());
        assertEquals("2/23", follows.get(0).userId + "/" + follows.get(0).houseId);
    }
}
