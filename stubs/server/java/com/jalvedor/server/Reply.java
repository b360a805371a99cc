package com.jalvedor.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The reply envelope that every bean of the app reads. */
public class Reply {
    public static final String OK = "100";
    public static final String FAILED = "101";
    public static final String NOT_LOGGED_IN = "1899";

    final String returnCode;
    final String returnMsg;
    final String date;
    final Object returnData;

    Reply(String returnCode, String returnMsg, Object returnData) {
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
        this.date = now();
        this.returnData = returnData;
    }

    public static Reply ok(String message, Object data) {
        return new Reply(OK, message, data);
    }

    public static Reply ok(Object data) {
        return ok("成功", data);
    }

    public static Reply fail(String code, String message, Object data) {
        return new Reply(code, message, data);
    }

    public static Reply fail(String message) {
        return fail(FAILED, message, "");
    }

    public static Reply notLoggedIn() {
        return fail(NOT_LOGGED_IN, "登录已失效", "");
    }

    /**
     * One page of a list: pageNum counts from 1, pageRow (10 when not sent) rows a page.
     */
    public static Map<String, Object> page(List<?> all, Call call) {
        int pageNum = Math.max(1, Store.toInt(call.get("pageNum"), 1));
        int pageRow = Math.max(1, Store.toInt(call.get("pageRow"), 10));
        int from = Math.min(all.size(), (pageNum - 1) * pageRow);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalCount", all.size());
        page.put("totalPage", (all.size() + pageRow - 1) / pageRow);
        page.put("list", all.subList(from, Math.min(all.size(), from + pageRow)));
        return page;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
