package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, waybill part: a bill in the site's stock in detail, its edit
 * (receiver, shelf, remark, virtual number), its history (operate records and the logistics trace
 * built from them), its full phone, and the receiver-phone fix and resend of its notice. State:
 * the bills of {@link StationBackend.Site#stock}.
 */
class WaybillActions {

    /** No such bill in the site's stock. */
    static final int ERROR_NO_BILL = 5003;

    private static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");
    /** Shelf numbers: up to 7 digits and "-". */
    private static final Pattern SHELF_NUMBER = Pattern.compile("^[0-9-]{1,7}$");

    private final StationBackend backend;

    WaybillActions(StationBackend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, StationBackend.Handler> biz = backend.bizHandlers;
        biz.put("app/lq/api/billInfoEdit", this::editBill);
        biz.put("app/lq/api/operateRecord", this::operateRecords);
        biz.put("app/lq/api/getOrderTrace", this::logistics);
        biz.put("app/lq/api/getBillRealMobile", this::realMobile);
        biz.put("app/lq/api/billInfoReceiverPhoneEdit", this::changePhones);
        biz.put("app/lq/api/reSendFailSms", this::resend);
        biz.put("lqapi/Bill/GetLqBillDetail", this::billDetail);
        biz.put("app/lq/api/confirmPickup", this::pickupOne);
        biz.put("app/lq/api/batchPickupGoods", this::pickupMany);
        biz.put("app/lq/api/remindSearchByScanBill", this::searchInStock);
        biz.put("app/lq/api/moveShelf", this::moveShelves);
        biz.put("app/lq/api/getInfo1", this::receiversByLast4);
        biz.put("app/lq/api/removeAppointment", this::removeAppointment);
        biz.put("app/lq/api/statistics/phoneStatics", this::phoneBook);
        biz.put("app/lq/api/getAppointmentScanRateBySsCode", this::scanRates);
    }

    static StationBackend.StockBill findBill(StationBackend.Site site, String billCode, String expressCode) throws StationBackend.Failure {
        synchronized (site.stock) {
            for (StationBackend.StockBill bill : site.stock) {
                if (bill.billCode.equals(billCode) && (expressCode == null || bill.expressCode.equals(expressCode))) {
                    return bill;
                }
            }
        }
        throw new StationBackend.Failure(ERROR_NO_BILL, "运单不存在");
    }

    private static String goodsNumber(StationBackend.StockBill bill) {
        return bill.shelfName + "-" + bill.shelfNumber;
    }

    private static ObjectNode status(int code, String desc, StationBackend.StockBill bill) {
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("resultCode", code);
        result.put("resultDesc", desc);
        result.put("billCode", bill.billCode);
        result.put("expressCompanyCode", bill.expressCode);
        result.put("expressName", bill.expressName);
        result.put("receiverName", bill.receiverName);
        result.put("receiverPhone", bill.receiverPhone);
        return result;
    }

    /**
     * Saves the edit of a bill in stock: receiver, shelf and number, remark, virtual number.
     * resultCode 1 when saved; 0 with the reason when a value breaks the rules (an 11-digit
     * mobile, a shelf number of up to 7 digits and "-"), and nothing changes.
     */
    private Object editBill(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = findBill(session.site, request.text("billCode"), request.text("expressCode"));
        synchronized (session.site.stock) {
            String phone = request.text("receiverPhone");
            String shelfName = request.text("shelfName");
            String shelfNum = request.text("shelfNum");
            if (phone != null && !phone.equals(bill.receiverPhone) && !MOBILE.matcher(phone).matches()) {
                return status(0, "手机号码不符合规则", bill);
            }
            if (shelfNum != null && !SHELF_NUMBER.matcher(shelfNum).matches()) {
                return status(0, "编号不符合规则", bill);
            }
            StringBuilder changes = new StringBuilder();
            if (phone != null && !phone.equals(bill.receiverPhone)) {
                changes.append("手机号").append(bill.receiverPhone).append("改为").append(phone).append("；");
                bill.receiverPhone = phone;
            }
            String name = request.text("receiverName");
            if (name != null && !name.equals(bill.receiverName)) {
                changes.append("收件人改为").append(name).append("；");
                bill.receiverName = name;
            }
            if ((shelfName != null && !shelfName.equals(bill.shelfName)) || (shelfNum != null && !shelfNum.equals(bill.shelfNumber))) {
                String old = goodsNumber(bill);
                bill.shelfName = shelfName != null ? shelfName : bill.shelfName;
                bill.shelfNumber = shelfNum != null ? shelfNum : bill.shelfNumber;
                changes.append("编号").append(old).append("改为").append(goodsNumber(bill)).append("；");
            }
            String remark = request.text("remark");
            if (remark != null && !remark.equals(bill.remark)) {
                changes.append("备注改为").append(remark).append("；");
                bill.remark = remark;
            }
            String virtual = request.text("virtualNumber");
            if (virtual != null && !virtual.equals(bill.virtualNumber)) {
                changes.append("虚拟号改为").append(virtual).append("；");
                bill.virtualNumber = virtual;
            }
            if (changes.length() > 0) {
                bill.records.add(new StationBackend.BillRecord("修改", changes.toString(), System.currentTimeMillis(), session.user));
            }
        }
        return status(1, "保存成功", bill);
    }

    private Object operateRecords(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = findBill(session.site, request.text("billCode"), request.text("expressCode"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("expressCode", bill.expressCode);
        result.put("billCode", bill.billCode);
        ArrayNode records = result.putArray("records");
        synchronized (session.site.stock) {
            // Newest first: the screen marks the first as the latest
            for (int i = bill.records.size() - 1; i >= 0; i--) {
                StationBackend.BillRecord record = bill.records.get(i);
                ObjectNode item = records.addObject();
                item.put("content", record.content);
                item.put("operate", record.operate);
                item.put("time", record.time);
                ObjectNode user = item.putObject("user");
                user.put("userCode", record.user.userCode);
                user.put("mobile", record.user.mobile());
                user.put("userName", record.user.nickName);
                user.put("userId", record.user.userId);
                user.put("staffName", record.user.nickName);
            }
        }
        return result;
    }

    /**
     * The bill's trace: its records at the site, newest first.
     */
    private Object logistics(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = findBill(session.site, request.text("billCode"), request.text("expressCode"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("logisticProviderID", bill.expressCode);
        result.put("mailNo", bill.billCode);
        result.put("status", "已入库");
        result.putNull("reason");
        ArrayNode traces = result.putArray("traces");
        synchronized (session.site.stock) {
            for (int i = bill.records.size() - 1; i >= 0; i--) {
                StationBackend.BillRecord record = bill.records.get(i);
                ObjectNode item = traces.addObject();
                item.put("acceptTime", format.format(new Date(record.time)));
                item.put("acceptAddress", session.site.siteName);
                item.put("scanType", record.operate);
                item.put("remark", record.content);
            }
        }
        return result;
    }

    private Object realMobile(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = findBill(session.site, request.text("billCode"), request.text("expressCode"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("receiverPhone", bill.receiverPhone);
        return result;
    }

    private static ObjectNode sendResult(StationBackend.StockBill bill, String billCode, String expressCode, boolean success, String message) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("success", success);
        item.put("billCode", bill == null ? billCode : bill.billCode);
        item.put("expressCode", bill == null ? expressCode : bill.expressCode);
        item.put("messageType", "text");
        item.put("message", message);
        item.putArray("contents");
        return item;
    }

    /**
     * Gives each bill of waybills its newPhone (an 11-digit mobile) and queues its notice again;
     * one result per bill.
     */
    private Object changePhones(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (JsonNode item : request.body.path("waybills")) {
            String billCode = item.path("billCode").asText();
            String expressCode = item.path("expressCode").asText();
            String phone = item.path("newPhone").asText("");
            StationBackend.StockBill bill;
            try {
                bill = findBill(session.site, billCode, expressCode);
            } catch (StationBackend.Failure failure) {
                result.add(sendResult(null, billCode, expressCode, false, failure.getMessage()));
                continue;
            }
            if (!MOBILE.matcher(phone).matches()) {
                result.add(sendResult(bill, billCode, expressCode, false, "手机号码不符合规则"));
                continue;
            }
            synchronized (session.site.stock) {
                bill.records.add(new StationBackend.BillRecord("修改", "手机号" + bill.receiverPhone + "改为" + phone,
                        System.currentTimeMillis(), session.user));
                bill.receiverPhone = phone;
            }
            result.add(sendResult(bill, billCode, expressCode, true, "已重新发送通知"));
        }
        return result;
    }

    /**
     * Sends the failed notices of the bills of waybills again; one result per bill.
     */
    private Object resend(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (JsonNode item : request.body.path("waybills")) {
            String billCode = item.path("billCode").asText();
            String expressCode = item.path("expressCode").asText();
            try {
                StationBackend.StockBill bill = findBill(session.site, billCode, expressCode);
                synchronized (session.site.stock) {
                    bill.records.add(new StationBackend.BillRecord("通知", "重新发送通知至" + bill.receiverPhone,
                            System.currentTimeMillis(), session.user));
                }
                result.add(sendResult(bill, billCode, expressCode, true, "已重新发送通知"));
            } catch (StationBackend.Failure failure) {
                result.add(sendResult(null, billCode, expressCode, false, failure.getMessage()));
            }
        }
        return result;
    }

    /**
     * Takes a bill out of the stock (picked up) with a record; false when it is not in stock.
     */
    private static boolean pickup(StationBackend.Session session, StationBackend.StockBill bill, String how) {
        synchronized (session.site.stock) {
            if (!session.site.stock.remove(bill)) {
                return false;
            }
            bill.records.add(new StationBackend.BillRecord("出库", how, System.currentTimeMillis(), session.user));
            session.site.pickedUp.add(bill);
        }
        synchronized (session.site.waitNotices) {
            session.site.waitNotices.removeIf(notice -> notice.bill == bill);
        }
        return true;
    }

    private static ObjectNode listItem(StationBackend.StockBill bill) {
        ObjectNode item = StationBackend.stockBillNode(bill);
        item.put("expressCompanyCode", bill.expressCode);
        item.put("expressCompanyName", bill.expressName);
        item.put("goodsStatusCode", "30");
        item.put("goodsNumber", goodsNumber(bill));
        item.put("fieldB", true);
        return item;
    }

    /**
     * Picks up the scanned bill; replies it with the receiver's other bills still in stock.
     */
    private Object pickupOne(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = findBill(session.site, request.text("billCode"), request.text("expressCode"));
        boolean done = pickup(session, bill, "扫码出库");
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("billCode", bill.billCode);
        result.put("expressCompanyCode", bill.expressCode);
        result.put("receiverPhone", bill.receiverPhone);
        result.put("receiverName", bill.receiverName);
        result.put("instorageTime", bill.instorageTime);
        result.put("outstorageTime", System.currentTimeMillis());
        result.put("resultCode", done ? 1 : 0);
        result.put("resultDesc", done ? "出库成功" : "该运单已出库");
        ArrayNode related = result.putArray("waybillsRelated");
        synchronized (session.site.stock) {
            for (StationBackend.StockBill other : session.site.stock) {
                if (other.receiverPhone.equals(bill.receiverPhone)) {
                    related.add(listItem(other));
                }
            }
        }
        return result;
    }

    private static ObjectNode billResult(String billCode, String expressCode, boolean done, String desc) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("billCode", billCode);
        item.put("expressCompanyCode", expressCode);
        item.put("resultCode", done ? 1 : 0);
        item.put("resultDesc", desc);
        return item;
    }

    /**
     * Picks up each bill of waybills; one result per bill.
     */
    private Object pickupMany(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        String how = "photo".equals(request.text("pickupType")) ? "拍照出库" : "批量出库";
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (JsonNode item : request.body.path("waybills")) {
            String billCode = item.path("billCode").asText();
            String expressCode = item.path("expressCode").asText();
            try {
                boolean done = pickup(session, findBill(session.site, billCode, expressCode), how);
                result.add(billResult(billCode, expressCode, done, done ? "出库成功" : "该运单已出库"));
            } catch (StationBackend.Failure failure) {
                result.add(billResult(billCode, expressCode, false, failure.getMessage()));
            }
        }
        return result;
    }

    /**
     * The bills in stock whose code contains the scanned one (status 30 only is kept in stock).
     */
    private Object searchInStock(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        String billCode = request.text("billCode");
        String status = request.text("statusCode");
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        if (billCode == null || billCode.isEmpty() || (status != null && !status.isEmpty() && !status.equals("30"))) {
            return result;
        }
        synchronized (session.site.stock) {
            for (StationBackend.StockBill bill : session.site.stock) {
                if (bill.billCode.contains(billCode)) {
                    result.add(listItem(bill));
                }
            }
        }
        return result;
    }

    /**
     * Moves each bill of waybills to its new shelf and number; one result per bill.
     */
    private Object moveShelves(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (JsonNode item : request.body.path("waybills")) {
            String billCode = item.path("billCode").asText();
            String expressCode = item.path("expressCode").asText();
            String shelfName = item.path("shelfNameNew").asText("");
            String shelfNum = item.path("shelfNumNew").asText("");
            try {
                StationBackend.StockBill bill = findBill(session.site, billCode, expressCode);
                if (!SHELF_NUMBER.matcher(shelfNum).matches()) {
                    result.add(billResult(billCode, expressCode, false, "编号不符合规则"));
                    continue;
                }
                synchronized (session.site.stock) {
                    String old = goodsNumber(bill);
                    bill.shelfName = shelfName;
                    bill.shelfNumber = shelfNum;
                    bill.records.add(new StationBackend.BillRecord("移库", "编号" + old + "改为" + goodsNumber(bill),
                            System.currentTimeMillis(), session.user));
                }
                result.add(billResult(billCode, expressCode, true, "移库成功"));
            } catch (StationBackend.Failure failure) {
                result.add(billResult(billCode, expressCode, false, failure.getMessage()));
            }
        }
        return result;
    }

    private Object removeAppointment(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = session.site.appointments.remove(String.valueOf(request.text("appointmentId")));
        if (bill == null) {
            throw new StationBackend.Failure(ERROR_NO_BILL, "预约不存在或已删除");
        }
        synchronized (session.site.stock) {
            bill.records.add(new StationBackend.BillRecord("预约", "删除取件预约", System.currentTimeMillis(), session.user));
        }
        return null;
    }

    /**
     * The site's receivers whose phone ends with phoneLast4, each once.
     */
    private Object receiversByLast4(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        String last4 = request.text("phoneLast4");
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode receivers = result.putArray("receivers");
        if (last4 == null || last4.length() != 4) {
            return result;
        }
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String[] receiver : site.receivers) {
            if (receiver[1].endsWith(last4) && seen.add(receiver[1])) {
                receivers.addObject().put("receiverPhone", receiver[1]).put("receiverName", receiver[0]);
            }
        }
        synchronized (site.stock) {
            for (StationBackend.StockBill bill : site.stock) {
                if (bill.receiverPhone.endsWith(last4) && seen.add(bill.receiverPhone)) {
                    receivers.addObject().put("receiverPhone", bill.receiverPhone).put("receiverName", bill.receiverName);
                }
            }
        }
        return result;
    }

    /**
     * A receiver's parcels at the site: counts of those waiting and taken, and the list.
     */
    private Object phoneBook(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        String mobile = String.valueOf(request.text("mobile"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode list = result.putArray("list");
        int waiting = 0;
        int taken = 0;
        synchronized (site.stock) {
            for (int pass = 0; pass < 2; pass++) {
                for (StationBackend.StockBill bill : pass == 0 ? site.stock : site.pickedUp) {
                    if (!bill.receiverPhone.equals(mobile)) {
                        continue;
                    }
                    if (pass == 0) {
                        waiting++;
                    } else {
                        taken++;
                    }
                    result.put("receiverName", bill.receiverName);
                    ObjectNode item = list.addObject();
                    item.put("billCode", bill.billCode);
                    item.put("expressCode", bill.expressCode);
                    item.put("goodsNumber", goodsNumber(bill));
                    item.put("receiverName", bill.receiverName);
                    item.put("mobile", bill.receiverPhone);
                    item.put("remark", bill.remark);
                    item.put("goodsStatus", pass == 0 ? "已入库" : "已出库");
                }
            }
        }
        result.put("mobile", mobile);
        result.put("waitTake", String.valueOf(waiting));
        result.put("hasTake", String.valueOf(taken));
        result.put("customerReject", "0");
        return result;
    }

    /**
     * Of the bills picked up at the site from start to end: {all, picked up by scanning}.
     */
    private static int[] pickups(StationBackend.Site site, long start, long end) {
        int[] counts = new int[2];
        for (StationBackend.StockBill bill : site.pickedUp) {
            StationBackend.BillRecord out = bill.records.get(bill.records.size() - 1);
            if (out.time >= start && out.time < end) {
                counts[0]++;
                counts[1] += out.content.equals("扫码出库") ? 1 : 0;
            }
        }
        return counts;
    }

    private static String rate(int[] counts) {
        return counts[0] == 0 ? "0" : String.valueOf(counts[1] / (double) counts[0]);
    }

    /**
     * Of the bills picked up at the site per day of the last 7, and in the last 7 and 30 days, the
     * share picked up by scanning.
     */
    private Object scanRates(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        StationBackend.Site site = null;
        for (StationBackend.Site candidate : user.sites.keySet()) {
            if (candidate.siteCode.equals(request.text("serviceSiteCode"))) {
                site = candidate;
            }
        }
        if (site == null) {
            throw new StationBackend.Failure(StationBackend.ERROR_SITE, "没有该服务站的权限");
        }
        long day = 24L * 60 * 60 * 1000;
        long today = WalletActions.startOfDay(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode rates = result.putArray("rateList");
        synchronized (site.stock) {
            for (int i = 1; i <= 7; i++) {
                long start = today - i * day;
                int[] counts = pickups(site, start, start + day);
                rates.addObject().put("scanRate", rate(counts)).put("date", format.format(new Date(start)));
                if (i == 1) {
                    result.put("yesterdayScanRate", rate(counts));
                    result.put("yesterdayOutBoundNum", counts[0]);
                }
            }
            int[] days7 = pickups(site, today - 7 * day, today);
            int[] days30 = pickups(site, today - 30 * day, today);
            result.put("days7ScanRate", rate(days7)).put("days7OutBoundNum", days7[0]);
            result.put("days30ScanRate", rate(days30)).put("days30OutBoundNum", days30[0]);
        }
        result.put("minScanRate", 0.9f);
        result.put("lastUpdateTime", System.currentTimeMillis());
        result.put("showDialogArea", false);
        result.putObject("checkConditions").put("checkYesterday", true);
        return result;
    }

    private Object billDetail(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.StockBill bill = findBill(session.site, request.text("billCode"), request.text("expressCode"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        synchronized (session.site.stock) {
            result.put("billCode", bill.billCode);
            result.put("goodsStatus", "已入库");
            result.put("statusCode", "30");
            result.put("remark", bill.remark);
            result.put("fieldB", true);
            result.put("instorageDays", bill.instorageDays());
            result.put("instorageTime", bill.instorageTime);
            result.put("goodsNumber", goodsNumber(bill));
            result.put("receiverPhone", bill.receiverPhone);
            result.put("receiverName", bill.receiverName);
            result.put("virtualBill", bill.virtualBill);
            result.put("virtualNumber", bill.virtualNumber);
            result.put("shelfName", bill.shelfName);
            result.put("shelfNum", bill.shelfNumber);
            result.put("expressCode", bill.expressCode);
            result.put("expressName", bill.expressName);
            result.put("agencySign", true);
            long last = bill.instorageTime;
            for (StationBackend.BillRecord record : bill.records) {
                last = Math.max(last, record.time);
            }
            result.put("lastUpdateTime", last);
            result.putArray("messageList");
            result.putArray("pickupPhotos");
        }
        return result;
    }
}
