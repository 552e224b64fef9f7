/*
 * Builds the signature part sent alongside a request's input. build fills in the app id, a
 * millisecond timestamp and a six-character random nonce, serializes the input to JSON, then
 * hashes the app key followed by each field name and value with MD5 and upper-cases the result.
 * md5 hands the raw digest to toHex, which writes two lowercase hex digits per byte before that
 * upper-casing.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class RequestSignature {

    @JsonProperty(value = "accessKey")
    public String accessKey;
    @JsonProperty(value = "nonceStr")
    public String nonceStr;
    @JsonProperty(value = "sign")
    public String sign;
    @JsonProperty(value = "timestamp")
    public String timestamp;

    public static RequestSignature build(Object input) {
        String timestamp = String.valueOf(System.currentTimeMillis());

        RequestSignature requestSignature = new RequestSignature();
        requestSignature.accessKey = UrlConfig.APP_ID;
        requestSignature.timestamp = timestamp;
        requestSignature.nonceStr = randomNonce(6);
        String jsonInput = JsonUtils.toJson(input);
        // The names run in alphabetical order (accessKey, input, nonceStr, timestamp), so
        // reordering them, or any change to how the input is serialized to JSON, changes the sign.
        requestSignature.sign = md5(UrlConfig.APP_KEY + "accessKey" + requestSignature.accessKey + "input" + jsonInput +
                "nonceStr" + requestSignature.nonceStr + "timestamp" + timestamp).toUpperCase();
        return requestSignature;
    }


    private static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(string.getBytes("UTF-8"));
            hash = messageDigest.digest();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "md5加密出错";
        }
        return toHex(hash);
    }

    private static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 gives "ff"
            // rather than "ffffffff". A single digit such as "a" is padded to "0a".
            String s = Integer.toHexString(0xFF & buffer[i]);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }

        return sb.toString();
    }

    // 生成随机数字和字母,
    private static String randomNonce(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Each character is drawn uniformly from the 63 characters of base until length is
        // reached.
        while (sb.length() < length) {
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        String nonce = sb.toString();
        return nonce;
    }

    /**
     * Private, so instances come only from build.
     */
    private RequestSignature() {

    }
}
