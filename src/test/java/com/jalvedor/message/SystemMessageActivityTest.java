/*
 * Tests the notice list: a RecyclerView paged from the store's push records, covered by a view
 * whose text reads loading, empty or failed and which hides once rows show. state() reads that
 * cover and returns null while it is hidden, so tests wait for null to know the list is on screen.
 * The store's pushRecordsDown flag and pushRecords list control failure and emptiness, and a pull
 * reloads from the first page.
 */
package com.jalvedor.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.Details;
import com.jalvedor.util.adaptive.SystemMessageAdapter;
import com.jalvedor.util.bean.SystemMsgItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The system notices (J31): paged, with the loading, empty and failed states. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    private SystemMessageActivity notices;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /**
     * Opening is left to each test so the store can be set up first, as the failure test does.
     */
    private void open() {
        notices = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
    }

    /** The text of the loading/empty/failed cover, or null while the list shows. */
    private String state() {
        TextView text = notices.findViewById(R.id.tv_load_state);
        // Visibility is read from the parent because the text keeps its last message while the
        // cover is hidden.
        return ((View) text.getParent()).getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    private RecyclerView list() {
        return notices.findViewById(R.id.rv_SystemMessageActivity);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theNoticesShowNewestFirstAndPagePastTheFirstTen() {
        open();
        StandIn.await(() -> list().getAdapter().getItemCount() > 0 && state() == null);
        View first = Details.row(list(), 0);
        assertEquals("服务协议更新", text(first, R.id.tv_system_message_title));
        assertEquals("安居用户服务协议已更新，继续使用即表示您同意更新后的协议。", text(first, R.id.tv_system_message_content));
        assertEquals("2026-11-28 10:00:00", text(first, R.id.tv_system_message_time));

        // all 23 system notices in three pages, newest first; the house news pushes are not among them
        List<?> rows = Details.loadAll(list());
        // The 23 notices come in pages of 10, 10 and 3, and the ids count down from 23 to 1; that
        // shows newest first with nothing repeated or lost between pages.
        assertEquals(23, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(String.valueOf(23 - i), ((SystemMsgItemBean.ListBean) rows.get(i)).id);
        }
    }

    @Test
    public void noPullCanStartWhileTheNextPageLoads() throws Exception {
        open();
        SystemMessageAdapter adapter = (SystemMessageAdapter) list().getAdapter();
        StandIn.await(() -> adapter.getData().size() == 10);
        SwipeRefreshLayout srl = notices.findViewById(R.id.srl_SystemMessageActivity);
        // The load-more listener is a private field of BaseQuickAdapter, so reflection calls it
        // directly, as if the footer had come into view.
        Field listener = BaseQuickAdapter.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((BaseQuickAdapter.RequestLoadMoreListener) listener.get(adapter)).onLoadMoreRequested();
        // The refresh is disabled as soon as the load-more starts and enabled again when it ends;
        // by then page two has added at least ten rows.
        assertFalse(srl.isEnabled());
        StandIn.await(srl::isEnabled);
        assertTrue(adapter.getData().size() >= 20);
    }

    @Test
    public void aFailedLoadIsRetriedFromItsCoverAndAPullOnNoNoticesShowsTheEmptyState() throws Exception {
        // The flag is set before opening so that the very first load fails.
        StandIn.server().store.pushRecordsDown = true;
        open();
        StandIn.await(() -> "加载失败，点击重新加载".equals(state()));
        assertEquals("系统消息暂时无法加载", ShadowToast.getTextOfLatestToast());

        StandIn.server().store.pushRecordsDown = false;
        ((View) notices.findViewById(R.id.tv_load_state).getParent()).performClick();
        assertEquals("加载中…", state());
        StandIn.await(() -> !((SystemMessageAdapter) list().getAdapter()).getData().isEmpty() && state() == null);

        // With the records cleared, the next pull gets none back and the empty text shows.
        StandIn.server().store.pushRecords.clear();
        Details.pull(notices.findViewById(R.id.srl_SystemMessageActivity));
        StandIn.await(() -> "暂无数据".equals(state()));
    }
}
