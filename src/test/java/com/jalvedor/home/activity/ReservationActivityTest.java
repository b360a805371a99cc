/*
 * Drives the booking flow from a house's details page through the booking form to the success
 * page, and checks each result against both the screen and the reservations held by
 * StandIn.server(). The private book helper owns the form part: it opens a fresh form, waits for
 * the house to load, fills the place, optionally moves the year on, submits, and returns the
 * success page. The test body then checks what was stored. It also reopens the success page from
 * the first page's intent, which shows that the page reloads the booking from the extras it
 * carries and that another login reads nothing with them.
 */
package com.jalvedor.home.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Store;
import com.jalvedor.util.datepicker.CustomDatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.jalvedor.home.activity.Details.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a viewing (J25) and seeing the booking (J26), read back from the server by its id. */
@RunWith(RobolectricTestRunner.class)
public class ReservationActivityTest {
    @Before
    public void setUp() {
        // Runs before every test, because the later bookings.get(0) and size-of-two checks rely on
        // the store holding only this test's bookings.
        StandIn.reset();
    }

    /** Books a viewing of the details' house from the given place; the success page that follows. */
    private static ReservationSuccessActivity book(HouseDetailsActivity details, String place, boolean nextYear) {
        // A new form is opened from the details page on every call, because the previous form
        // finishes when it is submitted.
        Steps.click(details, R.id.ll_details_reservation);
        ReservationActivity booking = Steps.next(details, ReservationActivity.class);
        // The form fills its house fields only after a reply; waiting on the title keeps the
        // typing below from racing that load.
        StandIn.await(() -> Steps.text(booking, R.id.tv_house_title).equals("润禾·春和里"));
        Steps.type(booking, R.id.et_reservation_place, place);
        if (nextYear) {
            String now = Steps.text(booking, R.id.tv_reservation_time);
            Steps.click(booking, R.id.ll_reservation_select_time);
            // The time row opens a dialog, and the latest dialog shown is taken to be the
            // CustomDatePicker that click just opened.
            CustomDatePicker picker = (CustomDatePicker) ShadowDialog.getLatestDialog();
            NumberPicker year = picker.findViewById(R.id.np_date_picker_year);
            // the year wheel turned one on, as it reports a turn
            year.setValue(year.getValue() + 1);
            // Android's NumberPicker.setValue does not notify its listener, so the turn is
            // reported by hand, with the old value one below the new one.
            picker.onValueChange(year, year.getValue() - 1, year.getValue());
            click(picker.findViewById(R.id.tv_date_picker_confirm));
            // The expected text parses the first four characters as the year, adds one, and keeps
            // the rest unchanged, so only the year may move.
            assertEquals((Integer.parseInt(now.substring(0, 4)) + 1) + now.substring(4),
                    Steps.text(booking, R.id.tv_reservation_time));
        }
        // Read after any year change, so the success check below compares against the time
        // actually submitted.
        String time = Steps.text(booking, R.id.tv_reservation_time);
        Steps.click(booking, R.id.cv_reservation);
        // Submitting finishes the form; waiting for that ensures the success page has been started
        // before Steps.next looks for it.
        StandIn.await(booking::isFinishing);
        ReservationSuccessActivity success = Steps.next(booking, ReservationSuccessActivity.class);
        StandIn.await(() -> !Steps.text(success, R.id.tv_place).isEmpty());
        // The success page shows the form's time text followed by ":00".
        assertEquals(time + ":00", Steps.text(success, R.id.tv_look_time));
        return success;
    }

    @Test
    public void aViewingIsBookedForAPickedTimeAndEachBookingIsReadBackByItsId() {
        // This login makes user 1 the owner of both bookings, which the joined-id check below
        // expects.
        StandIn.login("1");
        HouseDetailsActivity details = Details.fromHomeFeed();
        // This first form is used only for its house fields and for the empty-place check; book()
        // opens forms of its own.
        Steps.click(details, R.id.ll_details_reservation);
        ReservationActivity form = Steps.next(details, ReservationActivity.class);
        StandIn.await(() -> Steps.text(form, R.id.tv_house_title).equals("润禾·春和里"));
        assertEquals("长安区\r北国商城商圈", Steps.text(form, R.id.tv_house_position));
        assertEquals("3室2厅", Steps.text(form, R.id.tv_house_type));
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.rv_house_lables)).getAdapter().getItemCount());
        // no pickup place: nothing is sent
        Steps.click(form, R.id.cv_reservation);
        // Nothing is stored by this attempt: after the two real bookings the list holds exactly 2.
        assertEquals("请输入您的上车地点", ShadowToast.getTextOfLatestToast());

        ReservationSuccessActivity first = book(details, "北国商城东门", true);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您已经成功预约", Steps.text(first, R.id.tv_show_type));
        // The same list object is read again after the second booking, so its size counts both.
        List<Store.Reservation> bookings = StandIn.server().store.reservations;
        Store.Reservation booked = bookings.get(0);
        // taken by the house's best broker, pending
        assertEquals("1/1/1/4", booked.userId + "/" + booked.houseId + "/" + booked.agentId + "/" + booked.type);
        assertEquals(booked.createTime, Steps.text(first, R.id.tv_order_time));
        assertEquals("北国商城东门", Steps.text(first, R.id.tv_place));
        assertEquals("润禾·春和里", Steps.text(first, R.id.tv_house_title));
        assertEquals("16800", Steps.text(first, R.id.tv_house_price));
        assertEquals("89-128㎡", Steps.text(first, R.id.tv_house_area));

        // a second booking, at the default time; the first one's id still reads the first one
        book(details, "火车站北广场", false);
        assertEquals(2, bookings.size());
        // putExtra changes the first page's own intent, so this page reads the first booking's id
        // with type 0; the place stays the first booking's even though a second booking now
        // exists.
        ReservationSuccessActivity again = Robolectric.buildActivity(ReservationSuccessActivity.class,
                first.getIntent().putExtra("type", 0)).setup().get();
        StandIn.await(() -> !Steps.text(again, R.id.tv_place).isEmpty());
        assertEquals("北国商城东门", Steps.text(again, R.id.tv_place));
        assertEquals("您已完成预约看房行程", Steps.text(again, R.id.tv_show_type));

        // another user's id reads nothing
        StandIn.login("2");
        // first.getIntent() still carries the type 0 put above, and only the logged-in user
        // differs.
        ReservationSuccessActivity other = Robolectric.buildActivity(ReservationSuccessActivity.class, first.getIntent()).setup().get();
        // The wait is on the toast because the place is expected to stay empty; the assert after
        // confirms it did.
        StandIn.await(() -> "没有这个预约".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Steps.text(other, R.id.tv_place).isEmpty());
    }
}
