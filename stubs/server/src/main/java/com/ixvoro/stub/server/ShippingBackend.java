package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shipping module's server (com.sydelix.mobile.module, path sydelix/ of
 * {@link StubServer}; the module reads its address from the system property sydelix.server.url,
 * e.g. http://127.0.0.1:PORT/sydelix/). The module posts each request as JSON to
 * &lt;address&gt;&lt;name&gt;.do with the headers token and userId; every reply is the envelope
 * {success, errorCode, errorMsg, message} plus the reply's own fields. A refused request is such a
 * reply with success false and an ErrorCode name (TOKEN_ERROR when no valid token came); an unknown
 * .do gets HTTP 404.
 * <p>
 * State, in memory: the company accounts (a main account and its sub-accounts, by domain and user
 * name), their sessions, the host-app users bound to them, each company's online-pay settings,
 * price list and e-waybill accounts, the quick-order stamp ranges issued by bind key and the delivery codes already bound.
 * <p>
 * Seed: domain {@value #SEED_DOMAIN}, main account {@value #SEED_MAIN} and sub-account
 * {@value #SEED_SUB}, both with the password {@value #SEED_PASSWORD}; wallet opened, online pay
 * off, no price list; an order-to-me contact (its code drawn under {@value #QRCODE_PATH}); stamp-range
 * bind keys 100000000001 to 100000000004 (the third awaits review).
 * <p>
 * To add a request: write a method {@code ObjectNode name(Account caller, JsonNode body)} that
 * returns the reply's own fields (or throws {@link Refusal}), and register it in the constructor
 * with {@code signedIn("name.do", this::name)} (needs a session) or {@code open(...)}.
 */
public class ShippingBackend {

    public static final String SEED_DOMAIN = "demo";
    public static final String SEED_MAIN = "admin";
    public static final String SEED_SUB = "clerk";
    public static final String SEED_PASSWORD = "Ship@123";

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** A request the server refuses: the ErrorCode name and message of the reply. */
    public static class Refusal extends Exception {
        final String errorCode;

        Refusal(String errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    /** One .do: the caller is null for requests that need no session. */
    interface Action {
        ObjectNode handle(Account caller, JsonNode body) throws Refusal;
    }

    public static class Account {
        long id;
        String domain;
        String username;
        String password;
        String name;
        /** "PARENT" for a main account, "CHILD" for a sub-account. */
        String type;
        Long mainId;
    }

    /** What belongs to a company (its main account): the pay settings and the price list. */
    public static class Company {
        String machineCode;
        String refMachineCode;
        String siteCode;
        boolean walletEnabled = true;
        public boolean paySwitch;
        public double firstWeight = 1;
        public double additionalWeight = 1;
        public final List<ObjectNode> priceList = new ArrayList<>();
        /** E-waybill accounts: carrierCode, carrierName, userName, password, availableCount. */
        public final List<ObjectNode> printAccounts = new ArrayList<>();
        /** The order-to-me contact (contact, mobile, province, city, area, address, lat, lng). */
        public ObjectNode contact;
    }

    /** A stamp range as issued under its bind key; userId is set once it is bound. */
    static class StampRange {
        long id;
        String key;
        String startCode;
        String endCode;
        boolean needsReview;
        Long userId;
        String username;
        Date createTime;
    }

    private final Map<String, Action> open = new HashMap<>();
    private final Map<String, Action> signedIn = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<Long, Company> companies = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    /** Host-app user id to the account it logged in as. */
    private final Map<String, Account> laiquUsers = new ConcurrentHashMap<>();
    private final Map<String, StampRange> stampRanges = new LinkedHashMap<>();
    /** Delivery code to the order id it was bound to (0 when none was named). */
    private final Map<String, Long> boundCodes = new ConcurrentHashMap<>();
    /** Saved addresses (SEND or RECEIVE), each with its id and the userId of the account that saved it. */
    private final List<ObjectNode> addresses = new ArrayList<>();
    /** Cloud print boxes by code, to the company (main account id) they are bound to (0: none). */
    private final Map<String, Long> boxes = new ConcurrentHashMap<>();
    /** Orders (ShippingRequest fields), each with its id, orderId, userId, mainId and shippingStatus. */
    private final List<ObjectNode> orders = new ArrayList<>();
    /** Print jobs, in order: the box code (or "bluetooth") and the orderId printed. */
    private final List<String[]> printJobs = new ArrayList<>();
    /** Host-RLSZ user id to the account its login made. */
    private final Map<String, Account> rlszUsers = new ConcurrentHashMap<>();
    /** Record photos by bill code (base64 JPEG). */
    private final Map<String, String> recordImages = new ConcurrentHashMap<>();
    /** The newest release published for each app model id (update server). */
    private final Map<String, ObjectNode> releases = new ConcurrentHashMap<>();
    /** The released packages, by "modelId/versionCode.apk", downloaded under {@value #PACKAGE_PATH}. */
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    private static final String PACKAGE_PATH = "appPackage/";
    /** Order-to-me codes, "machineCode.png", drawn on request. */
    private static final String QRCODE_PATH = "qrcode/";
    /** How many requests came, by name. */
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();

    public ShippingBackend() {
        Account main = account(1, SEED_MAIN, "站点主账号", "PARENT", null);
        account(2, SEED_SUB, "站点子账号", "CHILD", main.id);
        Company company = new Company();
        company.machineCode = "M" + main.id;
        company.refMachineCode = "RM" + main.id;
        company.contact = reply().put("contact", "张三").put("mobile", "13800138000").put("province", "浙江省")
                .put("city", "杭州市").put("area", "西湖区").put("address", "文三路 90 号");
        companies.put(main.id, company);
        for (int i = 1; i <= 4; i++) {
            StampRange range = new StampRange();
            range.id = i;
            range.key = String.format("1000000000%02d", i);
            range.startCode = String.format("66%02d00000001", i);
            range.endCode = String.format("66%02d00000500", i);
            range.needsReview = i == 3;
            stampRanges.put(range.key, range);
        }

        open("loginLaiQu.do", this::loginLaiQu);
        signedIn("logoutLaiQu.do", this::logoutLaiQu);
        signedIn("getPayConfigInfo.do", this::getPayConfigInfo);
        signedIn("paySwitch.do", this::paySwitch);
        signedIn("priceListSave.do", this::priceListSave);
        signedIn("priceListDelete.do", this::priceListDelete);
        signedIn("bindStampRange.do", this::bindStampRange);
        signedIn("getStampRangeList2.do", this::getStampRangeList2);
        signedIn("bindDeliveryCode.do", this::bindDeliveryCode);
        signedIn("fetchPayCode.do", this::fetchPayCode);
        signedIn("getPrintAccountList.do", this::getPrintAccountList);
        signedIn("savePrintAccount.do", this::savePrintAccount);
        signedIn("deletePrintAccount.do", this::deletePrintAccount);
        // addresses, printing, sending an order
        signedIn("saveAddress.do", this::saveAddress);
        signedIn("getAddressPage.do", this::getAddressPage);
        signedIn("getAddressPage2.do", this::getAddressPage);
        signedIn("fetchQrcode4.do", this::fetchQrcode4);
        signedIn("updateContactInfo.do", this::updateContactInfo);
        open("loginRlsz.do", this::loginRlsz);
        signedIn("fetchQrcode2.do", this::fetchQrcode2);
        signedIn("preOrderPrint.do", this::preOrderPrint);
        signedIn("globalSearch.do", this::globalSearch);
        signedIn("printOrderDetail.do", this::printOrderDetail);
        signedIn("rlszCommonPrint.do", this::rlszCommonPrint);
        signedIn("directPrintBottomOrders.do", this::directPrintBottomOrders);
        signedIn("parseAddress.do", this::parseAddress);
        signedIn("uploadRecordImg.do", this::uploadRecordImg);
        for (int i = 1; i <= 3; i++) {
            boxes.put(String.format("BOX%04d", i), 0L);
        }
        // scanning and lists; voice and update
        open("checkAppUpdate.do", this::checkAppUpdate);
    }

    private Account account(long id, String username, String name, String type, Long mainId) {
        Account account = new Account();
        account.id = id;
        account.domain = SEED_DOMAIN;
        account.username = username;
        account.password = SEED_PASSWORD;
        account.name = name;
        account.type = type;
        account.mainId = mainId;
        accounts.add(account);
        return account;
    }

    private void open(String name, Action action) {
        open.put(name, action);
    }

    private void signedIn(String name, Action action) {
        signedIn.put(name, action);
    }

    /** The company of the seed domain, for tests that look at what was saved. */
    public Company seedCompany() {
        return companies.get(1L);
    }

    /** Whether the delivery code is bound to an order (or to none named). */
    public boolean isBound(String deliveryCode) {
        return boundCodes.containsKey(deliveryCode);
    }

    /** How many requests of the name (e.g. "bindStampRange.do") came so far. */
    public int requests(String name) {
        return requestCounts.getOrDefault(name, 0);
    }

    void answer(HttpExchange exchange, String name, JsonNode body) throws IOException {
        requestCounts.merge(name, 1, Integer::sum);
        if (name.startsWith(PACKAGE_PATH)) {
            sendPackage(exchange, packages.get(name.substring(PACKAGE_PATH.length())));
            return;
        }
        if (name.startsWith(QRCODE_PATH)) {
            sendQrcode(exchange, name.substring(QRCODE_PATH.length()));
            return;
        }
        Action action = open.get(name);
        boolean needsSession = action == null;
        if (needsSession) {
            action = signedIn.get(name);
        }
        if (action == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        ObjectNode reply;
        try {
            Account caller = null;
            if (needsSession) {
                String token = exchange.getRequestHeaders().getFirst("token");
                caller = token == null ? null : sessions.get(token);
                if (caller == null) {
                    throw new Refusal("TOKEN_ERROR", "登录已失效，请重新登录");
                }
            }
            reply = action.handle(caller, body);
            reply.put("success", true);
        } catch (Refusal refusal) {
            reply = StubServer.MAPPER.createObjectNode();
            reply.put("success", false);
            reply.put("errorCode", refusal.errorCode);
            reply.put("errorMsg", refusal.getMessage());
        }
        byte[] bytes = StubServer.MAPPER.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonNode body, String field) {
        JsonNode node = body.get(field);
        return node == null || node.isNull() ? null : node.asText();
    }

    private static ObjectNode reply() {
        return StubServer.MAPPER.createObjectNode();
    }

    private static String format(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    private Company company(Account account) {
        return companies.get(account.mainId != null ? account.mainId : account.id);
    }

    private ObjectNode user(Account account, String token) {
        ObjectNode user = reply();
        user.put("id", account.id);
        user.put("username", account.username);
        user.put("name", account.name);
        user.put("type", account.type);
        user.put("token", token);
        user.put("domain", account.domain);
        if (account.mainId != null) {
            user.put("mainId", account.mainId);
        }
        return user;
    }

    // ---- account ----

    /**
     * Logs in with the company account (spDomain, spUserName, spPassword) and binds the host-app
     * user to it; without an account name, a host-app user bound before logs in as its account.
     */
    private ObjectNode loginLaiQu(Account none, JsonNode body) throws Refusal {
        String laiQuUserId = text(body, "laiQuUserId");
        String username = text(body, "spUserName");
        Account account = null;
        if (username == null || username.isEmpty()) {
            account = laiQuUserId == null ? null : laiquUsers.get(laiQuUserId);
            if (account == null) {
                throw new Refusal("LOGIN_ERROR_USER_NOT_EXIST", "请输入账号");
            }
        } else {
            String domain = text(body, "spDomain");
            for (Account candidate : accounts) {
                if (candidate.username.equals(username) && candidate.domain.equals(domain)) {
                    account = candidate;
                }
            }
            if (account == null) {
                throw new Refusal("LOGIN_ERROR_USER_NOT_EXIST", "用户名不存在");
            }
            if (!account.password.equals(text(body, "spPassword"))) {
                throw new Refusal("LOGIN_ERROR_PASSSWORD_WRONG", "密码错误");
            }
            if (laiQuUserId != null) {
                laiquUsers.put(laiQuUserId, account);
            }
        }
        String siteCode = text(body, "serviceSiteCode");
        Company company = company(account);
        if (siteCode != null) {
            company.siteCode = siteCode;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        ObjectNode reply = reply();
        reply.set("user", user(account, token));
        reply.put("machineCode", company.machineCode);
        reply.put("refMachineCode", company.refMachineCode);
        return reply;
    }

    /** Ends the caller's sessions. */
    private ObjectNode logoutLaiQu(Account caller, JsonNode body) {
        sessions.values().removeIf(account -> account == caller);
        return reply();
    }

    // ---- online pay and price list ----

    private ObjectNode getPayConfigInfo(Account caller, JsonNode body) {
        Company company = company(caller);
        ObjectNode reply = reply();
        reply.put("paySwitch", company.paySwitch);
        reply.put("lqWalletEnable", company.walletEnabled);
        reply.put("refMachineCode", company.refMachineCode);
        reply.put("firstWeight", company.firstWeight);
        reply.put("additionalWeight", company.additionalWeight);
        ArrayNode list = reply.putArray("priceList");
        list.addAll(company.priceList);
        reply.put("siteCode", company.siteCode);
        reply.put("employeeCode", caller.username);
        reply.put("receiveAccountEnable", company.walletEnabled);
        return reply;
    }

    /** The caller's company, when refMachineCode names it. */
    private Company ownCompany(Account caller, JsonNode body) throws Refusal {
        Company company = company(caller);
        if (!company.refMachineCode.equals(text(body, "refMachineCode"))) {
            throw new Refusal("DATA_NO_PERMISION", "没权限访问该数据");
        }
        return company;
    }

    private ObjectNode paySwitch(Account caller, JsonNode body) throws Refusal {
        Company company = ownCompany(caller, body);
        boolean on = body.path("paySwitch").asBoolean(false);
        if (on && !company.walletEnabled) {
            throw new Refusal("INVALID_OPERATION", "尚未开通来取钱包");
        }
        company.paySwitch = on;
        return reply();
    }

    /** Replaces the price list; each province at most once, prices not negative. */
    private ObjectNode priceListSave(Account caller, JsonNode body) throws Refusal {
        Company company = ownCompany(caller, body);
        List<ObjectNode> prices = new ArrayList<>();
        Set<String> provinces = new HashSet<>();
        for (JsonNode price : body.path("priceList")) {
            String province = text(price, "provinceName");
            if (province == null || !provinces.add(province)) {
                throw new Refusal("DATA_FORMAT_ERROR", "省份重复或为空：" + province);
            }
            double first = price.path("firstWeightPrice").asDouble();
            double additional = price.path("additionalWeightPrice").asDouble();
            if (first < 0 || additional < 0) {
                throw new Refusal("DATA_FORMAT_ERROR", "价格不能为负数");
            }
            ObjectNode saved = reply();
            saved.put("provinceName", province);
            saved.put("firstWeightPrice", first);
            saved.put("additionalWeightPrice", additional);
            prices.add(saved);
        }
        if (prices.isEmpty()) {
            throw new Refusal("DATA_FORMAT_ERROR", "报价单为空");
        }
        double firstWeight = body.path("firstWeight").asDouble(company.firstWeight);
        double additionalWeight = body.path("additionalWeight").asDouble(company.additionalWeight);
        if (firstWeight <= 0 || additionalWeight <= 0) {
            throw new Refusal("DATA_FORMAT_ERROR", "首重和续重重量须大于0");
        }
        company.firstWeight = firstWeight;
        company.additionalWeight = additionalWeight;
        company.priceList.clear();
        company.priceList.addAll(prices);
        return reply();
    }

    private ObjectNode priceListDelete(Account caller, JsonNode body) throws Refusal {
        ownCompany(caller, body).priceList.clear();
        return reply();
    }

    /** The code customers pay the company with: its machine code under the pay scheme. */
    private ObjectNode fetchPayCode(Account caller, JsonNode body) throws Refusal {
        Company company = company(caller);
        if (!company.walletEnabled) {
            throw new Refusal("INVALID_OPERATION", "尚未开通来取钱包");
        }
        ObjectNode reply = reply();
        reply.put("paymentCode", "sydelixpay://" + company.refMachineCode);
        return reply;
    }

    // ---- e-waybill accounts ----

    private ObjectNode getPrintAccountList(Account caller, JsonNode body) {
        ObjectNode reply = reply();
        synchronized (companies) {
            reply.putArray("list").addAll(company(caller).printAccounts);
        }
        return reply;
    }

    /** Adds the account, or replaces the one of the same carrier and user name. */
    private ObjectNode savePrintAccount(Account caller, JsonNode body) throws Refusal {
        JsonNode account = body.path("account");
        String carrierCode = text(account, "carrierCode");
        String userName = text(account, "userName");
        String password = text(account, "password");
        if (carrierCode == null || userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal("DATA_FORMAT_ERROR", "快递公司、账号和密码不能为空");
        }
        ObjectNode saved = reply();
        saved.put("carrierCode", carrierCode);
        saved.put("carrierName", text(account, "carrierName"));
        saved.put("userName", userName);
        saved.put("password", password);
        saved.put("availableCount", "0");
        saved.put("subAccount", !"PARENT".equals(caller.type));
        saved.put("subAccountName", caller.username);
        synchronized (companies) {
            List<ObjectNode> accounts = company(caller).printAccounts;
            int index = indexOf(accounts, carrierCode, userName);
            if (index < 0) {
                accounts.add(saved);
            } else {
                saved.put("availableCount", text(accounts.get(index), "availableCount"));
                accounts.set(index, saved);
            }
        }
        return reply();
    }

    private ObjectNode deletePrintAccount(Account caller, JsonNode body) throws Refusal {
        synchronized (companies) {
            List<ObjectNode> accounts = company(caller).printAccounts;
            int index = indexOf(accounts, text(body, "carrierCode"), text(body, "userName"));
            if (index < 0) {
                throw new Refusal("NO_EBILL_ACCOUNT", "电子面单账号不存在");
            }
            accounts.remove(index);
        }
        return reply();
    }

    private static int indexOf(List<ObjectNode> accounts, String carrierCode, String userName) {
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).path("carrierCode").asText().equals(carrierCode)
                    && accounts.get(i).path("userName").asText().equals(userName)) {
                return i;
            }
        }
        return -1;
    }

    // ---- quick-order stamp ranges ----

    private ObjectNode stampRange(StampRange range) {
        ObjectNode node = reply();
        node.put("id", range.id);
        node.put("startCode", range.startCode);
        node.put("endCode", range.endCode);
        node.put("status", range.userId == null ? -1 : range.needsReview ? 0 : 1);
        if (range.userId != null) {
            node.put("userId", range.userId);
        }
        node.put("username", range.username);
        node.put("createTime", format(range.createTime));
        return node;
    }

    /**
     * Binds the range issued under the key to the caller: status 1 (bound), 0 (awaits review), or
     * -1 when another account holds it already.
     */
    private ObjectNode bindStampRange(Account caller, JsonNode body) throws Refusal {
        String key = text(body, "key");
        StampRange range;
        synchronized (stampRanges) {
            range = key == null ? null : stampRanges.get(key.trim());
            if (range == null) {
                throw new Refusal("INVALID_OPERATION", "绑定码不存在");
            }
            ObjectNode reply = reply();
            if (range.userId != null && range.userId != caller.id) {
                ObjectNode unusable = stampRange(range);
                unusable.put("status", -1);
                reply.set("stampRangeVO", unusable);
                return reply;
            }
            if (range.userId == null) {
                range.userId = caller.id;
                range.username = caller.username;
                range.createTime = new Date();
            }
            reply.set("stampRangeVO", stampRange(range));
            return reply;
        }
    }

    /**
     * The ranges the caller may see (a main account those of its company, a sub-account its own),
     * of userId (-1: all), whose codes or holder match the keywords, a page of objectsPerPage.
     */
    private ObjectNode getStampRangeList2(Account caller, JsonNode body) {
        long userId = body.path("userId").asLong(-1);
        String keywords = text(body, "keywords");
        int pageNumber = Math.max(1, body.path("pageNumber").asInt(1));
        int perPage = Math.max(1, body.path("objectsPerPage").asInt(20));
        List<ObjectNode> matches = new ArrayList<>();
        synchronized (stampRanges) {
            for (StampRange range : stampRanges.values()) {
                if (range.userId == null || !visible(caller, range.userId)
                        || (userId != -1 && range.userId != userId)) {
                    continue;
                }
                if (keywords != null && !keywords.isEmpty() && !range.startCode.contains(keywords)
                        && !range.endCode.contains(keywords) && !range.username.contains(keywords)
                        && !inRange(range, keywords)) {
                    continue;
                }
                matches.add(stampRange(range));
            }
        }
        ObjectNode reply = reply();
        reply.put("total", matches.size());
        ArrayNode list = reply.putArray("list");
        long from = (long) (pageNumber - 1) * perPage;
        for (long i = from; i < Math.min(matches.size(), from + perPage); i++) {
            list.add(matches.get((int) i));
        }
        return reply;
    }

    private boolean visible(Account caller, long userId) {
        if (caller.id == userId) {
            return true;
        }
        if (!"PARENT".equals(caller.type)) {
            return false;
        }
        for (Account account : accounts) {
            if (account.id == userId) {
                return account.mainId != null && account.mainId == caller.id;
            }
        }
        return false;
    }

    private static boolean inRange(StampRange range, String code) {
        return code.length() == range.startCode.length()
                && code.compareTo(range.startCode) >= 0 && code.compareTo(range.endCode) <= 0;
    }

    /**
     * Binds a delivery code to the order id (if any, set on the company's order): the code must lie
     * in a range bound (and reviewed) to the caller's company and not be bound already.
     */
    private ObjectNode bindDeliveryCode(Account caller, JsonNode body) throws Refusal {
        String code = text(body, "deliveryCode");
        code = code == null ? "" : code.trim();
        boolean owned = false;
        synchronized (stampRanges) {
            for (StampRange range : stampRanges.values()) {
                if (range.userId != null && !range.needsReview && inRange(range, code)
                        && sameCompany(caller, range.userId)) {
                    owned = true;
                }
            }
        }
        if (!owned) {
            throw new Refusal("INVALID_OPERATION", "快单【" + code + "】不在本账号已绑定的号段内");
        }
        long orderId = body.path("id").asLong(0);
        if (boundCodes.putIfAbsent(code, orderId) != null) {
            throw new Refusal("INVALID_OPERATION", "快单【" + code + "】已被使用");
        }
        synchronized (orders) {
            for (ObjectNode order : orders) {
                if (order.path("id").asLong() == orderId && order.path("mainId").asLong() == companyId(caller)) {
                    order.put("deliveryCode", code);
                    order.put("shippingStatus", "BOUND");
                }
            }
        }
        ObjectNode reply = reply();
        reply.put("deliveryCode", code);
        return reply;
    }

    private boolean sameCompany(Account caller, long userId) {
        long companyId = caller.mainId != null ? caller.mainId : caller.id;
        for (Account account : accounts) {
            if (account.id == userId) {
                return account.id == companyId || (account.mainId != null && account.mainId == companyId);
            }
        }
        return false;
    }

    // ---- scanning and lists; voice and update ----

    /** Publishes a release of the app model (the update server's side; tests call it). */
    public void publishRelease(String modelId, int versionCode, String versionName, String description,
            byte[] apk, boolean showDialog) {
        String file = modelId + "/" + versionCode + ".apk";
        packages.put(file, apk);
        ObjectNode release = reply();
        release.put("versionCode", versionCode);
        release.put("versionName", versionName);
        release.put("description", description);
        release.put("downloadUrl", PACKAGE_PATH + file);
        release.put("showDialog", showDialog);
        releases.put(modelId, release);
    }

    /** Whether a release newer than the caller's version code is out for its model id, and which. */
    private ObjectNode checkAppUpdate(Account caller, JsonNode body) throws Refusal {
        String modelId = text(body, "modelId");
        if (modelId == null) {
            throw new Refusal("DATA_FORMAT_ERROR", "缺少应用标识");
        }
        ObjectNode release = releases.get(modelId);
        ObjectNode reply = reply();
        boolean update = release != null && release.path("versionCode").asInt() > body.path("versionCode").asInt(0);
        reply.put("update", update);
        if (update) {
            reply.setAll(release);
        }
        return reply;
    }

    private static void sendPackage(HttpExchange exchange, byte[] apk) throws IOException {
        if (apk == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk);
        }
    }

    // ---- addresses, printing, sending an order ----

    /** The saved addresses, for tests that look at what was saved. */
    public List<ObjectNode> addresses() {
        synchronized (addresses) {
            return new ArrayList<>(addresses);
        }
    }

    /**
     * Adds the address (input) or, when its id names one of the caller's company, replaces it;
     * name, a phone or mobile, the province and the detail are needed. A new default address of a
     * type makes the others of that type of the account not default.
     */
    private ObjectNode saveAddress(Account caller, JsonNode body) throws Refusal {
        JsonNode input = body.path("input");
        String name = text(input, "name");
        String mobile = text(input, "mobile");
        String phone = text(input, "phone");
        if (name == null || name.isEmpty() || ((mobile == null || mobile.isEmpty()) && (phone == null || phone.isEmpty()))
                || text(input, "province") == null || text(input, "address") == null) {
            throw new Refusal("DATA_FORMAT_ERROR", "姓名、电话、省市区和详细地址不能为空");
        }
        String type = input.hasNonNull("addressType") ? text(input, "addressType") : "SEND";
        ObjectNode saved = reply();
        for (String field : new String[]{"name", "mobile", "phone", "province", "city", "district", "address"}) {
            saved.put(field, text(input, field));
        }
        saved.put("isDefault", input.path("isDefault").asBoolean(false));
        saved.put("addressType", type);
        saved.put("userId", caller.id);
        synchronized (addresses) {
            long id = input.path("id").asLong(0);
            int index = -1;
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).path("id").asLong() == id
                        && sameCompany(caller, addresses.get(i).path("userId").asLong())) {
                    index = i;
                }
            }
            if (index < 0) {
                id = addresses.size() + 1;
            }
            saved.put("id", id);
            if (saved.path("isDefault").asBoolean()) {
                for (ObjectNode other : addresses) {
                    if (other.path("userId").asLong() == caller.id && type.equals(text(other, "addressType"))) {
                        other.put("isDefault", false);
                    }
                }
            }
            if (index < 0) {
                addresses.add(saved);
            } else {
                addresses.set(index, saved);
            }
        }
        ObjectNode reply = reply();
        reply.set("address", saved);
        return reply;
    }

    /**
     * The addresses of the caller's company (a sub-account only its own) of the type, whose name,
     * phone or address contain the keywords, newest first, one page of objectsPerPage.
     */
    private ObjectNode getAddressPage(Account caller, JsonNode body) {
        String type = text(body, "type");
        String keywords = text(body, "keywords");
        int pageNumber = Math.max(1, body.path("pageNumber").asInt(1));
        int perPage = Math.max(1, body.path("objectsPerPage").asInt(10));
        List<ObjectNode> matches = new ArrayList<>();
        synchronized (addresses) {
            for (int i = addresses.size() - 1; i >= 0; i--) {
                ObjectNode address = addresses.get(i);
                if (!visible(caller, address.path("userId").asLong())
                        || (type != null && !type.equals(text(address, "addressType")))) {
                    continue;
                }
                if (keywords != null && !keywords.isEmpty() && !(address.path("name").asText()
                        + address.path("mobile").asText() + address.path("phone").asText()
                        + address.path("address").asText()).contains(keywords)) {
                    continue;
                }
                matches.add(address);
            }
        }
        ObjectNode reply = reply();
        reply.put("total", matches.size());
        ArrayNode list = reply.putArray("list");
        for (int i = (pageNumber - 1) * perPage; i < Math.min(matches.size(), pageNumber * perPage); i++) {
            list.add(matches.get(i));
        }
        return reply;
    }

    /** The company's order-to-me contact (empty until saved), its order-to-me path and the code's picture. */
    private ObjectNode fetchQrcode4(Account caller, JsonNode body) {
        Company company = company(caller);
        ObjectNode reply = reply();
        if (company.contact != null) {
            reply.setAll(company.contact);
        }
        reply.put("wxAppPath", orderToMePath(company));
        reply.put("qrcodeUrl", QRCODE_PATH + company.machineCode + ".png");
        return reply;
    }

    private static String orderToMePath(Company company) {
        return "pages/contact/edit?machineCode=" + company.machineCode;
    }

    /** The order-to-me code of the company that "machineCode.png" names: a QR code (PNG) of its order-to-me path. */
    private void sendQrcode(HttpExchange exchange, String file) throws IOException {
        for (Company company : companies.values()) {
            if (file.equals(company.machineCode + ".png")) {
                BitMatrix matrix;
                try {
                    matrix = new QRCodeWriter().encode(orderToMePath(company), BarcodeFormat.QR_CODE, 300, 300);
                } catch (WriterException e) {
                    throw new IOException(e);
                }
                BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < matrix.getHeight(); y++) {
                    for (int x = 0; x < matrix.getWidth(); x++) {
                        image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                Exchanges.send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        Exchanges.send(exchange, 404, null, null);
    }

    /** Saves the company's order-to-me contact; contact, mobile and address are needed. */
    private ObjectNode updateContactInfo(Account caller, JsonNode body) throws Refusal {
        ObjectNode contact = reply();
        for (String field : new String[]{"contact", "mobile", "province", "city", "area", "address"}) {
            String value = text(body, field);
            if (value == null && !"province,city,area".contains(field)) {
                throw new Refusal("DATA_FORMAT_ERROR", "联系人、电话和地址不能为空");
            }
            contact.put(field, value);
        }
        contact.set("lat", body.get("lat"));
        contact.set("lng", body.get("lng"));
        company(caller).contact = contact;
        return reply();
    }

    /** The print jobs so far, each "box code:orderId". */
    public List<String> printJobs() {
        List<String> jobs = new ArrayList<>();
        synchronized (orders) {
            for (String[] job : printJobs) {
                jobs.add(job[0] + ":" + job[1]);
            }
        }
        return jobs;
    }

    /** The orders saved so far. */
    public List<ObjectNode> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }

    /**
     * Logs a host-RLSZ user in: its first login makes it a main account of its own company (domain
     * rlsz), later ones sign in as that account.
     */
    private ObjectNode loginRlsz(Account none, JsonNode body) throws Refusal {
        String userId = text(body, "rlszUserId");
        if (userId == null || userId.isEmpty()) {
            throw new Refusal("LOGIN_ERROR_USER_NOT_EXIST", "用户不存在");
        }
        Account account;
        synchronized (accounts) {
            account = rlszUsers.get(userId);
            if (account == null) {
                account = new Account();
                account.id = 1000 + accounts.size();
                account.domain = "rlsz";
                account.username = text(body, "rlszUserCode") == null ? userId : text(body, "rlszUserCode");
                account.password = UUID.randomUUID().toString();
                account.name = text(body, "rlszUserName");
                account.type = "PARENT";
                accounts.add(account);
                Company company = new Company();
                company.machineCode = "M" + account.id;
                company.refMachineCode = "RM" + account.id;
                company.siteCode = text(body, "rlszUserSiteCode");
                companies.put(account.id, company);
                rlszUsers.put(userId, account);
            }
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        Company company = company(account);
        ObjectNode reply = reply();
        reply.set("user", user(account, token));
        reply.put("machineCode", company.machineCode);
        reply.put("refMachineCode", company.refMachineCode);
        return reply;
    }

    private long companyId(Account caller) {
        return caller.mainId != null ? caller.mainId : caller.id;
    }

    /** Binds the cloud print box of machineCode to the caller's company; its mapping comes back. */
    private ObjectNode fetchQrcode2(Account caller, JsonNode body) throws Refusal {
        String code = text(body, "machineCode");
        code = code == null ? "" : code.trim().toUpperCase();
        Long owner = boxes.get(code);
        if (owner == null) {
            throw new Refusal("INVALID_OPERATION", "盒子【" + code + "】不存在");
        }
        if (owner != 0 && owner != companyId(caller)) {
            throw new Refusal("INVALID_OPERATION", "盒子【" + code + "】已被其他账号绑定");
        }
        boxes.put(code, companyId(caller));
        ObjectNode mapping = reply();
        mapping.put("machineCode", code);
        mapping.put("machineName", "云打印盒子" + code);
        mapping.put("refMachineCode", company(caller).refMachineCode);
        mapping.put("orderSource", "android");
        ObjectNode reply = reply();
        reply.set("printerMapping", mapping);
        return reply;
    }

    private List<String> boxesOf(Account caller) {
        List<String> own = new ArrayList<>();
        for (Map.Entry<String, Long> box : boxes.entrySet()) {
            if (box.getValue() == companyId(caller)) {
                own.add(box.getKey());
            }
        }
        own.sort(null);
        return own;
    }

    /**
     * Before printing: the e-waybill account (checkPrintAccount "true" needs one) and the company's
     * boxes (checkPrinterOnline "true" needs one); message "false" when one box serves without asking.
     */
    private ObjectNode preOrderPrint(Account caller, JsonNode body) throws Refusal {
        Company company = company(caller);
        ObjectNode reply = reply();
        synchronized (companies) {
            if ("true".equals(text(body, "checkPrintAccount")) && company.printAccounts.isEmpty()) {
                throw new Refusal("NO_EBILL_ACCOUNT", "尚未配置电子面单账号，请先添加");
            }
            if (!company.printAccounts.isEmpty()) {
                reply.set("account", company.printAccounts.get(0));
            }
        }
        List<String> own = boxesOf(caller);
        if (own.isEmpty() && "true".equals(text(body, "checkPrinterOnline"))) {
            throw new Refusal("NO_PRINTER", "当前账号尚未绑定打印机");
        }
        ArrayNode printers = reply.putArray("printerList");
        for (String code : own) {
            ObjectNode printer = printers.addObject();
            printer.put("machineCode", code);
            printer.put("machineName", "云打印盒子" + code);
            printer.put("onLine", true);
        }
        reply.put("message", own.size() == 1 ? "false" : "true");
        return reply;
    }

    /** The box must be the company's, or "bluetooth" (the printer commands then come back). */
    private void checkMachine(Account caller, String machineCode) throws Refusal {
        if (!"bluetooth".equals(machineCode) && !boxesOf(caller).contains(machineCode)) {
            throw new Refusal("NO_PRINTER", "打印机【" + machineCode + "】不属于当前账号");
        }
    }

    /** Printer commands (plain label text) for the orders, for a Bluetooth printer. */
    private static String printCommands(List<ObjectNode> printed) {
        StringBuilder commands = new StringBuilder();
        for (ObjectNode order : printed) {
            commands.append("! 0 200 200 600 1\r\n")
                    .append("TEXT 4 0 20 20 ").append(order.path("mailNo").asText()).append("\r\n")
                    .append("TEXT 4 0 20 100 ").append(order.path("receiverMan").asText()).append(' ')
                    .append(order.path("receiverManPhone").asText()).append("\r\n")
                    .append("TEXT 4 0 20 160 ").append(order.path("receiverProvince").asText())
                    .append(order.path("receiverCity").asText()).append(order.path("receiverArea").asText())
                    .append(order.path("receiverManAddress").asText()).append("\r\n")
                    .append("PRINT\r\n");
        }
        return commands.toString();
    }

    /** Prints the order on the machine: it gets a mail number and a print job. */
    private void print(ObjectNode order, String machineCode) {
        if (!order.hasNonNull("mailNo")) {
            order.put("mailNo", String.format("5566%08d", order.path("id").asLong()));
        }
        order.put("machineCode", machineCode);
        order.put("lastUpdateTime", format(new Date()));
        printJobs.add(new String[]{machineCode, order.path("orderId").asText()});
    }

    /**
     * Finds the caller's company's orders: by a bound quick-order code (printed on machineCode when
     * needPrint; result DELIVERY_CODE), else by mail number, receiver name or phone (ORDER).
     */
    private ObjectNode globalSearch(Account caller, JsonNode body) throws Refusal {
        String keywords = text(body, "keywords");
        keywords = keywords == null ? "" : keywords.trim();
        if (keywords.isEmpty()) {
            throw new Refusal("DATA_FORMAT_ERROR", "请输入关键字");
        }
        boolean needPrint = body.path("needPrint").asBoolean(false);
        ObjectNode reply = reply();
        ArrayNode list = reply.putArray("list");
        synchronized (orders) {
            for (ObjectNode order : orders) {
                if (order.path("mainId").asLong() == companyId(caller) && keywords.equals(text(order, "deliveryCode"))) {
                    if (needPrint) {
                        checkMachine(caller, text(body, "machineCode"));
                        print(order, text(body, "machineCode"));
                    }
                    reply.put("resultType", needPrint ? "DELIVERY_CODE" : "ORDER");
                    list.add(order);
                    return reply;
                }
            }
            reply.put("resultType", "ORDER");
            for (ObjectNode order : orders) {
                if (order.path("mainId").asLong() == companyId(caller) && (keywords.equals(text(order, "mailNo"))
                        || keywords.equals(text(order, "receiverMan")) || keywords.equals(text(order, "receiverManPhone")))) {
                    list.add(order);
                }
            }
        }
        return reply;
    }

    /**
     * Saves the orders (draft: awaiting review; deliveryCodeMode: each needs a quick-order code of
     * the company, bound to it here) and prints them when print is set; one result per order.
     */
    private ObjectNode saveOrders(Account caller, String machineCode, JsonNode orderList, boolean print,
                                  boolean draft, boolean deliveryCodeMode, String source) throws Refusal {
        if (print) {
            checkMachine(caller, machineCode);
        }
        ObjectNode reply = reply();
        ArrayNode results = reply.putArray("list");
        List<ObjectNode> printed = new ArrayList<>();
        synchronized (orders) {
            for (JsonNode input : orderList) {
                ObjectNode result = results.addObject();
                String missing = null;
                for (String field : new String[]{"senderMan", "senderManPhone", "senderProvince", "senderManAddress",
                        "receiverMan", "receiverManPhone", "receiverProvince", "receiverManAddress"}) {
                    if (missing == null && (text(input, field) == null || text(input, field).isEmpty())) {
                        missing = field;
                    }
                }
                String code = text(input, "deliveryCode");
                String error = missing != null ? "信息不全：" + missing
                        : deliveryCodeMode && (code == null || code.isEmpty()) ? "请绑定百世快单" : null;
                if (error == null && code != null && !code.isEmpty()) {
                    try {
                        ObjectNode bind = reply();
                        bind.put("deliveryCode", code);
                        bindDeliveryCode(caller, bind);
                    } catch (Refusal refusal) {
                        error = refusal.getMessage();
                    }
                }
                if (error != null) {
                    result.put("orderId", text(input, "orderId"));
                    result.put("success", false);
                    result.put("errorCode", "DATA_FORMAT_ERROR");
                    result.put("errorDesc", error);
                    continue;
                }
                ObjectNode order = input.deepCopy();
                long id = orders.size() + 1;
                order.put("id", id);
                if (!order.hasNonNull("orderId")) {
                    order.put("orderId", "SO" + String.format("%08d", id));
                }
                order.put("orderSource", source);
                order.put("userId", caller.id);
                order.put("mainId", companyId(caller));
                order.put("username", caller.username);
                order.put("createTime", format(new Date()));
                order.put("shippingStatus", draft ? "NEWDRAFT" : code != null && !code.isEmpty() ? "BOUND" : "NEEDDELIVERYCODE");
                orders.add(order);
                if (code != null && !code.isEmpty()) {
                    boundCodes.put(code, id);
                }
                if (print && !draft) {
                    print(order, machineCode);
                    printed.add(order);
                }
                result.put("id", id);
                result.put("orderId", order.path("orderId").asText());
                result.put("deliveryCode", code);
                result.put("success", true);
                result.put("logisticsProviderCode", order.path("logisticsProviderCode").asText("HTKY"));
                result.put("logisticsMailNo", text(order, "mailNo"));
            }
        }
        if ("bluetooth".equals(machineCode) && !printed.isEmpty()) {
            reply.put("serverPrintRequest", printCommands(printed));
        }
        return reply;
    }

    private ObjectNode printOrderDetail(Account caller, JsonNode body) throws Refusal {
        return saveOrders(caller, text(body, "machineCode"), body.path("orders"), body.path("print").asBoolean(false),
                body.path("draft").asBoolean(false), body.path("deliveryCodeMode").asBoolean(false),
                text(body, "orderSource"));
    }

    private ObjectNode rlszCommonPrint(Account caller, JsonNode body) throws Refusal {
        JsonNode detail = body.path("orderDetail");
        return saveOrders(caller, text(body, "machineCode"), detail.path("orders"), detail.path("print").asBoolean(false),
                detail.path("draft").asBoolean(false), detail.path("deliveryCodeMode").asBoolean(false),
                text(detail, "orderSource"));
    }

    /** Prints the bottom copies of orders already saved (matched by id or orderId) on the machine. */
    private ObjectNode directPrintBottomOrders(Account caller, JsonNode body) throws Refusal {
        String machineCode = text(body, "machineCode");
        checkMachine(caller, machineCode);
        List<ObjectNode> printed = new ArrayList<>();
        synchronized (orders) {
            for (JsonNode wanted : body.path("shippingRequestList")) {
                for (ObjectNode order : orders) {
                    if (order.path("mainId").asLong() == companyId(caller)
                            && (order.path("id").asLong() == wanted.path("id").asLong(-1)
                            || order.path("orderId").asText().equals(text(wanted, "orderId")))) {
                        print(order, machineCode);
                        printed.add(order);
                    }
                }
            }
        }
        if (printed.isEmpty()) {
            throw new Refusal("INVALID_OPERATION", "未找到要打印的订单");
        }
        ObjectNode reply = reply();
        if ("bluetooth".equals(machineCode)) {
            reply.put("serverPrintRequest", printCommands(printed));
        }
        return reply;
    }

    private static final java.util.regex.Pattern PHONE =
            java.util.regex.Pattern.compile("(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})");
    private static final java.util.regex.Pattern REGION = java.util.regex.Pattern.compile(
            "^(北京市|上海市|天津市|重庆市|.{2,7}?(?:省|自治区))?(.{2,8}?(?:市|自治州|州|盟))?(.{1,8}?(?:区|县|旗|市))?(.*)$");

    /**
     * Reads one pasted address: the phone (mobile or landline), the name (a short part besides the
     * address) and the address split into province, city, district and the rest; a municipality is
     * its own city. A uuid names the parse (the order sent from it carries it).
     */
    private ObjectNode parseAddress(Account caller, JsonNode body) throws Refusal {
        String full = text(body, "fullAddress");
        if (full == null || full.trim().isEmpty()) {
            throw new Refusal("DATA_FORMAT_ERROR", "地址信息为空");
        }
        java.util.regex.Matcher phone = PHONE.matcher(full);
        String number = phone.find() ? phone.group(1) : null;
        String rest = number == null ? full : full.replace(number, " ");
        String name = null;
        String place = "";
        StringBuilder remark = new StringBuilder();
        for (String part : rest.split("[\\s,，;；:：]+")) {
            if (part.isEmpty() || part.matches("(姓名|电话|手机|收件人|寄件人|地址)")) {
                continue;
            }
            if (part.matches(".*(省|市|区|县|路|街|号|镇|村).*") && part.length() > place.length()) {
                if (!place.isEmpty()) {
                    remark.append(place);
                }
                place = part;
            } else if (name == null && part.length() <= 5) {
                name = part;
            } else {
                remark.append(part);
            }
        }
        java.util.regex.Matcher region = REGION.matcher(place);
        ObjectNode address = reply();
        address.put("name", name);
        if (number != null) {
            address.put(number.startsWith("1") ? "mobile" : "phone", number.replace("-", ""));
        }
        if (region.matches()) {
            String province = region.group(1);
            String city = region.group(2);
            String district = region.group(3);
            if (province != null && province.matches("北京市|上海市|天津市|重庆市")
                    && (city == null || !city.equals(province))) {
                district = district == null && city != null ? city : district;
                city = province;
            }
            address.put("province", province);
            address.put("city", city);
            address.put("district", district);
            address.put("address", region.group(4));
        } else {
            address.put("address", place);
        }
        address.put("addressType", "RECEIVE");
        ObjectNode reply = reply();
        reply.set("address", address);
        reply.put("remark", remark.toString());
        reply.put("uuid", UUID.randomUUID().toString());
        return reply;
    }

    /** Keeps the photo of a paper bill (base64) under its bill code. */
    private ObjectNode uploadRecordImg(Account caller, JsonNode body) throws Refusal {
        String billCode = text(body, "billCode");
        String image = text(body, "base64");
        if (billCode == null || billCode.isEmpty() || image == null || image.isEmpty()) {
            throw new Refusal("DATA_FORMAT_ERROR", "单号和图片不能为空");
        }
        recordImages.put(billCode, image);
        return reply();
    }
}
