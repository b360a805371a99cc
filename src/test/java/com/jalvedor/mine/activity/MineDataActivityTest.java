/*
 * Exercises the profile screen for seeded user 1: the avatar, nickname, phone, password, real-name
 * verification and logout. setUp logs in, opens the profile from the mine tab and keeps the user's
 * server-side Store record, so each test can check the change in three places: the screen, the
 * JSON saved under MyUtils.USER_INFO, and the store. Robolectric does not pass activity results
 * back on its own, so each test hands the finished screen's result to its caller with
 * receiveResult, walking back up the chain one screen at a time.
 */
package com.jalvedor.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.anderson.AndroidUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.server.Store;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.http_utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.jalvedor.mine.activity.Steps.awaitAnswer;
import static com.jalvedor.mine.activity.Steps.click;
import static com.jalvedor.mine.activity.Steps.next;
import static com.jalvedor.mine.activity.Steps.requestCode;
import static com.jalvedor.mine.activity.Steps.text;
import static com.jalvedor.mine.activity.Steps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, opened from the mine tab by the seeded user 1 (张先生, 13800000001). */
@RunWith(RobolectricTestRunner.class)
public class MineDataActivityTest {
    private MainActivity main;
    private MineDataActivity data;
    private Store.User user;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("1");
        // The first seeded user in the store is user 1. Tests edit this object or read it to see
        // what the server saved.
        user = StandIn.server().store.users.get(0);
        main = Steps.mineTab();
        click(main, R.id.ll_mine_go_mine_data);
        data = next(main, MineDataActivity.class);
    }

    private static UserInfoBean.ReturnDataBean stored() {
        // Parses the user info the app saved in preferences. Its returnData is the local copy that
        // the checks compare against the store.
        return ((UserInfoBean) GsonUtil.fromJson(AndroidUtils.prefs.getString(MyUtils.USER_INFO, ""), UserInfoBean.class)).returnData;
    }

    @Test
    public void changeTheAvatarFromTheAlbum() throws Exception {
        // Both permissions are granted before the avatar row is tapped, so the album flow can go
        // ahead without stopping at a permission request.
        shadowOf(data.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(data, R.id.mine_data_avatar_layout);
        File photo = Steps.pickAlbumPhoto(data);
        // The wait has two conditions: the server has a head address, and the upload dialog has
        // closed. Only then is the toast the final one.
        StandIn.await(() -> !user.headAddress.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.headAddress, stored().headAddress);
        // Downloading the avatar from its address and comparing it byte for byte with the picked
        // file shows the upload sent the photo unchanged.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(user.headAddress).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served);
    }

    @Test
    public void changeTheNickname() {
        click(data, R.id.mine_data_name_layout);
        ChangeNickNameActivity nick = next(data, ChangeNickNameActivity.class);
        assertEquals("张先生", text(nick, R.id.et_nickname_ChangeNickNameActivity));
        type(nick, R.id.et_nickname_ChangeNickNameActivity, "王五");
        click(nick, R.id.tv_confirm_ChangeNickNameActivity);
        awaitAnswer();
        assertTrue(nick.isFinishing());
        // The profile only refreshes the name when it gets the nickname screen's result. The
        // result is handed over here with RESULT_OK, since the test runner delivers none.
        shadowOf(data).receiveResult(nick.getIntent(), Activity.RESULT_OK, null);
        assertEquals("王五", text(data, R.id.mine_data_name));
        assertEquals("王五", stored().userName);
        assertEquals("王五", user.userName);
    }

    @Test
    public void changeThePhoneAfterCheckingTheOldOne() {
        click(data, R.id.mine_data_phone_layout);
        CheckOldPhoneActivity check = next(data, CheckOldPhoneActivity.class);
        assertEquals("13800000001", text(check, R.id.tv_phone_CheckOldPhoneActivity));
        type(check, R.id.et_verifyCode_CheckOldPhoneActivity,
                requestCode(check, R.id.tv_smsVerifyCode_CheckOldPhoneActivity, "13800000001", "11"));
        click(check, R.id.tv_check_CheckOldPhoneActivity);
        BindPhoneActivity bind = next(check, BindPhoneActivity.class);
        type(bind, R.id.et_phone_BindPhoneActivity, "13900000009");
        type(bind, R.id.et_verifyCode_BindPhoneActivity,
                requestCode(bind, R.id.tv_smsVerifyCode_BindPhoneActivity, "13900000009", "2"));
        click(bind, R.id.tv_bind_BindPhoneActivity);
        awaitAnswer();
        assertTrue(bind.isFinishing());
        // Results go back in order: from the bind screen to the old-phone check, which then
        // finishes, and from that check to the profile, each with the finishing screen's own
        // result code.
        shadowOf(check).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
        assertTrue(check.isFinishing());
        shadowOf(data).receiveResult(check.getIntent(), shadowOf(check).getResultCode(), null);
        // The profile masks the middle four digits: 13900000009 shows as 139****0009, keeping the
        // first three and last four.
        assertEquals("139****0009", text(data, R.id.mine_data_phone));
        assertEquals("13900000009", stored().userPhone);
        assertEquals("13900000009", user.userPhone);
    }

    @Test
    public void setAPasswordThenLogInWithIt() {
        click(data, R.id.mine_data_password_layout);
        SetPasswordActivity set = next(data, SetPasswordActivity.class);
        type(set, R.id.et_verifyCode_SetPasswordActivity,
                requestCode(set, R.id.tv_getVerifyCode_SetPasswordActivity, "13800000001", "3"));
        type(set, R.id.et_newPwd_SetPasswordActivity, "changed1");
        click(set, R.id.ll_submit_SetPasswordActivity);
        awaitAnswer();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // Logging in with the new password shows it was stored for 13800000001, the logged-in
        // user's phone.
        assertTrue(Steps.passwordLogin("13800000001", "changed1").isFinishing());
    }

    private IdentityActivity submitIdentity(String name, String number) {
        click(data, R.id.mine_data_attest_layout);
        IdentityActivity identity = next(data, IdentityActivity.class);
        type(identity, R.id.et_name_IdentityActivity, name);
        type(identity, R.id.et_number_IdentityActivity, number);
        click(identity, R.id.tv_confirm_IdentityActivity);
        return identity;
    }

    /** The name and number are stored where the profile and the home tab's selling check read them. */
    private void assertVerified(String name, String number) {
        assertEquals(name, stored().realName);
        assertEquals(number, stored().idnumber);
        assertEquals(number, user.idnumber);
        // A newly built profile reads only saved state. Showing verified here proves the status
        // persists beyond the screen that did the verification.
        MineDataActivity reopened = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        assertEquals("已实名认证", text(reopened, R.id.mine_data_attest));
    }

    @Test
    public void verifyTheRealNameByTyping() {
        assertEquals("未实名认证", text(data, R.id.mine_data_attest));
        IdentityActivity identity = submitIdentity("李四", "11010519491231002X");
        awaitAnswer();
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(identity.isFinishing());
        assertVerified("李四", "11010519491231002X");
        // the open profile shows it too: the system hands a result only to a screen that asked for one
        ShadowActivity.IntentForResult opened = shadowOf(data).getNextStartedActivityForResult();
        // The profile started the identity screen for a result with request code 1006. Only with
        // that request does receiveResult refresh the open profile.
        assertEquals(1006, opened.requestCode);
        shadowOf(data).receiveResult(opened.intent, shadowOf(identity).getResultCode(), null);
        assertEquals("已实名认证", text(data, R.id.mine_data_attest));
    }

    @Test
    public void verifyTheRealNameByScanningTheCard() {
        click(data, R.id.mine_data_attest_layout);
        IdentityActivity identity = next(data, IdentityActivity.class);
        IDCardResult card = new IDCardResult();
        card.setName(new Word("王小明"));
        card.setIdNumber(new Word("440304199001011233"));
        // OCR.setNextResult queues this card as the result of the next recognition, so the scan
        // returns a known name and number without a real camera.
        OCR.setNextResult(card);
        click(identity, R.id.iv_id1_IdentityActivity);
        CameraActivity camera = next(identity, CameraActivity.class);
        // The camera activity's result code and data are passed back by hand, which starts the
        // recognition of the queued card.
        shadowOf(identity).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        StandIn.await(() -> text(identity, R.id.et_number_IdentityActivity).equals("440***********1233"));
        // The fields show masked text. The number keeps its first three and last four characters,
        // with 11 stars between. The name keeps only its last character, so 王小明 becomes **明.
        assertEquals("**明", text(identity, R.id.et_name_IdentityActivity));
        click(identity, R.id.tv_confirm_IdentityActivity);
        awaitAnswer();
        assertTrue(identity.isFinishing());
        // Although the fields showed masked text, the full name and number were saved, so the
        // screen sends the recognised values, not the text shown.
        assertVerified("王小明", "440304199001011233");
    }

    @Test
    public void aVerifiedUserRetypingTheNumberKeepsTheStoredName() {
        StandIn.login("2");
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        // A verified user's identity screen opens with masked values: 李娜 shows as *娜, and the
        // number as 110***********1233.
        assertEquals("*娜", text(identity, R.id.et_name_IdentityActivity));
        assertEquals("110***********1233", text(identity, R.id.et_number_IdentityActivity));
        type(identity, R.id.et_number_IdentityActivity, "110101199003071233");
        click(identity, R.id.tv_confirm_IdentityActivity);
        awaitAnswer();
        assertTrue(identity.isFinishing());
        // Only the number was retyped, and the stored name is still the full 李娜, so the masked
        // name field was not sent as the new name.
        assertEquals("李娜", stored().realName);
        assertEquals("李娜", StandIn.server().store.users.get(1).realName);
    }

    @Test
    public void theLogOutRowLogsOut() {
        click(data, R.id.mine_data_logout_layout);
        assertTrue(data.isFinishing());
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.USER_INFO, ""));
        // The default here is null, so equality with "" shows the token was overwritten with an
        // empty string rather than removed.
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.TOKEN, null));
        // Only after the profile's result reaches the main screen does the mine tab show the login
        // row again.
        shadowOf(main).receiveResult(data.getIntent(), shadowOf(data).getResultCode(), null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_go_login).getVisibility());
    }

    @Test
    public void anInvalidIdNumberIsNotSent() {
        // its check character is right, but there is no 13th month
        IdentityActivity identity = submitIdentity("李四", "110101209913010014");
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertFalse(identity.isFinishing());
        // The seeded number is empty and still is, so an invalid number is rejected on the phone
        // and never sent.
        assertEquals("", user.idnumber);
    }
}
