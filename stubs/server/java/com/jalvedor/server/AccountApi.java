package com.jalvedor.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account endpoints: login status, text codes, logins, registration and the profile; and
 * WeChat's token service.
 */
class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFETIME = 5 * 60 * 1000;

    static void register(StandInServer server) {
        // MyUtils.isLogin(): {type, id, token}; valid while the token is the user's current one.
        server.on("whetherLogin", call -> call.store.userByToken(call.get("id"), call.get("token")) != null
                ? Reply.ok("已登录", "1")
                : Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效", "0"));
        server.on("GETSECURITYCODE", AccountApi::sendCode);
        server.on("QUICK_USER_LOGIN", call -> {
            if (!checkCode(call, "0")) {
                return Reply.fail("验证码错误");
            }
            Store.User user = call.store.userByPhone(call.get("userPhone"));
            return loginReply(user != null ? user : newUser(call.store, call.get("userPhone"), ""));
        });
        server.on("login", call -> {
            Store.User user = call.store.userByPhone(call.get("userPhone"));
            String password = decrypt(call.get("password"), call.aesKey());
            if (user == null || password == null || user.loginPassword.isEmpty() || !user.loginPassword.equals(password)) {
                return Reply.fail("账号或密码错误");
            }
            return loginReply(user);
        });
        server.on("register", call -> {
            if (!checkCode(call, "12")) {
                return Reply.fail("验证码错误");
            }
            if (call.store.userByPhone(call.get("userPhone")) != null) {
                return Reply.fail("该手机号已注册");
            }
            String password = decrypt(call.get("password"), call.aesKey());
            if (password == null) {
                StandInServer.log("register " + call.get("userPhone") + ": no readable password, the user gets none");
            }
            newUser(call.store, call.get("userPhone"), "").loginPassword = password == null ? "" : password;
            return Reply.ok("注册成功", "");
        });
        // IdentityActivity reads each answer as a CertificationBean, whose returnData is an object.
        server.on("UPDATE_USERINFO", call -> {
            Reply reply = updateUserInfo(call);
            return new Reply(reply.returnCode, reply.returnMsg, new LinkedHashMap<>());
        });
        server.on("VERIFY_PHONE_NUMBER", call -> checkCode(call, "11")
                ? Reply.ok("验证成功", "")
                : Reply.fail("验证码错误"));
        server.on("QUERY_WX_ID", call -> queryThirdId(call.store.userByThirdId(call.get("wxId"), true)));
        server.on("QUERY_QQ_ID", call -> queryThirdId(call.store.userByThirdId(call.get("qqId"), false)));
        server.on("WX_BINDING_REGISTER", call -> bindThirdId(call, call.get("wxId"), true));
        server.on("QQ_BINDING_REGISTER", call -> bindThirdId(call, call.get("qqId"), false));
        server.on("OTHER_VERSION_CHECK", call -> {
            Store.Version latest = null;
            for (Store.Version version : call.store.versions) {
                if (version.osType.equals(call.get("osType")) && (latest == null || version.versionCode > latest.versionCode)) {
                    latest = version;
                }
            }
            if (latest == null || latest.versionCode <= Store.toInt(call.get("versionCode"), 0)) {
                return Reply.fail("已是最新版本");
            }
            return Reply.ok(latest);
        });
        // WeChat's token service, a sign-in service that can't be had here: LoginActivity GETs
        // jalvedor.weixin + sns/oauth2/access_token?appid&secret&code; tests point it at this server.
        server.on("sns/oauth2/access_token", call -> {
            String code = call.get("code");
            // Any non-empty appid and secret pass, and any code not seen before is accepted.
            // WeChat differs: it checks the secret against the app and takes only codes that its
            // own authorization step issued.
            if (call.get("appid").isEmpty() || call.get("secret").isEmpty() || code.isEmpty()
                    || !call.store.weChatCodes.add(code)) {
                return Reply.fail("invalid code");
            }
            return new WeChatToken(call.get("appid"));
        });
    }

    /**
     * WeChat's answer, whose keys stand at the top beside the envelope's: the openid of this
     * machine's one WeChat user for the app id, and a new access token.
     */
    private static class WeChatToken extends Reply {
        final String access_token = UUID.randomUUID().toString();
        final int expires_in = 7200;
        final String refresh_token = UUID.randomUUID().toString();
        final String openid;
        final String scope = "snsapi_userinfo";

        WeChatToken(String appId) {
            super(OK, "ok", "");
            openid = "o" + UUID.nameUUIDFromBytes(appId.getBytes(StandardCharsets.UTF_8)).toString()
                    .replace("-", "");
        }
    }

    private static Reply sendCode(Call call) {
        String phone = call.get("userPhone");
        String type = call.get("codeType");
        Store.User owner = call.store.userByPhone(phone);
        Store.User caller = call.caller();
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        if (type.equals("5") && owner == null) {
            return Reply.fail("该手机号未注册");
        }
        if ((type.equals("11") || type.equals("3")) && (caller == null || owner != caller)) {
            return Reply.notLoggedIn();
        }
        if (type.equals("2") && owner != null && owner != caller) {
            return Reply.fail("该手机号已被绑定");
        }
        Store.SmsCode code = new Store.SmsCode();
        code.phone = phone;
        code.codeType = type;
        code.code = String.format("%06d", RANDOM.nextInt(1000000));
        code.expiresAt = System.currentTimeMillis() + CODE_LIFETIME;
        call.store.codes.removeIf(old -> old.phone.equals(phone) && old.codeType.equals(type));
        call.store.codes.add(code);
        StandInServer.log("text code for " + phone + " (codeType " + type + "): " + code.code);
        return Reply.ok("验证码已发送", "");
    }

    /** The request's validCode for its userPhone and this purpose; a right code is used up. */
    static boolean checkCode(Call call, String codeType) {
        for (Store.SmsCode code : call.store.codes) {
            if (code.phone.equals(call.get("userPhone")) && code.codeType.equals(codeType)
                    && code.code.equals(call.get("validCode")) && code.expiresAt > System.currentTimeMillis()) {
                call.store.codes.remove(code);
                return true;
            }
        }
        return false;
    }

    private static Store.User newUser(Store store, String phone, String name) {
        Store.User user = new Store.User();
        user.id = store.nextId(store.users);
        user.userPhone = phone;
        user.userName = name;
        user.password = UUID.randomUUID().toString().substring(0, 8);
        user.createTime = user.updateTime = Reply.now();
        store.users.add(user);
        return user;
    }

    /** A login hands out a new token, which ends the earlier one. */
    private static Reply loginReply(Store.User user) {
        user.token = UUID.randomUUID().toString();
        return Reply.ok("登录成功", user);
    }

    private static Reply queryThirdId(Store.User user) {
        if (user == null) {
            return Reply.ok(Collections.singletonMap("type", 0));
        }
        return Reply.ok(thirdIdLogin(user));
    }

    private static Map<String, Object> thirdIdLogin(Store.User user) {
        user.token = UUID.randomUUID().toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", 1);
        data.put("list", user);
        return data;
    }

    private static Reply bindThirdId(Call call, String thirdId, boolean weChat) {
        if (thirdId.isEmpty()) {
            return Reply.fail("缺少第三方账号");
        }
        if (!checkCode(call, "12")) {
            return Reply.fail("验证码错误");
        }
        Store.User bound = call.store.userByThirdId(thirdId, weChat);
        Store.User user = call.store.userByPhone(call.get("userPhone"));
        if (bound != null && bound != user) {
            return Reply.fail("该账号已绑定其他手机号");
        }
        if (user == null) {
            user = newUser(call.store, call.get("userPhone"), call.get("userName"));
        }
        if (weChat) {
            user.wxId = thirdId;
        } else {
            user.qqId = thirdId;
        }
        return Reply.ok(thirdIdLogin(user));
    }

    private static Reply updateUserInfo(Call call) {
        String type = call.get("updateType");
        Store.User caller = call.caller();
        Store.User user;
        switch (type) {
            case "3":
            case "5":
                user = call.store.userByPhone(call.get("userPhone"));
                if (type.equals("3") && (caller == null || user != caller)) {
                    return Reply.notLoggedIn();
                }
                if (user == null) {
                    return Reply.fail("该手机号未注册");
                }
                if (!checkCode(call, type)) {
                    return Reply.fail("验证码错误");
                }
                String password = decrypt(call.get("password"), call.aesKey());
                if (password == null || password.isEmpty()) {
                    return Reply.fail("密码无法读取");
                }
                user.loginPassword = password;
                break;
            default:
                if (caller == null) {
                    return Reply.notLoggedIn();
                }
                user = caller;
                if (type.equals("0")) {
                    user.headAddress = call.get("headAddress");
                } else if (type.equals("1")) {
                    user.userName = call.get("userName");
                } else if (type.equals("2")) {
                    Store.User owner = call.store.userByPhone(call.get("userPhone"));
                    if (owner != null && owner != user) {
                        return Reply.fail("该手机号已被绑定");
                    }
                    if (!checkCode(call, "2")) {
                        return Reply.fail("验证码错误");
                    }
                    user.userPhone = call.get("userPhone");
                } else if (type.equals("4")) {
                    if (call.get("realName").isEmpty() || !IdNumbers.valid(call.get("IDNumber"))) {
                        return Reply.fail("身份信息不正确");
                    }
                    user.realName = call.get("realName");
                    user.idnumber = call.get("IDNumber");
                } else {
                    return Reply.fail("未知的修改类型");
                }
        }
        user.updateTime = Reply.now();
        return Reply.ok("修改成功", "");
    }

    /** The password as the app's EncipherUtil sends it: AES/ECB/PKCS5 with the envelope's key, Base64. */
    static String decrypt(String base64, String key) {
        if (key.isEmpty() || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
