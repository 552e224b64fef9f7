/*
 * Serves the account endpoints of a stub backend. register() puts one handler per request path
 * into backend.bizHandlers. Each handler first resolves the caller through backend.session or
 * backend.siteSession, then reads request fields and changes the shared User, Site, Staff and
 * Courier objects that StationBackend holds. It returns a JSON node, or null for no data, or
 * throws Failure with a code and message. Two maps of one-use keys tie calls together: CheckMobile
 * must come before AddStaff for a mobile, and GetBexrunnerUserInfo hands out the validataKey that
 * Bind spends.
 */
package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, account part: logout, login devices, the WeChat binding of a
 * user (a WeChat account is named by the sign-in code the app sends), the staff of a site, the
 * order of the user's sites and the courier (account bind) of a site. State lives in
 * {@link StationBackend}'s users and sites.
 */
class AccountActions {

    /** The user is not an admin of the site. */
    static final int ERROR_NOT_ADMIN = 2011;
    /** An SMS code or validate key that does not pass. */
    static final int ERROR_SMS_CODE = 2010;
    /** The WeChat account is bound to no user (login) or to another one (bind). */
    static final int ERROR_WX_NOT_BOUND = 7014;
    /**
     * Thrown by bindWx when the sign-in code already belongs to a different user.
     */
    static final int ERROR_WX_BOUND = 7015;
    /** Unbinding WeChat with another account's code: verify by SMS instead. */
    static final int ERROR_WX_VERIFY = 7016;
    /** A staff name or password the backend refuses. */
    static final int ERROR_STAFF = 2013;
    /** No courier bound under that employee code. */
    static final int ERROR_COURIER = 2014;
    /** A mobile that is not one, or is another user's. */
    static final int ERROR_MOBILE = 2016;
    /**
     * Eleven digits starting with 1, nothing else: "13800000000" matches, while "+8613800000000"
     * and "1380000000" (ten digits) do not.
     */
    private static final java.util.regex.Pattern MOBILE = java.util.regex.Pattern.compile("^1[0-9]{10}$");
    /** How many sites one user may hold. */
    static final int SITE_MAX = 5;

    /**
     * Shared state: the handlers read and change its users, sessions, sites and couriers directly.
     */
    private final StationBackend backend;
    /** Keys handed out by CheckMobile, by mobile; AddStaff takes them once. */
    private final Map<String, String> staffKeys = new ConcurrentHashMap<>();
    /**
     * One counter for every site of this instance, so no two user codes repeat, even across sites;
     * read and advanced only inside the synchronized newUserCode.
     */
    private int nextStaffNumber = 1;
    /** Couriers looked up by their login, by the key handed out. */
    private final Map<String, StationBackend.Courier> courierKeys = new ConcurrentHashMap<>();

    AccountActions(StationBackend backend) {
        this.backend = backend;
    }

    /**
     * Must run before requests reach the backend. Map.put replaces any handler already stored
     * under the same path. The four batch paths share batchCourier and differ only in the action
     * word passed.
     */
    void register() {
        Map<String, StationBackend.Handler> biz = backend.bizHandlers;
        biz.put("lqapi/Security/Logout", this::logout);
        biz.put("lqapi/Security/GetIsBindWx", this::wxBindOfUser);
        biz.put("lqapi/Security/GetWxLqUserBindStatus", this::wxBindOfCode);
        biz.put("lqapi/Security/WxBindLqUser", this::wxBindByPassword);
        biz.put("lqapi/Security/WxLogin", this::wxLogin);
        biz.put("lqapi/Security/BindWxUser", this::wxBindOfSession);
        biz.put("lqapi/Security/UnBindWxUser", this::wxUnbind);
        biz.put("lqapi/UserDevice/GetUserDevicesEx", this::devices);
        biz.put("lqapi/UserDevice/RemoveUserDevice", this::removeDevice);
        biz.put("lqapi/ServiceSiteStaff/AddNoPhoneStaff", this::addNoPhoneStaff);
        biz.put("lqapi/ServiceSiteStaff/CheckMobile", this::checkStaffMobile);
        biz.put("lqapi/ServiceSiteStaff/AddStaff", this::addStaff);
        biz.put("lqapi/ServiceSiteStaff/GetStaff", this::staff);
        biz.put("lqapi/Security/GetServiceSiteBindList", this::siteBindList);
        biz.put("lqapi/ServiceSite/SortServiceSiteList", this::sortSites);
        biz.put("lqapi/AgencyDispArr/GetDispAndArrInfo", this::courierInfo);
        biz.put("lqapi/AgencyDispArr/GetBexrunnerBoundServiceSiteList", this::courierSites);
        biz.put("lqapi/AgencyDispArr/UnBind", this::unbindCourier);
        biz.put("lqapi/AgencyDispArr/GetBexrunnerUserInfo", this::courierByLogin);
        biz.put("lqapi/AgencyDispArr/GetEmployeeInfoByKey", this::courierByKey);
        biz.put("lqapi/AgencyDispArr/Bind", this::bindCourier);
        biz.put("lqapi/AgencyDispArr/BatchBindBexrunner", r -> batchCourier(r, "bind"));
        biz.put("lqapi/AgencyDispArr/BatchCancelBind", r -> batchCourier(r, "unbind"));
        biz.put("lqapi/AgencyDispArr/BatchAgencyDsipatch", r -> batchCourier(r, "dispatch"));
        biz.put("lqapi/AgencyDispArr/BatchAgencyArrival", r -> batchCourier(r, "arrival"));
        biz.put("lqapi/AgencyDispArr/ValidataDispatchAreaCode", this::checkDispatchArea);
        biz.put("lqapi/User/CheckUser", this::checkUser);
        biz.put("lqapi/User/ChangeMobilePhone", this::changeMobile);
    }

