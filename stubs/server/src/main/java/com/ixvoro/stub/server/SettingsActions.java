package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, site settings: the WeChat notice switch, the SMS signature,
 * the pick-up voice switches, peer business per express company (open/closed, and whether it is
 * pushed to the GuoGuo platform: 1 pushed, 0 waiting, -1 failed), the storage reminders per
 * express company and notice tag, and the site's account at the YTO network. Kept per site.
 */
class SettingsActions {

    /** The express company is not one of the site's. */
    static final int ERROR_EXPRESS = 2015;

    static class SiteSettings {
        int wxNotify;
        String signature = "";
        final Map<String, Integer> voiceSwitches = new ConcurrentHashMap<>();
        /** expressCode: {open 1/0, GuoGuo push status}. */
        final Map<String, int[]> peerBusiness = new LinkedHashMap<>();
        /** expressCode: billTagCode: status. */
        final Map<String, Map<String, Integer>> reminders = new LinkedHashMap<>();
        /** expressCode: {YTO site code, YTO user code}. */
        final Map<String, String[]> ytoAccounts = new ConcurrentHashMap<>();
    }

    private final StationBackend backend;
    private final Map<StationBackend.Site, SiteSettings> settings = new ConcurrentHashMap<>();

    SettingsActions(StationBackend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, StationBackend.Handler> biz = backend.bizHandlers;
        biz.put("app/lq/api/getMsgSwitchStatus", r -> of(r).wxNotify);
        biz.put("app/lq/api/setMsgSwitchStatus", this::setWxNotify);
        biz.put("app/lq/api/getSignature", r -> of(r).signature);
        biz.put("app/lq/api/setSignature", this::setSignature);
        biz.put("app/lq/api/pickupVoiceSwitchSet", this::setVoiceSwitch);
        biz.put("app/lq/api/getPeerBusinessNew", this::peerBusinesses);
        biz.put("app/lq/api/openPeerBusiness", r -> setPeerBusiness(r, 1));
        biz.put("app/lq/api/closePeerBusiness", r -> setPeerBusiness(r, 0));
        biz.put("app/lq/api/getPeerBusinessErrorMsg", this::peerBusinessErrors);
        biz.put("app/lq/api/getGuoGuoStatus", this::guoGuoPending);
        biz.put("app/lq/api/getPeerBusinessToGuoGuoStatus", this::guoGuoList);
        biz.put("app/lq/api/setPeerBusinessToGuoGuoStatus", this::setGuoGuo);
        biz.put("lqapi/StorageReminder/GetStorageReminderSetting", this::reminders);
        biz.put("lqapi/StorageReminder/SetStorageReminder", this::setReminders);
        biz.put("lqapi/YTOSite/SetYTOSiteInfo", this::setYtoAccount);
    }

    private SiteSettings of(StubServer.Request request) throws StationBackend.Failure {
        return settings.computeIfAbsent(backend.siteSession(request).site, site -> new SiteSettings());
    }

    private Object setWxNotify(StubServer.Request request) throws StationBackend.Failure {
        of(request).wxNotify = (int) request.number("isOpen");
        return null;
    }

    private Object setSignature(StubServer.Request request) throws StationBackend.Failure {
        String signature = request.text("signature");
        if (signature == null || signature.trim().isEmpty() || signature.length() > 12) {
            throw new StationBackend.Failure(ERROR_EXPRESS + 1, "签名为1到12个字");
        }
        of(request).signature = signature.trim();
        return null;
    }

    private Object setVoiceSwitch(StubServer.Request request) throws StationBackend.Failure {
        of(request).voiceSwitches.put(String.valueOf(request.text("code")), (int) request.number("status"));
        return null;
    }

    private static String[] express(StationBackend.Site site, String expressCode) throws StationBackend.Failure {
        for (String[] express : site.expresses) {
            if (express[0].equals(expressCode)) {
                return express;
            }
        }
        throw new StationBackend.Failure(ERROR_EXPRESS, "本站未合作该快递公司");
    }

    private Object peerBusinesses(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        SiteSettings settings = of(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (settings.peerBusiness) {
            for (String[] express : site.expresses) {
                int[] state = settings.peerBusiness.getOrDefault(express[0], new int[2]);
                ObjectNode item = result.addObject();
                item.put("expressCode", express[0]);
                item.put("status", state[0]);
                item.put("guoguoStatus", state[1]);
                item.put("desc", express[1] + (state[0] == 1 ? "同行业务已开通" : "同行业务未开通"));
            }
        }
        return result;
    }

    /**
     * Opens (1) or closes (0) peer business for an express company; an opened one waits to be
     * pushed to GuoGuo. Opening replies the new status.
     */
    private Object setPeerBusiness(StubServer.Request request, int open) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        String expressCode = express(site, request.text("expressCode"))[0];
        SiteSettings settings = of(request);
        synchronized (settings.peerBusiness) {
            int[] state = settings.peerBusiness.computeIfAbsent(expressCode, code -> new int[2]);
            state[0] = open;
            state[1] = 0;
        }
        return open == 1 ? Integer.valueOf(open) : null;
    }

