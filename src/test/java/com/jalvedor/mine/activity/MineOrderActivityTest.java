/*
 * Seeds bookings for two users with viewing times relative to now, opens the orders screen from
 * the mine tab, and checks how user 1's bookings split between the not-finished list and the
 * finished list. The helper book appends straight to the server's store, so all seeding has to
 * happen before the screen loads. The helper open taps a row and follows it into the booking page.
 * Ids follow insertion order, and the expected first row depends on that order.
 */
package com.jalvedor.mine.activity;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.ReservationSuccessActivity;
import com.jalvedor.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;

/** My bookings (J42): not finished until the viewing time is more than a day past, then finished. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {
    private static void book(String userId, String houseId, String place, int days) {
        Store.Reservation booking = new Store.Reservation();
        // The id is one more than the stored count. The store is empty after reset here, so the
        // bookings get ids 1 to 8, then 9, 10 and 11, and user 2's get 12 and 13.
        booking.id = String.valueOf(StandIn.server().store.reservations.size() + 1);
        booking.userId = userId;
        booking.houseId = houseId;
        booking.startSite = place;
        booking.subscribeTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + days * 86400000L));
        StandIn.server().store.reservations.add(booking);
    }

    private static int size(RecyclerView list) {
        // Counts the adapter's loaded items, not the rows that are laid out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the first booking of a tab; the booking page that opens, once it has read the booking. */
    private static ReservationSuccessActivity open(MineOrderActivity orders, RecyclerView list) {
        click(row(list, 0));
        ReservationSuccessActivity booking = Steps.next(orders, ReservationSuccessActivity.class);
        // The booking page fills its text only after the server answers, so this waits until the
        // place is shown.
        StandIn.await(() -> !Steps.text(booking, R.id.tv_place).isEmpty());
        return booking;
    }

    @Test
    public void eachTabListsOnlyMyBookingsOfItsKindAndARowOpensThatBooking() {
        StandIn.reset();
        StandIn.login("1");
        for (int i = 0; i < 8; i++) {
            book("1", "3", "谈固公园", 3);
        }
        // booked at the form's default time, now
        book("1", "5", "谈固公园", 0);
        book("1", "1", "北国商城东门", 1);
        // Two days past, this is the only booking of user 1 that counts as finished.
        book("1", "2", "火车站北广场", -2);
        book("2", "3", "谈固公园", 2);
        book("2", "4", "北二环", -3);
        MainActivity main = Steps.mineTab();
        Steps.click(main, R.id.mine_order);
        MineOrderActivity orders = Steps.next(main, MineOrderActivity.class);
        RecyclerView undone = orders.findViewById(R.id.rv_undone);
        RecyclerView already = orders.findViewById(R.id.rv_already);
        // Each list loads on its own, so the test waits until both have data.
        StandIn.await(() -> size(undone) > 0 && size(already) > 0);
        // ten not finished, newest first, leave an empty page two
        assertEquals(10, loadAll(undone).size());
        assertEquals(1, size(already));

        ReservationSuccessActivity pending = open(orders, undone);
        // Id 10 is the booking one day ahead. It comes first even though the eight three-day
        // bookings view later, so the list orders by booking and not by viewing time.
        assertEquals("10", pending.getIntent().getStringExtra("orderId"));
        assertEquals("北国商城东门/润禾·春和里/您已经成功预约", Steps.text(pending, R.id.tv_place) + "/"
                + Steps.text(pending, R.id.tv_house_title) + "/" + Steps.text(pending, R.id.tv_show_type));

        Steps.click(orders, R.id.ll_already_order);
        ReservationSuccessActivity done = open(orders, already);
        assertEquals("火车站北广场/翰林东苑/您已完成预约看房行程", Steps.text(done, R.id.tv_place) + "/"
                + Steps.text(done, R.id.tv_house_title) + "/" + Steps.text(done, R.id.tv_show_type));
    }
}