    /**
     * Ends the session of the request's token; the token is refused from then on.
     */
    private Object logout(StubServer.Request request) throws StationBackend.Failure {
        // Called only for its check; if it throws Failure, the token is never removed.
        backend.session(request);
        backend.sessions.remove(request.bearerToken());
        return null;
    }

    /**
     * bindStatus is 1 only when there is a user and he has an open id; a missing user or nickname
     * gives an empty nickname rather than null.
     */
    private static ObjectNode bindStatus(StationBackend.User user) {
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("bindStatus", user != null && user.wxOpenId != null ? 1 : 0);
        result.put("wxNickName", user == null || user.wxNickName == null ? "" : user.wxNickName);
        return result;
    }

    /**
     * Linear scan of all users that returns the first match, or null. bindWx refuses a code held
     * by another user, so at most one user carries a given open id. openId must not be null.
     */
    private StationBackend.User userOfWx(String openId) {
        for (StationBackend.User user : backend.usersByName.values()) {
            if (openId.equals(user.wxOpenId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The sign-in code itself serves as the WeChat open id. A null or empty code fails with 7014
     * before any lookup.
     */
    private static String openId(StubServer.Request request) throws StationBackend.Failure {
        String code = request.text("code");
        if (code == null || code.isEmpty()) {
            throw new StationBackend.Failure(ERROR_WX_NOT_BOUND, "微信授权失败");
        }
        return code;
    }

    /**
     * Rebinding the same code to its holder passes. Binding a new code replaces the user's earlier
     * one. The nickname is a fixed prefix plus the code's last four characters: "abc123456" gives
     * "3456", and a code shorter than four is used whole because of Math.max.
     */
    private void bindWx(StationBackend.User user, String openId) throws StationBackend.Failure {
        StationBackend.User holder = userOfWx(openId);
        if (holder != null && holder != user) {
            throw new StationBackend.Failure(ERROR_WX_BOUND, "该微信已绑定其他来取账号");
        }
        user.wxOpenId = openId;
        user.wxNickName = "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
    }

    private Object wxBindOfUser(StubServer.Request request) throws StationBackend.Failure {
        return bindStatus(backend.session(request).user);
    }

    /**
     * Needs no session. For a code no one holds, it reports status 0 but still gives the nickname
     * bindWx would give that code.
     */
    private Object wxBindOfCode(StubServer.Request request) throws StationBackend.Failure {
        String openId = openId(request);
        StationBackend.User user = userOfWx(openId);
        ObjectNode result = bindStatus(user);
        if (user == null) {
            result.put("wxNickName", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)));
        }
        return result;
    }

    /**
     * Binds the WeChat account to the user whose name and RSA-encrypted password come with it.
     */
    private Object wxBindByPassword(StubServer.Request request) throws StationBackend.Failure {
        String openId = openId(request);
        String userName = request.text("userName");
        String encrypted = request.text("password");
        // An unknown or missing name and a wrong password give the same ERROR_LOGIN, so the reply
        // does not show which one failed. The stored password is compared with the decrypted one.
        StationBackend.User user = userName == null ? null : backend.usersByName.get(userName);
        if (user == null || encrypted == null || !user.password.equals(backend.decryptPassword(encrypted))) {
            throw new StationBackend.Failure(StationBackend.ERROR_LOGIN, "用户名或密码错误");
        }
        // Binding comes after the credential check, so 7015 is only seen by a caller who gave the
        // right password.
        bindWx(user, openId);
        return null;
    }

    private Object wxLogin(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = userOfWx(openId(request));
        if (user == null) {
            throw new StationBackend.Failure(ERROR_WX_NOT_BOUND, "该微信未绑定来取账号");
        }
        // Logs in as the bound user with no password; an unbound or empty code fails with 7014.
        return backend.loginResult(user);
    }

    private Object wxBindOfSession(StubServer.Request request) throws StationBackend.Failure {
        bindWx(backend.session(request).user, openId(request));
        return null;
    }

    /**
     * Unbinds the user's WeChat: with the bound account's own sign-in code, or with the key of
     * an SMS check of the user's mobile; another code asks for the SMS check (7016).
     */
    private Object wxUnbind(StubServer.Request request) throws StationBackend.Failure {
        // A non-empty code wins over the SMS path. Only the bound code itself passes there; any
        // other code gives 7016, even if an SMS key was also sent. With no code, mobile must equal
        // the user's login name and the "unBindWx" SMS check must pass with validateKey.
        StationBackend.User user = backend.session(request).user;
        if (user.wxOpenId == null) {
            throw new StationBackend.Failure(ERROR_WX_NOT_BOUND, "未绑定微信");
        }
        String code = request.text("code");
        String key = request.text("validateKey");
        if (code != null && !code.isEmpty()) {
            if (!code.equals(user.wxOpenId)) {
                throw new StationBackend.Failure(ERROR_WX_VERIFY, "请通过短信验证后解绑");
            }
        } else if (!user.userName.equals(request.text("mobile"))
                || !backend.smsCheck.passes(user.userName, "unBindWx", key)) {
            throw new StationBackend.Failure(ERROR_SMS_CODE, "验证失败，请重新验证");
        }
        // Clears both fields, so bindStatus reports 0 and an empty nickname afterwards.
        user.wxOpenId = null;
        user.wxNickName = null;
        return null;
    }

    /**
     * Whether a mobile is a user's login, with his user code and sites.
     */
    private Object checkUser(StubServer.Request request) throws StationBackend.Failure {
        // Does not call backend.session, so it answers without a logged-in user. The mobile is
        // checked for format before lookup.
        String mobile = request.text("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new StationBackend.Failure(ERROR_MOBILE, "请输入正确的手机号");
        }
        StationBackend.User user = backend.usersByName.get(mobile);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("isRegister", user != null);
        ArrayNode services = result.putArray("services");
        // userCode and the site list are only filled in for a registered mobile; otherwise
        // services stays an empty array.
        if (user != null) {
            result.put("userCode", user.userCode);
            for (Map.Entry<StationBackend.Site, Integer> entry : user.sites.entrySet()) {
                services.add(openService(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Makes mobile the session user's login (and phone); refused when another user has it.
     */
    private Object changeMobile(StubServer.Request request) throws StationBackend.Failure {
        // Sessions point at the User object, not at the name, so they stay valid after the rename.
        StationBackend.User user = backend.session(request).user;
        String mobile = request.text("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new StationBackend.Failure(ERROR_MOBILE, "请输入正确的手机号");
        }
        // The holder check, removal and put run under the usersByName lock, so two changes that
        // both lock here cannot both claim one mobile. Sending the user's own mobile passes
        // (holder == user) and puts him back under the same key.
        synchronized (backend.usersByName) {
            StationBackend.User holder = backend.usersByName.get(mobile);
            if (holder != null && holder != user) {
                throw new StationBackend.Failure(ERROR_MOBILE, "该手机号已注册");
            }
            backend.usersByName.remove(user.userName);
            user.userName = mobile;
            backend.usersByName.put(mobile, user);
        }
        return null;
    }

    private static ObjectNode deviceNode(StationBackend.Device device) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("deviceId", device.deviceId);
        item.put("deviceName", device.deviceName);
        item.put("systemType", device.systemType);
        item.put("systemVersion", device.systemVersion);
        item.put("lastLoginTime", device.lastLoginTime);
        return item;
    }

    /**
     * loginDeviceList: the devices of the user's open sessions; validateDeviceList: the devices
     * the user validated.
     */
    private Object devices(StubServer.Request request) throws StationBackend.Failure {
        // One entry per open session, so a device with two sessions is listed twice. Sessions with
        // no device are skipped, and so are other users' sessions.
        StationBackend.User user = backend.session(request).user;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        ArrayNode login = result.putArray("loginDeviceList");
        for (StationBackend.Session session : backend.sessions.values()) {
            if (session.user == user && session.device != null) {
                login.add(deviceNode(session.device));
            }
        }
        ArrayNode validated = result.putArray("validateDeviceList");
        synchronized (user.validatedDevices) {
            for (StationBackend.Device device : user.validatedDevices) {
                validated.add(deviceNode(device));
            }
        }
        return result;
    }

    /**
     * Removes a validated device of the user and ends the sessions opened on it.
     */
    private Object removeDevice(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        String deviceId = request.text("deviceId");
        boolean removed;
        // removeIf drops every validated device with that id. A null deviceId matches none, so
        // removed stays false and ERROR_DEVICE follows.
        synchronized (user.validatedDevices) {
            removed = user.validatedDevices.removeIf(device -> device.deviceId.equals(deviceId));
        }
        // The validated list is checked first, so an unknown id fails without ending any session.
        if (!removed) {
            throw new StationBackend.Failure(StationBackend.ERROR_DEVICE, "设备不存在或已删除");
        }
        // Only this user's sessions on that device end; his other devices stay logged in.
        backend.sessions.values().removeIf(session -> session.user == user
                && session.device != null && session.device.deviceId.equals(deviceId));
        return null;
    }

    /**
     * A site role of 1 means admin. The 0 that staff get, or a site the user lacks, fails with
     * 2011.
     */
    private StationBackend.Session adminSession(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        Integer admin = session.user.sites.get(session.site);
        if (admin == null || admin != 1) {
            throw new StationBackend.Failure(ERROR_NOT_ADMIN, "只有站长可以管理员工");
        }
        return session;
    }

    private StationBackend.Staff newStaff(StationBackend.Site site, StationBackend.User user) {
        StationBackend.Staff staff = new StationBackend.Staff();
        // "ST" plus the first ten hex digits of a random UUID, twelve characters in all.
        staff.staffId = "ST" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        staff.user = user;
        // Appended under the list's lock with no duplicate check, so a user added again gets a
        // second Staff record.
        synchronized (site.staff) {
            site.staff.add(staff);
        }
        return staff;
    }

    /**
     * %02d pads to at least two digits: 1 gives "B01", 12 gives "B12", 100 gives "B100".
     */
    private synchronized String newUserCode() {
        return String.format("B%02d", nextStaffNumber++);
    }

    private static void checkStaffInput(String nickName, String password) throws StationBackend.Failure {
        // The name must have a non-blank character. The password needs six or more characters, so
        // "12345" fails and "123456" passes.
        if (nickName == null || nickName.trim().isEmpty()) {
            throw new StationBackend.Failure(ERROR_STAFF, "请输入员工姓名");
        }
        if (password == null || password.length() < 6) {
            throw new StationBackend.Failure(ERROR_STAFF, "密码至少6位");
        }
    }

    /**
     * A staff member without a phone: a new user of the site who logs in with the site code and
     * the user code given here ("SS0001-B01").
     */
    private Object addNoPhoneStaff(StubServer.Request request) throws StationBackend.Failure {
        // Only a site admin may add staff, and input is checked before any user is created.
        StationBackend.Session session = adminSession(request);
        String nickName = request.text("nickName");
        String password = request.text("password");
        checkStaffInput(nickName, password);
        StationBackend.User user = new StationBackend.User();
        user.userId = UUID.randomUUID().toString().replace("-", "");
        user.userCode = newUserCode();
        // The login name is the site code, a dash and the new code, which is why it needs no
        // mobile.
        user.userName = session.site.siteCode + "-" + user.userCode;
        user.password = password;
        user.nickName = nickName.trim();
        user.role = "staff";
        // Role 0 at the site: a plain member, not an admin.
        user.sites.put(session.site, 0);
        user.wallet = new StationBackend.Wallet();
        // Wallet id is "W" plus the first eight characters of the user id.
        user.wallet.walletUserId = "W" + user.userId.substring(0, 8);
        backend.usersByName.put(user.userName, user);
        StationBackend.Staff staff = newStaff(session.site, user);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("staffId", staff.staffId);
        result.put("name", user.nickName);
        result.put("userCode", user.userCode);
        return result;
    }

    /**
     * Checks the SMS code of a staff member's mobile and says whether the mobile is a user
     * already, already at this site or at its site limit; the key it hands out lets AddStaff add
     * that mobile.
     */
    private Object checkStaffMobile(StubServer.Request request) throws StationBackend.Failure {
        // The SMS type comes from the request, so the check uses whatever purpose the app names.
        StationBackend.Session session = adminSession(request);
        String mobile = request.text("mobile");
        if (mobile == null || !backend.smsCheck.passes(mobile, request.text("type"), request.text("smsCode"))) {
            throw new StationBackend.Failure(ERROR_SMS_CODE, "验证码错误");
        }
        StationBackend.User user = backend.usersByName.get(mobile);
        // A new key replaces any earlier one for this mobile, so only the latest CheckMobile key
        // works in AddStaff.
        String key = UUID.randomUUID().toString().replace("-", "");
        staffKeys.put(mobile, key);
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        // All three flags are ints, 0 or 1. The site limit counts every site of the user, SITE_MAX
        // or more giving 1.
        result.put("isRegistered", user == null ? 0 : 1);
        result.put("isAlreadyBind", user != null && user.sites.containsKey(session.site) ? 1 : 0);
        result.put("overServiceSiteMax", user != null && user.sites.size() >= SITE_MAX ? 1 : 0);
        result.put("validateKey", key);
        return result;
    }

    /**
     * Adds a staff member with a mobile checked by CheckMobile: a registered user joins the site,
     * else a new user is made with the password given.
     */
    private Object addStaff(StubServer.Request request) throws StationBackend.Failure {
        // Admin check comes first, so a non-admin cannot spend a key.
        StationBackend.Session session = adminSession(request);
        String mobile = request.text("mobile");
        String key = request.text("validateKey");
        // remove(mobile, key) takes the key only if it matches, in one step. A wrong key leaves
        // the stored one, and a used key fails a second time. The key is spent before the checks
        // below, so a later refusal needs a fresh CheckMobile.
        if (mobile == null || key == null || !staffKeys.remove(mobile, key)) {
            throw new StationBackend.Failure(ERROR_SMS_CODE, "请先验证手机号");
        }
        StationBackend.User user = backend.usersByName.get(mobile);
        // An unregistered mobile becomes a new user whose login is the mobile itself; name and
        // password are checked only on this path.
        if (user == null) {
            checkStaffInput(request.text("nickName"), request.text("password"));
            user = new StationBackend.User();
            user.userId = UUID.randomUUID().toString().replace("-", "");
            user.userName = mobile;
            user.userCode = newUserCode();
            user.password = request.text("password");
            user.nickName = request.text("nickName").trim();
            user.role = "staff";
            user.wallet = new StationBackend.Wallet();
            user.wallet.walletUserId = "W" + user.userId.substring(0, 8);
            backend.usersByName.put(mobile, user);
        } else if (user.sites.containsKey(session.site)) {
            throw new StationBackend.Failure(ERROR_STAFF, "手机号已绑定当前服务点");
        } else if (user.sites.size() >= SITE_MAX) {
            throw new StationBackend.Failure(ERROR_STAFF, "该手机号可绑定的服务点数量已达上限");
        }
        // Both paths join the site with role 0 and get a Staff record.
        user.sites.put(session.site, 0);
        newStaff(session.site, user);
        return null;
    }

    /**
     * Whether the user appUserId still works at the site: isDelete 1 once he left it.
     */
    private Object staff(StubServer.Request request) throws StationBackend.Failure {
        // The first guess comes from the user's site map. The site's Staff records then override
        // it, the last record with that user id deciding by its deleted flag. Example: the user is
        // at the site but his only record is deleted, so isDelete is 1. An unknown appUserId gives
        // isDelete 1 with a null staffId.
        StationBackend.Session session = backend.siteSession(request);
        String userId = request.text("appUserId");
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.putNull("staffId");
        boolean atSite = false;
        for (StationBackend.User user : backend.usersByName.values()) {
            if (user.userId.equals(userId)) {
                atSite = user.sites.containsKey(session.site);
            }
        }
        synchronized (session.site.staff) {
            for (StationBackend.Staff staff : session.site.staff) {
                if (staff.user.userId.equals(userId)) {
                    result.put("staffId", staff.staffId);
                    atSite = !staff.deleted;
                }
            }
        }
        result.put("isDelete", atSite ? 0 : 1);
        return result;
    }

    /**
     * One entry of a user's site list. isAdmin carries the site's role value, 1 for admin and 0
     * for staff.
     */
    private static ObjectNode openService(StationBackend.Site site, int isAdmin) {
        ObjectNode item = StubServer.MAPPER.createObjectNode();
        item.put("serviceProvideCode", site.provideCode);
        item.put("serviceSiteCode", site.siteCode);
        item.put("serviceSiteName", site.siteName);
        item.put("isAdmin", isAdmin);
        return item;
    }

    /**
     * Listed in the order of user.sites, which SortServiceSiteList rewrites.
     */
    private Object siteBindList(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("serviceSiteMax", SITE_MAX);
        ArrayNode list = result.putArray("bindList");
        synchronized (user.sites) {
            for (Map.Entry<StationBackend.Site, Integer> entry : user.sites.entrySet()) {
                list.add(openService(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Puts the user's sites in the order of the sortNumbers sent (sites not named keep their
     * order after them); status 1 when some were not named, so the app reads the list again.
     */
    private Object sortSites(StubServer.Request request) throws StationBackend.Failure {
        // Items sort by sortNumber ascending. A missing sortNumber reads as 0, and List.sort is
        // stable, so equal numbers keep the order sent.
        StationBackend.Session session = backend.session(request);
        List<JsonNode> items = new ArrayList<>();
        request.body.path("serviceSites").forEach(items::add);
        items.sort((a, b) -> Integer.compare(a.path("sortNumber").asInt(), b.path("sortNumber").asInt()));
        int named;
        synchronized (session.user.sites) {
            Map<StationBackend.Site, Integer> sorted = new LinkedHashMap<>();
            // Codes the user does not hold are skipped. A code sent twice keeps its first place,
            // because LinkedHashMap.put on an existing key keeps its position.
            for (JsonNode item : items) {
                for (Map.Entry<StationBackend.Site, Integer> entry : session.user.sites.entrySet()) {
                    if (entry.getKey().siteCode.equals(item.path("serviceSiteCode").asText())) {
                        sorted.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Fails only when no sent code matched one of the user's sites.
            if (sorted.isEmpty()) {
                throw new StationBackend.Failure(StationBackend.ERROR_SITE, "没有要排序的服务站");
            }
            named = sorted.size();
            // putAll leaves the named sites where they are and appends the others in their old
            // order. Example: sites A, B and C, with C sent as 1 and A as 2, give C, A, B, and
            // status is 1 since 2 of 3 were named.
            sorted.putAll(new LinkedHashMap<>(session.user.sites));
            Map<StationBackend.Site, Integer> rest = new LinkedHashMap<>(sorted);
            // user.sites is refilled in place rather than replaced, so everything holding that map
            // sees the new contents.
            session.user.sites.clear();
            session.user.sites.putAll(rest);
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        // 0: the order sent is the whole list; 1: sites not named were kept after them, read the list again
        result.put("status", named == session.user.sites.size() ? 0 : 1);
        return result;
    }

    /**
     * status is always 1 and overrideDispRecordStatus always 0 in this node.
     */
    private static ObjectNode courierNode(StationBackend.Courier courier) {
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("siteCode", courier.siteCode);
        result.put("siteName", courier.siteName);
        result.put("prevSiteCode", courier.prevSiteCode);
        result.put("prevSiteName", courier.prevSiteName);
        result.put("employeeName", courier.employeeName);
        result.put("employeeCode", courier.employeeCode);
        result.put("dispatchOrSendManId", courier.id);
        result.put("dispatchAreaCode", courier.dispatchAreaCode);
        result.put("agencyDispatchStatus", courier.agencyDispatch);
        result.put("agencyArrivalStatus", courier.agencyArrival);
        result.put("status", 1);
        result.put("overrideDispRecordStatus", 0);
        return result;
    }

    /**
     * The courier bound at the session's site; status 0 and no employee when none is.
     */
    private Object courierInfo(StubServer.Request request) throws StationBackend.Failure {
        // With no courier, the reply is only status 0, with no employee fields.
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.Courier courier = session.site.courier;
        if (courier == null) {
            ObjectNode result = StubServer.MAPPER.createObjectNode();
            result.put("status", 0);
            return result;
        }
        return courierNode(courier);
    }

    /**
     * The user's sites where the courier dispatchOrSendManId is bound, filtered by whether the
     * site dispatches (agencyDispatchStatus) and receives (agencyArrivalStatus) for him.
     */
    private Object courierSites(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.User user = backend.session(request).user;
        // The filters apply only when they are JSON numbers; a missing or text status is ignored.
        // Example: agencyDispatchStatus 1 skips a site whose courier has agencyDispatch 0.
        long id = request.number("dispatchOrSendManId");
        JsonNode dispatch = request.body.path("agencyDispatchStatus");
        JsonNode arrival = request.body.path("agencyArrivalStatus");
        // A bare array, not an object. Sites bound to another courier or to none are left out.
        ArrayNode result = StubServer.MAPPER.createArrayNode();
        synchronized (user.sites) {
            for (Map.Entry<StationBackend.Site, Integer> entry : user.sites.entrySet()) {
                StationBackend.Courier courier = entry.getKey().courier;
                if (courier == null || courier.id != id
                        || (dispatch.isNumber() && dispatch.asInt() != courier.agencyDispatch)
                        || (arrival.isNumber() && arrival.asInt() != courier.agencyArrival)) {
                    continue;
                }
                ObjectNode item = openService(entry.getKey(), entry.getValue());
                item.put("bindTime", courier.bindTime);
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Looks a courier up by his login at the express network (phoneNum and RSA-encrypted
     * password); the key it hands out lets Bind bind him.
     */
    private Object courierByLogin(StubServer.Request request) throws StationBackend.Failure {
        // Called only for its session check; the first courier with that phone and password wins.
        // An unknown phone and a wrong password give the same 2014.
        backend.siteSession(request);
        String phone = request.text("phoneNum");
        String encrypted = request.text("password");
        for (StationBackend.Courier courier : backend.couriers) {
            if (courier.phone.equals(phone) && encrypted != null && courier.password.equals(backend.decryptPassword(encrypted))) {
                // Each successful lookup stores a new key; only Bind removes one.
                String key = UUID.randomUUID().toString().replace("-", "");
                courierKeys.put(key, courier);
                ObjectNode result = StubServer.MAPPER.createObjectNode();
                result.put("validataKey", key);
                result.put("employeeCode", courier.employeeCode);
                return result;
            }
        }
        throw new StationBackend.Failure(ERROR_COURIER, "小件员账号或密码错误");
    }

    /**
     * Matches the courier's own fixed key, the one in his QR code. Unlike courierKeys it is never
     * spent, so one code can be used again.
     */
    private StationBackend.Courier courierOfKey(String key) throws StationBackend.Failure {
        for (StationBackend.Courier courier : backend.couriers) {
            if (courier.key.equals(key)) {
                return courier;
            }
        }
        throw new StationBackend.Failure(ERROR_COURIER, "二维码无效");
    }

    /**
     * The courier whose binding QR code carries key; status 1 when he is bound to the session's
     * site.
     */
    private Object courierByKey(StubServer.Request request) throws StationBackend.Failure {
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.Courier courier = courierOfKey(request.text("key"));
        ObjectNode result = courierNode(courier);
        result.put("status", session.site.courier == courier ? 1 : 0);
        return result;
    }

    /**
     * Binds a courier to the session's site: by the key of his QR code, or by employeeCode with
     * the validataKey of his login; his password (RSA-encrypted) confirms it.
     */
    private Object bindCourier(StubServer.Request request) throws StationBackend.Failure {
        // A non-empty validataKey takes the login path, and the key is removed at once. A wrong
        // employeeCode or password after that still spends it, and the courier must log in again.
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.Courier courier;
        String validataKey = request.text("validataKey");
        if (validataKey != null && !validataKey.isEmpty()) {
            courier = courierKeys.remove(validataKey);
            if (courier == null || !courier.employeeCode.equals(request.text("employeeCode"))) {
                throw new StationBackend.Failure(ERROR_COURIER, "请重新验证小件员账号");
            }
        } else {
            courier = courierOfKey(request.text("key"));
        }
        String encrypted = request.text("password");
        // The password is required on both paths, the QR one included.
        if (encrypted == null || !courier.password.equals(backend.decryptPassword(encrypted))) {
            throw new StationBackend.Failure(ERROR_COURIER, "小件员账号或密码错误");
        }
        // bindTime belongs to the courier, so binding him at another site overwrites it. Any
        // courier already at this site is replaced without a check.
        courier.bindTime = System.currentTimeMillis();
        session.site.courier = courier;
        return courierNode(courier);
    }

    /**
     * Finds the courier by numeric id, or fails with 2014.
     */
    private StationBackend.Courier courierOfId(long id) throws StationBackend.Failure {
        for (StationBackend.Courier courier : backend.couriers) {
            if (courier.id == id) {
                return courier;
            }
        }
        throw new StationBackend.Failure(ERROR_COURIER, "快递员不存在");
    }

    /**
     * For the courier dispatchOrSendManId and the user's sites of serviceSites: binds him (with
     * the site's dispatch area), cancels his binding, or has the sites send (dispatch) or receive
     * (arrival) parcels for him.
     */
    private Object batchCourier(StubServer.Request request, String what) throws StationBackend.Failure {
        // Every site is resolved before any change, so a site that fails to resolve stops the
        // batch with no site changed. A bind's dispatchAreaCode, though, is set while reading, the
        // last item that carries one deciding.
        StationBackend.User user = backend.session(request).user;
        StationBackend.Courier courier = courierOfId(request.number("dispatchOrSendManId"));
        List<StationBackend.Site> sites = new ArrayList<>();
        for (JsonNode item : request.body.path("serviceSites")) {
            sites.add(backend.findSite(user, item.path("serviceProvideCode").asText(), item.path("serviceSiteCode").asText()));
            if (what.equals("bind") && item.hasNonNull("dispatchAreaCode")) {
                courier.dispatchAreaCode = item.path("dispatchAreaCode").asText();
            }
        }
        // An empty or missing serviceSites list fails with ERROR_SITE.
        if (sites.isEmpty()) {
            throw new StationBackend.Failure(StationBackend.ERROR_SITE, "请选择服务站");
        }
        for (StationBackend.Site site : sites) {
            if (what.equals("bind")) {
                site.courier = courier;
                courier.bindTime = System.currentTimeMillis();
            } else if (site.courier != courier) {
                throw new StationBackend.Failure(ERROR_COURIER, site.siteName + "未绑定该快递员");
            } else if (what.equals("unbind")) {
                site.courier = null;
            } else if (what.equals("dispatch")) {
                courier.agencyDispatch = 0;
            } else {
                courier.agencyArrival = 0;
            }
        }
        return null;
    }

    /**
     * Whether dispatchAreaCode is a dispatch area of the network site siteCode.
     */
    private Object checkDispatchArea(StubServer.Request request) throws StationBackend.Failure {
        // Called only for its session check. The couriers' site and area codes serve as the table
        // of network areas, and the first courier with both codes answers.
        backend.session(request);
        for (StationBackend.Courier courier : backend.couriers) {
            // A missing siteCode or dispatchAreaCode matches no courier and ends in 2014.
            if (courier.siteCode.equals(request.text("siteCode")) && courier.dispatchAreaCode.equals(request.text("dispatchAreaCode"))) {
                ObjectNode result = StubServer.MAPPER.createObjectNode();
                result.put("siteName", courier.siteName);
                result.put("siteCode", courier.siteCode);
                result.put("status", 1);
                return result;
            }
        }
        throw new StationBackend.Failure(ERROR_COURIER, "派件区域编码不存在");
    }

    /**
     * Unbinds the courier employeeCode from the session's site.
     */
    private Object unbindCourier(StubServer.Request request) throws StationBackend.Failure {
        // Only this site's binding ends; other sites keep the same courier. The employeeCode must
        // match the courier bound here.
        StationBackend.Session session = backend.siteSession(request);
        StationBackend.Courier courier = session.site.courier;
        if (courier == null || !courier.employeeCode.equals(request.text("employeeCode"))) {
            throw new StationBackend.Failure(ERROR_COURIER, "该快递员未绑定本服务点");
        }
        session.site.courier = null;
        return null;
    }

}
