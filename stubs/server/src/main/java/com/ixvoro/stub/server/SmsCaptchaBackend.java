package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SMS captcha calls of the business server (lqapi/SmsCaptcha/…):
 * <ul>
 * <li>GetSmsCaptcha {mobile, type, instanceId, imageCode, validate}: takes the token of a solved
 * captcha ({@link CaptchaBackend#consume}), then "sends" a new six-digit code to the mobile,
 * that is, keeps it for the mobile and the type (a test reads it with {@link #sentCode});</li>
 * <li>Validate {mobile, smsCode, type}: the code sent to the mobile for that type, once; answers
 * {validateKey}, a key kept for the mobile ({@link #isValidateKey}).</li>
 * </ul>
 */
public class SmsCaptchaBackend {

    /** The SMS code is wrong, or none was sent to the mobile for this type. */
    public static final int ERROR_SMS_CODE = 2004;
    /** The captcha was not solved (or its token is spent). */
    public static final int ERROR_CAPTCHA = 2005;
    /** The mobile is not a mainland mobile number. */
    public static final int ERROR_MOBILE = 2006;

    static class SentCode {
        final String type;
        final String code;

        SentCode(String type, String code) {
            this.type = type;
            this.code = code;
        }
    }

    private final CaptchaBackend captcha;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, SentCode> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, String> validateKeys = new ConcurrentHashMap<>();

    SmsCaptchaBackend(CaptchaBackend captcha) {
        this.captcha = captcha;
    }

    Object send(StubServer.Request request) throws StationBackend.Failure {
        String mobile = request.text("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StationBackend.Failure(ERROR_MOBILE, "请输入正确的手机号");
        }
        if (!captcha.consume(request.text("instanceId"), request.text("validate"))) {
            throw new StationBackend.Failure(ERROR_CAPTCHA, "请先完成人机验证");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(mobile, new SentCode(request.text("type"), code));
        return null;
    }

    Object validate(StubServer.Request request) throws StationBackend.Failure {
        String mobile = request.text("mobile");
        takeCode(mobile, request.text("type"), request.text("smsCode"));
        String key = UUID.randomUUID().toString().replace("-", "");
        validateKeys.put(mobile, key);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("validateKey", key);
        return result;
    }

    /**
     * Takes the code sent to the mobile for the type (once), or refuses it (also for other calls
     * that carry an SMS code, e.g. a staff member's mobile).
     */
    void takeCode(String mobile, String type, String smsCode) throws StationBackend.Failure {
        SentCode sent = mobile == null ? null : sentCodes.get(mobile);
        if (sent == null || smsCode == null || !sent.code.equals(smsCode) || !java.util.Objects.equals(sent.type, type)) {
            throw new StationBackend.Failure(ERROR_SMS_CODE, "验证码错误");
        }
        sentCodes.remove(mobile);
    }

    /** Whether the code sent to the mobile for the type (taken once) or its validate key is given. */
    boolean passes(String mobile, String type, String codeOrKey) {
        if (isValidateKey(mobile, codeOrKey)) {
            return true;
        }
        try {
            takeCode(mobile, type, codeOrKey);
            return true;
        } catch (StationBackend.Failure e) {
            return false;
        }
    }

    /** The code last "sent" to the mobile and not yet used, or null. */
    public String sentCode(String mobile) {
        SentCode sent = sentCodes.get(mobile);
        return sent == null ? null : sent.code;
    }

    /** Whether the key is the one that the last right code of the mobile handed out. */
    public boolean isValidateKey(String mobile, String key) {
        return key != null && key.equals(validateKeys.get(mobile));
    }
}
