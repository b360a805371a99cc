/*
 * Lets a logged-in user view and submit their real name and identity number, either as stored in
 * the login record or as read off an identity card by OCR. Tapping a card image first requests an
 * OCR access token, then opens the camera for that side, and the camera result goes to card
 * recognition. That recognition fills the masked fields for the front and only shows the image for
 * the back. The fields show masked text while scannedName and scannedNumber keep the full values.
 * submit swaps the full values back in when a field still holds the masked text, validates the
 * number and posts it, and a success response updates the stored login and closes the screen.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.FileUtil;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.IDCardUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.ShapeUtil;
import com.jalvedor.util.bean.CertificationBean;
import com.jalvedor.util.bean.LoginBean;
import com.jalvedor.util.customview.BaseEditText;
import com.jalvedor.util.customview.BaseTextView;
import com.jalvedor.util.glideutil.GlideUtils;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.io.File;

public class IdentityActivity extends BaseActivity {
    private Unbinder bind;
    @BindView(R.id.iv_back_IdentityActivity)
    ImageView ivBackIdentityActivity;
    @BindView(R.id.tv_confirm_IdentityActivity)
    BaseTextView confirmTv;
    @BindView(R.id.iv_id1_IdentityActivity)
    ImageView id1Iv;
    @BindView(R.id.iv_id2_IdentityActivity)
    ImageView id2Iv;
    @BindView(R.id.et_name_IdentityActivity)
    BaseEditText nameEt;
    @BindView(R.id.et_number_IdentityActivity)
    BaseEditText numberEt;
    /**
     * Both keys are passed on every card tap to initialise the OCR access token before the camera
     * opens.
     */
    public static final String BAIDU_ORC_AK = "YOUR_BAIDU_OCR_API_KEY";//百度识别扫面件客户端ID
    public static final String BAIDU_ORC_SK = "YOUR_BAIDU_OCR_SECRET_KEY";//百度识别扫面件客户端密钥
    /** The stored or last scanned name and number, which the fields show masked. */
    private String scannedName, scannedNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        // Binding must come before initView and initUserInfo, which use the bound views; the
        // Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);

        initView();
        initUserInfo();
    }

    /**
     * Prefills the fields from the stored login. Without a login it shows a toast and opens the
     * login screen, but it leaves this screen open with empty fields.
     */
    private void initUserInfo() {
        LoginBean loginBean = MyUtils.getUserInfo();
        if (loginBean == null) {
            App.toast(R.string.please_re_login);
            LoginActivity.openActivity(this);
            return;
        }
        if (!TextUtils.isEmpty(loginBean.returnData.realName)) {
            String realName = loginBean.returnData.realName;
            scannedName = realName;
            nameEt.setText(MyUtils.hideShow(realName, 0, 1));
        }

        // The number is shown and remembered only if it is non-empty and passes IDCardUtil.verify;
        // otherwise scannedNumber stays unset and the field stays empty.
        String idnumber = loginBean.returnData.getIdnumber();
        if (TextUtils.isEmpty(idnumber)) {
            return;
        }

        if(!IDCardUtil.verify(idnumber)){
            return;
        }
        scannedNumber = idnumber;
        // Keeps the first 3 and last 4 characters and stars the rest: for an 18-character number
        // the loop runs for i = 3 to 13, giving 3 + 11 stars + 4 = 18 characters.
        StringBuffer buffer = new StringBuffer();
        buffer.append(idnumber.substring(0, 3));
        for (int i = 3; i < idnumber.length() - 4; i++) {
            buffer.append('*');
        }
        buffer.append(idnumber.substring(idnumber.length() - 4));
        numberEt.setText(buffer);
    }

    private void initView() {
        confirmTv.setBackground(ShapeUtil.createRectangleShape(getResources().getColor(R.color.blue_02B7E6), 200.0F));
        // The layout listener sizes the card images once their widths are known; see GloListener.
        confirmTv.getViewTreeObserver().addOnGlobalLayoutListener(new GloListener());
        confirmTv.setOnClickListener(new SubmitClickListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the activity's own teardown.
        bind.unbind();
    }

    @OnClick(R.id.iv_back_IdentityActivity)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_id1_IdentityActivity)
    public void scanId1() {
        // Each tap requests a fresh access token. The camera opens only from
        // OnInitScanListener.onResult, so a token failure shows an error toast and no camera.
        OCR.getInstance(getBaseActivity()).initAccessTokenWithAkSk(new OnInitScanListener("IDCardFront"), App.getApp(), BAIDU_ORC_AK, BAIDU_ORC_SK);
    }

    @OnClick(R.id.iv_id2_IdentityActivity)
    public void scanId2() {
        OCR.getInstance(getBaseActivity()).initAccessTokenWithAkSk(new OnInitScanListener("IDCardBack"), App.getApp(), BAIDU_ORC_AK, BAIDU_ORC_SK);
    }

    /**
     * Maps the side to a path index and request code: "IDCardFront" gives 0 and
     * TO_SCAN_ID_CARD_FRONT, and any other value gives 1 and TO_SCAN_ID_CARD_BACK. The side is
     * also passed as contentType so onActivityResult can read it back.
     */
    private void toCameraActivity(String type) {
        Intent intent = new Intent(getBaseActivity(), CameraActivity.class);
        int cardApplyType = 0;
        int requestCode = 0;
        if (TextUtils.equals(type, "IDCardFront")) {
            cardApplyType = 0;
            requestCode = ActivityUtil.TO_SCAN_ID_CARD_FRONT;
        } else {
            cardApplyType = 1;
            requestCode = ActivityUtil.TO_SCAN_ID_CARD_BACK;
        }
        String outputPath = FileUtil.getCardPath(cardApplyType);
        LogUtils.w("图片路径：" + outputPath);
        intent.putExtra("outputFilePath", outputPath);
        intent.putExtra("contentType", type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before the request code is examined, so a non-OK result for any request
        // shows the cancel toast.
        if (resultCode != Activity.RESULT_OK) {
            App.toast(R.string.cancel_scan);
            return;
        }
        if (requestCode != ActivityUtil.TO_SCAN_ID_CARD_FRONT && requestCode != ActivityUtil.TO_SCAN_ID_CARD_BACK) {
            return;
        }
        String contentType = data.getStringExtra("contentType");
        // The image path is chosen by the returned contentType, index 0 for the front and 1 for
        // the back; a contentType other than the two sides starts no scan.
        String imagePath = FileUtil.getCardImagePath(0);
        if ("IDCardBack".equals(contentType)) {
            imagePath = FileUtil.getCardImagePath(1);
        }
        if ("IDCardFront".equals(contentType)) {
            startScan("front", imagePath);
        }else if ("IDCardBack".equals(contentType)) {
            startScan("back", imagePath);
        }
    }

    /**
     * An empty path stops here with a failure toast. Otherwise the file and the side ("front" or
     * "back") go to recognizeIDCard, and the side also tells ScanIdCardListener which fields to
     * require.
     */
    private void startScan(String side, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            App.toast(R.string.id_card_scan_failed);
            return;
        }
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(imagePath));
        params.setIdCardSide(side);
        params.setDetectDirection(true);
        params.setImageQuality(20);
        OCR.getInstance(getBaseActivity()).recognizeIDCard(params, new ScanIdCardListener(imagePath, side));
    }

    /**
     * Handles both sides; idCardSide decides which fields must be present.
     */
    private class ScanIdCardListener implements OnResultListener<IDCardResult> {
        private String filePath;
        private String idCardSide;

        public ScanIdCardListener(String filePath, String idCardSide) {
            this.filePath = filePath;
            this.idCardSide = idCardSide;
        }

        @Override
        public void onResult(IDCardResult result) {
            // A null result ends silently with no toast.
            if (result == null) {
                return;
            }
            if (TextUtils.equals("front", idCardSide)) {
                Word name = result.getName();
                Word idNumber = result.getIdNumber();
                // Both words must exist and their string forms must be non-empty; name + "" turns
                // each Word into text through its toString.
                if (name == null || idNumber == null||TextUtils.isEmpty(name+"")||TextUtils.isEmpty(idNumber+"")) {
                    App.toast(R.string.id_card_scan_failed);
                    return;
                }
                LogUtils.w("识别成功--姓名："+name+" ;号码："+idNumber);
                // Only the front side updates scannedName and scannedNumber through showId1Info;
                // the back side below only shows its image.
                showId1Info(filePath, name + "", idNumber + "");
            } else if (TextUtils.equals("back", idCardSide)) {
                Word signDate = result.getSignDate();
                Word expiryDate = result.getExpiryDate();
                if (signDate == null || expiryDate == null||TextUtils.isEmpty(signDate+"")||TextUtils.isEmpty(expiryDate+"")) {
                    App.toast(R.string.id_card_scan_failed);
                    return;
                }
                LogUtils.w("身份证背面识别成功");
                showId2Info(filePath);
            }
        }

        @Override
        public void onError(OCRError error) {
            error.printStackTrace();
            App.toast(R.string.id_card_scan_failed);
        }
    }

    /**
     * Stores the full values before the fields get their hideShow forms, which submit later
     * compares against to restore them.
     */
    private void showId1Info(String filePath, String name, String number) {
        scannedName = name;
        scannedNumber = number;
        GlideUtils.loadImage(filePath, id1Iv);
        nameEt.setText(MyUtils.hideShow(name, 0, 1));
        number = MyUtils.hideShow(number, 3, 4);
        numberEt.setText(number);
    }

    private void showId2Info(String filePath) {
        GlideUtils.loadImage(filePath, id2Iv);
    }

    private class OnInitScanListener implements OnResultListener<AccessToken> {
        private String type;

        public OnInitScanListener(String type) {
            this.type = type;
        }

        @Override
        public void onResult(AccessToken accessToken) {
            toCameraActivity(type);
        }

        @Override
        public void onError(OCRError error) {
            error.printStackTrace();
            App.toast("调用识别功能失败：" + error.getMessage());
        }

    }

    /**
     * Runs once: it removes itself, then gives both card images the same height, width × 95 / 165
     * in integer math. A 330-pixel-wide front image gives 330 × 95 / 165 = 190 pixels.
     */
    private class GloListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            confirmTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int id1IvHeight;
            id1IvHeight = id1Iv.getWidth() * 95 / 165;
            id1Iv.getLayoutParams().height = id1IvHeight;
            id2Iv.getLayoutParams().height = id1IvHeight;
            id1Iv.requestLayout();
            id2Iv.requestLayout();
        }
    }

    /**
     * Opened for a result with REQUEST_CODE_TO_CHANGE_USER_INFO; on a successful submit this
     * screen finishes and control returns to the caller.
     */
    public static void openActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, IdentityActivity.class), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    private void submit() {
        String idNumber = numberEt.getText().toString().trim();
        // If the field still shows exactly the masked form of scannedNumber, the full number is
        // sent; edited text is sent as typed. Validation happens before the dialog appears, so a
        // bad number shows only a toast.
        if (idNumber.equals(MyUtils.hideShow(scannedNumber, 3, 4))) {
            idNumber = scannedNumber;
        }
        if(!IDCardUtil.verify(idNumber)){
            App.toast("身份证号码有误");
            return;
        }
        showNoCancelDialog(R.string.id_card_number_submit);
        String realName = nameEt.getText().toString().trim();
        // The name gets the same swap back to the full value but no validation.
        if (realName.equals(MyUtils.hideShow(scannedName, 0, 1))) {
            realName = scannedName;
        }
        String content = HttpParamUtil.parseRequestBean(
                "realName", realName,
                "IDNumber", idNumber,
                "updateType", "4");
        LogUtils.w("修改认证信息结果json:" + content);
        // The callback keeps the same name and number, so a success stores exactly what was sent.
        postJson(Interface.UPDATE_USERINFO, content, new UpdateUserInfoCallBack(realName, idNumber));

    }

    private class SubmitClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            submit();
        }
    }
    /**
     * Every outcome hides the progress dialog. Only returnCode "100" counts as success, which
     * updates the stored login and closes the screen; any other code shows returnMsg and keeps the
     * screen open.
     */
    private class UpdateUserInfoCallBack implements HttpCallBack {
        String realName;
        String idNumber;

        public UpdateUserInfoCallBack(String realName, String idNumber) {
            this.realName = realName;
            this.idNumber = idNumber;
        }


        @Override
        public void onSuccess(String result) {
            LogUtils.w("保存认证信息结果：" + result);
            hideNoCancelDialog();
            Gson gson = new Gson();
            CertificationBean certificationBean = gson.fromJson(result, CertificationBean.class);
            if (certificationBean.returnCode.equals("100")) {
                App.toast("认证成功");
                // The stored login gets the values captured at submit time.
                LoginBean loginBean = MyUtils.getUserInfo();
                loginBean.returnData.realName = realName;
                loginBean.returnData.idnumber = idNumber;
                // Saved back as JSON under USER_INFO, so a later initUserInfo prefills from the
                // new values.
                AndroidUtils.prefs.save(MyUtils.USER_INFO, GsonUtil.toJson(loginBean));
                finish();
            } else {
                App.toast(certificationBean.returnMsg);
            }
            LogUtils.d("提交身份证信息成功：" + result);
        }

        @Override
        public void onFailed(Throwable exception) {
            // A network failure keeps the screen open so the user can submit again.
            hideNoCancelDialog();
            App.toast(R.string.severs_err);
            LogUtils.d("提交身份证信息失败：" + exception);
        }
    }

}
