package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, notices: the site's notifications waiting to be sent, sending
 * them (or new ones for bills in stock) out of the site's SMS and voice-call balance, that
 * balance, and the site's message templates and their order. State: the site's waitNotices,
 * templates, smsBalance and voiceBalance in {@link StationBackend}.
 */
class NoticeActions {

    private final StationBackend backend;

    NoticeActions(StationBackend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, StationBackend.Handler> biz = backend.bizHandlers;
        biz.put("app/lq/api/waitSendSmsSearch", this::waitingNotices);
        biz.put("app/lq/api/sendWaitSms", this::sendWaiting);
        biz.put("app/lq/api/sendSmsNew", this::sendNew);
        biz.put("app/lq/api/getSendRemainder", this::balance);
        biz.put("app/lq/api/getTemplateList", this::templates);
        biz.put("app/lq/api/editTemplateSort", this::sortTemplates);
    }

    /**
     * The waiting notifications of bills of the request's express codes (all when none), one
     * page; with the count of bills in stock.
     */
    private Object waitingNotices(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        List<String> expressCodes = request.texts("expressCodes");
        List<StationBackend.WaitNotice> matches = new ArrayList<>();
        synchronized (session.site.waitNotices) {
            for (StationBackend.WaitNotice notice : session.site.waitNotices) {
                if (expressCodes.isEmpty() || expressCodes.contains(notice.bill.expressCode)) {
                    matches.add(notice);
                }
            }
        }
        int size = (int) Math.max(1, request.number("size"));
        int page = (int) Math.max(1, request.number("page"));
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("records", matches.size());
        result.put("total", (matches.size() + size - 1) / size);
        ArrayNode rows = result.putArray("rows");
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) {
            StationBackend.WaitNotice notice = matches.get(i);
            ObjectNode row = StationBackend.stockBillNode(notice.bill);
            row.put("expressCompanyCode", notice.bill.expressCode);
            row.put("expressCompanyName", notice.bill.expressName);
            row.put("goodsStatusCode", "30");
            row.put("goodsNumber", notice.bill.shelfName + "-" + notice.bill.shelfNumber);
            row.put("messageType", notice.messageType);
            row.put("fieldB", true);
            rows.add(row);
        }
        synchronized (session.site.stock) {
            result.put("waitPickTotal", session.site.stock.size());
            result.put("pickupTotal", session.site.pickedUp.size());
        }
        result.put("rejectTotal", 0);
        return result;
    }

    private static ObjectNode sendResult(String billCode, String expressCode, String messageType, boolean success, String message) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("success", success);
        item.put("billCode", billCode);
        item.put("expressCode", expressCode);
        item.put("messageType", messageType);
        item.put("message", message);
        item.putArray("contents");
        return item;
    }

    /**
     * Sends one notice of the bill (messageType "text", "yunhu" or both joined by "+") out of the
     * site's balance; false when the balance is short.
     */
    private static String send(StationBackend.Session session, StationBackend.StockBill bill, String messageType) {
        boolean text = messageType.contains("text");
        boolean yunhu = messageType.contains("yunhu");
        synchronized (session.site) {
            if ((text && session.site.smsBalance < 1) || (yunhu && session.site.voiceBalance < 1)) {
                return text && session.site.smsBalance < 1 ? "短信余额不足" : "云呼余额不足";
            }
            session.site.smsBalance -= text ? 1 : 0;
            session.site.voiceBalance -= yunhu ? 1 : 0;
        }
        synchronized (session.site.stock) {
            bill.records.add(new StationBackend.BillRecord("通知", "发送" + (text ? "短信" : "") + (yunhu ? "云呼" : "")
                    + "通知至" + bill.receiverPhone, System.currentTimeMillis(), session.user));
        }
        return null;
    }

    /**
     * Sends the waiting notifications of the bills of waybills; a sent one stops waiting.
     */
    private Object sendWaiting(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (JsonNode item : request.body.path("waybills")) {
            String billCode = item.path("billCode").asText();
            String expressCode = item.path("expressCode").asText();
            StationBackend.WaitNotice found = null;
            synchronized (session.site.waitNotices) {
                for (StationBackend.WaitNotice notice : session.site.waitNotices) {
                    if (notice.bill.billCode.equals(billCode) && notice.bill.expressCode.equals(expressCode)) {
                        found = notice;
                    }
                }
            }
            if (found == null) {
                result.add(sendResult(billCode, expressCode, null, false, "该运单没有待发送的通知"));
                continue;
            }
            String type = item.path("messageType").asText(found.messageType);
            String refused = send(session, found.bill, type);
            if (refused == null) {
                synchronized (session.site.waitNotices) {
                    session.site.waitNotices.remove(found);
                }
            }
            result.add(sendResult(billCode, expressCode, type, refused == null, refused == null ? "发送成功" : refused));
        }
        return result;
    }

    /**
     * Sends new notices of bills in stock with the templates named (smsId: an enabled template
     * of the site, messageType "text" or "yunhu").
     */
    private Object sendNew(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StringBuilder types = new StringBuilder();
        for (JsonNode template : request.body.path("templates")) {
            boolean known = false;
            for (StationBackend.Template candidate : session.site.templates) {
                known |= candidate.enable && candidate.templateId == template.path("smsId").asLong(-1);
            }
            String type = template.path("messageType").asText();
            if (!known || !(type.equals("text") || type.equals("yunhu"))) {
                throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板不存在");
            }
            types.append(types.length() > 0 ? "+" : "").append(type);
        }
        if (types.length() == 0) {
            throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "请选择通知模版");
        }
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        for (JsonNode item : request.body.path("waybills")) {
            String billCode = item.path("billCode").asText();
            String expressCode = item.path("expressCode").asText();
            try {
                String refused = send(session, WaybillActions.findBill(session.site, billCode, expressCode), types.toString());
                result.add(sendResult(billCode, expressCode, types.toString(), refused == null, refused == null ? "发送成功" : refused));
            } catch (StationBackend.Failure failure) {
                result.add(sendResult(billCode, expressCode, types.toString(), false, failure.getMessage()));
            }
        }
        return result;
    }

    private Object balance(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        synchronized (site) {
            result.put("smsCount", site.smsBalance);
            result.put("yunhuTime", site.voiceBalance);
            result.put("smsMy", site.smsBalance);
            result.put("smsShare", 0);
            result.put("yunhuMy", site.voiceBalance);
            result.put("yunhuShare", 0);
        }
        result.putArray("shareDetail");
        return result;
    }

    private Object templates(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (site.templates) {
            for (StationBackend.Template template : site.templates) {
                ObjectNode item = result.addObject();
                item.put("templateId", template.templateId);
                item.put("name", template.name);
                item.put("message", template.message);
                item.put("userId", template.userId);
                item.put("status", template.status);
                item.put("enable", template.enable);
                item.put("exist", 1);
            }
        }
        return result;
    }

    /**
     * Puts the site's templates in the order of templateIds (the others after them).
     */
    private Object sortTemplates(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        List<String> ids = request.texts("templateIds");
        synchronized (site.templates) {
            for (String id : ids) {
                if (site.templates.stream().noneMatch(t -> String.valueOf(t.templateId).equals(id))) {
                    throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板不存在");
                }
            }
            site.templates.sort((a, b) -> {
                int ia = ids.indexOf(String.valueOf(a.templateId));
                int ib = ids.indexOf(String.valueOf(b.templateId));
                return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
            });
        }
        return null;
    }
}
