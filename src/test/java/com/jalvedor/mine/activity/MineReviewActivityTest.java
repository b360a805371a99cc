/*
 * Adds eight older reviews by user 2 to the store, then opens the reviews screen from the mine
 * tab. It checks that the list holds only that user's reviews, newest first. It then deletes the
 * top review and follows the effect into the list, the store and the house's detail page. The list
 * adapter is read directly so the test can wait on its data.
 */
package com.jalvedor.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.Details;
import com.jalvedor.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;

/** My reviews (J43) of user 2, who shares the id 2 with the broker who wrote agent review 13. */
@RunWith(RobolectricTestRunner.class)
public class MineReviewActivityTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void onlyMyOwnReviewsAreListedAndADeletedOneLeavesTheHouseToo() {
        StandIn.reset();
        StandIn.login("2");
        // eight older reviews of another house: ten in all, an empty page two
        for (int day = 1; day <= 8; day++) {
            Store.Comment review = new Store.Comment();
            // Ids 101 to 108 keep these apart from the seeded reviews.
            review.id = String.valueOf(100 + day);
            review.userId = "2";
            review.houseId = "3";
            review.createTime = "2026-10-0" + day;
            StandIn.server().store.comments.add(review);
        }
        MainActivity main = Steps.mineTab();
        Steps.click(main, R.id.mine_review);
        MineReviewActivity reviews = Steps.next(main, MineReviewActivity.class);
        RecyclerView list = reviews.findViewById(R.id.rv_mine_review_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two seeded reviews of user 2 plus these eight make up the first page of ten.
        StandIn.await(() -> adapter.getData().size() == 10);
        assertEquals(10, loadAll(list).size());
        // newest first
        View first = row(list, 0);
        assertEquals("润禾·春和里/物业是品牌物业，比较放心。/2026-11-07 15:06:00", text(first, R.id.tv_mine_review_title)
                + "/" + text(first, R.id.tv_mine_review_conent) + "/" + text(first, R.id.tv_mine_review_time));
        assertEquals("离地铁近，上班方便。", text(row(list, 1), R.id.tv_mine_review_conent));

        click(first.findViewById(R.id.ll_mine_review_detele));
        StandIn.await(() -> adapter.getData().size() == 9);
        assertEquals("离地铁近，上班方便。", text(row(list, 0), R.id.tv_mine_review_conent));
        // The deleted review stays in the store, marked by deleteStatus, at index 6 of the
        // comments list.
        assertEquals("1", StandIn.server().store.comments.get(6).deleteStatus);
        // The house's review count on its detail page no longer includes the deleted review.
        assertEquals("楼盘评论(12)", Steps.text(Details.fromHomeFeed(), R.id.tv_details_review_num));
    }
}
