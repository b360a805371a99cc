/*
 * Collects the intent extra keys, broadcast action and activity request codes shared across
 * screens, plus small helpers to open the dialer and hide the soft keyboard. The string keys only
 * work if the sending and receiving sides use the same constant.
 */
package com.jalvedor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 动作工具类
 */

public class ActivityUtil {
    public static final String PAGE_TITLE = "PAGE_TITLE";

    public static final String BUNDLE = "BUNDLE";

    // 标记对应的webview地址
    public static final String WEB_URL = "WEB_URL";

    // 微信登录广播action
    public static final String ACTION_WX_LOGIN = "fj_wx_login_action";

    // 微信登录回调的code
    public static final String WACHAT_LOGIN_SUCCESS_CODE = "WACHAT_LOGIN_SUCCESS_CODE";

    // 微信绑定结果
    public static final String WX_BIND_RESULT = "WX_BIND_RESULT";

    // 微信ID
    public static final String WECHAT_ID = "WECHAT_ID";

    // QQ ID
    public static final String QQ_ID = "QQ_ID";

    // 经纪人ID
    public static final String BROKER_ID = "BROKER_ID";

    // 绑定类型
    public static final String BIND_ID_TYPE = "BIND_ID_TYPE";

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    public static void toCall(String phoneNumber, Activity mActivity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        mActivity.startActivity(intent);
    }

    /**
     * Same as the overload above, but dials a number fixed inside the method.
     */
    public static void toCall(Activity mActivity) {
        String phoneNumber = "01000000000";
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        mActivity.startActivity(intent);
    }


    /**
     * Request codes run consecutively from 1001 to 1009 and must stay distinct, because
     * onActivityResult tells the returning screens apart only by this value.
     */
    public static final int REQUEST_CODE_TO_LOGIN = 1001;
    public static final int REQUEST_CODE_TO_SETTING = 1002;
    public static final int REQUEST_CODE_PHOTO_PICK_PERMISSION = 1003;
    public static final int REQUEST_CODE_TO_CAMERA = 1004;
    public static final int REQUEST_CODE_TO_ALBUM = 1005;
    public static final int REQUEST_CODE_TO_CHANGE_USER_INFO = 1006;//前往修改用户信息
    public static final int TO_SCAN_ID_CARD_FRONT = 1007;//前往扫描身份证正面
    public static final int TO_SCAN_ID_CARD_BACK = 1008;//前往扫描身份证反面
    public static final int REQUEST_CODE_WECHAT_LOGIN = 1009;//微信登录页面

    /**
     * The view supplies the window token of the window whose input should close, and flag 0 passes
     * no extra hide conditions.
     */
    public static void hideSoftKeyBoard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
