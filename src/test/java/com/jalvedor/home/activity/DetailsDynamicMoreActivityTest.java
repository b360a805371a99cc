/*
 * Drives the news screen reached from a house's details page through the shared Details and Steps
 * helpers, starting from a freshly reset store each time. The test waits on the adapters instead
 * of on timing. It taps each kind in turn and checks that the count in the kind's label matches
 * the rows that loadAll pages in. It then checks each row's own full-text state, the disclaimer
 * dialog, and the hotline, which dials and closes the page without adding a contact record.
 */
package com.jalvedor.home.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.util.bean.HouseDetailsDynamicMoreBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A house's news (J22): the counts per kind, the list of a kind, the disclaimer, the hotline. */
@RunWith(RobolectricTestRunner.class)
public class DetailsDynamicMoreActivityTest {
    @Before
    public void setUp() {
        // Clears the store and any login so the seeded counts asserted below hold whichever test
        // ran before.
        StandIn.reset();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView under the given parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Casts every item to the news list bean, so it must only be handed data from the news list
     * adapter.
     */
    private static List<String> titles(List<?> news) {
        List<String> titles = new ArrayList<>();
        for (Object item : news) {
            titles.add(((HouseDetailsDynamicMoreBean.ReturnDataBean.ListBean) item).title);
        }
        return titles;
    }

    @Test
    public void eachKindListsAsManyNewsAsItCountsAndTheHotlineAndDisclaimerShow() {
        HouseDetailsActivity details = Details.fromHomeFeed();
        Steps.click(details, R.id.ll_details_dynamic_more);
        DetailsDynamicMoreActivity news = Steps.next(details, DetailsDynamicMoreActivity.class);
        RecyclerView kinds = news.findViewById(R.id.rv_dynamic_type);
        RecyclerView list = news.findViewById(R.id.rv_dynamic_more_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The kind counts and the first page of news arrive asynchronously, so waiting for five
        // kinds and six items keeps the checks off a half-filled screen.
        StandIn.await(() -> kinds.getAdapter().getItemCount() == 5 && adapter.getData().size() == 6);
        assertEquals(Arrays.asList("业主答谢晚宴", "6号楼加推", "工程进度：主体封顶", "周末亲子手工活动", "国庆认购优惠", "一期样板间开放"),
                titles(adapter.getData()));

        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String label = text(row(kinds, i), R.id.tv_type_num);
            labels.add(label);
            // The wait below compares references, so it relies on a new kind replacing the
            // adapter's data list with a new object; it works even when two kinds have equal
            // counts.
            List<?> before = adapter.getData();
            click(row(kinds, i));
            StandIn.await(() -> adapter.getData() != before);
            // The regex keeps only the digits in the trailing brackets, so a label ending in (2)
            // gives 2. That number must equal the rows left after loadAll pages through every
            // load-more, and the label also serves as the failure message.
            assertEquals(label, label.replaceAll(".*\\((\\d+)\\)", "$1"), String.valueOf(loadAll(list).size()));
        }
        assertEquals(Arrays.asList("全部动态(6)", "楼盘资讯(2)", "优惠信息(1)", "最新活动(2)", "开盘加推(1)"), labels);
        List<?> before = adapter.getData();
        // Index 3 is the fourth kind, whose label counts 2, so exactly two titles are expected.
        click(row(kinds, 3));
        StandIn.await(() -> adapter.getData() != before);
        assertEquals(Arrays.asList("业主答谢晚宴", "周末亲子手工活动"), titles(adapter.getData()));
        // "全文" opens a piece of news in full, each row by its own state
        View first = row(list, 0);
        click(first.findViewById(R.id.tv_show));
        assertEquals("收起", text(first, R.id.tv_show));
        // 99 is the line limit the expanded state sets; the collapsed limit is not asserted.
        assertEquals(99, ((TextView) first.findViewById(R.id.tv_dynamic_more_content)).getMaxLines());
        View second = row(list, 1);
        click(second.findViewById(R.id.tv_show));
        assertEquals("收起", text(second, R.id.tv_show));
        // Rechecking the first row after expanding the second shows that each row keeps its own
        // state rather than sharing one flag across the adapter.
        assertEquals("收起", text(first, R.id.tv_show));

        Steps.click(news, R.id.tv_disclaimer);
        // getLatestDialog returns the most recently shown dialog, which here is the disclaimer.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        click(disclaimer.findViewById(R.id.tv_disclaimer_know));
        assertFalse(disclaimer.isShowing());

        // the hotline: dialled, and the page closes (no record from here)
        Steps.click(news, R.id.ll_dynamic_call);
        Details.assertDialed(news, "01000000000");
        assertTrue(news.isFinishing());
        // An empty contactRecords list shows that this page's call sends no record, unlike the
        // details page's own hotline.
        assertTrue(StandIn.server().store.contactRecords.isEmpty());
    }
}
