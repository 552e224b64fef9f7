/*
 * Each handler is registered under a path in the backend's bizHandlers and resolves the caller's
 * site through siteSession, which may throw Failure. The site's state sits behind several locks:
 * the waitNotices, templates and customCalls lists lock on themselves, the two balances on the
 * site, and stock, pickedUp and bill records on stock. Both sending handlers go through send,
 * which debits the balances before it logs a record on the bill.
 */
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
        biz.put("app/lq/api/getTemplateKeywords", this::keywords);
        biz.put("app/lq/api/editTemplate", this::editTemplate);
        biz.put("app/lq/api/setDefaultTemplate", this::setDefaultTemplate);
        biz.put("app/lq/api/yunhuTest", this::testCall);
        biz.put("app/lq/api/listyunhu", this::customCalls);
        biz.put("app/lq/api/editYunhu", this::editCustomCall);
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
        // This is a page count by ceiling division: 7 matches with size 3 give 3 pages.
        result.put("total", (matches.size() + size - 1) / size);
        ArrayNode rows = result.putArray("rows");
        // Page 2 of size 3 covers indexes 3 to 5, and a page past the end yields no rows.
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
        // Gives the refusal text, or null once the notice is sent.
        boolean text = messageType.contains("text");
        boolean yunhu = messageType.contains("yunhu");
        synchronized (session.site) {
            // Both balances are checked before either is debited, so "text+yunhu" debits nothing
            // when one of them is short. A short SMS balance is named first.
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
                    // With several matches, the last one in the list is taken.
                    if (notice.bill.billCode.equals(billCode) && notice.bill.expressCode.equals(expressCode)) {
                        found = notice;
                    }
                }
            }
            if (found == null) {
                result.add(sendResult(billCode, expressCode, null, false, "该运单没有待发送的通知"));
                continue;
            }
            // A waybill without messageType is sent with the waiting notice's type.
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
                // A missing smsId reads as -1, and a disabled template counts as unknown.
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
            // A bill that findBill rejects becomes a failed entry instead of ending the whole
            // request.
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
     * The keywords a template may hold, with what each is filled with for the site.
     */
    private Object keywords(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        result.addObject().put("key", "{取件码}").put("value", "pickCode").put("defaultValue", "A-1-1001");
        result.addObject().put("key", "{站点名称}").put("value", "siteName").put("defaultValue", site.siteName);
        result.addObject().put("key", "{站点电话}").put("value", "sitePhone").put("defaultValue", site.phone);
        result.addObject().put("key", "{站点地址}").put("value", "siteAddress").put("defaultValue", site.address);
        return result;
    }

    private static StationBackend.Template findTemplate(StationBackend.Site site, long templateId) throws StationBackend.Failure {
        for (StationBackend.Template template : site.templates) {
            if (template.templateId == templateId) {
                return template;
            }
        }
        throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板不存在");
    }

    /**
     * Adds ("add", "insert"), changes ("modify"), deletes ("del", "delete") or restores
     * ("rollback": enables again) a template of the site; replies {result 1, message}.
     */
    private Object editTemplate(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        JsonNode given = request.body.path("messageTemplate");
        String operation = String.valueOf(request.text("operation"));
        String message;
        synchronized (session.site.templates) {
            switch (operation) {
                case "add":
                case "insert": {
                    String text = given.path("message").asText("");
                    if (text.trim().isEmpty()) {
                        throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板内容不能为空");
                    }
                    // The new id is one above the highest across all the user's sites, so ids 3
                    // and 7 give 8, and ids stay distinct between sites.
                    long id = 1;
                    for (StationBackend.Site site : session.user.sites.keySet()) {
                        for (StationBackend.Template template : site.templates) {
                            id = Math.max(id, template.templateId + 1);
                        }
                    }
                    StationBackend.Template template = new StationBackend.Template(id, given.path("name").asText("自定义模板"), text);
                    template.userId = session.user.userId;
                    session.site.templates.add(template);
                    message = "添加成功";
                    break;
                }
                case "modify": {
                    StationBackend.Template template = findTemplate(session.site, given.path("templateId").asLong(-1));
                    template.name = given.path("name").asText(template.name);
                    template.message = given.path("message").asText(template.message);
                    message = "修改成功";
                    break;
                }
                case "del":
                case "delete":
                    // Deleting only disables the template, so rollback can enable it again.
                    findTemplate(session.site, given.path("templateId").asLong(-1)).enable = false;
                    message = "删除成功";
                    break;
                case "rollback":
                    findTemplate(session.site, given.path("templateId").asLong(-1)).enable = true;
                    message = "已恢复";
                    break;
                default:
                    throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "不支持的操作");
            }
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("result", 1);
        result.put("message", message);
        return result;
    }

    /**
     * Makes a template the first of its kind (sort) for the site.
     */
    private Object setDefaultTemplate(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        synchronized (site.templates) {
            StationBackend.Template template = findTemplate(site, request.number("templateId"));
            site.templates.remove(template);
            site.templates.add(0, template);
        }
        return null;
    }

    /**
     * A test call of a template's text to a mobile, out of the site's voice-call balance.
     */
    private Object testCall(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        String mobile = request.text("mobile");
        if (mobile == null || !mobile.matches("^1[0-9]{10}$")) {
            throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "请输入正确的手机号");
        }
        if (request.text("content") == null || request.text("content").trim().isEmpty()) {
            throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板内容不能为空");
        }
        synchronized (site) {
            if (site.voiceBalance < 1) {
                throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "云呼余额不足");
            }
            site.voiceBalance--;
        }
        return null;
    }

    private Object customCalls(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (site.customCalls) {
            for (ObjectNode call : site.customCalls) {
                result.add(call.deepCopy());
            }
        }
        return result;
    }

    /**
     * Adds ("add"), changes ("edit") or deletes ("delete") a custom call template of the site.
     */
    private Object editCustomCall(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        JsonNode given = request.body.path("template");
        String operation = String.valueOf(request.text("operation"));
        long id = given.path("templateId").asLong(0);
        synchronized (site.customCalls) {
            ObjectNode found = null;
            for (ObjectNode call : site.customCalls) {
                // A missing templateId reads as 0, and with duplicates the last match is taken.
                if (call.path("templateId").asLong() == id) {
                    found = call;
                }
            }
            if (operation.equals("add")) {
                if (given.path("message").asText("").trim().isEmpty()) {
                    throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板内容不能为空");
                }
                found = StubServer.MAPPER.createObjectNode();
                long next = 1;
                for (ObjectNode call : site.customCalls) {
                    next = Math.max(next, call.path("templateId").asLong() + 1);
                }
                found.put("templateId", next);
                found.put("createTime", System.currentTimeMillis());
                found.put("isRecord", false);
                site.customCalls.add(found);
            } else if (found == null) {
                throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "模板不存在");
            } else if (operation.equals("delete") || operation.equals("del")) {
                site.customCalls.remove(found);
                return null;
            } else if (!operation.equals("edit") && !operation.equals("modify")) {
                throw new StationBackend.Failure(StationBackend.ERROR_TEMPLATE, "不支持的操作");
            }
            // Absent fields keep the stored value, which for a new call is empty text or 0.
            found.put("templateName", given.path("templateName").asText(found.path("templateName").asText("")));
            found.put("message", given.path("message").asText(found.path("message").asText("")));
            found.put("duration", given.path("duration").asInt(found.path("duration").asInt()));
            found.put("status", given.path("status").asInt(found.path("status").asInt()));
        }
        return null;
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
            // Unlisted templates sort to the end, and since List.sort is stable they keep their
            // relative order.
            site.templates.sort((a, b) -> {
                int ia = ids.indexOf(String.valueOf(a.templateId));
                int ib = ids.indexOf(String.valueOf(b.templateId));
                return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
            });
        }
        return null;
    }
}
