package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, wallet part: the wallet's records, withdrawal (an order on the
 * business server, paid out on the wallet server with the trade password), the trade password and
 * the wallet's SMS code, the bound WeChat/Alipay accounts, and the recharge packages of a site
 * bought across sites: paying from the wallet runs here for real; an order to be paid by Alipay or
 * WeChat stays unpaid (the billing stand-in answers those). Also the SMS savings of the site.
 * <p>
 * The app sends the trade password signed: MD5 of walletUserId + password, upper-case hex.
 */
class WalletActions {

    /** Wrong trade password. */
    static final int ERROR_TRADE_PASSWORD = 4002;
    /** Wrong or used-up wallet SMS code. */
    static final int ERROR_WALLET_SMS = 4003;
    /** Not enough usable balance. */
    static final int ERROR_BALANCE = 4004;
    /** An amount, account or order the wallet refuses. */
    static final int ERROR_ORDER = 4005;

    static final double WITHDRAW_RATE = 0.006;
    static final double WITHDRAW_MIN = 1;
    static final double WITHDRAW_MAX = 5000;

    /** Recharge order states: created (unpaid), paid, recharged, failed. */
    static final int ORDER_UNPAID = 0;
    static final int ORDER_RECHARGED = 2;

    /**
     * A line of the wallet's records: tradeType 0 a package bought, 1 a withdrawal, 2 a
     * shipment; tradeStatus 1 succeeded.
     */
    static class Trace {
        final int tradeType;
        final double totalAmount;
        final StationBackend.Site site;
        final String packageName;
        final String withdrawType;
        final long payTime;
        final String orderNumber = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        double serviceFee;
        int tradeStatus = 1;

        Trace(int tradeType, double totalAmount, StationBackend.Site site, String packageName, String withdrawType, long payTime) {
            this.tradeType = tradeType;
            this.totalAmount = totalAmount;
            this.site = site;
            this.packageName = packageName;
            this.withdrawType = withdrawType;
            this.payTime = payTime;
            if (tradeType == 1) {
                serviceFee = Math.round(totalAmount * WITHDRAW_RATE * 100) / 100.0;
            }
        }
    }

    /** A recharge package a site can buy: rechargeType 1 SMS, 2 voice calls. */
    static class Package {
        final String packageId;
        final String name;
        final int rechargeType;
        final double price;
        final double originalPrice;
        final int smsNumber;
        final int voiceCount;

        Package(String packageId, String name, int rechargeType, double price, double originalPrice, int smsNumber, int voiceCount) {
            this.packageId = packageId;
            this.name = name;
            this.rechargeType = rechargeType;
            this.price = price;
            this.originalPrice = originalPrice;
            this.smsNumber = smsNumber;
            this.voiceCount = voiceCount;
        }
    }

    /** An order: a withdrawal (pkg null) or a package for a site. */
    static class Order {
        String orderNumber = "O" + UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        final StationBackend.User user;
        final String dealType;
        final double amount;
        final Package pkg;
        final StationBackend.Site site;
        long createdTime = System.currentTimeMillis();
        Long payTime;
        int status = ORDER_UNPAID;

        Order(StationBackend.User user, String dealType, double amount, Package pkg, StationBackend.Site site) {
            this.user = user;
            this.dealType = dealType;
            this.amount = amount;
            this.pkg = pkg;
            this.site = site;
        }
    }

    private final StationBackend backend;
    private final List<Package> packages = new ArrayList<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    WalletActions(StationBackend backend) {
        this.backend = backend;
        packages.add(new Package("PK01", "短信套餐300条", 1, 15, 18, 300, 0));
        packages.add(new Package("PK02", "短信套餐1000条", 1, 45, 60, 1000, 0));
        packages.add(new Package("PK03", "云呼套餐200次", 2, 20, 20, 0, 200));
    }

