/*
 * Asks the server's login-status endpoint through BaseActivity.postJson, using the id and token
 * stored in prefs, and checks how OkHttpUtils reads the answer.
 */
package com.jalvedor.util.http_utils;

import com.anderson.AndroidUtils;
import com.jalvedor.StandIn;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.Interface;
import com.jalvedor.util.MyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private BaseActivity activity;

    @Before
    public void setUp() {
        StandIn.reset();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Stores the pair, posts the status request with the body MyUtils.isLogin builds, and waits
     * for either callback. A one-element array carries the reply out of the callback. A failure
     * returns its text, so the asserts see it instead of waiting forever.
     */
    private String whetherLogin(String id, String token) {
        AndroidUtils.prefs.save(MyUtils.USERID, id);
        AndroidUtils.prefs.save(MyUtils.TOKEN, token);
        final String[] reply = new String[1];
        activity.postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                reply[0] = json;
            }

            @Override
            public void onFailed(Throwable e) {
                reply[0] = "failed: " + e;
            }
        });
        StandIn.await(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void loginStatusFollowsTheStoredToken() {
        String valid = whetherLogin("1", "seed-token-1");
        assertTrue(OkHttpUtils.isLoginStatus(valid));
        assertTrue(OkHttpUtils.checkResponse(valid));

        // User 1 with another token: both checks fail, and a toast says the login has ended.
        String wrongToken = whetherLogin("1", "seed-token-2");
        assertFalse(OkHttpUtils.isLoginStatus(wrongToken));
        assertFalse(OkHttpUtils.checkResponse(wrongToken));
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
    }
}
