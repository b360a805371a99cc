/*
 * Static helpers shared across screens: status-bar styling through StatusBarUtil, a coordinate
 * conversion, preference key names, view-height capture, an installed-app check, phone-number
 * checking, string masking, window dimming and reading the saved user. The status-bar methods cast
 * context to Activity, so they need an Activity. isLogin and getUserInfo read values saved under
 * the key constants below. Two static fields hold shared state: viewHeight, written by a layout
 * callback, and lp, reused by the dimming calls.
 */
package com.jalvedor.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.anderson.AndroidUtils;
import com.jalvedor.home.activity.DetailsHouseMoreActivity;
import com.jalvedor.util.bean.LoginBean;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.immersive.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class MyUtils {


    static float viewHeight;

    /**
     * 设置状态栏白色
     * @param context
     */
    public static void SetStatusBar_Text(Context  context) {
        // Throws ClassCastException unless context is an Activity. Fitting system windows after
        // the bar is painted white keeps the content below the bar.
        Activity activity = (Activity) context;
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setStatusBarColor(activity, Color.WHITE);
        StatusBarUtil.setRootViewFitsSystemWindows(activity, true);
        //一般的手机的状态栏字体会显示为白色（极少数的为黑色字体），这时候应该设置状态栏颜色为黑色，
        boolean success = StatusBarUtil.setStatusBarDarkTheme(activity, true);
        if (!success) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(activity, 0x55000000);
        }
    }
    /**
     * 设置状态栏, 利用透明度变化
     * @param context
     */
    public static void setStatusBar_text(Context context, int alpha) {
        // alpha is the white status bar's alpha, from 0 to 255. For example, 128 gives
        // half-transparent white and 255 gives opaque white. context must be an Activity.
        Activity activity = (Activity) context;
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setStatusBarColor(activity, Color.argb(alpha, 255, 255, 255));
        StatusBarUtil.setRootViewFitsSystemWindows(activity, true);
        //一般的手机的状态栏字体会显示为白色（极少数的为黑色字体），这时候应该设置状态栏颜色为黑色，
        boolean success = StatusBarUtil.setStatusBarDarkTheme(activity, true);
        if (!success) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(activity, 0x55000000);
        }
    }
    /**
     * Unlike the text variants, sets no bar colour and turns fitsSystemWindows off, so content
     * such as a header image draws beneath the translucent bar.
     */
    public static void SetStatusBar_Image(Context context) {
        Activity activity = (Activity) context;
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false);
        boolean success = StatusBarUtil.setStatusBarDarkTheme(activity, true);
        if (!success) {
            StatusBarUtil.setStatusBarColor(activity, 0x55000000);
        }
    }
    /**
     * 把百度的经纬度换成高德的经纬度
     * @param latitude
     * @param longitude
     * @return
     */
    public static double[] bdToGaoDe(double latitude, double longitude) {
        // The constants are used exactly as given: the point is shifted, read as a radius z and
        // angle theta with small sine and cosine corrections, and turned back into two
        // coordinates. Element 0 of the result is the latitude and element 1 the longitude.
        double pi = 52.35987755982988;
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
        return new double[]{z * Math.sin(theta),z * Math.cos(theta)};
    }
    public static final String USER_INFO = "userInfo";

    /**
     * Key names for AndroidUtils.prefs; USERID and TOKEN feed isLogin and UUID holds SpUtil's
     * device id. They are not final, so reassigning one changes the key for every reader.
     */
    public static String USERID = "USERID";//用户Id
    public static String TOKEN = "TOKEN";//用户token
    public static String DsfUid = "DsfUid";
    public static String RENZHENG_STATUS = "RENZHENG_STATUS";
    public static String REALNAME = "REALNAME";
    public static String IDCARD = "IDCARD";
    public static String UUID = "UUID";
    /**获取View的高度
     *
     * @param view
     * @param scrollView
     * @param scrollViewListener
     * @return
     */
    public static float getViewHeigh(final View view, final GradationScrollView scrollView, final DetailsHouseMoreActivity.ScrollViewListener scrollViewListener) {
        // The listener runs after the next layout pass, not during this call, so the value
        // returned below is what viewHeight held before; the new height lands in the static field,
        // and the scroll listener is attached only then.
        final ViewTreeObserver vto = view.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes the callback run once; the isAlive check avoids the
                // IllegalStateException a dead observer throws.
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }


                viewHeight = view.getHeight();
                scrollView.setScrollViewListener(scrollViewListener);

            }
        };


        vto.addOnGlobalLayoutListener(listener);


        return viewHeight;
    }

    /**
     * 判断是否安装了指点的APP
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }



    /**
     * 判断手机号码正确
     *
     * @param phoneNumber 手机号码
     * @return 正确返回true
     * @throws PatternSyntaxException
     */
    public static boolean isPhone(String phoneNumber) throws PatternSyntaxException {
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges, then 8 more
        // digits, anchored at both ends. 13812345678 matches; 12012345678 fails on its prefix. A
        // null phoneNumber throws.
        String regex = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
        Pattern p1 = Pattern.compile(regex);
        Matcher m1 = p1.matcher(phoneNumber);
        return m1.matches();
    }


    static WindowManager.LayoutParams lp;


    /**
     * 显示阴影背景
     */
    public static void showYin(Activity activity) {
        // Alpha 0.7 dims the whole activity window until hideYin sets it back to 1.
        lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }
    public static void hideYin(Activity activity) {
        lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 判断是否登录
     */
    public static String isLogin() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "0");
        // id and token fall back to empty strings when nothing was saved; HttpParamUtil turns the
        // map into the returned string.
        map.put("id", AndroidUtils.prefs.getString(USERID, ""));
        map.put("token", AndroidUtils.prefs.getString(TOKEN, ""));
        return HttpParamUtil.parseRequestBean(map);
    }

    /**
     * Keeps reserveStart characters at the front and reserveEnd at the end and masks the rest. For
     * ("13812345678", 3, 4): length 11, toIndex 7, so indices 3 to 6 become '*', giving
     * "138****5678". Null or blank input, negative or too-large counts, and counts whose sum
     * reaches the length all return the input unchanged.
     */
    public static String hideShow(String originData, int reserveStart, int reserveEnd) {
        if (originData == null || originData.trim().isEmpty()) {
            return originData;
        }
        int length = originData.length();
        if (reserveStart >= length || reserveStart < 0 || reserveEnd >= length || reserveEnd < 0) {
            return originData;
        }
        if (reserveStart + reserveEnd >= length) {
            return originData;
        }
        int toIndex = length - reserveEnd;
        char[] chars = originData.toCharArray();
        for (int i = reserveStart; i < toIndex; i++) {
            chars[i] = '*';
        }
        return new String(chars);
    }

    //如果字符串为空   则设置成无
    public static String insteadNull(String text) {
        // text must not be null; only the exact empty string is replaced, so a string of spaces is
        // returned as is.
        if (text.equals("")) {
            return "无";
        } else {
            return text;
        }

    }

    /**
     * Returns null both when nothing is saved under USER_INFO and when reading or parsing throws,
     * so callers must null-check.
     */
    public static LoginBean getUserInfo() {
        try {
            String data = AndroidUtils.prefs.getString(USER_INFO, "");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            return GsonUtil.fromJson(data, LoginBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
