/*
 * Drives the house-selling form and the owner's sale listings through real activities, then checks
 * both the screens and the listings held in the server store. Every test starts from
 * StandIn.reset(), after which setUp keeps a reference to the store's sellingHouses list; listed()
 * adds to it directly and assertions read it back. home() logs a user in before building
 * MainActivity, and sellingForm() taps the selling entry as user 2 and takes the SellingActivity
 * it starts. commissions() and shown() open the listings screen and read community names from its
 * adapter data, not from the rows that have been laid out.
 */
package com.jalvedor.home.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.server.Store;
import com.jalvedor.util.bean.CommissionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.mine.activity.Steps.awaitAnswer;
import static com.jalvedor.mine.activity.Steps.click;
import static com.jalvedor.mine.activity.Steps.next;
import static com.jalvedor.mine.activity.Steps.text;
import static com.jalvedor.mine.activity.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selling a house (J9) and the sale listings (J10), from the home tab's "selling": the seeded user
 * 2 has passed the real-name check, user 1 has not.
 */
@RunWith(RobolectricTestRunner.class)
public class SellingActivityTest {
    /**
     * This is the same list object the store holds, so houses added here are what the server
     * answers with, and houses the server saves show up here.
     */
    private List<Store.SellingHouse> listings;

    @Before
    public void setUp() {
        // The reset runs before the list is read, so the reference taken next belongs to this
        // test's store.
        StandIn.reset();
        listings = StandIn.server().store.sellingHouses;
    }

    private static MainActivity home(String userId) {
        // A null id builds the main screen with nobody logged in, which the gate test needs.
        if (userId != null) {
            StandIn.login(userId);
        }
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are sent before this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SellingActivity sellingForm() {
        // User 2 has passed the real-name check; with user 1 the selling tap only shows a toast,
        // and next() would find no started activity.
        MainActivity main = home("2");
        click(main, R.id.home_selling);
        return next(main, SellingActivity.class);
    }

    /**
     * Only the phone varies, so one test can pass eleven digits and another ten with every other
     * field valid.
     */
    private static void fill(SellingActivity form, String phone) {
        type(form, R.id.et_selling_community, "裕华花园");
        type(form, R.id.et_selling_houseNumber, "3-2-501");
        type(form, R.id.et_selling_price, "120");
        type(form, R.id.et_selling_name, "李女士");
        type(form, R.id.et_selling_phone, phone);
    }

    private void listed(String userId, String community) {
        Store.SellingHouse house = new Store.SellingHouse();
        // Ids follow the list size: the first house added gets "1" and the eleventh gets "11". Ids
        // stay unique only while nothing is removed from the list.
        house.id = String.valueOf(listings.size() + 1);
        house.userId = userId;
        house.cityName = "石家庄";
        house.areaName = community;
        listings.add(house);
    }

    private static CommissionActivity commissions() {
        // The screen is built directly, so the listing request is made for whichever user
        // StandIn.login named last; awaitAnswer waits for the first page.
        CommissionActivity list = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        awaitAnswer();
        return list;
    }

    private static List<String> shown(CommissionActivity list) {
        List<String> communities = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.rv_commission_recy);
        // Reading adapter data counts rows that are not yet laid out, which getChildAt would miss.
        for (Object house : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            communities.add(((CommissionBean.ReturnDataBean.ListBean) house).areaName);
        }
        return communities;
    }

    @Test
    public void putMyHouseUpForSale() {
        SellingActivity form = sellingForm();
        fill(form, "13912345678");
        click(form, R.id.tv_selling_submit);
        // Without waiting for the answer, the toast and the finishing state would still be the
        // ones from before the request completed.
        awaitAnswer();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(1, listings.size());
        Store.SellingHouse house = listings.get(0);
        // cityId and cityName are not typed on the form but are still expected as shown, and the
        // process field starts at "0".
        assertEquals(Arrays.asList("2", "130100", "石家庄", "裕华花园", "3-2-501", "120", "李女士", "13912345678", "0"),
                Arrays.asList(house.userId, house.cityId, house.cityName, house.areaName, house.houseNumber,
                        house.expectSellingPrice, house.appellation, house.contactPhone, house.sellingHouseProcess));
    }