    void register() {
        Map<String, StationBackend.Handler> biz = backend.bizHandlers;
        biz.put("lqapi/LqWallet/GetWalletTraceList", this::traces);
        biz.put("lqapi/LqWallet/GetWithDrawRate", this::withdrawRate);
        biz.put("lqapi/LqWallet/CreateWalletOrder", this::createWithdrawOrder);
        biz.put("lqapi/RechargePackage/GetAllPackageList", this::packageList);
        biz.put("lqapi/RechargePackage/AcrossServiceSiteCreateOrder", this::createPackageOrder);
        biz.put("lqapi/RechargePackage/GetRechargeStatus", this::rechargeStatus);
        biz.put("lqapi/RechargePackage/GetRechargeOrderList", this::rechargeOrders);
        biz.put("app/lq/api/smsRepayDisplay", this::savings);
        biz.put("app/lq/api/checkRepayRecord", this::savingsTotal);
        biz.put("app/lq/api/getArrearsShareAccount", this::shareAccount);
        Map<String, StationBackend.Handler> wallet = backend.walletHandlers;
        wallet.put("user/updatepasswd", this::updatePassword);
        wallet.put("user/alipayauthaccountsignstr", this::alipayAuthString);
        wallet.put("validate/checkpassword", this::checkPassword);
        wallet.put("validate/sendsms", this::sendSms);
        wallet.put("validate/checksms", this::checkSms);
        wallet.put("pay/withdraw", this::withdraw);
        wallet.put("pay/wallet", this::payOrder);
        wallet.put("payment/bindweixin", this::bindWeixin);
        wallet.put("payment/bindalipay", this::bindAlipay);
        wallet.put("payment/unbind", this::unbind);
    }

