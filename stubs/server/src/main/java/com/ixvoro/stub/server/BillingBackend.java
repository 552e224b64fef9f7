/*
 * Orders exist only in an in-memory map, numbered "R", then the site code, then a zero-padded
 * counter (site 12 and the first order give R12000001). The app's requests create orders and poll
 * them, and a test inspects them through orderNumbers and marks them paid through setPaid.
 */
package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the billing side of the message-package purchase (Alipay, WeChat) and for the
 * payment pages those services show (path pay/ of the stand-in). Every payment stays unpaid: only
 * a test's own call, {@link #setPaid}, makes one paid; no request can.
 * <ul>
 * <li>RechargePackage/AcrossServiceSiteCreateOrder {DealType, PackageId, ServiceProvideCode,
 * ServiceSiteCode}: a new order of the logged-in site. ALIONLINE answers the deal type
 * AliCodeToOnline with the address of the order's payment page as the code the Alipay app opens
 * (the SDK's PayTask would reach Alipay's own gateway, which no setting points elsewhere); WXH5
 * answers the WeChat H5 form whose mweburl is that page; BESTWALLETPAY answers the order number
 * (the wallet server takes the payment);</li>
 * <li>RechargePackage/GetRechargeStatus {orderNumber}: {rechargeStatus}, 1 when paid, else 0;</li>
 * <li>pay/{alipay|wechat}/{orderNumber}: the order's payment page, saying whether it is paid.</li>
 * </ul>
 */
public class BillingBackend {

    /** The order is not one of the caller's site, or unknown. */
    public static final int ERROR_ORDER = 6001;
    /** The deal type is none the billing takes. */
    public static final int ERROR_DEAL_TYPE = 6002;

    static class Order {
        final String orderNumber;
        final String siteCode;
        final String dealType;
        final String packageId;
        final String forProvideCode;
        final String forSiteCode;
        final long createdTime = System.currentTimeMillis();
        volatile boolean paid;

        Order(String orderNumber, String siteCode, String dealType, String packageId, String forProvideCode, String forSiteCode) {
            this.orderNumber = orderNumber;
            this.siteCode = siteCode;
            this.dealType = dealType;
            this.packageId = packageId;
            this.forProvideCode = forProvideCode;
            this.forSiteCode = forSiteCode;
        }
    }

    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextNumber = new AtomicLong(1);
    private volatile String baseUrl = "";

    /** The stand-in's own address (ending in '/'), for the payment pages' addresses. */
    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    Object createOrder(String siteCode, StubServer.Request request) throws StationBackend.Failure {
        String dealType = request.text("DealType");
        String packageId = request.text("PackageId");
        if (packageId == null || packageId.isEmpty()) {
            throw new StationBackend.Failure(ERROR_ORDER, "请选择套餐");
        }
        String channel = "ALIONLINE".equals(dealType) ? "alipay" : "WXH5".equals(dealType) ? "wechat"
                : "BESTWALLETPAY".equals(dealType) ? "wallet" : null;
        if (channel == null) {
            throw new StationBackend.Failure(ERROR_DEAL_TYPE, "不支持的支付方式");
        }
        String orderNumber = String.format("R%s%06d", siteCode, nextNumber.getAndIncrement());
        orders.put(orderNumber, new Order(orderNumber, siteCode, dealType, packageId,
                request.text("ServiceProvideCode"), request.text("ServiceSiteCode")));
        String page = baseUrl + "pay/" + channel + "/" + orderNumber;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("orderNumber", orderNumber);
        switch (channel) {
            case "alipay":
                result.put("realDealType", "AliCodeToOnline");
                result.put("data", page);
                break;
            case "wechat":
                result.put("realDealType", "WXH5");
                // The prepay_id here is just the stub's own order number, whereas WeChat Pay
                // issues its own prepay_id; the mweburl points at this stub's payment page, not at
                // a WeChat page.
                result.put("data", "prepay_id=" + orderNumber + "&mweburl=" + URLEncoder.encode(page, StandardCharsets.UTF_8));
                break;
            default:
                result.put("realDealType", "BESTWALLETPAY");
                result.put("data", orderNumber);
        }
        return result;
    }

    Object orderStatus(String siteCode, StubServer.Request request) throws StationBackend.Failure {
        Order order = find(request.text("orderNumber"));
        if (order == null || !order.siteCode.equals(siteCode)) {
            throw new StationBackend.Failure(ERROR_ORDER, "订单不存在");
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("rechargeStatus", order.paid ? 1 : 0);
        return result;
    }

    void handle(HttpExchange exchange, String action) throws IOException {
        String[] parts = action.split("/");
        Order order = parts.length == 2 ? find(parts[1]) : null;
        if (order == null || !parts[0].equals("alipay") && !parts[0].equals("wechat")) {
            Exchanges.send(exchange, 404, null, null);
            return;
        }
        Exchanges.html(exchange, "alipay".equals(parts[0]) ? "支付宝支付" : "微信支付",
                "<p>订单 " + order.orderNumber + "</p><p>" + (order.paid ? "已支付" : "待支付") + "</p>");
    }

    /** The orders, for the recharge history. */
    java.util.Collection<Order> orders() {
        return orders.values();
    }

    private Order find(String orderNumber) {
        return orderNumber == null ? null : orders.get(orderNumber);
    }

    /** Makes the order paid: for a test only (no request of the app can). */
    public void setPaid(String orderNumber) {
        orders.get(orderNumber).paid = true;
    }

    /** The orders made so far, oldest first. */
    public List<String> orderNumbers() {
        List<String> numbers = new ArrayList<>(orders.keySet());
        numbers.sort(null);
        return numbers;
    }
}