    @Test
    public void seeMySaleListingsTenAPage() {
        // Eleven listings fill one page of ten and leave one for the second page.
        for (int i = 1; i <= 11; i++) {
            listed("2", "小区" + i);
        }
        SellingActivity form = sellingForm();
        click(form, R.id.tv_selling_commission);
        CommissionActivity list = next(form, CommissionActivity.class);
        awaitAnswer();
        // Newest first: the highest id comes first, and the oldest listing is pushed onto page
        // two.
        assertEquals(Arrays.asList("小区11", "小区10", "小区9", "小区8", "小区7", "小区6", "小区5", "小区4", "小区3", "小区2"),
                shown(list));
        RecyclerView rows = list.findViewById(R.id.rv_commission_recy);
        View first = rows.getChildAt(0);
        assertEquals("石家庄", ((TextView) first.findViewById(R.id.tv_adapter_commission_city)).getText().toString());
        // Scrolling to the last adapter position brings the load-more footer into view, and that
        // asks for page two.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The 20 ms idle runs the queued scroll and layout before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StandIn.await(() -> shown(list).size() == 11);
        assertEquals("小区1", shown(list).get(10));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgainFromTheFooter() {
        // Thirty-one listings need four pages (10, 10, 10, 1), so a next-page failure can be set
        // up after page one has loaded.
        for (int i = 1; i <= 31; i++) {
            listed("2", "小区" + i);
        }
        StandIn.login("2");
        CommissionActivity list = commissions();
        RecyclerView rows = list.findViewById(R.id.rv_commission_recy);
        // A null answer under this request name makes the following page request fail, and the
        // footer then shows the retry text.
        StandIn.server().store.answers.put("QUERY_USER_SELLING_HOUSE", null);
        StandIn.await(() -> Details.lastRow(rows) instanceof TextView
                && "加载失败，点击重试".equals(((TextView) Details.lastRow(rows)).getText().toString()));
        // Answers are cleared before the footer tap so the retry gets normal data; loadAll then
        // pages to the end, and the total must still be 31.
        StandIn.server().store.answers.clear();
        Details.click(Details.lastRow(rows));
        assertEquals(31, Details.loadAll(rows).size());
    }

    @Test
    public void aListingIsReadBackOnlyByItsOwnUser() {
        listed("2", "裕华花园");
        // User 1 owns nothing, so the empty view shows in place of the RecyclerView.
        StandIn.login("1");
        CommissionActivity stranger = commissions();
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.ll_commission_null).getVisibility());
        assertEquals(View.GONE, stranger.findViewById(R.id.rv_commission_recy).getVisibility());
        // The store is unchanged and only the login differs, so the listing comes back only for
        // its owner.
        StandIn.login("2");
        assertEquals(Arrays.asList("裕华花园"), shown(commissions()));
    }

    @Test
    public void onlyALoggedInUserAsksForAHouseAndOnlyAVerifiedOneSells() {
        // With no user logged in, both entries open the login instead of their own screens.
        MainActivity stranger = home(null);
        click(stranger, R.id.home_selectHouse);
        next(stranger, LoginActivity.class);
        click(stranger, R.id.home_selling);
        next(stranger, LoginActivity.class);

        MainActivity unverified = home("1");
        click(unverified, R.id.home_selling);
        // The wait polls because the refusal toast appears only after the check has answered.
        StandIn.await(() -> "请先前往实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unverified).getNextStartedActivity());
    }

    @Test
    public void anInvalidPhoneIsRefused() {
        SellingActivity form = sellingForm();
        // Ten digits are refused before any request is made, so no dialog opens, the form stays
        // open and the store stays empty.
        fill(form, "1391234567");
        click(form, R.id.tv_selling_submit);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
        assertTrue(listings.isEmpty());
    }
}
