/*
 * Drives the login screen's links end to end with Robolectric: registration, the
 * forgotten-password reset and the two terms pages. Each flow clicks through real activities,
 * reads the code from requestCode, submits, and then uses Steps.passwordLogin to show that the
 * StandIn server now holds the new credentials. The terms test checks the loaded URL and its
 * loading dialog. setUp resets StandIn before any activity is built, so every test starts from the
 * same seeded users.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.webkit.WebView;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.util.Interface;
import com.jalvedor.util.http_utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalvedor.mine.activity.Steps.awaitAnswer;
import static com.jalvedor.mine.activity.Steps.click;
import static com.jalvedor.mine.activity.Steps.next;
import static com.jalvedor.mine.activity.Steps.requestCode;
import static com.jalvedor.mine.activity.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the login screen links to: registration, the forgotten password, the terms pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginLinksTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        // The reset must come before the activity is built, so the new LoginActivity never sees
        // users or codes left behind by an earlier test.
        StandIn.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static String dialogText() {
        // Reads the message of the newest dialog. It fails with a ClassCastException if that
        // dialog is not a ProgressDialog, so call it only right after a step that shows the
        // progress dialog.
        return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void registerThenLogInWithThePassword() {
        click(login, R.id.login_registered);
        RegisteredActivity register = next(login, RegisteredActivity.class);
        type(register, R.id.registered_phone_number, "13900000009");
        type(register, R.id.registered_code, requestCode(register, R.id.registered_getCode, "13900000009", "12"));
        // The get-code button is disabled straight after the request, so a second tap cannot ask
        // for another code while the first is pending.
        assertFalse(register.findViewById(R.id.registered_getCode).isEnabled());
        type(register, R.id.registered_password, "pass99");
        click(register, R.id.registered_registered);
        awaitAnswer();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // A password login that finishes the login screen shows the server stored the new account
        // with "pass99".
        assertTrue(Steps.passwordLogin("13900000009", "pass99").isFinishing());
    }

    @Test
    public void resetAForgottenPassword() {
        click(login, R.id.login_number_password);
        click(login, R.id.login_np_forget);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.forget_phone_number, "13800000001");
        type(forget, R.id.forget_code, requestCode(forget, R.id.forgrt_getCode, "13800000001", "5"));
        assertFalse(forget.findViewById(R.id.forgrt_getCode).isEnabled());
        // The same progress dialog shows one message while the code is being sent and another
        // while the form is submitted, so each is checked right after its own tap.
        assertEquals(forget.getString(R.string.sending_verify_code), dialogText());
        type(forget, R.id.forget_password, "new-pass");
        click(forget, R.id.forgrt_submit);
        assertEquals(forget.getString(R.string.submit), dialogText());
        awaitAnswer();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The seeded password "123456" no longer finishes the login screen, so the reset replaced
        // it and did not add a second password.
        assertFalse(Steps.passwordLogin("13800000001", "123456").isFinishing());
        assertTrue(Steps.passwordLogin("13800000001", "new-pass").isFinishing());
    }

    /** Each page shows the stand-in's page, and its loading dialog goes once the page has loaded. */
    private void assertPageLoads(Activity page, int webViewId, String name) throws Exception {
        WebView web = page.findViewById(webViewId);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Interface.CLAUSE + name, url);
        // Fetching the same URL over HTTP proves the server really serves an HTML page at that
        // address, not just that the WebView was pointed there.
        assertTrue(OkHttpUtils.get(url).contains("<html"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric's WebView renders nothing, so the test fires onPageFinished through the
        // activity's own WebViewClient. The dialog is expected to close in that callback.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(loading.isShowing());
    }

    @Test
    public void termsPagesLoseTheirLoadingDialogOnceLoaded() throws Exception {
        click(login, R.id.login_yinsi);
        assertPageLoads(next(login, PrivacyActivity.class), R.id.wv_privacy, "protocol.html");
        // Both links are on the login screen, so it is tapped again after the privacy page opens.
        // next then picks up whichever activity was started most recently.
        click(login, R.id.login_server);
        assertPageLoads(next(login, ServerActivity.class), R.id.wv_server, "serviceProtocol.html");
    }
}