    /**
     * The trade password as the app sends it: MD5 of walletUserId + password, upper-case hex.
     */
    static String sign(String walletUserId, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((walletUserId + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString().toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkTradePassword(StationBackend.Wallet wallet, String signed) throws StationBackend.Failure {
        if (wallet.tradePasswordSign == null || !wallet.tradePasswordSign.equals(signed)) {
            throw new StationBackend.Failure(ERROR_TRADE_PASSWORD, "交易密码错误");
        }
    }

    private static ObjectNode traceNode(Trace trace) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("serviceSiteName", trace.site == null ? null : trace.site.siteName);
        item.put("serviceSiteCode", trace.site == null ? null : trace.site.siteCode);
        item.put("orderNumber", trace.orderNumber);
        item.put("tradingNumber", trace.orderNumber);
        item.put("totalAmount", trace.totalAmount);
        item.put("tradeType", trace.tradeType);
        item.put("tradeStatus", trace.tradeStatus);
        item.put("packaheName", trace.packageName);
        item.put("serviceFee", trace.serviceFee);
        item.put("paidAmount", Math.round((trace.totalAmount - trace.serviceFee) * 100) / 100.0);
        item.put("payTime", trace.payTime);
        item.put("withdrawType", trace.withdrawType);
        return item;
    }

    /**
     * The wallet's records, newest first, filtered by tradeType, the sites of serviceSiteList and
     * payTimeBegin..payTimeEnd (seconds); one page and the sums of income (withdrawals aside) and expenses.
     */
    private Object traces(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        JsonNode type = request.body.path("tradeType");
        List<String> siteCodes = new ArrayList<>();
        for (JsonNode site : request.body.path("serviceSiteList")) {
            siteCodes.add(site.path("serviceSiteCode").asText());
        }
        // The app sends the time range in seconds; records keep milliseconds
        long begin = request.number("payTimeBegin") * 1000;
        long end = request.number("payTimeEnd") > 0 ? request.number("payTimeEnd") * 1000 + 999 : 0;
        List<Trace> matches = new ArrayList<>();
        synchronized (user.wallet.traces) {
            for (Trace trace : user.wallet.traces) {
                if ((type.isNumber() && type.asInt() != trace.tradeType)
                        || (!siteCodes.isEmpty() && (trace.site == null || !siteCodes.contains(trace.site.siteCode)))
                        || (begin > 0 && trace.payTime < begin) || (end > 0 && trace.payTime > end)) {
                    continue;
                }
                matches.add(trace);
            }
        }
        matches.sort((a, b) -> Long.compare(b.payTime, a.payTime));
        int size = (int) Math.max(1, request.number("size"));
        int page = (int) Math.max(1, request.number("page"));
        double expenses = 0;
        for (Trace trace : matches) {
            expenses += trace.tradeStatus == 1 ? trace.totalAmount : 0;
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("total", matches.size());
        result.put("pages", (matches.size() + size - 1) / size);
        ArrayNode list = result.putArray("walletTraceList");
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) {
            list.add(traceNode(matches.get(i)));
        }
        ObjectNode summary = result.putObject("walletTraceSummary");
        summary.put("expenses", String.format(Locale.ROOT, "%.2f", expenses));
        summary.put("income", "0.00");
        return result;
    }

    private Object withdrawRate(StubServer.Request request) throws StationBackend.Failure {
        backend.session(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("maxWithDrawAmount", String.valueOf((int) WITHDRAW_MAX));
        result.put("minWithDrawAmount", String.valueOf((int) WITHDRAW_MIN));
        result.put("withDrawRate", String.valueOf(WITHDRAW_RATE));
        return result;
    }

    /**
     * A withdrawal order (businessType 1) of totalFee to the bound WeChat (WXBAR) or Alipay
     * (ALIBAR) account; pay/withdraw pays it out.
     */
    private Object createWithdrawOrder(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        StationBackend.Wallet wallet = user.wallet;
        if (wallet.status != 1) {
            throw new StationBackend.Failure(StationBackend.ERROR_WALLET_CLOSED, "钱包未开通");
        }
        String dealType = request.text("dealType");
        double amount = request.body.path("totalFee").asDouble();
        if (request.number("businessType") != 1) {
            throw new StationBackend.Failure(ERROR_ORDER, "不支持的业务类型");
        }
        if ("WXBAR".equals(dealType) ? wallet.weixinAccount == null
                : !"ALIBAR".equals(dealType) || wallet.alipayAccount == null) {
            throw new StationBackend.Failure(ERROR_ORDER, "未绑定提现账户");
        }
        if (amount < WITHDRAW_MIN || amount > WITHDRAW_MAX) {
            throw new StationBackend.Failure(ERROR_ORDER, "提现金额须在" + (int) WITHDRAW_MIN + "到" + (int) WITHDRAW_MAX + "元之间");
        }
        if (amount > wallet.balance) {
            throw new StationBackend.Failure(ERROR_BALANCE, "提现余额不足");
        }
        Order order = new Order(user, dealType, amount, null, null);
        orders.put(order.orderNumber, order);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("orderNumber", order.orderNumber);
        return result;
    }

    private Order unpaidOrder(StationBackend.User user, String orderNumber, boolean withdrawal) throws StationBackend.Failure {
        Order order = orderNumber == null ? null : orders.get(orderNumber);
        if (order == null || order.user != user || (order.pkg == null) != withdrawal) {
            throw new StationBackend.Failure(ERROR_ORDER, "订单不存在");
        }
        if (order.status != ORDER_UNPAID) {
            throw new StationBackend.Failure(ERROR_ORDER, "订单已支付");
        }
        return order;
    }

    /**
     * Pays a withdrawal order out of the usable balance, with the trade password.
     */
    private Object withdraw(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.walletUser(request);
        StationBackend.Wallet wallet = user.wallet;
        synchronized (wallet) {
            Order order = unpaidOrder(user, request.text("orderId"), true);
            checkTradePassword(wallet, request.text("tradePassword"));
            if (order.amount > wallet.balance) {
                throw new StationBackend.Failure(ERROR_BALANCE, "提现余额不足");
            }
            wallet.balance = Math.round((wallet.balance - order.amount) * 100) / 100.0;
            order.status = ORDER_RECHARGED;
            order.payTime = System.currentTimeMillis();
            wallet.traces.add(new Trace(1, order.amount, null, null, order.dealType, order.payTime));
        }
        return null;
    }

    /**
     * Sets the trade password: the first one freely, later ones with the old password
     * (OldTradePassword) or the wallet's SMS code (Code).
     */
    private Object updatePassword(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.walletUser(request);
        StationBackend.Wallet wallet = user.wallet;
        String signed = request.text("NewTradePassword");
        if (signed == null || signed.isEmpty()) {
            throw new StationBackend.Failure(ERROR_TRADE_PASSWORD, "请输入交易密码");
        }
        synchronized (wallet) {
            String old = request.text("OldTradePassword");
            String code = request.text("Code");
            if (old != null) {
                checkTradePassword(wallet, old);
            } else if (code != null) {
                if (!code.equals(wallet.smsCode)) {
                    throw new StationBackend.Failure(ERROR_WALLET_SMS, "验证码错误");
                }
                wallet.smsCode = null;
            } else if (wallet.hasPaymentCode) {
                throw new StationBackend.Failure(ERROR_TRADE_PASSWORD, "请先验证原交易密码或短信验证码");
            }
            wallet.tradePasswordSign = signed;
            wallet.hasPaymentCode = true;
        }
        return null;
    }

    private Object checkPassword(StubServer.Request request) throws StationBackend.Failure {
        checkTradePassword(backend.walletUser(request).wallet, request.text("Password"));
        return null;
    }

    /**
     * Sends a new 6-digit code to the wallet's phone (the user's mobile); the stand-in keeps it
     * (see {@link StationBackend#walletSmsCode}).
     */
    private Object sendSms(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Wallet wallet = backend.walletUser(request).wallet;
        wallet.smsCode = String.format("%06d", random.nextInt(1_000_000));
        return null;
    }

    private Object checkSms(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.walletUser(request);
        String code = request.text("Code");
        if (code == null || !code.equals(user.wallet.smsCode)
                || (request.text("PhoneNumber") != null && !request.text("PhoneNumber").equals(user.userName))) {
            throw new StationBackend.Failure(ERROR_WALLET_SMS, "验证码错误");
        }
        return null;
    }

    /**
     * The auth string the Alipay SDK signs the wallet user in with, for binding his account.
     */
    private Object alipayAuthString(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.walletUser(request);
        return "apiname=com.alipay.account.auth&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + user.wallet.walletUserId
                + "-" + System.currentTimeMillis();
    }

    private static String accountOf(String code) throws StationBackend.Failure {
        if (code == null || code.isEmpty()) {
            throw new StationBackend.Failure(ERROR_ORDER, "授权失败");
        }
        return code;
    }

    private Object bindWeixin(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Wallet wallet = backend.walletUser(request).wallet;
        wallet.weixinAccount = accountOf(request.text("WeixinCode"));
        wallet.weixinName = "微信用户" + wallet.weixinAccount.substring(Math.max(0, wallet.weixinAccount.length() - 4));
        return null;
    }

    private Object bindAlipay(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Wallet wallet = backend.walletUser(request).wallet;
        wallet.alipayAccount = accountOf(request.text("AuthCode"));
        wallet.alipayName = "支付宝用户" + wallet.alipayAccount.substring(Math.max(0, wallet.alipayAccount.length() - 4));
        return null;
    }

    /**
     * Unbinds the WeChat ("微信"/"weixin") or Alipay account, with the trade password.
     */
    private Object unbind(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Wallet wallet = backend.walletUser(request).wallet;
        checkTradePassword(wallet, request.text("password"));
        String platform = String.valueOf(request.text("platformname")).toLowerCase(Locale.ROOT);
        if (platform.contains("微信") || platform.contains("weixin") || platform.contains("wechat")) {
            wallet.weixinAccount = null;
            wallet.weixinName = null;
        } else if (platform.contains("支付宝") || platform.contains("alipay")) {
            wallet.alipayAccount = null;
            wallet.alipayName = null;
        } else {
            throw new StationBackend.Failure(ERROR_ORDER, "未知的账户类型");
        }
        return null;
    }

    private Object packageList(StubServer.Request request) throws StationBackend.Failure {
        backend.siteSession(request);
        JsonNode type = request.body.path("rechargeType");
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        int sorting = 0;
        for (Package pkg : packages) {
            if (type.isNumber() && type.asInt() != pkg.rechargeType) {
                continue;
            }
            ObjectNode item = result.addObject();
            item.put("packageId", pkg.packageId);
            item.put("packageName", pkg.name);
            item.put("originalPrice", pkg.originalPrice);
            item.put("price", pkg.price);
            item.put("smsNumber", pkg.smsNumber);
            item.put("voiceCount", pkg.voiceCount);
            item.put("sortingNum", sorting++);
            item.put("rechargeType", pkg.rechargeType);
            item.put("description", pkg.name);
        }
        return result;
    }

    /**
     * An order of a package for one of the user's sites (ServiceProvideCode, ServiceSiteCode),
     * to be paid by DealType: BESTWALLETPAY from the wallet (pay/wallet), ALIONLINE or WXH5 by
     * the billing stand-in ({@link BillingBackend}, which keeps those orders). data carries the
     * order number that pay/wallet takes.
     */
    private Object createPackageOrder(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        StationBackend.Site site = backend.findSite(user, request.text("ServiceProvideCode"), request.text("ServiceSiteCode"));
        Package pkg = null;
        for (Package candidate : packages) {
            if (candidate.packageId.equals(request.text("PackageId"))) {
                pkg = candidate;
            }
        }
        if (pkg == null) {
            throw new StationBackend.Failure(ERROR_ORDER, "套餐不存在");
        }
        String dealType = request.text("DealType");
        if (dealType == null || !(dealType.equalsIgnoreCase("BESTWALLETPAY") || dealType.equalsIgnoreCase("ALIONLINE")
                || dealType.equalsIgnoreCase("WXH5"))) {
            throw new StationBackend.Failure(ERROR_ORDER, "不支持的支付方式");
        }
        if (dealType.equalsIgnoreCase("BESTWALLETPAY") && user.wallet.status != 1) {
            throw new StationBackend.Failure(StationBackend.ERROR_WALLET_CLOSED, "钱包未开通");
        }
        if (!dealType.equalsIgnoreCase("BESTWALLETPAY")) {
            return backend.billing.createOrder(site.siteCode, request);
        }
        Order order = new Order(user, dealType.toUpperCase(Locale.ROOT), pkg.price, pkg, site);
        orders.put(order.orderNumber, order);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("orderNumber", order.orderNumber);
        result.put("realDealType", order.dealType);
        result.put("data", order.orderNumber);
        return result;
    }

    /**
     * Pays a package order from the wallet with the trade password: the balance goes down, the
     * site gets the package at once and the wallet a record.
     */
    private Object payOrder(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.walletUser(request);
        StationBackend.Wallet wallet = user.wallet;
        synchronized (wallet) {
            Order order = unpaidOrder(user, request.text("orderid"), false);
            if (!order.dealType.equals("BESTWALLETPAY")) {
                throw new StationBackend.Failure(ERROR_ORDER, "该订单不是钱包支付");
            }
            checkTradePassword(wallet, request.text("TradePassword"));
            if (order.amount > wallet.balance) {
                throw new StationBackend.Failure(ERROR_BALANCE, "钱包余额不足");
            }
            wallet.balance = Math.round((wallet.balance - order.amount) * 100) / 100.0;
            order.payTime = System.currentTimeMillis();
            order.status = ORDER_RECHARGED;
            order.site.smsBalance += order.pkg.smsNumber;
            order.site.voiceBalance += order.pkg.voiceCount;
            wallet.traces.add(new Trace(0, order.amount, order.site, order.pkg.name, null, order.payTime));
        }
        return null;
    }

    private Object rechargeStatus(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        Order order = orders.get(String.valueOf(request.text("orderNumber")));
        if (order == null) {
            return backend.billing.orderStatus(backend.siteSession(request).site.siteCode, request);
        }
        if (order.user != user || order.pkg == null) {
            throw new StationBackend.Failure(ERROR_ORDER, "订单不存在");
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("rechargeStatus", order.status);
        return result;
    }

    /**
     * The package orders of the session's site in the month ("yyyy-MM", all when missing), paid
     * from the wallet or by Alipay or WeChat (kept by the billing stand-in: recharged once paid
     * there), newest first; one page, and per day the sums paid.
     */
    private Object rechargeOrders(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        String month = request.text("month");
        java.text.SimpleDateFormat monthFormat = new java.text.SimpleDateFormat("yyyy-MM", Locale.ROOT);
        java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        List<Order> all = new ArrayList<>(orders.values());
        for (BillingBackend.Order billed : backend.billing.orders()) {
            for (Package pkg : packages) {
                if (pkg.packageId.equals(billed.packageId) && billed.siteCode.equals(session.site.siteCode)) {
                    Order order = new Order(session.user, billed.dealType, pkg.price, pkg, session.site);
                    order.orderNumber = billed.orderNumber;
                    order.createdTime = billed.createdTime;
                    order.status = billed.paid ? ORDER_RECHARGED : ORDER_UNPAID;
                    all.add(order);
                }
            }
        }
        List<Order> matches = new ArrayList<>();
        for (Order order : all) {
            if (order.site == session.site && (month == null || month.isEmpty()
                    || month.equals(monthFormat.format(new java.util.Date(order.createdTime))))) {
                matches.add(order);
            }
        }
        matches.sort((a, b) -> Long.compare(b.createdTime, a.createdTime));
        int size = (int) Math.max(1, request.number("size"));
        int page = (int) Math.max(1, request.number("page"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("records", matches.size());
        result.put("total", (matches.size() + size - 1) / size);
        ArrayNode rows = result.putArray("rows");
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) {
            Order order = matches.get(i);
            ObjectNode row = rows.addObject();
            row.put("packageName", order.pkg.name);
            row.put("packageId", order.pkg.packageId);
            row.put("tradingNumber", order.orderNumber);
            row.put("orderNumber", order.orderNumber);
            row.put("dealType", order.dealType);
            row.put("description", order.pkg.name);
            row.put("totalFee", order.amount);
            row.put("createdTime", order.createdTime);
            if (order.payTime != null) {
                row.put("payTime", order.payTime);
            }
            row.put("orderStatus", order.status);
            row.put("voiceCount", order.pkg.voiceCount);
            row.put("smsCount", order.pkg.smsNumber);
            row.put("isRepush", 0);
        }
        Map<String, double[]> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Order order : matches) {
            if (order.status == ORDER_RECHARGED) {
                double[] sums = days.computeIfAbsent(dayFormat.format(new java.util.Date(order.createdTime)), d -> new double[2]);
                sums[0] += order.amount;
                sums[1] += order.pkg.originalPrice - order.amount;
            }
        }
        ArrayNode summary = result.putArray("summary");
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            ObjectNode item = summary.addObject();
            item.put("date", day.getKey());
            item.put("totalFee", day.getValue()[0]);
            item.put("discountFee", day.getValue()[1]);
        }
        return result;
    }

    /**
     * The site's SMS savings in a month ("yyyy-MM"): the notices not sent because the parcel was
     * picked up by appointment first, 0.05 yuan each; per day, and the totals.
     */
    private Object savings(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        String month = request.text("month");
        java.text.SimpleDateFormat monthFormat = new java.text.SimpleDateFormat("yyyy-MM", Locale.ROOT);
        java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        long yesterdayStart = startOfDay(System.currentTimeMillis()) - 24L * 60 * 60 * 1000;
        int yesterdayCount = 0;
        int total = 0;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode details = result.putArray("saveDetails");
        synchronized (session.site.savings) {
            for (long[] day : session.site.savings) {
                total += day[1];
                if (day[0] >= yesterdayStart && day[0] < yesterdayStart + 24L * 60 * 60 * 1000) {
                    yesterdayCount += day[1];
                }
                if (month == null || month.isEmpty() || month.equals(monthFormat.format(new java.util.Date(day[0])))) {
                    ObjectNode item = details.addObject();
                    item.put("saveDate", day[0]);
                    item.put("saveType", "预约取件");
                    item.put("saveCount", day[1]);
                    item.put("saveFee", fee(day[1]));
                }
            }
        }
        result.put("totalSaveFee", fee(total));
        result.put("yesterdaySaveCount", yesterdayCount);
        result.put("yesterdaySaveFee", fee(yesterdayCount));
        return result;
    }

    private Object savingsTotal(StubServer.Request request) throws StationBackend.Failure {
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("totalSave", savedFee(backend.siteSession(request).site));
        return result;
    }

    /** The fee of all the site's savings records. */
    static String savedFee(StationBackend.Site site) {
        int total = 0;
        synchronized (site.savings) {
            for (long[] day : site.savings) {
                total += day[1];
            }
        }
        return fee(total);
    }

    /**
     * When the session's site ran out (errorCode), the user's other site it may share the
     * balance of: the one he administers with the most SMS left.
     */
    private Object shareAccount(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.Site best = null;
        for (Map.Entry<StationBackend.Site, Integer> entry : session.user.sites.entrySet()) {
            StationBackend.Site site = entry.getKey();
            if (site != session.site && entry.getValue() == 1 && site.smsBalance > 0
                    && (best == null || site.smsBalance > best.smsBalance)) {
                best = site;
            }
        }
        if (best == null) {
            throw new StationBackend.Failure(ERROR_BALANCE, "没有可分享余额的服务站");
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("serviceProvideCode", best.provideCode);
        result.put("serviceSiteCode", best.siteCode);
        result.put("serviceSiteName", best.siteName);
        result.put("isAdmin", 1);
        return result;
    }

    private static String fee(long count) {
        return String.format(Locale.ROOT, "%.2f", count * 0.05);
    }

    static long startOfDay(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
