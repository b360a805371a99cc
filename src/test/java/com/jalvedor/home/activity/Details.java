/*
 * Static helpers for the house detail tests, each ending in a looper idle or a StandIn.await so
 * the caller can assert right away. Opened screens are seen through Robolectric's queue of started
 * intents. chatOpened, assertDialed, assertOpened and pickMap each take the next intent from that
 * queue, so they must be called in the order the app started the screens. record reads contact
 * records from the server's store. install registers a package with the shadow package manager.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.ChatMessageActivity;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on a house's details and the screens that open from them. */
public final class Details {
    /**
     * The first seeded house's name, address and price, one per line. This is the chat's first
     * message and the houseInfo extra sent to broker pages.
     */
    public static final String HOUSE_INFO = "润禾·春和里\n石家庄市长安区中山东路188号\n16800元/㎡";

    private Details() {
    }

    /** Taps the first house of the home feed (润禾·春和里) and waits for its details and brokers. */
    public static HouseDetailsActivity fromHomeFeed() {
        // A fresh MainActivity on every call; the home feed comes from the server, so the first
        // row has to be awaited.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.home_recy);
        StandIn.await(() -> feed.getChildCount() > 0);
        feed.getChildAt(0).performClick();
        return loaded(Steps.next(main, HouseDetailsActivity.class));
    }

    public static HouseDetailsActivity loaded(HouseDetailsActivity details) {
        RecyclerView brokers = details.findViewById(R.id.details_consultant_recy);
        // Waits until the name shows and the broker list has laid out every item, so a tap on any
        // broker row finds a child view.
        StandIn.await(() -> !Steps.text(details, R.id.tv_details_house_name).isEmpty()
                && brokers.getAdapter() != null && brokers.getChildCount() > 0
                && brokers.getChildCount() == brokers.getAdapter().getItemCount());
        return details;
    }

    /** A tap on a view of a row of a list. */
    public static void tap(RecyclerView list, int position, int viewId) {
        // position is an index among the laid-out children, not an adapter position, so it only
        // matches while the list has not scrolled.
        list.getChildAt(position).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last record that the app sent, once there are that many. */
    static Store.ContactRecord record(int count) {
        // The wait is for an exact count, so if records go past count the wait times out instead
        // of hiding the extras.
        List<Store.ContactRecord> records = StandIn.server().store.contactRecords;
        StandIn.await(() -> records.size() == count);
        // count is 1-based: record(2) returns the second record.
        return records.get(count - 1);
    }

    static void assertRecord(Store.ContactRecord record, String userId, String brokerId, String type) {
        // houseId is always expected to be 1. For example, user 1 chatting with broker 5 gives
        // 1/5/1/1.
        assertEquals(userId + "/" + brokerId + "/1/" + type,
                record.userId + "/" + record.brokerId + "/" + record.houseId + "/" + record.type);
    }

    /** The chat screen that the activity opened: its first message goes to the peer. */
    static String chatOpened(Activity from, String peer, String nickName) {
        ChatMessageActivity chat = Steps.next(from, ChatMessageActivity.class);
        assertEquals(peer, chat.getIntent().getStringExtra("userId"));
        assertEquals(nickName, chat.getIntent().getStringExtra("nickName"));
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(peer);
        // Returns the text of the first message in the conversation with the peer, which callers
        // compare with HOUSE_INFO.
        return ((EMTextMessageBody) conversation.getAllMessages().get(0).getBody()).getMessage();
    }

    public static void assertDialed(Activity from, String number) {
        // Takes the next started intent, which has to be the dial, so nothing else may start a
        // screen between the tap and this check.
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Whether a screen was opened from the activity (and takes it off the list of started ones). */
    public static void assertOpened(Activity from, Class<?> screen) {
        // Waits with peek so the intent stays queued, then consumes it with get.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks a map of the popup of the page's map row; returns the address that it opened. */
    static String pickMap(Activity page, int mapRow, int position) {
        Steps.click(page, mapRow);
        // The popup is the latest one the application shadow recorded, and its list has the id
        // recy.
        RecyclerView maps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recy);
        // Idles before the tap so the list lays out and the view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        maps.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The chosen map opens with the address in the intent data, which is returned for the
        // caller to check.
        return shadowOf(page).getNextStartedActivity().getDataString();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // After this, package manager queries in the app see the package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The row at a position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its end; the view at its last position then (null when none is laid out). */
    public static View lastRow(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // idleFor moves the looper clock 20 ms forward so the scroll's posted work runs before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    /** A pull on a list, as its refresh layout reports it. */
    public static void pull(SwipeRefreshLayout refresh) {
        try {
            // SwipeRefreshLayout has no getter for its listener, so the private field is read by
            // reflection; a different field name in the support library would break this.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // setRefreshing(true) shows the spinner as a real pull would but does not call the
            // listener, so onRefresh is called directly.
            refresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls a paged list to its end until its footer tells that nothing is left; the rows then. */
    public static List<?> loadAll(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter, whose load-more footer is counted as the last item.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        StandIn.await(() -> {
            // Each poll scrolls to the current last item, which asks for the next page; the loop
            // ends once that item shows the end text.
            View last = row(list, adapter.getItemCount() - 1);
            // A last row that is not a TextView, such as a data row, keeps the loop going.
            return last instanceof TextView && ((TextView) last).getText().toString().equals("没有更多数据了");
        });
        // getData holds only the data list, so the footer is not among the returned rows.
        return adapter.getData();
    }
}
