package com.jalvedor.server;

/** The account endpoints. */
class AccountApi {
    static void register(StandInServer server) {
        // MyUtils.isLogin(): {type, id, token}; valid while the token is the user's current one.
        server.on("whetherLogin", call -> call.store.userByToken(call.get("id"), call.get("token")) != null
                ? Reply.ok("已登录", "1")
                : Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", "0"));
    }
}
