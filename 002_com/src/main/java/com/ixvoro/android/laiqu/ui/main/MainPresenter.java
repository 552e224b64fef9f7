/*
 * Runs the main view's startup and background work. Construction prunes stale local data: an old
 * image cache, the waybill, local data and transfer tables, photo rows whose files are gone, and
 * push ids older than five days. It also sets the speech volume and reports per-day speech usage
 * that has not been reported yet. The view then calls the contract methods, most of which send a
 * request through the inherited apiClient and finish in a callback. Progress is kept in SPConfig2,
 * such as the phone-name sync timestamp, the stored popup state and the secret-phone upload flag.
 * Location is one-shot per locate call, and initDiscovery sets up the discovery session, whose
 * push messages are deduplicated by id.
 */
package com.ixvoro.android.laiqu.ui.main;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.ixvoro.android.bpush.BPush;
import com.ixvoro.android.bpush.network.ResponseCallback;
import com.ixvoro.android.bpush.network.model.BPResponse;
import com.ixvoro.android.bpush.util.GsonUtils;
import com.ixvoro.android.discovery.core.LoginCallback;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.model.DeviceInfo;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.app.event.MessageRefreshEvent;
import com.ixvoro.android.laiqu.app.event.NewMessageEvent;
import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.greendao.entity.OutboundPhoto;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.base.greendao.helper.BillTransferDbHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.LocalDataDbHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.OutboundPhotoDbHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.PushMessageDbHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.WayBillDbHelper;
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.log.NetMonitorLogger;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.FileUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.AmapRecord;
import com.ixvoro.android.laiqu.model.request.PhoneBookReqModel;
import com.ixvoro.android.laiqu.model.request.ReadServiceSiteCheckInfoReqModel;
import com.ixvoro.android.laiqu.model.request.SecretPhoneSwitchUploadReqModel;
import com.ixvoro.android.laiqu.model.response.AmapRecordResModel;
import com.ixvoro.android.laiqu.model.response.PhoneBookResModel;
import com.ixvoro.android.laiqu.model.response.VicunaResModel;
import com.ixvoro.android.laiqu.model.response.training.AppPopupResModel;
import com.ixvoro.android.laiqu.model.view.HomePopupModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.util.DateUtils;
import com.ixvoro.android.laiqu.util.GlideCacheHelper;
import com.ixvoro.android.netstate.NetStateManager;
import com.ixvoro.android.vicuna.core.db.TelNameServer;
import com.ixvoro.lib.SpeakControl;
import com.ixvoro.lib.stats.CountData;
import com.device.id.helper.DeviceIdHelper;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContract.View2> implements MainContract.Presenter {
    /**
     * Replaced on each locate call; handleLocation stops and destroys whichever client this field
     * holds when a fix arrives.
     */
    private AMapLocationClient locationClient;
    /**
     * Kept as a field so the same listener instance is set on every new client.
     */
    private AMapLocationListener locationListener = location -> handleLocation(location);
    /**
     * Gives one formatter per thread, because SimpleDateFormat keeps mutable state and cannot be
     * shared across threads; it formats location upload times.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
            // With GMT set, the Z pattern prints +0000, so upload times are UTC whatever the
            // device time zone is.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));

            return format;
        }
    };

    public MainPresenter(MainContract.View2 view) {
        super(view);
        // A stored time of 0 skips clearing entirely; otherwise the cache is cleared once 31 days
        // (31*24*60*60*1000 = 2,678,400,000 ms, computed in long) have passed, and the clock
        // restarts from now.
        if (SPConfig2.getInstance().getGlideCacheClearTime() != 0) {
            if (DateTime.now().getMillis() - SPConfig2.getInstance().getGlideCacheClearTime() >= 31 * 24 * 60 * 60 * 1000L) {
                AppLog.debug("BasePresenter", "clear glide cache");
                GlideCacheHelper.getInstance().clearCache(getView().getViewContext());
                SPConfig2.getInstance().setGlideCacheClearTime(DateTime.now().getMillis());
            }
        }

        // Runs on every presenter construction, so the tables are pruned before any contract
        // method such as processWayBills is called.
        WayBillDbHelper.cleanUp();
        LocalDataDbHelper.cleanUp();
        BillTransferDbHelper.cleanUp();
        removeMissingPhotos();


        //声音_调整输出音量
        SpeakControl.getInstance().setVolume(Integer.parseInt(SPConfig2.getInstance().getSpeakVolume()));

        // Five days is 432,000,000 ms, which fits in int, so the int product does not overflow.
        // Ids older than that are dropped, so the duplicate check in handlePushMessages only
        // remembers five days.
        PushMessageDbHelper.deleteBefore(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 5);

        // A failure while reporting stats is logged and does not abort construction.
        try {
            reportDailyStats();
        } catch (Exception e) {
            AppLog.error("BasePresenter", e.toString());
        }

    }

    /**
     * Reports speech usage for each full day after the last reported date up to yesterday, then
     * stores yesterday as reported.
     */
    private void reportDailyStats() {
        String lastDate = SPConfig2.getInstance().getTtsStatsDate();
        // Flooring the day-of-week field gives midnight at the start of yesterday.
        long time = DateTime.now().minusDays(1).dayOfWeek().roundFloorCopy().getMillis();
        if (TextUtils.isEmpty(lastDate)) {
            // With no stored date, start from two days ago so that only yesterday is reported: if
            // today is day D, lastDate becomes D-2 and the loop covers D-1 alone.
            lastDate = DateTime.now().minusDays(2).toString("YYYY-MM-dd");
        }
        // Dates are stored as yyyy-MM-dd strings and parsed back as midnight; if yesterday is
        // already stored, nothing runs. Example: stored D-3 reports D-2 and D-1, then stores D-1.
        if (new DateTime(lastDate).getMillis() < time) {
            DateTime lastTime = new DateTime(lastDate).plusDays(1);

            while (lastTime.getMillis() <= time) {
                AppLog.debug("tts", lastTime.toString("YYYY-MM-dd"));
                CountData countData = SpeakControl.getInstance().getUsage(lastTime.toDate());
                // Days without network speech calls are not logged but still count as reported,
                // because the stored date moves past them.
                if (countData.netCallCount > 0) {
                    NetMonitorLogger.logTtsUsage(lastTime.toString("YYYY-MM-dd"),
                            String.valueOf(countData.netCallCount),
                            String.valueOf(countData.netCharCount),
                            String.valueOf(countData.totalCharCount),
                            String.valueOf(countData.netCharCountAverage));
                }

                lastTime = lastTime.plusDays(1);
            }

            SPConfig2.getInstance().setTtsStatsDate(new DateTime(time).toString("YYYY-MM-dd"));
        }
    }

    @Override
    public void queryPhoneBook(PhoneBookReqModel model) {
        // Shows the result first. The success analytics event is only sent off Wi-Fi, while
        // failures are always tracked and the view is not told about them.
        apiClient.getPhoneBook(model, new ResultCallback<PhoneBookResModel>() {
            @Override
            public void onSuccess(PhoneBookResModel result) {
                getView().showPhoneBook(result);
                if (NetStateManager.isWifi()) {
                    return;
                }
                AnalyticsTracker.onEvent("电话本", AlipayUtil.getNetworkType(getView().getViewContext()), "成功");

            }

            @Override
            public void onError(NetException e) {
                AnalyticsTracker.onEvent("电话本", AlipayUtil.getNetworkType(getView().getViewContext()), "失败");
            }
        });
    }

    @Override
    public void locate() {
        // A new client is made per call and assigned to the field before starting, because
        // handleLocation stops and destroys the field's client on the first callback, so each call
        // yields a single fix.
        locationClient = new AMapLocationClient(getView().getViewContext());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * 获取首页弹窗数据
     */
    @Override
    public void loadHomePopup() {
        apiClient.getAppPopup(new ResultCallback<AppPopupResModel>() {
            @Override
            public void onSuccess(AppPopupResModel resModel) {
                HomePopupModel local = null;
                // The stored popup carries show state (lastShowTime, isClickLink) that handlePopup
                // reads and writes back.
                String localData = SPConfig2.getInstance().getString(293);
                if (!TextUtils.isEmpty(localData)) {
                    local = JsonUtils.fromJson(localData, HomePopupModel.class);
                }
                HomePopupModel model = null;
                if (resModel != null) {
                    if (local == null) {
                        model = new HomePopupModel(resModel);
                    } else {
                        // The same id keeps the stored copy so its show history survives; a new id
                        // uses a model built from the response instead. A null response leaves
                        // model null.
                        if (!TextUtils.equals(resModel.id, local.id)) {
                            model = new HomePopupModel(resModel);
                        } else {
                            model = local;
                        }
                    }
                }
                handlePopup(model);
            }

            @Override
            public void onError(NetException e) {
                // When the request fails, the stored popup is still evaluated, so a popup can show
                // without a server reply.
                HomePopupModel model = null;
                String localData = SPConfig2.getInstance().getString(293);
                if (!TextUtils.isEmpty(localData)) {
                    model = JsonUtils.fromJson(localData, HomePopupModel.class);
                }
                handlePopup(model);
            }
        });
    }

    /**
     * 处理弹窗弹出相关逻辑
     *
     * @param model 待处理的弹窗模型
     */
    private void handlePopup(HomePopupModel model) {
        // Each branch stamps lastShowTime before showing, and the model is saved below, which is
        // how the next evaluation knows what was shown. A frequency outside 1 to 4 never shows.
        if (model != null) {
            switch (model.popupFrequency) {
                case 1:
                    // Shows only while lastShowTime is still 0, so at most once per stored model.
                    if (model.lastShowTime == 0) {
                        model.lastShowTime = System.currentTimeMillis();
                        getView().showHomePopup(model);
                    }
                    break;
                case 2:
                    // Shows at most once per calendar day, as judged by DateUtils.isToday.
                    if (!DateUtils.isToday(model.lastShowTime)) {
                        model.lastShowTime = System.currentTimeMillis();
                        getView().showHomePopup(model);
                    }
                    break;
                case 3:
                    // Example: with intervalDay 3 and the popup last shown 2 days ago, 2 < 3 and
                    // nothing shows; after 3 days it shows again.
                    int detaDay = DateUtils.daysSince(model.lastShowTime);
                    if (detaDay >= model.intervalDay) {
                        model.lastShowTime = System.currentTimeMillis();
                        getView().showHomePopup(model);
                    }
                    break;
                case 4:
                    // Works like case 2 but stops once isClickLink is set on the stored model.
                    if (!model.isClickLink && !DateUtils.isToday(model.lastShowTime)) {
                        model.lastShowTime = System.currentTimeMillis();
                        getView().showHomePopup(model);
                    }
                    break;
            }
        }
        // Runs whether or not anything showed, so the stored copy always reflects the latest
        // evaluation.
        SPConfig2.getInstance().putString(293, JsonUtils.toJson(model));
    }


    private void handleLocation(AMapLocation location) {
        List<AmapRecord> amapRecordList = new ArrayList<>();
        // Stopping and destroying the client first means one fix per locate call, whether or not
        // that fix succeeded.
        locationClient.stopLocation();
        locationClient.onDestroy();
        if (null != location) {
            // Error code 0 is a successful fix; any other code clears the stored area, and a null
            // location leaves the area unchanged.
            if (location.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                try {
                    // An exception before the upload, such as a null user, is caught below and
                    // skips both storing the area and uploading.
                    UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
                    AmapRecord amapModel = new AmapRecord();
                    amapModel.siteCode = userInfo.serviceSiteCode;
                    amapModel.userCode = userInfo.userCode;
                    amapModel.createTime = dateFormat.get().format(DateTime.now().getMillis());
                    amapModel.deviceId = DeviceIdHelper.getDeviceId(AppConfig.getContext());
                    amapModel.latitude = location.getLatitude();
                    amapModel.longitude = location.getLongitude();
                    amapModel.altitude = location.getAltitude();
                    amapModel.accuracy = location.getAccuracy();
                    amapModel.speed = location.getSpeed();
                    amapRecordList.add(amapModel);

                    //存入定位信息到本地配置缓存
                    SPConfig2.getInstance().setLocationArea(String.format("%s-%s-%s", location.getProvince(), location.getCity(), location.getDistrict()));

                    // The record list always holds exactly this one fix. The outcome is not acted
                    // on, so a failed upload is not retried.
                    apiClient.uploadAmapRecords(amapRecordList, new ResultCallback<AmapRecordResModel>() {
                        @Override
                        public void onSuccess(AmapRecordResModel resModel) {
                            boolean result = resModel.success;
                        }

                        @Override
                        public void onError(NetException e) {
                        }

                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                SPConfig2.getInstance().setLocationArea("");
            }
        }
    }

    /**
     * 从服务端同步收件人电话姓名数据
     */
    @Override
    public void syncVicuna() {
        // The sync is incremental: the stored timestamp is sent, and it is replaced by the reply's
        // timestamp only after every item is merged. A failure or an empty reply therefore sends
        // the same timestamp next time.
        apiClient.getVicunaInfo(SPConfig2.getInstance().getVicunaTimeStamp(), new ResultCallback<VicunaResModel>() {
            @Override
            public void onSuccess(VicunaResModel result) {
                // Set on every successful reply, before the empty check.
                BaseApplication.vicuna.setSyncInterval(180);

                if (KeyboardUtil.isEmpty(result.data))
                    return;

                for (VicunaResModel.Item item : result.data) {
                    // A literal "NULL" name is treated as no name.
                    if ("NULL".equals(item.receiverName))
                        item.receiverName = "";

                    // First tries an exact site, phone and name match; if there is one, the first
                    // match is overwritten in the else branch below.
                    TelNameServer[] list1 = BaseApplication.vicuna.getCore().getDatabase().query(AccountUtil.getInstance().getUserInfo().serviceSiteCode, item.receiverPhone, item.receiverName);
                    if (list1.length == 0) {
                        // With no exact match, looks at all records for this phone at the site.
                        TelNameServer[] list2 = BaseApplication.vicuna.getCore().getDatabase().queryByPhone(AccountUtil.getInstance().getUserInfo().serviceSiteCode, item.receiverPhone);
                        if (list2.length == 0) {
                            TelNameServer temp = new TelNameServer();
                            temp.setSscode(AccountUtil.getInstance().getUserInfo().serviceSiteCode);
                            temp.setUpdatetime(result.timeStamp);
                            temp.setName(item.receiverName);
                            temp.setTel(item.receiverPhone);
                            temp.setNum(item.count);
                            BaseApplication.vicuna.insert(temp);
                        } else {
                            boolean flag = false;
                            // First match wins: a record with an empty name is filled in.
                            // Otherwise, a record whose name starts with the same character as the
                            // incoming name is updated. Example: stored "Ab" and incoming "A*"
                            // match; the stored name has no * and the incoming one does, so "Ab"
                            // is kept and only the time and count change.
                            for (TelNameServer to : list2) {
                                if (TextUtils.isEmpty(to.getName())) {
                                    to.setUpdatetime(result.timeStamp);
                                    to.setName(item.receiverName);
                                    to.setNum(item.count);
                                    BaseApplication.vicuna.update(to);

                                    flag = true;
                                    break;
                                }

                                // An empty incoming name matches no named record, so it ends up
                                // inserted as a new row. Stored names here are non-empty, because
                                // the empty case broke out above.
                                if (!TextUtils.isEmpty(item.receiverName)) {
                                    if (to.getName().substring(0, 1).equals(item.receiverName.substring(0, 1))) {
                                        flag = true;
                                        to.setUpdatetime(result.timeStamp);
                                        if (to.getName().contains("*"))
                                            to.setName(item.receiverName);
                                        else if (!item.receiverName.contains("*"))
                                            to.setName(item.receiverName);
                                        to.setNum(item.count);
                                        BaseApplication.vicuna.update(to);

                                        break;
                                    }
                                }
                            }
                            // No record could take the item, so a new row is added next to the
                            // existing ones for the same phone.
                            if (!flag) {
                                TelNameServer temp = new TelNameServer();
                                temp.setSscode(AccountUtil.getInstance().getUserInfo().serviceSiteCode);
                                temp.setUpdatetime(result.timeStamp);
                                temp.setName(item.receiverName);
                                temp.setTel(item.receiverPhone);
                                temp.setNum(item.count);
                                BaseApplication.vicuna.insert(temp);
                            }
                        }
                    } else {
                        TelNameServer temp = list1[0];
                        temp.setUpdatetime(result.timeStamp);
                        temp.setName(item.receiverName);
                        temp.setTel(item.receiverPhone);
                        temp.setNum(item.count);
                        BaseApplication.vicuna.update(temp);
                    }
                }

                SPConfig2.getInstance().setVicunaTimeStamp(result.timeStamp);
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * Deletes photo rows whose file path no longer exists; a null result from the query is
     * tolerated.
     */
    public void removeMissingPhotos() {
        List<OutboundPhoto> outboundPhotoList = OutboundPhotoDbHelper.queryAll();
        if (outboundPhotoList != null) {
            for (OutboundPhoto photo : outboundPhotoList)
                if (FileUtils.notExists(photo.path))
                    OutboundPhotoDbHelper.delete(photo);
        }
    }

    @Override
    public void processWayBills() {
        // Every pending bill is removed from the table first; the ones left in the list are
        // inserted again through insertBills at the end, after the shelf counters have been
        // updated from them.
        List<WayBill> wayBillList = WayBillDbHelper.queryWayBills();
        WayBillDbHelper.removeWayBills(wayBillList);
        if (wayBillList == null || wayBillList.isEmpty())
            return;

        Iterator<WayBill> iterator = wayBillList.iterator();
        String shelf = null;
        String shelf2 = null;

        Map<String, Boolean> map1 = new HashMap<>();
        Map<String, Boolean> map2 = new HashMap<>();

        boolean flag1 = false;
        boolean flag2 = false;
        while (iterator.hasNext()) {
            WayBill wayBill = iterator.next();
            // Bills already found by findBill are dropped from the list, not saved again.
            WayBill temp = WayBillDbHelper.findBill(wayBill.expressCode, wayBill.billCode, true);
            if (temp != null) {
                iterator.remove();
                continue;
            }

            // For each shelf, only the first bill in list order sets that shelf's batch time and
            // number. map1 remembers shelves already done, and shelf skips the lookup for
            // consecutive bills on the same shelf. Example: bills on shelves A, A, B, A set A from
            // the first bill and B from the third.
            if (wayBill.codeRule.equals("ruleAutoIncrease")) {
                if (!TextUtils.equals(shelf, wayBill.shelfName)) {

                    if (map1.containsKey(wayBill.shelfName) && map1.get(wayBill.shelfName)) {
                        continue;
                    }

                    SPConfig2.getInstance().setShelfBatchTime(wayBill.shelfName, wayBill.batchTime);
                    // Integer.valueOf throws NumberFormatException for a non-numeric shelfNum, and
                    // this method does not catch it.
                    SPConfig2.getInstance().setShelfNum(wayBill.shelfName, Integer.valueOf(wayBill.shelfNum));
                    shelf = wayBill.shelfName;

                    map1.put(wayBill.shelfName, true);
                }
            } else if (wayBill.codeRule.equals("ruleOnlyIncrease")) {
                // Only the first bill with this rule sets the single global batch time and number.
                if (!flag1) {
                    flag1 = true;
                    SPConfig2.getInstance().setOnlyIncreaseBatchTime(wayBill.batchTime);
                    SPConfig2.getInstance().setOnlyIncreaseShelfNum(Integer.valueOf(wayBill.shelfNum));
                }
            } else if (wayBill.codeRule.equals("ruleDateIncrease")) {
                if (!flag2) {
                    flag2 = true;
                    SPConfig2.getInstance().setDateIncreaseBatchTime(wayBill.batchTime);
                    // A prefix is stripped before parsing: three characters when shelfNum has a
                    // hyphen, otherwise two. Example: "0815" gives 15.
                    String tempStr = wayBill.shelfNum.contains("-") ?
                            wayBill.shelfNum.substring(3) :
                            wayBill.shelfNum.substring(2);
                    SPConfig2.getInstance().setDateIncreaseShelfNum(Integer.valueOf(tempStr));
                }
            } else if (wayBill.codeRule.equals("ruleDateShelfIncrease")) {
                // Same first-bill-per-shelf rule as ruleAutoIncrease, with its own map and
                // last-shelf tracker.
                if (!TextUtils.equals(shelf2, wayBill.shelfName)) {
                    if (map2.containsKey(wayBill.shelfName) && map2.get(wayBill.shelfName)) {
                        continue;
                    }

                    SPConfig2.getInstance().setDateShelfBatchTime(wayBill.shelfName, wayBill.batchTime);
                    String tempStr = wayBill.shelfNum.contains("-") ?
                            wayBill.shelfNum.substring(3) :
                            wayBill.shelfNum.substring(2);
                    SPConfig2.getInstance().setDateShelfNum(wayBill.shelfName, Integer.valueOf(tempStr));
                    shelf2 = wayBill.shelfName;

                    map2.put(wayBill.shelfName, true);
                }
            }
        }

        // Bills dropped by findBill are no longer in the list, so only bills that were not found
        // go back in.
        WayBillDbHelper.insertBills(wayBillList);
    }

    /**
     * 上传网点审核信息
     */
    @Override
    public void uploadSiteCheckInfo() {
        // Without site info nothing is sent. The request marks the site's check info as read, and
        // the reply is ignored.
        SiteInfo site = AccountUtil.getInstance().getSiteInfo();
        if (site == null) {
            return;
        }
        ReadServiceSiteCheckInfoReqModel req = new ReadServiceSiteCheckInfoReqModel();
        req.isRead = true;
        req.serviceProvideCode = site.serviceProvideCode;
        req.serviceSiteCode = site.serviceSiteCode;
        apiClient.readServiceSiteCheckInfo(req, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * 初始化发现模块
     */
    @Override
    public void initDiscovery() {
        // Token, site and user must all be present, because the session setup below dereferences
        // each of them.
        if (TextUtils.isEmpty(AccountUtil.getInstance().getToken())) return;
        if (AccountUtil.getInstance().getSiteInfo() == null) return;
        if (AccountUtil.getInstance().getUserInfo() == null) return;

        SessionManager.getInstance().setAppInfo(AppConfig.getDiscoveryAppKey(), AppConfig.getDiscoveryAppSecret())
                .setAppInfo(AppConfig.getDiscoveryAppCode(), "1")
                .setWeiXinAppId(AppConfig.getWxAppId())
                .setBaseUrl(UrlConfig.getDiscoveryUrl())
                .setEnableLog(true)
                .setToken(AccountUtil.getInstance().getToken().substring(7))
                .setMenuUpdateTime(2 * 60 * 60)
                .saveUser(AccountUtil.getInstance().getUserInfo().userId, AccountUtil.getInstance().getUserInfo().serviceSiteCode, AccountUtil.getInstance().getUserInfo().serviceSiteCode)
                .setSound(true)
                .setVibrate(true);
        // The method reference defers reading the user id until the session invokes it.
        SessionManager.getInstance().setParamProvider(MainPresenter::buildUserParams); //动态提供用户参数

        DeviceInfo model = AlipayUtil.getDeviceInfo();
        // Without device info the method returns before registering, so the two listeners below
        // are not set either.
        if (model == null) {
            return;
        }

        SessionManager.getInstance().registerDevice(model, new LoginCallback() {
            @Override
            public void onFailure(int code, String reason) {
                // Only registration failures reach the user, as a toast with the reason and code.
                ToastUtil.show(reason + " (" + code + ")");
            }

            @Override
            public void onSuccess() {

            }
        });

        //注册是否接收消息判定监听器
        SessionManager.getInstance().setOpenEnableListener(MainPresenter::acceptMessage);

        //注册推送消息监听器
        SessionManager.getInstance().setActionListener(this::handlePushMessages);
    }

    //用户参数构建
    private static Map<String, String> buildUserParams() {
        // A null user at the time of the call throws here.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("userId", AccountUtil.getInstance().getUserInfo().userId);
        return param;
    }

    //是否接收消息判定
    private static boolean acceptMessage(String msgId) {
        // Every message id is accepted; duplicates are filtered in handlePushMessages instead.
        return true;
    }

    //处理推送消息
    private void handlePushMessages(String message) {
        // Expects a JSON array of objects with Type and MsgId, plus Data for sound messages. Bad
        // JSON or a missing key throws into the catch, after earlier entries have already been
        // handled.
        try {
            JSONArray array = new JSONArray(message);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String type = object.getString("Type");
                String msgId = object.getString("MsgId");
                // An id that is already saved returns from the whole method, so later entries in
                // the same array are skipped too.
                if (PushMessageDbHelper.contains(msgId)) {
                    return;
                }
                // The id is saved before the type check, so non-sound messages, and sound messages
                // while sound is off, are also marked as seen.
                PushMessageDbHelper.save(msgId);
                if (TextUtils.equals(type, "sound") && SessionManager.getInstance().isSoundEnabled()) {
                    String data = object.getString("Data");
                    SessionManager.getInstance().playSound(data);
                    // After the sound plays, both events are posted on RxBus for their
                    // subscribers.
                    RxBus.getInstance().post(new NewMessageEvent());
                    RxBus.getInstance().post(new MessageRefreshEvent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void registerPush() {
        // Uses the Umeng registration id as the device token. Site info must be set, because
        // serviceSiteCode is read below without a null check.
        String deviceToken = PushAgent.getInstance(getView().getViewContext()).getRegistrationId();
        AppLog.info("BasePresenter", "成功获取友盟deviceToken：" + deviceToken + "，请求注册接口...");

        // Registers under the site code with the account's push tag as the only tag; the outcome
        // is only logged.
        BPush.getInstance().register(AccountUtil.getInstance().getSiteInfo().serviceSiteCode, deviceToken, new String[]{AccountUtil.getInstance().getPushTag()}, null, new ResponseCallback<BPResponse<String>>() {
            @Override
            public void onSuccess(BPResponse<String> response) {
                Log.d("BasePresenter", "BPush register success: " + GsonUtils.toJson(response));
            }

            @Override
            public void onFailure(String errorMsg, int statusCode) {
                Log.d("BasePresenter", "BPush register failure:" + errorMsg);
            }
        });
    }

    /**
     * 尚未同步时，将当前的隐私号开启情况同步到服务器
     */
    @Override
    public void uploadSecretPhoneSwitch() {
        String deviceId = DeviceIdHelper.getDeviceId(AppConfig.getContext());
        // Sent only until one upload succeeds: the uploaded flag is set in onSuccess, so a failure
        // or a missing device id leaves it false and the next call tries again. Enabled is sent as
        // 1, disabled as 0.
        if (!SPConfig2.getInstance().isSecretPhoneSwitchUploaded() && deviceId != null) {
            apiClient.uploadSecretPhoneSwitch(new SecretPhoneSwitchUploadReqModel(deviceId, SPConfig2.getInstance().isSecretPhoneEnabled() ? 1 : 0), new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    SPConfig2.getInstance().setSecretPhoneSwitchUploaded(true);
                    Log.d("BasePresenter", "uploadSecretPhoneSwitch success");
                }

                @Override
                public void onError(NetException e) {
                    Log.d("BasePresenter", "uploadSecretPhoneSwitch fail:" + e.getErrorMessage());
                }
            });
        }
    }

}
