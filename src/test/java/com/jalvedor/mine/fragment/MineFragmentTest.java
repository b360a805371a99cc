/*
 * Opens the mine tab as seeded user 1 and checks its logged-in view and the title's fade while
 * scrolling. It also checks that a login ended elsewhere turns an entry into the login screen, and
 * that the avatar changes through the profile screen. The field user is the store's record, so
 * changing it changes what the server answers.
 */
package com.jalvedor.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.anderson.AndroidUtils;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.MineDataActivity;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Store;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.dialog.SelectPhotoWayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (J33) and its avatar (J45), of the seeded user 1 (张先生). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity main;
    private Store.User user;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("1");
        // The first stored user is user 1, the one logged in above.
        user = StandIn.server().store.users.get(0);
        main = Steps.mineTab();
    }

    @Test
    public void showsTheUserFadesTheTitleInAndAnEndedLoginShowsTheLoginBlock() {
        assertEquals("张先生", Steps.text(main, R.id.mine_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_go_mine_data).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_mine_go_login).getVisibility());
        // the title shows in full once the page has scrolled 40 % of the header
        View title = main.findViewById(R.id.mine_title_name);
        // The alpha is the scroll divided by this point, capped at 1. For example, a 500-pixel
        // header gives a full point of 200, so a scroll of 100 gives 0.5.
        int fullAt = (int) (main.findViewById(R.id.mine_show).getHeight() * 0.4f);
        View scroll = main.findViewById(R.id.mine_scroll);
        scroll.scrollTo(0, fullAt / 2);
        assertEquals(0.5f, title.getAlpha(), 0.01f);
        scroll.scrollTo(0, fullAt + 10);
        assertEquals(1f, title.getAlpha(), 0f);
        scroll.scrollTo(0, 0);
        assertEquals(0f, title.getAlpha(), 0f);

        // logged in on another phone: an entry asks the server, then shows the login, not the entry
        user.token = "another-phone";
        Steps.click(main, R.id.mine_review);
        Steps.next(main, LoginActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_go_login).getVisibility());
    }

    @Test
    public void theAvatarIsChangedThroughTheProfilesPhotoChoice() throws Exception {
        // The permissions are granted beforehand, so no permission request stands between the tap
        // and the photo choice.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Steps.click(main, R.id.mine_avatar);
        MineDataActivity data = Steps.next(main, MineDataActivity.class);
        // The profile screen opens its photo choice at once.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof SelectPhotoWayDialog && choice.isShowing());
        Steps.pickAlbumPhoto(data);
        String before = user.headAddress;
        // The upload changes the stored address, and the waiting dialog closing marks the answer.
        StandIn.await(() -> !user.headAddress.equals(before) && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(main).receiveResult(data.getIntent(), Activity.RESULT_CANCELED, null);
        // Even on a cancelled result, the stored user info carries the new address.
        assertTrue(AndroidUtils.prefs.getString(MyUtils.USER_INFO, "").contains(user.headAddress));
    }
}
