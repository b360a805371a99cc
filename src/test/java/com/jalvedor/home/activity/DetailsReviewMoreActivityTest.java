/*
 * Covers the review list screen and the screen for writing a review, both reached from a house's
 * details page. The list holds a user tab and an agent tab in a ViewPager. The tests check paging
 * ten at a time, the per-row full-text toggle, the edge where a tab holds exactly ten, and that
 * the write entry shows only on the user tab. Writing goes through the server, which must refuse
 * empty text and store the trimmed text under the logged-in user as the house's latest review.
 * When the user's token was replaced elsewhere, the write must send the user to the login and
 * store nothing.
 */
package com.jalvedor.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Store;
import com.jalvedor.util.bean.UserReviewBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.fromHomeFeed;
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A house's reviews (J23) and writing one (J24). */
@RunWith(RobolectricTestRunner.class)
public class DetailsReviewMoreActivityTest {
    @Before
    public void setUp() {
        // Resets the store and login; the tests change the seeded comments and users, and those
        // changes must not carry into the next test.
        StandIn.reset();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns only once the user tab's first page has arrived, so callers can read its rows at
     * once.
     */
    private static DetailsReviewMoreActivity reviews(HouseDetailsActivity details) {
        Steps.click(details, R.id.details_review_more);
        DetailsReviewMoreActivity reviews = Steps.next(details, DetailsReviewMoreActivity.class);
        RecyclerView users = reviews.findViewById(R.id.rv_details_review_more_user_recy);
        StandIn.await(() -> !((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().isEmpty());
        return reviews;
    }

    /**
     * Casts each item to the review bean; both tabs' adapters hold that type, so it serves either.
     */
    private static List<String> names(List<?> reviews) {
        List<String> names = new ArrayList<>();
        for (Object review : reviews) {
            names.add(((UserReviewBean.ReturnDataBean.ListBean) review).getUserName());
        }
        return names;
    }

    @Test
    public void theUserAndAgentTabsPageTheirReviewsAndFullTextOpensAnAgentReview() {
        DetailsReviewMoreActivity reviews = reviews(fromHomeFeed());
        RecyclerView users = reviews.findViewById(R.id.rv_details_review_more_user_recy);
        View first = row(users, 0);
        assertEquals("张先生", text(first, R.id.tv_user_name));
        assertEquals("整体满意，准备再来看一次。", text(first, R.id.tv_user_content));
        assertEquals("2026-11-11 15:10:00", text(first, R.id.tv_user_time));
        // ten a page, newest first
        assertEquals(10, ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size());
        // The names repeat in seed order, newest first, and the final page holds the one remaining
        // review.
        assertEquals(Arrays.asList("张先生", "陈女士", "赵先生", "王女士", "138****0002", "张先生", "陈女士", "赵先生",
                "王女士", "138****0002", "张先生"), names(loadAll(users)));

        Steps.click(reviews, R.id.tv_details_review_more_agent);
        // Page 1 of the pager is the agent tab, and the entry for writing a review is hidden while
        // it shows.
        assertEquals(1, ((ViewPager) reviews.findViewById(R.id.nvp_review)).getCurrentItem());
        assertEquals(View.GONE, reviews.findViewById(R.id.details_review_more_my).getVisibility());
        RecyclerView agents = reviews.findViewById(R.id.rv_details_review_more_agent_recy);
        // The agent tab loads its own data when first selected, so its two rows are awaited
        // separately.
        StandIn.await(() -> ((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().size() == 2);
        assertEquals(Arrays.asList("陈静", "李晓梅"), names(((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData()));
        View agent = row(agents, 0);
        click(agent.findViewById(R.id.tv_agent_show));
        assertEquals("收起", text(agent, R.id.tv_agent_show));
        assertEquals(99, ((TextView) agent.findViewById(R.id.tv_agent_content)).getMaxLines());
        // the second row opens by its own state too
        View second = row(agents, 1);
        click(second.findViewById(R.id.tv_agent_show));
        assertEquals("收起", text(second, R.id.tv_agent_show));
        assertEquals("收起", text(agent, R.id.tv_agent_show));

        Steps.click(reviews, R.id.tv_details_review_more_user);
        assertEquals(0, ((ViewPager) reviews.findViewById(R.id.nvp_review)).getCurrentItem());
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.details_review_more_my).getVisibility());
    }

    @Test
    public void exactlyTenReviewsOnATabAreKeptAfterTheLastLoadMore() {
        List<Store.Comment> comments = StandIn.server().store.comments;
        // Removes one user review of house 1 so the user tab holds exactly ten. The loop then adds
        // eight agent reviews to the seeded two, so that tab also holds ten.
        comments.remove(comments.stream().filter(c -> c.houseId.equals("1") && c.type.equals("0")).findFirst().get());
        for (int i = 0; i < 8; i++) {
            Store.Comment agent = new Store.Comment();
            agent.id = "a" + i;
            agent.houseId = "1";
            agent.type = "1";
            agent.userName = "王建国";
            // i from 0 to 7 appends one day digit from 1 to 8, giving each added review a distinct
            // valid time.
            agent.createTime = "2026-10-0" + (i + 1) + " 11:00:00";
            comments.add(agent);
        }
        DetailsReviewMoreActivity reviews = reviews(fromHomeFeed());
        // With exactly ten, the first page is full, so a load-more can still fire and come back
        // empty. The total must stay ten, with no page appended twice and no empty view shown.
        assertEquals(10, loadAll(reviews.findViewById(R.id.rv_details_review_more_user_recy)).size());
        assertEquals(View.GONE, reviews.findViewById(R.id.ll_user_null).getVisibility());
        Steps.click(reviews, R.id.tv_details_review_more_agent);
        RecyclerView agents = reviews.findViewById(R.id.rv_details_review_more_agent_recy);
        StandIn.await(() -> ((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().size() == 10);
        assertEquals(10, loadAll(agents).size());
        assertEquals(View.GONE, reviews.findViewById(R.id.ll_agent_null).getVisibility());
    }

    @Test
    public void aReviewWrittenFromTheDetailsIsTheHousesLatest() {
        // Logs in user 1, whose id and name are expected on the stored comment.
        StandIn.login("1");
        HouseDetailsActivity details = fromHomeFeed();
        Steps.click(details, R.id.details_my_review);
        DetailsMyReviewActivity write = Steps.next(details, DetailsMyReviewActivity.class);
        // with no text the server asks for one
        Steps.click(write, R.id.tv_my_review_submit);
        Steps.awaitAnswer();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        // The leading and trailing spaces are expected to be gone from the review shown on the
        // details page below.
        Steps.type(write, R.id.details_my_review_message, "  样板间很用心，已经交了定金。 ");
        // Ticks the already-viewed option, which is expected as isLookHouse 1 on the stored
        // comment.
        Steps.click(write, R.id.details_my_review_already);
        Steps.click(write, R.id.tv_my_review_submit);
        StandIn.await(write::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // kept under the user, where "my reviews" finds it
        List<Store.Comment> comments = StandIn.server().store.comments;
        // The new comment is the last in the store's list. The joined string checks the user id,
        // type 0 for a user review, the viewed flag, the house title and the user's name in one
        // assertion.
        Store.Comment mine = comments.get(comments.size() - 1);
        assertEquals("1/0/1/润禾·春和里/张先生", mine.userId + "/" + mine.type + "/" + mine.isLookHouse + "/" + mine.houseTitle
                + "/" + mine.userName);

        HouseDetailsActivity again = fromHomeFeed();
        // The count rises from the seeded 13 to 14, and a fresh details page shows the new text as
        // the latest user review.
        assertEquals("楼盘评论(14)", Steps.text(again, R.id.tv_details_review_num));
        assertEquals("样板间很用心，已经交了定金。", Steps.text(again, R.id.tv_details_user_content));
        RecyclerView users = reviews(again).findViewById(R.id.rv_details_review_more_user_recy);
        assertEquals("样板间很用心，已经交了定金。", text(row(users, 0), R.id.tv_user_content));
    }

    @Test
    public void aReviewAfterTheLoginEndedGetsTheLoginAndIsNotKept() {
        // The second stored user's token is replaced after the write screen opens, so the session
        // on this device no longer matches at submit time.
        StandIn.login("2");
        DetailsReviewMoreActivity reviews = reviews(fromHomeFeed());
        Steps.click(reviews, R.id.details_review_more_my);
        DetailsMyReviewActivity write = Steps.next(reviews, DetailsMyReviewActivity.class);
        StandIn.server().store.users.get(1).token = "from-another-phone";
        // Remembers the comment count, so any comment stored by the refused submit would show up.
        int kept = StandIn.server().store.comments.size();
        Steps.type(write, R.id.details_my_review_message, "想再看看三室的户型");
        Steps.click(write, R.id.tv_my_review_submit);
        Details.assertOpened(write, LoginActivity.class);
        assertFalse(write.isFinishing());
        assertEquals(kept, StandIn.server().store.comments.size());
        // The write screen stays open with the typed text kept.
        assertTrue(Steps.text(write, R.id.details_my_review_message).length() > 0);
    }
}
