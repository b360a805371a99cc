/*
 * Builds the request body. A LinkedHashMap keeps the key order userId, token, optional aesKey,
 * data, and GsonUtil turns it into JSON. Both short overloads pass no bean and no key.
 */
package com.jalvedor.util.http_utils;

import com.anderson.AndroidUtils;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.MyUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拼接请求json：{"userId","token","aesKey","data":{业务参数}}
 */
public class HttpParamUtil {

    public static String parseRequestBean(Map map) {
        return parseRequestBean(null, map, null);
    }

    /**
     * @param keyValues 键、值交替；只传""表示没有参数
     */
    public static String parseRequestBean(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Pairs are read two at a time and an odd trailing key is dropped. So ("page","1","size")
        // gives only page, and a lone "" gives an empty data object.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return parseRequestBean(null, map, null);
    }

    /**
     * @param bean   业务参数对象，为null时使用map
     * @param map    业务参数
     * @param aesKey 加密密码用的AES密钥，服务器用它解密
     */
    public static String parseRequestBean(Object bean, Map map, String aesKey) {
        Map<String, Object> request = new LinkedHashMap<>();
        // Both stored values are read again on every call, defaulting to an empty string when
        // absent.
        request.put("userId", AndroidUtils.prefs.getString(MyUtils.USERID, ""));
        request.put("token", AndroidUtils.prefs.getString(MyUtils.TOKEN, ""));
        if (aesKey != null) {
            request.put("aesKey", aesKey);
        }
        request.put("data", bean != null ? bean : (map != null ? map : new HashMap()));
        return GsonUtil.toJson(request);
    }
}