    private Object peerBusinessErrors(StubServer.Request request) throws StationBackend.Failure {
        SiteSettings settings = of(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (settings.peerBusiness) {
            for (Map.Entry<String, int[]> entry : settings.peerBusiness.entrySet()) {
                if (entry.getValue()[0] == 1 && entry.getValue()[1] == -1) {
                    ObjectNode item = result.addObject();
                    item.put("expressCode", entry.getKey());
                    item.put("errorMsg", "推送到裹裹失败，请重试");
                }
            }
        }
        return result;
    }

    /** How many opened express companies still wait to be pushed to GuoGuo. */
    private Object guoGuoPending(StubServer.Request request) throws StationBackend.Failure {
        SiteSettings settings = of(request);
        int pending = 0;
        synchronized (settings.peerBusiness) {
            for (int[] state : settings.peerBusiness.values()) {
                pending += state[0] == 1 && state[1] != 1 ? 1 : 0;
            }
        }
        return pending;
    }

    private Object guoGuoList(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        SiteSettings settings = of(request);
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (settings.peerBusiness) {
            for (String[] express : site.expresses) {
                int[] state = settings.peerBusiness.get(express[0]);
                if (state != null && state[0] == 1) {
                    ObjectNode item = result.addObject();
                    item.put("expressCode", express[0]);
                    item.put("expressName", express[1]);
                    item.put("status", state[1]);
                    item.put("pushStatusValue", state[1] == 1 ? "已推送" : state[1] == -1 ? "推送失败" : "待推送");
                }
            }
        }
        return result;
    }

    private Object setGuoGuo(StubServer.Request request) throws StationBackend.Failure {
        SiteSettings settings = of(request);
        synchronized (settings.peerBusiness) {
            int[] state = settings.peerBusiness.get(request.text("expressCode"));
            if (state == null || state[0] != 1) {
                throw new StationBackend.Failure(ERROR_EXPRESS, "该快递公司未开通同行业务");
            }
            state[1] = (int) request.number("status");
        }
        return null;
    }

    /**
     * Per express company of the site: the notice tags switched on or off, and the YTO account.
     */
    private Object reminders(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        SiteSettings settings = of(request);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode list = result.putArray("expressStorageReminders");
        synchronized (settings.reminders) {
            for (String[] express : site.expresses) {
                ObjectNode item = list.addObject();
                item.put("expressCode", express[0]);
                String[] yto = settings.ytoAccounts.get(express[0]);
                item.put("siteCode", yto == null ? null : yto[0]);
                item.put("userCode", yto == null ? null : yto[1]);
                ArrayNode tags = item.putArray("billTagStatusList");
                for (Map.Entry<String, Integer> tag : settings.reminders.getOrDefault(express[0], new LinkedHashMap<>()).entrySet()) {
                    ObjectNode tagItem = tags.addObject();
                    tagItem.put("billTagCode", tag.getKey());
                    tagItem.put("status", tag.getValue());
                }
            }
        }
        return result;
    }

    private Object setReminders(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        SiteSettings settings = of(request);
        for (JsonNode info : request.body.path("StorageReminderInfos")) {
            express(site, info.path("ExpressCode").asText());
        }
        synchronized (settings.reminders) {
            for (JsonNode info : request.body.path("StorageReminderInfos")) {
                settings.reminders.computeIfAbsent(info.path("ExpressCode").asText(), code -> new LinkedHashMap<>())
                        .put(info.path("BillTagCode").asText(), info.path("Status").asInt());
            }
        }
        return null;
    }

    private Object setYtoAccount(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Site site = backend.siteSession(request).site;
        String siteCode = request.text("YTOSiteCode");
        String userCode = request.text("YTOUserCode");
        if (siteCode == null || siteCode.isEmpty() || userCode == null || userCode.isEmpty()) {
            throw new StationBackend.Failure(ERROR_EXPRESS + 2, "请输入圆通网点编号和业务员编号");
        }
        String expressCode = request.text("expressCode");
        of(request).ytoAccounts.put(expressCode == null ? site.expresses.get(0)[0] : express(site, expressCode)[0],
                new String[]{siteCode, userCode});
        return null;
    }
}
