/*
 * Tests each way into a login (SMS code, password, QQ and WeChat) and the logout that a stale
 * token causes. assertLoggedIn checks every success the same way. The stored LoginBean, user id
 * and token must match the store's user, and chat must be logged in as that phone. Once the result
 * is handed back, the mine tab must show the name. Third-party logins without a bound phone go
 * through BindPhoneActivity first, and its result is passed back to the login by hand.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.anderson.AndroidUtils;
import com.hyphenate.chat.EMClient;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.server.Store;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.LoginBean;
import com.jalvedor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.jalvedor.mine.activity.Steps.awaitAnswer;
import static com.jalvedor.mine.activity.Steps.click;
import static com.jalvedor.mine.activity.Steps.next;
import static com.jalvedor.mine.activity.Steps.requestCode;
import static com.jalvedor.mine.activity.Steps.text;
import static com.jalvedor.mine.activity.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The seeded store has no user with this phone, so a code login creates one.
     */
    private static final String NEW_PHONE = "13900000009";
    private MainActivity main;
    private LoginActivity login;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** The user opens the login screen from the mine tab. */
    private void openLogin() {
        main = Steps.mineTab();
        click(main, R.id.ll_mine_go_login);
        login = next(main, LoginActivity.class);
    }

    /**
     * Linear search by phone that returns null when no user matches; callers then fail on the
     * null.
     */
    private static Store.User user(String phone) {
        for (Store.User user : StandIn.server().store.users) {
            if (user.userPhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The login is stored as the server gave it, chat is logged in and the mine tab shows the user. */
    private void assertLoggedIn(String phone, String shownName) {
        Store.User user = user(phone);
        LoginBean stored = GsonUtil.fromJson(AndroidUtils.prefs.getString(MyUtils.USER_INFO, ""), LoginBean.class);
        assertEquals(phone, stored.returnData.userPhone);
        assertEquals(user.id, AndroidUtils.prefs.getString(MyUtils.USERID, ""));
        assertEquals(user.token, AndroidUtils.prefs.getString(MyUtils.TOKEN, ""));
        assertEquals(phone, EMClient.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
        // Results are not passed between activities here, so receiveResult gives the login's
        // result to the main screen, which then shows the user.
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        assertEquals(shownName, text(main, R.id.mine_name));
    }

    private void codeLogin(String code) {
        type(login, R.id.login_code, code);
        click(login, R.id.login_login);
        awaitAnswer();
    }

    @Test
    public void codeLoginMakesANewPhoneAUser() {
        openLogin();
        type(login, R.id.login_phone_number, NEW_PHONE);
        // Requests a code for this phone with type "0" and returns it; binding uses type "12"
        // instead.
        String code = requestCode(login, R.id.login_getCode, NEW_PHONE, "0");
        // the code area takes no tap until its minute is out
        assertFalse(login.findViewById(R.id.login_getCode).isEnabled());
        // The 60 s idle lets the countdown end, after which the code area takes taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(login.findViewById(R.id.login_getCode).isEnabled());
        codeLogin(code);
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // A new user has no name, so the tab shows the phone with its middle four digits masked:
        // 13900000009 becomes 139****0009.
        assertLoggedIn(NEW_PHONE, "139****0009");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginSendsTheKeyWithTheEncryptedPassword() {
        openLogin();
        click(login, R.id.login_number_password);
        type(login, R.id.login_np_number, "13800000001");
        type(login, R.id.login_np_password, "123456");
        click(login, R.id.login_np_login);
        awaitAnswer();
        assertLoggedIn("13800000001", "张先生");
    }

    @Test
    public void wrongOrUsedCodesAndAWrongPasswordAreRefused() {
        openLogin();
        type(login, R.id.login_phone_number, NEW_PHONE);
        String code = requestCode(login, R.id.login_getCode, NEW_PHONE, "0");
        // Picks a code sure to differ from the real one: 654321 if the real code is 123456, and
        // 123456 otherwise.
        codeLogin(code.equals("123456") ? "654321" : "123456");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The right code logs in and is used up, so a second login screen given the same code is
        // refused below.
        codeLogin(code);
        assertTrue(login.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_phone_number, NEW_PHONE);
        type(again, R.id.login_code, code);
        click(again, R.id.login_login);
        awaitAnswer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        // The right phone with a wrong password is refused, and the screen stays open.
        assertFalse(Steps.passwordLogin("13800000001", "654321").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** Binds a phone on the screen that the third-party login opened, and hands the result back. */
    private void bindPhone(String idExtra) {
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // The login must hand the third-party id to the bind screen under this extra.
        assertFalse(bind.getIntent().getStringExtra(idExtra).isEmpty());
        type(bind, R.id.et_phone_BindPhoneActivity, NEW_PHONE);
        type(bind, R.id.et_verifyCode_BindPhoneActivity, requestCode(bind, R.id.tv_smsVerifyCode_BindPhoneActivity, NEW_PHONE, "12"));
        click(bind, R.id.tv_bind_BindPhoneActivity);
        // Binding answers asynchronously, so the test polls until the screen finishes.
        StandIn.await(bind::isFinishing);
        Intent result = shadowOf(bind).getResultIntent();
        shadowOf(login).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), result);
        assertLoggedIn(NEW_PHONE, NEW_PHONE);
    }

    @Test
    public void qqLoginBindsAPhoneOnceThenLogsIn() {
        openLogin();
        click(login, R.id.login_qq);
        bindPhone("QQ_ID");

        // The second QQ login finds the phone already bound to that id and finishes without
        // opening the bind screen.
        LoginActivity.openActivity(main);
        login = next(main, LoginActivity.class);
        click(login, R.id.login_qq);
        StandIn.await(login::isFinishing);
        assertLoggedIn(NEW_PHONE, NEW_PHONE);
    }

    private static long weChatAnswers() {
        // Counts the broadcasts sent with the WeChat login action; each answer the app hands on
        // adds exactly one.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "fj_wx_login_action".equals(intent.getAction())).count();
    }

    /**
     * WeChat starts WXEntryActivity with its answer, as its app does after the user agrees: the
     * answer's bundle, WeChat's token and the checksum that the SDK checks. The app hands it on once.
     */
    private static void weChatAgrees(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // The checksum is computed from the same content, SDK version and package placed in the
        // intent, so the SDK's check on them passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        long before = weChatAnswers();
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        assertEquals(before + 1, weChatAnswers());
    }

    @Test
    public void weChatLoginTradesTheCodeForAnOpenIdThenGoesAsQq() {
        openLogin();
        click(login, R.id.login_weixin);
        // Two taps before the answer arrives must still lead to a single bind, with no failure
        // toast.
        click(login, R.id.login_weixin);
        weChatAgrees("code-1");
        bindPhone("WECHAT_ID");
        assertFalse(ShadowToast.showedToast("微信登录失败"));
        // The first login screen is destroyed before a new one opens, so only the new screen is
        // alive for the answers that follow.
        Steps.destroy(login);

        LoginActivity.openActivity(main);
        login = next(main, LoginActivity.class);
        click(login, R.id.login_weixin);
        // A code already used is refused, so the failure toast shows and the screen stays open; a
        // new code then logs in as the phone already bound.
        weChatAgrees("code-1");
        StandIn.await(() -> "微信登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        weChatAgrees("code-2");
        StandIn.await(login::isFinishing);
        assertLoggedIn(NEW_PHONE, NEW_PHONE);
    }

    @Test
    public void aStaleTokenFailsWhetherLogin() {
        StandIn.login("1");
        main = Steps.mineTab();
        assertEquals("张先生", text(main, R.id.mine_name));
        // a login on another phone hands out a new token, which ends this one
        StandIn.server().store.users.get(0).token = "from-another-phone";
        click(main, R.id.mine_order);
        next(main, LoginActivity.class);
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.USER_INFO, null));
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.TOKEN, null));
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
