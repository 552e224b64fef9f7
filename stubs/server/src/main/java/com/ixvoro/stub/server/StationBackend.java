package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend: the state (users, service sites and their stock, sessions,
 * wallets) and the actions of the login chain, the "my" tab, the stock-taking and the waybill
 * list. Everything lives in memory and starts from the seed that {@link #StationBackend()} builds; see {@link StubServer}
 * for the seed user.
 */
public class StationBackend {

    /** The user's name or password is wrong. */
    public static final int ERROR_LOGIN = 2002;
    /** No valid login token came with the request. */
    public static final int ERROR_NOT_LOGGED_IN = 1001;
    /** The user holds no such service site. */
    public static final int ERROR_SITE = 1002;
    /** The password could not be decrypted with the server's private key. */
    public static final int ERROR_PASSWORD_FORMAT = 1003;
    /** The wallet is not opened. */
    public static final int ERROR_WALLET_CLOSED = 2003;
    /** The request names no device. */
    public static final int ERROR_DEVICE = 1004;
    /** No valid wallet token came with the request. */
    public static final int ERROR_WALLET_TOKEN = 4001;
    /** A certificate photo is missing, not uploaded or not the caller's. */
    public static final int ERROR_CERTIFICATE_IMAGE = 7001;
    /** The ID card is already certified by another user. */
    public static final int ERROR_ID_CARD_CERTIFIED = 7013;
    /** The bill has no notification waiting to be sent. */
    public static final int ERROR_NO_WAIT_NOTICE = 5001;
    /** A template of the request is not one of the site's enabled templates. */
    public static final int ERROR_TEMPLATE = 5002;

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /** A bill found on its shelf after this many days in stock is to be reminded. */
    static final int REMIND_DAYS = 3;

    /**
     * An action of the backend: the payload of a successful reply, or a Failure.
     */
    public interface Handler {
        Object handle(StubServer.Request request) throws Failure;
    }

    /**
     * A request the backend refuses: the error code and message of the reply.
     */
    public static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Site {
        String provideCode;
        String siteCode;
        String siteName;
        String providerName;
        String province;
        String city;
        String county;
        String address;
        String phone;
        int state = 1;
        int certificateStatus = 1;
        /** Whether the site lies in an area where real-name certification applies. */
        boolean certificateArea;
        List<String[]> expresses = new ArrayList<>();
        List<String[]> pickCodeRules = new ArrayList<>();
        List<String[]> problemTypes = new ArrayList<>();
        List<String[]> receivers = new ArrayList<>();
        List<String[]> rejectReasons = new ArrayList<>();
        List<String[]> interceptLabels = new ArrayList<>();
        List<String> homeFunctions = new ArrayList<>();
        long updateTime = System.currentTimeMillis();
        boolean checkInfoRead;
        int realStatus = 1;
        String indoorCid;
        String outdoorCid;
        List<StockBill> stock = new ArrayList<>();
        /** Bills picked up from the stock. */
        List<StockBill> pickedUp = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        List<WaitNotice> waitNotices = new ArrayList<>();
        List<Staff> staff = new ArrayList<>();
        /** The courier bound to the site (account bind), or null. */
        Courier courier;
        int smsBalance;
        int voiceBalance;
        /** Pick-up appointments of receivers: id, bill. */
        final Map<String, StockBill> appointments = new ConcurrentHashMap<>();
        /** The site's own call (yunhu) templates, as the app reads them. */
        final List<ObjectNode> customCalls = new ArrayList<>();
        /** SMS notices saved by appointments: {start of the day, count}. */
        final List<long[]> savings = new ArrayList<>();
    }

    /**
     * A courier of an express network bound to a site: the site sends (agencyDispatch 0) and
     * receives (agencyArrival 0) parcels for him.
     */
    static class Courier {
        long id;
        String employeeCode;
        String employeeName;
        String siteCode;
        String siteName;
        String prevSiteCode;
        String prevSiteName;
        String dispatchAreaCode;
        int agencyDispatch;
        int agencyArrival;
        long bindTime;
        /** His login at the express network, and the key his binding QR code carries. */
        String phone;
        String password;
        String key;
    }

    /** Home-screen popups of the operation server, oldest first. */
    final List<ObjectNode> popups = new ArrayList<>();
    /** Locations the app uploaded. */
    public final List<com.fasterxml.jackson.databind.JsonNode> locations = new ArrayList<>();

    /**
     * Configures a home-screen popup for an app (appId "laiqu", osType 1 Android): its id, image
     * and the address it links to.
     */
    public void addPopup(String appId, int osType, String id, String imageUrl, String linkUrl) {
        ObjectNode popup = StubServer.MAPPER.createObjectNode();
        popup.put("appId", appId);
        popup.put("osType", osType);
        popup.put("id", id);
        popup.put("appConfigId", id);
        popup.put("bgImgUrl", imageUrl);
        popup.put("linkUrl", linkUrl);
        popup.put("intervalDay", 1);
        popup.put("popupFrequency", 1);
        popup.put("popupType", 1);
        synchronized (popups) {
            popups.add(popup);
        }
    }

    /** The couriers of the express network that sites can bind. */
    final List<Courier> couriers = new ArrayList<>();

    /**
     * Says whether an SMS code, or the validate key that a checked code gave, passes for a mobile
     * and a purpose ("bindSubAccount", "unBindWx"...). The SMS captcha stand-in answers it.
     */
    public interface SmsCheck {
        boolean passes(String mobile, String type, String codeOrKey);
    }

    /** The SMS captcha stand-in's code (taken once) or the validate key it handed out. */
    final SmsCheck smsCheck = (mobile, type, codeOrKey) -> this.smsCaptcha.passes(mobile, type, codeOrKey);

    /**
     * A staff member of a site, with or without a phone; deleted when he left.
     */
    static class Staff {
        String staffId;
        User user;
        boolean deleted;
    }

    /**
     * A device of a user: a security-validated one, or the one a login session came from.
     */
    static class Device {
        String deviceId;
        String deviceName;
        String systemType;
        String systemVersion;
        long lastLoginTime;

        Device(String deviceId, String deviceName, String systemType, String systemVersion, long lastLoginTime) {
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.systemType = systemType;
            this.systemVersion = systemVersion;
            this.lastLoginTime = lastLoginTime;
        }
    }

    /**
     * One line of a bill's history: what was done, when and by whom.
     */
    static class BillRecord {
        final String operate;
        final String content;
        final long time;
        final User user;

        BillRecord(String operate, String content, long time, User user) {
            this.operate = operate;
            this.content = content;
            this.time = time;
            this.user = user;
        }
    }

    /**
     * A waybill in the site's stock: stored on a shelf and not yet out-bound.
     */
    static class StockBill {
        String billCode;
        String expressCode;
        String expressName;
        String receiverName;
        String receiverPhone;
        String shelfName;
        String shelfNumber;
        long instorageTime;
        String remark = "";
        int virtualBill;
        String virtualNumber = "";
        /** The bill's history, oldest first; the stand-in adds a line for each change it makes. */
        final List<BillRecord> records = new ArrayList<>();

        StockBill(String billCode, String[] express, String[] receiver, String shelfName, String shelfNumber, long instorageTime) {
            this.billCode = billCode;
            this.expressCode = express[0];
            this.expressName = express[1];
            this.receiverName = receiver[0];
            this.receiverPhone = receiver[1];
            this.shelfName = shelfName;
            this.shelfNumber = shelfNumber;
            this.instorageTime = instorageTime;
        }

        int instorageDays() {
            return (int) ((System.currentTimeMillis() - instorageTime) / DAY_MILLIS);
        }
    }

    /**
     * A message template of the site; userId null for a default one.
     */
    static class Template {
        long templateId;
        String name;
        String message;
        String userId;
        int status = 1;
        boolean enable = true;

        Template(long templateId, String name, String message) {
            this.templateId = templateId;
            this.name = name;
            this.message = message;
        }
    }

    /**
     * A notification of a bill in stock that waits to be sent: its message types ("text",
     * "yunhu", "text+yunhu") and the template of each, in that order.
     */
    static class WaitNotice {
        final StockBill bill;
        String messageType;
        List<Template> templates = new ArrayList<>();
        int virtualBill;
        String virtualNumber;
        /** How many times it was edited and queued again. */
        int edits;

        WaitNotice(StockBill bill) {
            this.bill = bill;
        }
    }

    static class Wallet {
        String walletUserId;
        int status;
        double balance;
        double frozen;
        boolean hasPaymentCode;
        /** The trade password as the app sends it, signed (WalletActions.sign). */
        String tradePasswordSign;
        String weixinAccount;
        String weixinName;
        String alipayAccount;
        String alipayName;
        /** The last SMS code sent to the wallet's phone, null once used. */
        String smsCode;
        final List<WalletActions.Trace> traces = new ArrayList<>();
    }

    static class User {
        String userId;
        String userName;
        String password;
        String nickName;
        String userCode;
        String role;
        int isFocus;
        boolean siteLoggedInBefore;
        Map<Site, Integer> sites = new LinkedHashMap<>();
        Wallet wallet;
        Map<String, Integer> secretPhoneSwitches = new ConcurrentHashMap<>();
        String idName;
        String idNumber;
        int realUserStatus = 1;
        String certifiedName;
        String certifiedIdNumber;
        String idWithUserCid;
        /** The WeChat account (its sign-in code's user) bound to this user, or null. */
        String wxOpenId;
        String wxNickName;
        final List<Device> validatedDevices = new ArrayList<>();

        /** The phone he logs in with; none ("") for a user who logs in with site and user code ("SS0001-B01"). */
        String mobile() {
            return userName.matches("1[0-9]{10}") ? userName : "";
        }
    }

    /**
     * A certificate photo slot handed out by GetCertificateUploadUrl; bytes is null until the
     * photo is put to its URL.
     */
    static class CertificateImage {
        final User owner;
        final String slot;
        volatile byte[] bytes;

        CertificateImage(User owner, String slot) {
            this.owner = owner;
            this.slot = slot;
        }
    }

    static class Session {
        final User user;
        Site site;
        Device device;

        Session(User user) {
            this.user = user;
        }
    }

    private final KeyPair keyPair;
    final Map<String, User> usersByName = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, User> walletTokens = new ConcurrentHashMap<>();
    final Map<String, Handler> bizHandlers = new HashMap<>();
    final Map<String, Handler> walletHandlers = new HashMap<>();
    private final Map<String, CertificateImage> certificateImages = new ConcurrentHashMap<>();
    final CaptchaBackend captcha = new CaptchaBackend();
    final SmsCaptchaBackend smsCaptcha = new SmsCaptchaBackend(captcha);
    final BillingBackend billing = new BillingBackend();
    private final Map<String, User> certifiedIdNumbers = new ConcurrentHashMap<>();

    public StationBackend() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        seed();

        bizHandlers.put("lqapi/Security/GetRsaPublicKey", this::publicKey);
        bizHandlers.put("lqapi/Security/UserLogin", this::userLogin);
        bizHandlers.put("lqapi/Security/LoginServiceSiteEx", this::siteLogin);
        bizHandlers.put("lqapi/User/GetCurrentUserInfo", this::currentUserInfo);
        bizHandlers.put("lqapi/ServiceSite/serviceSiteInfo", this::serviceSiteInfo);
        bizHandlers.put("lqapi/ProblemBill/SyncProblemType", this::problemTypes);
        bizHandlers.put("lqapi/SysCustomer/GetLatestData", this::emptySince);
        bizHandlers.put("lqapi/ServiceSiteCustomer/GetLatestCustomerData", this::emptySince);
        bizHandlers.put("lqapi/ServiceSiteCustomer/GetLatestCustomerTagData", this::emptySince);
        bizHandlers.put("lqapi/ServiceSiteCertificate/GetCertificateStatus", this::certificateStatus);
        bizHandlers.put("lqapi/ServiceSiteCertificate/GetCertificateUploadUrl", this::certificateUploadUrls);
        bizHandlers.put("lqapi/ServiceSiteCertificate/GetIdCareFrontInfo", this::idCardFrontInfo);
        bizHandlers.put("lqapi/ServiceSiteCertificate/SubmitCertificate", this::submitCertificate);
        bizHandlers.put("lqapi/ServiceSiteCertificate/GetCertificateInfo", this::certificateInfo);
        bizHandlers.put("lqapi/LqWallet/GetWalletStatus", this::walletStatus);
        bizHandlers.put("lqapi/LqWallet/GetWalletOpenStatus", this::walletStatus);
        bizHandlers.put("lqapi/LqWallet/RegisterWallet", this::registerWallet);
        bizHandlers.put("lqapi/LqWallet/GetWalletToken", this::walletToken);
        bizHandlers.put("app/lq/api/cooperate/syncCompany", this::syncCompany);
        bizHandlers.put("app/lq/api/serviceSite/syncPickCode", this::syncPickCode);
        bizHandlers.put("app/lq/api/intercept/syncGoods", this::emptySince);
        bizHandlers.put("app/lq/api/rejectReasonsCodeAndName", this::rejectReasons);
        bizHandlers.put("app/lq/api/intercept/syncLabel", this::interceptLabels);
        bizHandlers.put("app/lq/api/syncHomePage", this::homeFunctions);
        bizHandlers.put("app/lq/api/syncri", this::syncReceivers);
        bizHandlers.put("lqapi/ServiceSite/ReadServiceSiteCheckInfo", this::readSiteCheckInfo);
        bizHandlers.put("app/lq/api/uploadEncryptPhoneStatus", this::secretPhoneSwitch);
        bizHandlers.put("app/lq/api/goodsList", this::goodsList);
        bizHandlers.put("app/lq/api/stockTaking", this::stockTaking);
        bizHandlers.put("app/lq/api/shelves", this::shelves);
        bizHandlers.put("app/lq/api/waitSendTemplateGetNew", this::waitSendTemplate);
        bizHandlers.put("app/lq/api/editWaitSendSmsNew", this::editWaitSendSms);
        walletHandlers.put("user/info", this::walletInfo);
        bizHandlers.put("lqapi/SmsCaptcha/GetSmsCaptcha", smsCaptcha::send);
        bizHandlers.put("lqapi/SmsCaptcha/Validate", smsCaptcha::validate);
        new AccountActions(this).register();
        new WalletActions(this).register();
        new WaybillActions(this).register();
        new OperationActions(this).register();
        new SettingsActions(this).register();
        new NoticeActions(this).register();
    }

    private void seed() {
        Site site = new Site();
        site.provideCode = "SP01";
        site.siteCode = "SS0001";
        site.siteName = "本机演示服务站";
        site.providerName = "本机演示服务商";
        site.province = "浙江省";
        site.city = "杭州市";
        site.county = "西湖区";
        site.address = "文一西路1号";
        site.phone = "057100000001";
        site.smsBalance = 100;
        site.voiceBalance = 20;
        site.expresses.add(new String[]{"EXP01", "快递一"});
        site.expresses.add(new String[]{"EXP02", "快递二"});
        site.pickCodeRules.add(new String[]{"货架+递增", "shelfIncrease"});
        site.pickCodeRules.add(new String[]{"运单号后四位", "billCode"});
        site.problemTypes.add(new String[]{"地址不详", "P01"});
        site.problemTypes.add(new String[]{"电话错误", "P02"});
        site.receivers.add(new String[]{"张三", "13900000002"});
        site.rejectReasons.add(new String[]{"R01", "收件人拒收"});
        site.rejectReasons.add(new String[]{"R02", "包裹破损"});
        site.homeFunctions.add("入库");
        site.homeFunctions.add("出库");
        site.homeFunctions.add("运单管理");
        long now = System.currentTimeMillis();
        // Shelf numbers as the waybill editor takes them: up to 7 digits and "-"
        site.stock.add(new StockBill("YT0000000001", site.expresses.get(0), site.receivers.get(0), "A", "1-1001", now - 5 * DAY_MILLIS));
        site.stock.add(new StockBill("YT0000000002", site.expresses.get(0), site.receivers.get(0), "A", "1-1002", now - DAY_MILLIS));
        site.stock.add(new StockBill("ZT0000000003", site.expresses.get(1), new String[]{"李四", "13900000003"}, "A", "2-1003", now - 6 * DAY_MILLIS));
        site.stock.add(new StockBill("ZT0000000004", site.expresses.get(1), new String[]{"王五", "13900000004"}, "B", "1-1004", now - 2 * DAY_MILLIS));
        site.templates.add(new Template(1, "入库通知", "您的快递已到本机演示服务站，请凭取件码取件"));
        site.templates.add(new Template(2, "云呼入库通知", "您好，您的快递已到本机演示服务站，请尽快取件"));
        WaitNotice notice = new WaitNotice(site.stock.get(1));
        notice.messageType = "text+yunhu";
        notice.templates.add(site.templates.get(0));
        notice.templates.add(site.templates.get(1));
        site.waitNotices.add(notice);
        notice = new WaitNotice(site.stock.get(3));
        notice.messageType = "text";
        notice.templates.add(site.templates.get(0));
        site.waitNotices.add(notice);

        User user = new User();
        user.userId = "8f14e45fceea167a5a36dedd4bea2543";
        user.userName = "13900000001";
        user.password = "Laiqu@123";
        user.nickName = "演示站长";
        user.userCode = "A01";
        user.role = "admin";
        user.isFocus = 1;
        user.idName = "王演示";
        user.idNumber = "33010619900101123X";
        user.sites.put(site, 1);
        user.sites.put(secondSite(), 1);
        Courier courier = new Courier();
        courier.id = 10001;
        courier.employeeCode = "E571001";
        courier.employeeName = "赵快递";
        courier.siteCode = "571001";
        courier.siteName = "西湖网点";
        courier.prevSiteCode = "571000";
        courier.prevSiteName = "杭州分拨中心";
        courier.dispatchAreaCode = "XH01";
        courier.bindTime = now - 20 * DAY_MILLIS;
        courier.phone = "13800000001";
        courier.password = "Courier@1";
        courier.key = "K571001";
        site.courier = courier;
        couriers.add(courier);
        courier = new Courier();
        courier.id = 10002;
        courier.employeeCode = "E571002";
        courier.employeeName = "钱快递";
        courier.siteCode = "571001";
        courier.siteName = "西湖网点";
        courier.prevSiteCode = "571000";
        courier.prevSiteName = "杭州分拨中心";
        courier.dispatchAreaCode = "XH02";
        courier.phone = "13800000002";
        courier.password = "Courier@2";
        courier.key = "K571002";
        couriers.add(courier);
        site.appointments.put("AP0001", site.stock.get(0));
        long today = WalletActions.startOfDay(now);
        site.savings.add(new long[]{today - 3 * DAY_MILLIS, 12});
        site.savings.add(new long[]{today - 2 * DAY_MILLIS, 7});
        site.savings.add(new long[]{today - DAY_MILLIS, 9});
        for (StockBill bill : site.stock) {
            bill.records.add(new BillRecord("入库", "入库，货架" + bill.shelfName + "-" + bill.shelfNumber, bill.instorageTime, user));
        }
        user.validatedDevices.add(new Device("D-PHONE-0001", "HUAWEI Mate 20", "Android", "10", now - 3 * DAY_MILLIS));
        user.validatedDevices.add(new Device("D-PAD-0002", "Xiaomi Pad 5", "Android", "11", now - 10 * DAY_MILLIS));
        Wallet wallet = new Wallet();
        wallet.walletUserId = "W" + user.userId.substring(0, 8);
        wallet.status = 1;
        wallet.balance = 128.5;
        wallet.hasPaymentCode = true;
        wallet.tradePasswordSign = WalletActions.sign(wallet.walletUserId, "135790");
        wallet.alipayAccount = "139****0001";
        wallet.alipayName = "王演示";
        user.wallet = wallet;
        wallet.traces.add(new WalletActions.Trace(0, 30, site, "短信套餐300条", null, now - 4 * DAY_MILLIS));
        wallet.traces.add(new WalletActions.Trace(1, 50, null, null, "ALIBAR", now - 2 * DAY_MILLIS));
        usersByName.put(user.userName, user);
    }

    /**
     * The user's second site, to switch to: same provider, no stock yet.
     */
    private static Site secondSite() {
        Site site = new Site();
        site.provideCode = "SP01";
        site.siteCode = "SS0002";
        site.siteName = "本机演示二号站";
        site.providerName = "本机演示服务商";
        site.province = "浙江省";
        site.city = "杭州市";
        site.county = "余杭区";
        site.address = "文一西路2号";
        site.phone = "057100000002";
        site.smsBalance = 50;
        // In a certificate area, its certification not yet complete
        site.certificateArea = true;
        site.certificateStatus = 0;
        site.expresses.add(new String[]{"EXP01", "快递一"});
        site.pickCodeRules.add(new String[]{"货架+递增", "shelfIncrease"});
        site.homeFunctions.add("入库");
        site.homeFunctions.add("出库");
        site.templates.add(new Template(3, "入库通知", "您的快递已到本机演示二号站，请凭取件码取件"));
        return site;
    }

    /**
     * The SMS code the wallet server last sent to the user's phone (validate/sendsms), or null.
     */
    public String walletSmsCode(String userName) {
        User user = usersByName.get(userName);
        return user == null || user.wallet == null ? null : user.wallet.smsCode;
    }

    Handler findBizHandler(String path) {
        return bizHandlers.get(path);
    }

    Handler findWalletHandler(String path) {
        return walletHandlers.get(path);
    }

    Session session(StubServer.Request request) throws Failure {
        String token = request.bearerToken();
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new Failure(ERROR_NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return session;
    }

    Session siteSession(StubServer.Request request) throws Failure {
        Session session = session(request);
        if (session.site == null) {
            throw new Failure(ERROR_SITE, "请先登录服务站");
        }
        return session;
    }

    Site findSite(User user, String provideCode, String siteCode) throws Failure {
        for (Site site : user.sites.keySet()) {
            if (site.provideCode.equals(provideCode) && site.siteCode.equals(siteCode)) {
                return site;
            }
        }
        throw new Failure(ERROR_SITE, "没有该服务站的权限");
    }

    private Object publicKey(StubServer.Request request) {
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        return result;
    }

    String decryptPassword(String encrypted) throws Failure {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure(ERROR_PASSWORD_FORMAT, "密码格式错误");
        }
    }

    private Object userLogin(StubServer.Request request) throws Failure {
        String userName = request.text("userName");
        String encrypted = request.text("password");
        User user = userName == null ? null : usersByName.get(userName);
        if (user == null || encrypted == null || !user.password.equals(decryptPassword(encrypted))) {
            throw new Failure(ERROR_LOGIN, "用户名或密码错误");
        }
        return loginResult(user);
    }

    /**
     * Opens a session of the user on the device the login came from, and answers as a login does.
     */
    ObjectNode loginResult(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(user);
        session.device = new Device("D" + token.substring(0, 12), "Android 设备", "Android", "", System.currentTimeMillis());
        sessions.put(token, session);

        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("token", token);
        result.put("userId", user.userId);
        result.put("isValidatedDevice", 0);
        ArrayNode sites = result.putArray("serviceSites");
        for (Map.Entry<Site, Integer> entry : user.sites.entrySet()) {
            Site site = entry.getKey();
            ObjectNode item = sites.addObject();
            item.put("state", site.state);
            item.putNull("lockedReason");
            item.put("serviceSiteCode", site.siteCode);
            item.put("serviceProvideCode", site.provideCode);
            item.put("serviceSiteName", site.siteName);
            item.put("isAdmin", entry.getValue());
        }
        return result;
    }

    private Object siteLogin(StubServer.Request request) throws Failure {
        Session session = session(request);
        Site site = findSite(session.user, request.text("serviceProvideCode"), request.text("serviceSiteCode"));
        session.site = site;

        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("state", site.state);
        result.put("lockedDays", 0);
        result.putNull("lockedReason");
        result.put("statusCode", session.user.siteLoggedInBefore ? "1" : "0");
        result.put("isFocus", session.user.isFocus);
        result.put("isAdmin", session.user.sites.get(site));
        ObjectNode info = result.putObject("serviceSiteInfo");
        info.put("serviceSiteCode", site.siteCode);
        info.put("serviceSiteName", site.siteName);
        info.put("serviceProvideCode", site.provideCode);
        info.put("serviceProviderName", site.providerName);
        info.put("province", site.province);
        info.put("city", site.city);
        info.put("county", site.county);
        info.put("address", site.address);
        info.put("phone", site.phone);
        session.user.siteLoggedInBefore = true;
        return result;
    }

    private Object currentUserInfo(StubServer.Request request) throws Failure {
        Session session = session(request);
        User user = session.user;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("userCode", user.userCode);
        result.put("role", user.role);
        result.put("isAllowModifyUserCode", true);
        result.put("mobile", user.mobile());
        result.put("userId", user.userId);
        result.putArray("funcList");
        result.put("isAllowNoPhone", false);
        result.put("nickName", user.nickName);
        ArrayNode openService = result.putArray("openService");
        for (Map.Entry<Site, Integer> entry : user.sites.entrySet()) {
            ObjectNode item = openService.addObject();
            item.put("serviceProvideCode", entry.getKey().provideCode);
            item.put("serviceSiteCode", entry.getKey().siteCode);
            item.put("serviceSiteName", entry.getKey().siteName);
            item.put("isAdmin", entry.getValue());
        }
        if (session.site != null) {
            result.put("serviceSiteCode", session.site.siteCode);
        } else {
            result.putNull("serviceSiteCode");
        }
        result.put("serviceSiteMax", user.sites.size());
        return result;
    }

    private Object serviceSiteInfo(StubServer.Request request) throws Failure {
        Session session = session(request);
        Site site = findSite(session.user, request.text("serviceProvideCode"), request.text("serviceSiteCode"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("province", site.province);
        result.put("city", site.city);
        result.put("county", site.county);
        result.put("state", site.state);
        result.put("phone", site.phone);
        result.put("certificateStatus", site.certificateStatus);
        result.put("totalSaveFee", WalletActions.savedFee(site));
        result.put("serviceProvideCode", site.provideCode);
        result.put("serviceProvideName", site.providerName);
        result.put("serviceSiteCode", site.siteCode);
        result.put("serviceSiteName", site.siteName);
        result.put("address", site.address);
        result.put("isWhiteList", false);
        return result;
    }

    private Object problemTypes(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (String[] type : session.site.problemTypes) {
            ObjectNode item = result.addObject();
            item.put("problem", type[0]);
            item.put("problemCode", type[1]);
            item.put("siteType", "0");
        }
        return result;
    }

    /**
     * Sync steps of records the stand-in keeps none of: nothing changed since the caller's
     * timeStamp.
     */
    private Object emptySince(StubServer.Request request) throws Failure {
        siteSession(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("timeStamp", Math.max(request.number("timeStamp"), System.currentTimeMillis()));
        result.putArray("data");
        return result;
    }

    private Object syncCompany(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("timeStamp", System.currentTimeMillis());
        ArrayNode list = result.putArray("expressList");
        if (session.site.updateTime > request.number("timeStamp")) {
            int sorting = 0;
            for (String[] express : session.site.expresses) {
                ObjectNode item = list.addObject();
                item.put("expressCode", express[0]);
                item.put("expressName", express[1]);
                item.put("cooperate", true);
                item.put("sortingNum", sorting++);
                item.put("status", 1);
                item.put("updateTime", session.site.updateTime);
            }
        }
        return result;
    }

    private Object syncPickCode(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        boolean first = true;
        for (String[] rule : session.site.pickCodeRules) {
            ObjectNode item = result.addObject();
            item.put("ruleName", rule[0]);
            item.put("key", rule[1]);
            item.put("useSeparator", 1);
            item.put("select", first);
            first = false;
        }
        return result;
    }

    private Object rejectReasons(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode list = result.putArray("rejectList");
        for (String[] reason : session.site.rejectReasons) {
            ObjectNode item = list.addObject();
            item.put("code", reason[0]);
            item.put("name", reason[1]);
        }
        return result;
    }

    private Object interceptLabels(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (String[] label : session.site.interceptLabels) {
            ObjectNode item = result.addObject();
            item.put("code", label[0]);
            item.put("name", label[1]);
        }
        return result;
    }

    private Object homeFunctions(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        int sort = 0;
        for (String name : session.site.homeFunctions) {
            ObjectNode item = result.addObject();
            item.put("userId", session.user.userId);
            item.put("siteCode", session.site.siteCode);
            item.put("functionName", name);
            item.put("sort", sort++);
            item.put("updateTime", session.site.updateTime);
            item.put("status", 1);
        }
        return result;
    }

    /**
     * The site's receivers as JSON, AES-encrypted with the first 16 characters of the user id and
     * sent as Base64.
     */
    private Object syncReceivers(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ObjectNode plain = StubServer.MAPPER.createObjectNode();
        plain.put("timeStamp", System.currentTimeMillis());
        ArrayNode data = plain.putArray("data");
        for (String[] receiver : session.site.receivers) {
            ObjectNode item = data.addObject();
            item.put("receiverName", receiver[0]);
            item.put("receiverPhone", receiver[1]);
            item.put("count", 1);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                    session.user.userId.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(StubServer.MAPPER.writeValueAsBytes(plain));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Marks the review notice of the user's site as read (or unread).
     */
    private Object readSiteCheckInfo(StubServer.Request request) throws Failure {
        Session session = session(request);
        Site site = findSite(session.user, request.text("serviceProvideCode"), request.text("serviceSiteCode"));
        site.checkInfoRead = request.body.path("isRead").asBoolean();
        return null;
    }

    /**
     * Keeps whether the secret phone number is switched on, per device of the user.
     */
    private Object secretPhoneSwitch(StubServer.Request request) throws Failure {
        User user = session(request).user;
        String deviceId = request.text("deviceId");
        if (deviceId == null) {
            throw new Failure(ERROR_DEVICE, "缺少设备号");
        }
        user.secretPhoneSwitches.put(deviceId, (int) request.number("switchStatus"));
        return null;
    }

    /**
     * Stock-taking of the shelves in shelfList (all shelves when it is missing) against the bills
     * found on them (waybills): shouldPickup, the bills in stock there that were not found;
     * shouldRemind, the bills found that have been in stock for REMIND_DAYS days or more.
     */
    private Object stockTaking(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        List<String> shelves = request.texts("shelfList");
        List<String> found = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode bill : request.body.path("waybills")) {
            found.add(bill.path("billCode").asText() + "/" + bill.path("expressCode").asText());
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode remind = result.putArray("shouldRemind");
        ArrayNode pickup = result.putArray("shouldPickup");
        synchronized (session.site.stock) {
            for (StockBill bill : session.site.stock) {
                if (found.contains(bill.billCode + "/" + bill.expressCode)) {
                    if (bill.instorageDays() >= REMIND_DAYS) {
                        remind.add(stockBillNode(bill));
                    }
                } else if (shelves.isEmpty() || shelves.contains(bill.shelfName)) {
                    pickup.add(stockBillNode(bill));
                }
            }
        }
        return result;
    }

    static ObjectNode stockBillNode(StockBill bill) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("billCode", bill.billCode);
        item.put("expressCode", bill.expressCode);
        item.put("expressName", bill.expressName);
        item.put("statusCode", "30");
        item.put("statusName", "已入库");
        item.put("receiverName", bill.receiverName);
        item.put("receiverPhone", bill.receiverPhone);
        item.put("shelfName", bill.shelfName);
        item.put("shelfNumber", bill.shelfNumber);
        item.put("instorageTime", bill.instorageTime);
        item.put("instorageDays", bill.instorageDays());
        return item;
    }

    /**
     * The shelves of the site's stock, each once, in the order of the stock.
     */
    private Object shelves(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        List<String> result = new ArrayList<>();
        synchronized (session.site.stock) {
            for (StockBill bill : session.site.stock) {
                if (bill.shelfName != null && !result.contains(bill.shelfName)) {
                    result.add(bill.shelfName);
                }
            }
        }
        return result;
    }

    private static WaitNotice findWaitNotice(Site site, String billCode, String expressCode) throws Failure {
        for (WaitNotice notice : site.waitNotices) {
            if (notice.bill.billCode.equals(billCode) && notice.bill.expressCode.equals(expressCode)) {
                return notice;
            }
        }
        throw new Failure(ERROR_NO_WAIT_NOTICE, "该运单没有待发送的通知");
    }

    private static ObjectNode templateNode(Template template) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("templateId", template.templateId);
        item.put("name", template.name);
        item.put("message", template.message);
        item.put("userId", template.userId);
        item.put("status", template.status);
        item.put("enable", template.enable);
        item.put("exist", 1);
        return item;
    }

    /**
     * The message types and templates of the bill's waiting notification.
     */
    private Object waitSendTemplate(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        synchronized (session.site.waitNotices) {
            WaitNotice notice = findWaitNotice(session.site, request.text("billCode"), request.text("expressCode"));
            ObjectNode result = StubServer.MAPPER.createObjectNode();
            result.put("messageType", notice.messageType);
            ArrayNode templates = result.putArray("templates");
            for (Template template : notice.templates) {
                templates.add(templateNode(template));
            }
            return result;
        }
    }

    /**
     * Edits waiting notifications and queues them again: each bill of waybills takes the
     * receiver's phone, shelf and number and the virtual number it names, and its notification
     * the message types and templates of templates (smsId: a template of the site). Replies the
     * edited bills.
     */
    private Object editWaitSendSms(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        List<String> types = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode item : request.body.path("templates")) {
            Template found = null;
            for (Template template : session.site.templates) {
                if (template.enable && template.templateId == item.path("smsId").asLong(-1)) {
                    found = template;
                }
            }
            String type = item.path("messageType").asText();
            if (found == null || !(type.equals("text") || type.equals("yunhu")) || types.contains(type)) {
                throw new Failure(ERROR_TEMPLATE, "模板不存在");
            }
            types.add(type);
            templates.add(found);
        }
        if (types.isEmpty()) {
            throw new Failure(ERROR_TEMPLATE, "请选择入库模版");
        }
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (session.site.waitNotices) {
            List<WaitNotice> notices = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode bill : request.body.path("waybills")) {
                notices.add(findWaitNotice(session.site, bill.path("billCode").asText(), bill.path("expressCode").asText()));
            }
            int i = 0;
            for (com.fasterxml.jackson.databind.JsonNode bill : request.body.path("waybills")) {
                WaitNotice notice = notices.get(i++);
                notice.bill.receiverPhone = bill.path("receiverPhone").asText(notice.bill.receiverPhone);
                notice.bill.shelfName = bill.path("shelfName").asText(notice.bill.shelfName);
                notice.bill.shelfNumber = bill.path("shelfNum").asText(notice.bill.shelfNumber);
                notice.virtualBill = bill.path("virtualBill").asInt(notice.virtualBill);
                notice.virtualNumber = bill.path("virtualNumber").asText(notice.virtualNumber);
                int text = types.indexOf("text");
                int yunhu = types.indexOf("yunhu");
                notice.templates.clear();
                if (text >= 0) {
                    notice.templates.add(templates.get(text));
                }
                if (yunhu >= 0) {
                    notice.templates.add(templates.get(yunhu));
                }
                notice.messageType = text >= 0 && yunhu >= 0 ? "text+yunhu" : text >= 0 ? "text" : "yunhu";
                notice.edits++;

                ObjectNode item = stockBillNode(notice.bill);
                item.put("expressCompanyCode", notice.bill.expressCode);
                item.put("expressCompanyName", notice.bill.expressName);
                item.put("goodsStatusCode", "30");
                item.put("goodsNumber", notice.bill.shelfName == null || notice.bill.shelfName.isEmpty()
                        || notice.bill.shelfNumber == null || notice.bill.shelfNumber.isEmpty()
                        ? (notice.bill.shelfName == null ? "" : notice.bill.shelfName) + (notice.bill.shelfNumber == null ? "" : notice.bill.shelfNumber)
                        : notice.bill.shelfName + "-" + notice.bill.shelfNumber);
                item.put("virtualBill", notice.virtualBill);
                item.put("virtualNumber", notice.virtualNumber);
                item.put("messageType", notice.messageType);
                item.put("fieldB", true);
                result.add(item);
            }
        }
        return result;
    }

    private Object certificateStatus(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("certificateStatus", session.site.certificateStatus);
        result.put("realUserStatus", session.user.realUserStatus);
        result.put("realServiceSiteStatus", session.site.realStatus);
        result.put("certificateArea", session.site.certificateArea);
        result.put("promptInterval", -1);
        return result;
    }

    /**
     * Stores the bytes put to a certificate photo's URL (oss/certificate/cId).
     *
     * @return false for a URL that was never handed out
     */
    boolean putCertificateImage(String path, byte[] bytes) {
        CertificateImage image = path.startsWith("certificate/")
                ? certificateImages.get(path.substring("certificate/".length())) : null;
        if (image == null || bytes.length == 0) {
            return false;
        }
        image.bytes = bytes;
        return true;
    }

    private ObjectNode newCertificateImage(User user, String slot) {
        String cId = UUID.randomUUID().toString().replace("-", "");
        certificateImages.put(cId, new CertificateImage(user, slot));
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("pass", false);
        item.put("cId", cId);
        // Relative to the OSS address the app puts photos to
        item.put("url", "certificate/" + cId);
        return item;
    }

    /**
     * New photo slots: certificateType 1 the user's ID card photos, 2 the site's photos.
     */
    private Object certificateUploadUrls(StubServer.Request request) throws Failure {
        User user = siteSession(request).user;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        long type = request.number("certificateType");
        if (type == 1) {
            ObjectNode realUser = result.putObject("realUser");
            realUser.set("idBack", newCertificateImage(user, "idBack"));
            realUser.set("idFront", newCertificateImage(user, "idFront"));
            realUser.set("idWithUser", newCertificateImage(user, "idWithUser"));
        } else if (type == 2) {
            ObjectNode site = result.putObject("realServiceSite");
            site.set("siteIndoor", newCertificateImage(user, "siteIndoor"));
            site.set("siteOutdoor", newCertificateImage(user, "siteOutdoor"));
        } else {
            throw new Failure(ERROR_CERTIFICATE_IMAGE, "认证类型错误");
        }
        return result;
    }

    private CertificateImage uploadedImage(User user, String cId, String slot) throws Failure {
        CertificateImage image = cId == null ? null : certificateImages.get(cId);
        if (image == null || image.owner != user || !image.slot.equals(slot) || image.bytes == null) {
            throw new Failure(ERROR_CERTIFICATE_IMAGE, "证件照片未上传");
        }
        return image;
    }

    private void checkIdNumberFree(User user, String idNumber) throws Failure {
        User holder = idNumber == null ? null : certifiedIdNumbers.get(idNumber);
        if (holder != null && holder != user) {
            throw new Failure(ERROR_ID_CARD_CERTIFIED, "该身份证已被认证");
        }
    }

    /**
     * Reading the ID card front: the stand-in reads no picture, it answers with the identity it
     * keeps for the user who uploaded the photo.
     */
    private Object idCardFrontInfo(StubServer.Request request) throws Failure {
        User user = siteSession(request).user;
        uploadedImage(user, request.text("cId"), "idFront");
        checkIdNumberFree(user, user.idNumber);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("name", user.idName);
        result.put("idNumber", user.idNumber);
        return result;
    }

    private static String statusMessage(int status) {
        return status == 4 ? "实名认证成功" : status == 2 ? "实名信息审核中" : "未认证";
    }

    /**
     * The user's part passes at once when name and number are the ones on the ID card, else it
     * waits for review; the site's photos always wait for review. The reply is the status of the
     * last part submitted.
     */
    private Object submitCertificate(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        User user = session.user;
        int status = user.realUserStatus;
        com.fasterxml.jackson.databind.JsonNode realUser = request.body.path("realUser");
        if (realUser.isObject()) {
            String name = realUser.path("name").asText("");
            String idNumber = realUser.path("idNumber").asText("");
            uploadedImage(user, realUser.path("cIdFront").asText(null), "idFront");
            uploadedImage(user, realUser.path("cIdBack").asText(null), "idBack");
            uploadedImage(user, realUser.path("cIdWithUser").asText(null), "idWithUser");
            checkIdNumberFree(user, idNumber);
            boolean matches = name.equals(user.idName) && idNumber.equals(user.idNumber);
            status = !realUser.path("idModify").asBoolean() && matches ? 4 : 2;
            user.realUserStatus = status;
            user.certifiedName = name;
            user.certifiedIdNumber = idNumber;
            user.idWithUserCid = realUser.path("cIdWithUser").asText();
            certifiedIdNumbers.put(idNumber, user);
        }
        com.fasterxml.jackson.databind.JsonNode site = request.body.path("realServiceSite");
        if (site.isObject()) {
            uploadedImage(user, site.path("cIdIndoor").asText(null), "siteIndoor");
            uploadedImage(user, site.path("cIdOutdoor").asText(null), "siteOutdoor");
            session.site.indoorCid = site.path("cIdIndoor").asText();
            session.site.outdoorCid = site.path("cIdOutdoor").asText();
            session.site.realStatus = 2;
            status = 2;
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("status", status);
        result.put("message", statusMessage(status));
        return result;
    }

    private static ObjectNode imageRef(String cId) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("pass", cId != null);
        item.put("cId", cId == null ? "" : cId);
        item.put("url", cId == null ? "" : "certificate/" + cId);
        return item;
    }

    private Object certificateInfo(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("certificateStatus", session.site.certificateStatus);
        ObjectNode realUser = result.putObject("realUser");
        realUser.put("status", session.user.realUserStatus);
        realUser.put("message", statusMessage(session.user.realUserStatus));
        realUser.put("name", session.user.certifiedName);
        realUser.put("idNumber", session.user.certifiedIdNumber);
        realUser.set("idWithUser", imageRef(session.user.idWithUserCid));
        ObjectNode site = result.putObject("realServiceSite");
        site.put("status", session.site.realStatus);
        site.put("message", statusMessage(session.site.realStatus));
        site.set("indoor", imageRef(session.site.indoorCid));
        site.set("outdoor", imageRef(session.site.outdoorCid));
        return result;
    }

    private Object walletStatus(StubServer.Request request) throws Failure {
        User user = session(request).user;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("status", user.wallet.status);
        result.put("walletUserId", user.wallet.walletUserId);
        return result;
    }

    private Object registerWallet(StubServer.Request request) throws Failure {
        User user = session(request).user;
        user.wallet.status = 1;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("walletUserId", user.wallet.walletUserId);
        return result;
    }

    private Object walletToken(StubServer.Request request) throws Failure {
        User user = session(request).user;
        if (user.wallet.status != 1) {
            throw new Failure(ERROR_WALLET_CLOSED, "钱包未开通");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        walletTokens.put(token, user);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("token", token);
        return result;
    }

    /**
     * The user of the wallet token that came with the request.
     */
    User walletUser(StubServer.Request request) throws Failure {
        String token = request.bearerToken();
        User user = token == null ? null : walletTokens.get(token);
        if (user == null) {
            throw new Failure(ERROR_WALLET_TOKEN, "钱包令牌已失效");
        }
        return user;
    }

    private Object walletInfo(StubServer.Request request) throws Failure {
        User user = walletUser(request);
        Wallet wallet = user.wallet;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("userid", wallet.walletUserId);
        result.put("username", user.nickName);
        result.put("balance", wallet.balance + wallet.frozen);
        result.put("usablebalance", wallet.balance);
        result.put("frozenbalance", wallet.frozen);
        result.put("haspaymentcode", wallet.hasPaymentCode);
        result.put("phonenumber", user.userName);
        result.put("weixinbindaccount", wallet.weixinAccount);
        result.put("weixinusername", wallet.weixinName);
        result.put("weixinbindaccountstatus", wallet.weixinAccount == null ? 0 : 1);
        result.put("alipaybindaccount", wallet.alipayAccount);
        result.put("alipaybindaccountname", wallet.alipayName);
        result.put("alipaybindaccountstatus", wallet.alipayAccount == null ? 0 : 1);
        return result;
    }

    /**
     * Whether time lies in the range of a filter {type, timeStart, timeEnd}: 1 the last 7 days,
     * 2 the last month, 3 from timeStart to timeEnd; no filter or type 0 takes any time.
     */
    private static boolean inTimeFilter(com.fasterxml.jackson.databind.JsonNode filter, long time) {
        int type = filter.path("type").asInt();
        long now = System.currentTimeMillis();
        switch (type) {
            case 1:
                return time > 0 && time >= now - 7L * DAY_MILLIS;
            case 2:
                return time > 0 && time >= now - 30L * DAY_MILLIS;
            case 3:
                return time > 0 && time >= filter.path("timeStart").asLong()
                        && (filter.path("timeEnd").asLong() == 0 || time <= filter.path("timeEnd").asLong());
            default:
                return true;
        }
    }

    /**
     * The bills in the site's stock, newest stored first, filtered by the request's express codes,
     * status code and stored and picked-up times; one page of them: {records: count, total: pages,
     * rows}. Bills in stock have status 30 (已入库) and no pick-up time.
     */
    private Object goodsList(StubServer.Request request) throws Failure {
        Session session = siteSession(request);
        List<String> expressCodes = request.texts("expressCodes");
        String statusCode = request.text("statusCode");
        List<StockBill> matches = new ArrayList<>();
        synchronized (session.site.stock) {
            for (StockBill bill : session.site.stock) {
                if (!expressCodes.isEmpty() && !expressCodes.contains(bill.expressCode)) {
                    continue;
                }
                if (statusCode != null && !statusCode.isEmpty() && !statusCode.equals("30")) {
                    continue;
                }
                if (!inTimeFilter(request.body.path("instorageTime"), bill.instorageTime)
                        || !inTimeFilter(request.body.path("pickupTime"), 0)) {
                    continue;
                }
                matches.add(bill);
            }
        }
        matches.sort((a, b) -> Long.compare(b.instorageTime, a.instorageTime));
        int size = (int) request.number("rows");
        if (size <= 0) {
            size = 20;
        }
        int page = Math.max(1, (int) request.number("page"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("records", matches.size());
        result.put("total", (matches.size() + size - 1) / size);
        ArrayNode rows = result.putArray("rows");
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) {
            StockBill bill = matches.get(i);
            ObjectNode row = rows.addObject();
            row.put("billCode", bill.billCode);
            row.put("goodsStatusCode", "30");
            row.put("statusName", "已入库");
            row.put("receiverName", bill.receiverName);
            row.put("receiverPhone", bill.receiverPhone);
            row.put("shelfName", bill.shelfName);
            row.put("shelfNumber", bill.shelfNumber);
            row.put("expressCompanyCode", bill.expressCode);
            row.put("expressCompanyName", bill.expressName);
            row.put("instorageTime", bill.instorageTime);
            row.put("instorageDays", bill.instorageDays());
            row.put("goodsNumber", bill.shelfName + "-" + bill.shelfNumber);
            row.put("remark", bill.remark);
            row.put("virtualBill", bill.virtualBill);
            row.put("virtualNumber", bill.virtualNumber);
            row.put("fieldB", true);
        }
        return result;
    }
}
