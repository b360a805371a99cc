/*
 * Encrypts a string with AES using the key's UTF-8 bytes and returns the ciphertext as Base64
 * without line breaks.
 */
package com.jalvedor.util.http_utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 */
public class EncipherUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * AES加密（AES/ECB/PKCS5Padding），结果为Base64
     *
     * @param content 明文
     * @param key     16位密钥
     */
    public static String aesEncrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is rethrown unchecked, such as a key whose byte length is not 16, 24 or
            // 32. Callers therefore handle no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
