/*
 * Sends blocking HTTP requests through one shared OkHttpClient and reads the JSON envelope that
 * the replies carry. postJson, get and postImage each build a request and hand it to execute.
 * execute turns any non-2xx status into an IOException and otherwise returns the body text.
 * Callers pass that text to checkResponse or isLoginStatus, which read returnCode through parse.
 * The Activity overloads add a jump to LoginActivity, and checkResponse also clears the stored
 * user info on NOT_LOGIN or LOGIN_EXPIRED. Every request runs on the calling thread, which Android
 * does not allow to be the main thread.
 */
package com.jalvedor.util.http_utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.anderson.AndroidUtils;
import com.jalvedor.base.App;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.BitmapBean;
import com.jalvedor.util.bean.NullBodyResponseBean;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具
 */
public class OkHttpUtils {
    /**
     * Only this returnCode counts as success, both in checkResponse and in isLoginStatus.
     */
    public static final String SUCCESS = "100";
    private static final String NOT_LOGIN = "1899";
    private static final String LOGIN_EXPIRED = "20011";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    /**
     * Every call shares this client, so connections are reused. A connect over 15 s or a read
     * stall over 30 s ends in an IOException from execute.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 同步POST json
     */
    public static String postJson(String url, String json) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build());
    }

    /**
     * 同步GET
     */
    public static String get(String url) throws IOException {
        return execute(new Request.Builder().url(url).get().build());
    }

    /**
     * 同步上传图片（multipart，字段名file）
     */
    public static String postImage(String url, String imagePath) throws IOException {
        // The file is only read when the body is written inside execute, so a missing path shows
        // up there as an IOException, not here.
        File file = new File(imagePath);
        // The part is named file and uses the file's own name as filename. It is always declared
        // image/jpeg, whatever the file holds.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file))
                .build();
        return execute(new Request.Builder().url(url).post(body).build());
    }

    private static String execute(Request request) throws IOException {
        // try-with-resources closes the response, and so frees its connection, on every exit,
        // including the thrown IOException.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Non-2xx replies never reach the envelope checks. Callers see them only as this
                // exception, which carries the status code and URL.
                throw new IOException("HTTP " + response.code() + " " + request.url());
            }
            // string() reads the whole body into memory, and it has to run before the response is
            // closed.
            return response.body().string();
        }
    }

    /**
     * 同步请求网络图片，失败返回null
     */
    public static BitmapBean requestServerGetVerifyImg(String url, String json) {
        // When json is null the builder keeps its default GET; otherwise the same URL is POSTed
        // with the JSON body.
        Request.Builder builder = new Request.Builder().url(url);
        if (json != null) {
            builder.post(RequestBody.create(JSON, json));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            return new BitmapBean(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.w("请求图片失败：" + e);
            return null;
        }
    }

    /**
     * Any RuntimeException from GsonUtil.fromJson becomes null, which both checkResponse overloads
     * and isLoginStatus treat as a failed reply.
     */
    private static NullBodyResponseBean parse(String json) {
        try {
            return GsonUtil.fromJson(json, NullBodyResponseBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 返回码为100时返回true，否则提示returnMsg
     */
    public static boolean checkResponse(String json) {
        NullBodyResponseBean bean = parse(json);
        // Text that does not parse gets a generic toast and counts as failure.
        if (bean == null) {
            App.toast("服务器数据异常");
            return false;
        }
        if (TextUtils.equals(bean.returnCode, SUCCESS)) {
            return true;
        }
        // A failed reply with an empty or missing returnMsg fails without a toast.
        if (!TextUtils.isEmpty(bean.returnMsg)) {
            App.toast(bean.returnMsg);
        }
        return false;
    }

    /**
     * 同checkResponse，登录失效时清除用户信息并前往登录
     */
    public static boolean checkResponse(String json, Activity activity) {
        // The one-argument overload has already shown returnMsg, so the JSON is parsed again here
        // only to read the code.
        if (checkResponse(json)) {
            return true;
        }
        NullBodyResponseBean bean = parse(json);
        // Only these two codes log the user out; any other failing code leaves the stored user in
        // place.
        if (bean != null && (TextUtils.equals(bean.returnCode, NOT_LOGIN) || TextUtils.equals(bean.returnCode, LOGIN_EXPIRED))) {
            // USER_INFO is overwritten with an empty string, not removed, before the login screen
            // opens.
            AndroidUtils.prefs.save(MyUtils.USER_INFO, "");
            LoginActivity.openActivity(activity);
        }
        return false;
    }

    /**
     * whetherLogin的结果：是否已登录
     */
    public static boolean isLoginStatus(String json) {
        // Unlike checkResponse, this shows no toast; an unparseable reply simply counts as not
        // logged in.
        NullBodyResponseBean bean = parse(json);
        return bean != null && TextUtils.equals(bean.returnCode, SUCCESS);
    }

    /**
     * 同isLoginStatus，未登录时前往登录
     */
    public static boolean isLoginStatus(String json, Activity activity) {
        if (isLoginStatus(json)) {
            return true;
        }
        // Any non-success opens the login screen, including a reply that does not parse.
        LoginActivity.openActivity(activity);
        return false;
    }
}
