package com.ixvoro.android.laiqu.api;
import android.os.Build;
import com.ixvoro.android.laiqu.base.PhoneMasker.AccountUtil;
import com.ixvoro.android.laiqu.base.PhoneMasker.LoadingUtil;
import com.ixvoro.android.laiqu.base.PhoneMasker.RxBus;
import com.ixvoro.android.laiqu.base.PhoneMasker.ToastUtil;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.request.AddressReqModel;
import com.ixvoro.android.laiqu.model.request.AmapRecord;
import com.ixvoro.android.laiqu.model.request.BaseSyncReqModel;
import com.ixvoro.android.laiqu.model.request.BindTwinkleReqModel;
import com.ixvoro.android.laiqu.model.request.ChangeMobileReqModel;
import com.ixvoro.android.laiqu.model.request.DeleteLoginDeviceReqModel;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.MobileExistReqModel;
import com.ixvoro.android.laiqu.model.request.ModifyPwdReqModel;
import com.ixvoro.android.laiqu.model.request.ReadServiceSiteCheckInfoReqModel;
import com.ixvoro.android.laiqu.model.request.RegisterReqModel;
import com.ixvoro.android.laiqu.model.request.RegisterSiteReqModel;
import com.ixvoro.android.laiqu.model.request.ResetPwdReqModel;
import com.ixvoro.android.laiqu.model.request.ServiceSiteInfoResModel;
import com.ixvoro.android.laiqu.model.request.ServiceSiteSortReqModel;
import com.ixvoro.android.laiqu.model.request.ShelfEditReqModel;
import com.ixvoro.android.laiqu.model.request.SiteInfoByKeyReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaVerifyReqModel;
import com.ixvoro.android.laiqu.model.request.UserCodeSettingReqModel;
import com.ixvoro.android.laiqu.model.request.UserCodeVerifyReqModel;
import com.ixvoro.android.laiqu.model.response.AddressResModel;
import com.ixvoro.android.laiqu.model.response.AmapRecordResModel;
import com.ixvoro.android.laiqu.model.response.DistrictResModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.MobileExistResModel;
import com.ixvoro.android.laiqu.model.response.ProviderResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.ServiceSiteSortResModel;
import com.ixvoro.android.laiqu.model.response.SyncExpressResModel;
import com.ixvoro.android.laiqu.model.response.UserDevicesResModel;
import com.ixvoro.android.laiqu.model.response.VerifySmsCodeResultResModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import retrofit2.HttpException;

// Network calls for accounts, login, sites, shelves and sync.
public class ApiClient {
    /**
     * 网络请求结果回调
     *
     * @param <T> 数据
     */
    //-------------------------------------------网络请求结果回调---------------------------------
    public interface ResultCallback<T> {
        /**
         * Called with the decoded response. For endpoints whose body is ignored, the value is a
         * placeholder Object, never server data.
         */
        void onSuccess(T data);
        /**
         * Called at most once per request on failure. It is not called after a cancel event has
         * disposed the request.
         */
        void onError2(NetException e);
    }
    /**
     * 网络请求管理
     */
    private HashSet<Disposable> disposables = new HashSet<>();
    interface TokenCallback {
        void onTokenResult();
    }
    //---------------------------------------数据相关接口-------------------------------------------

    public ApiClient() {
        // Each ApiClient listens for LoadingUtil.CancelRequestEvent on the RxBus. That event
        // cancels every request this client has started that is still being tracked.
        RxBus.getInstance().toObservable(LoadingUtil.CancelRequestEvent.class).subscribe(new Observer<LoadingUtil.CancelRequestEvent>() {

            // The listener's own Disposable is not stored. It stays out of disposables, so
            // disposeAll() never cancels this cancel-listener itself.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoadingUtil.CancelRequestEvent cancelRequestEvent) {
                onCancelRequest(cancelRequestEvent);
            }

            // disposeAll() runs before the toast, so pending requests are stopped first. The toast
            // is shown even when nothing was in flight.
            public void onCancelRequest(LoadingUtil.CancelRequestEvent cancelRequestEvent) {
                disposeAll();
                ToastUtil.show("请求已取消");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //账户相关--------------------------------------------------------
    public void sendSmsCaptcha(SmsCaptchaReqModel smsCaptchaReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().sendSmsCaptcha(buildJsonBody(smsCaptchaReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every request registers its Disposable here so that a cancel event can stop it.
                // Once disposed, the observer receives no further events, so neither onSuccess nor
                // onError2 is called for that request.
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                // Errors reach the caller only as the NetException that HttpObserver passes to
                // handleError.
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                // This endpoint's body is ignored, and success is reported only in onComplete with
                // a fresh placeholder Object. If the stream ends in an error, only onError2 fires.
                // If it is disposed first, neither callback fires.
                callback.onSuccess(new Object());
            }
        });
    }
    public void verifySmsCaptcha(SmsCaptchaVerifyReqModel smsCaptchaVerifyReqModel, final ResultCallback<VerifySmsCodeResultResModel> callback) {
        // The verification result comes back in the response model, so a successful call does not
        // by itself mean the code was accepted.
        Observable<VerifySmsCodeResultResModel> observable = getWalletApi().verifySmsCaptcha(buildJsonBody(smsCaptchaVerifyReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<VerifySmsCodeResultResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(VerifySmsCodeResultResModel verifySmsCodeResultResModel) {
                // Calls that return data report success from onNext, and their onComplete does
                // nothing. A stream that completes without emitting never calls either callback.
                // Each emitted item calls onSuccess once.
                handleSuccess(verifySmsCodeResultResModel);
            }

            public void handleSuccess(VerifySmsCodeResultResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void checkMobileExist(MobileExistReqModel mobileExistReqModel, final ResultCallback<MobileExistResModel> callback) {
        // Existence is read from MobileExistResModel. A network failure arrives through onError2,
        // never as a "not found" result.
        Observable<MobileExistResModel> observable = getWalletApi().checkMobileExist(buildJsonBody(mobileExistReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<MobileExistResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MobileExistResModel mobileExistResModel) {
                handleSuccess(mobileExistResModel);
            }

            public void handleSuccess(MobileExistResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * A successful registration yields only a placeholder Object. Whoever needs a session must
     * call login afterwards.
     */
    public void register(RegisterReqModel registerReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().register(buildJsonBody(registerReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });

    }
    /**
     * The LoginResModel is handed over as received. This method stores no account, token or site
     * data, so the caller must persist whatever later calls need.
     */
    public void login(LoginReqModel loginReqModel, final ResultCallback<LoginResModel> callback) {
        Observable<LoginResModel> observable = getWalletApi().login(buildJsonBody(loginReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<LoginResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginResModel loginResModel) {
                handleSuccess(loginResModel);
            }

            public void handleSuccess(LoginResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void resetPassword(ResetPwdReqModel resetPwdReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().resetPassword(buildJsonBody(resetPwdReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });

    }
    public void modifyPassword(ModifyPwdReqModel modifyPwdReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().modifyPassword(buildJsonBody(modifyPwdReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });

    }
    public void verifyUserCode(UserCodeVerifyReqModel userCodeVerifyReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().verifyUserCode(buildJsonBody(userCodeVerifyReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * The UserInfo is returned to the caller only. AccountUtil is not updated here.
     */
    public void getUserInfo(final ResultCallback<UserInfo> callback) {
        Observable<UserInfo> observable = getWalletApi().getUserInfo();
        NetUtil.subscribeBiz(observable, new HttpObserver<UserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserInfo userInfo) {
                handleSuccess(userInfo);
            }

            public void handleSuccess(UserInfo data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void setUserCode(UserCodeSettingReqModel userCodeSettingReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().setUserCode(buildJsonBody(userCodeSettingReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void changeMobile(ChangeMobileReqModel changeMobileReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().changeMobile(buildJsonBody(changeMobileReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void deleteLoginDevice(DeleteLoginDeviceReqModel deleteLoginDeviceReqModel, final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().deleteLoginDevice(buildJsonBody(deleteLoginDeviceReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void getDevices(final ResultCallback<UserDevicesResModel> callback) {
        Observable<UserDevicesResModel> observable = getWalletApi().getDevices();
        NetUtil.subscribeBiz(observable, new HttpObserver<UserDevicesResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserDevicesResModel userDevicesResModel) {
                handleSuccess(userDevicesResModel);
            }

            public void handleSuccess(UserDevicesResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Only the server call is made here. Local account data and the token are not cleared by this
     * method.
     */
    public void logout(final ResultCallback<Object> callback) {
        Observable<Object> observable = getWalletApi().logout();
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * The key model is passed to the caller unchanged and is not cached, so each call makes a new
     * request.
     */
    public void getPublicKey(final ResultCallback<PublickeyResModel> callback) {
        Observable<PublickeyResModel> observable = getWalletApi().getPublicKey();
        NetUtil.subscribeBiz(observable, new HttpObserver<PublickeyResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(PublickeyResModel publickeyResModel) {
                handleSuccess(publickeyResModel);
            }

            public void handleSuccess(PublickeyResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //网点注册流程------------------------------------
    public void registerSite(RegisterSiteReqModel siteInfo, final ResultCallback<LoginResModel.LoginServiceSite> callback) {
        // The site returned on registration is passed to the caller as received. Nothing is saved
        // locally here.
        Observable<LoginResModel.LoginServiceSite> observable = getWalletApi().registerSite(buildJsonBody(siteInfo));
        NetUtil.subscribeBiz(observable, new HttpObserver<LoginResModel.LoginServiceSite>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginResModel.LoginServiceSite data) {
                handleSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            public void handleSuccess(LoginResModel.LoginServiceSite data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getDistricts(final ResultCallback<List<DistrictResModel>> callback) {
        // Districts and providers (see getProviders) are fetched through getWalletAuthApi(), not
        // getWalletApi(). These two calls send no request body.
        Observable<List<DistrictResModel>> observable = getWalletAuthApi().getDistricts();
        NetUtil.subscribeBiz(observable, new HttpObserver<List<DistrictResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<DistrictResModel> districtResModels) {
                handleSuccess(districtResModels);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            public void handleSuccess(List<DistrictResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getServiceSiteInfo(ServiceSiteInfoResModel serviceSiteInfoResModel, final ResultCallback<SiteInfo> callback) {
        Observable<SiteInfo> observable = getWalletApi().getServiceSiteInfo(buildJsonBody(serviceSiteInfoResModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<SiteInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SiteInfo siteInfo) {
                handleSuccess(siteInfo);
            }

            public void handleSuccess(SiteInfo data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void bindTwinkle(BindTwinkleReqModel model, final ResultCallback<Object> callback) {
        // The binding outcome is only success or error, because any response body is discarded.
        Observable<Object> observable = getWalletApi().bindTwinkle(buildJsonBody(model));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void updateSiteInfo(SiteInfo siteInfo, final ResultCallback<Object> callback) {
        // The whole SiteInfo is serialised as the request body. Success carries no updated copy,
        // so the caller keeps its own.
        Observable<Object> observable = getWalletApi().updateSiteInfo(buildJsonBody(siteInfo));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void getSiteInfoByKey(SiteInfoByKeyReqModel siteInfoByKeyReqModel, final ResultCallback<SiteInfo> callback) {
        Observable<SiteInfo> observable = getWalletApi().getSiteInfoByKey(buildJsonBody(siteInfoByKeyReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<SiteInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SiteInfo siteInfo) {
                handleSuccess(siteInfo);
            }

            public void handleSuccess(SiteInfo data) {
                callback.onSuccess(data);
            }
            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getRegisteredSite(RegisterSiteReqModel registerSiteReqModel, final ResultCallback<LoginResModel.LoginServiceSite> callback) {
        // This uses the same request model as registerSite but a different endpoint, and returns
        // the already registered site.
        Observable<LoginResModel.LoginServiceSite> observable = getWalletApi().getRegisteredSite(buildJsonBody(registerSiteReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<LoginResModel.LoginServiceSite>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginResModel.LoginServiceSite loginServiceSite) {
                handleSuccess(loginServiceSite);
            }

            public void handleSuccess(LoginResModel.LoginServiceSite data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getProviders(final ResultCallback<List<ProviderResModel>> callback) {
        Observable<List<ProviderResModel>> observable = getWalletAuthApi().getProviders();
        NetUtil.subscribeBiz(observable, new HttpObserver<List<ProviderResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<ProviderResModel> providerResModels) {
                handleSuccess(providerResModels);
            }

            public void handleSuccess(List<ProviderResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void sortServiceSites(ServiceSiteSortReqModel serviceSiteSortReqModel, final ResultCallback<ServiceSiteSortResModel> callback) {
        // The sorted result comes back in ServiceSiteSortResModel. The request model is not
        // changed.
        Observable<ServiceSiteSortResModel> observable = getWalletApi().sortServiceSites(buildJsonBody(serviceSiteSortReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<ServiceSiteSortResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ServiceSiteSortResModel serviceSiteSortResModel) {
                handleSuccess(serviceSiteSortResModel);
            }

            public void handleSuccess(ServiceSiteSortResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void readServiceSiteCheckInfo(ReadServiceSiteCheckInfoReqModel reqModel, final ResultCallback<Object> callback) {
        // Success means the server accepted the read mark. No data comes back.
        Observable<Object> observable = getWalletApi().readServiceSiteCheckInfo(buildJsonBody(reqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void getAddresses(AddressReqModel reqModel, final ResultCallback<List<AddressResModel>> callback) {
        // Addresses are requested through getAccountApiWithType(5), not getWalletApi(). Keep that
        // argument if the accessor changes.
        Observable<List<AddressResModel>> observable = getAccountApiWithType(5).getAddresses(buildJsonBody(reqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<List<AddressResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<AddressResModel> addressResModels) {
                handleSuccess(addressResModels);
            }

            public void handleSuccess(List<AddressResModel> data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 上传定位
     */
    public void uploadAmapRecords(List<AmapRecord> amapRecords, final ResultCallback<AmapRecordResModel> callback) {
        Map commonHeaders = new HashMap<>();
        commonHeaders.put("appName", "laiqu");
        // userId and token share one try block. If getUserInfo() or getToken() throws, every
        // header not yet put is left out and the upload is still sent. For example, a failure in
        // getUserInfo() drops both userId and token, because the token line never runs.
        try {
            commonHeaders.put("userId", AccountUtil.getInstance().getUserInfo().userId);
            commonHeaders.put("token", SPConfig2.getInstance().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version header is the fixed text "293" and is not read from the installed package.
        // systemVersion follows the running device, so SDK 29 gives "android_29".
        commonHeaders.put("appVersion", String.valueOf(293));
        commonHeaders.put("systemVersion", "android_" + Build.VERSION.SDK_INT);
        commonHeaders.put("package", "com.ixvoro.android.laiqu");
        // Unlike the other calls, the headers travel with this request as a map. The body is the
        // whole record list serialised by buildJsonBody, so an empty list is still posted.
        Observable<AmapRecordResModel> observable = getFileApi().uploadLocation(commonHeaders, buildJsonBody(amapRecords));
        Observer<AmapRecordResModel> subscriber = new Observer<AmapRecordResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(AmapRecordResModel amapRecordResModel) {
                handleSuccess(amapRecordResModel);
            }

            public void handleSuccess(AmapRecordResModel data) {
                // An exception thrown by the caller's own onSuccess is caught here and reported
                // through onError2 with code 8917. A caller can therefore see onError2 after its
                // onSuccess has started.
                try {
                    callback.onSuccess(data);
                } catch (Exception e) {
                    callback.onError2(new NetException(e, 8917));
                }
            }
            @Override
            public void onError(Throwable e) {
                // An HTTP failure keeps the server's status, so a 500 response becomes a
                // NetException with code 500. Any other throwable gets 8917, including a failure
                // that has no HTTP response. onError2 is the only path that reaches the caller.
                callback.onError2(new NetException(e, e instanceof HttpException ? ((HttpException) e).code() : 8917));
            }

            @Override
            public void onComplete() {

            }
        };

        // This call skips NetUtil.subscribeBiz and sets its threads itself, so the request runs
        // off the main thread and every callback below arrives on the Android main thread. Its
        // Disposable is still added to disposables in onSubscribe, so a cancel event stops this
        // upload too.
        observable.subscribeOn(io.reactivex.e.a.b())
                .unsubscribeOn(io.reactivex.e.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getShelves(final ResultCallback<List<String>> callback) {
        // The list is passed through as received. An empty list is a normal success, not an error.
        Observable<List<String>> observable = getAccountApi().getShelves();
        NetUtil.subscribeBiz(observable, new HttpObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<String> strings) {
                handleSuccess(strings);
            }

            public void handleSuccess(List<String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void editShelf(ShelfEditReqModel model, final ResultCallback<List<String>> callback) {
        // The callback receives the shelf list returned by the server after the edit, not the
        // request model.
        Observable<List<String>> observable = getAccountApi().editShelves(buildJsonBody(model));
        NetUtil.subscribeBiz(observable, new HttpObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<String> strings) {
                handleSuccess(strings);
            }

            public void handleSuccess(List<String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * * 同步
     * @param baseSyncReqModel {@link BaseSyncReqModel}
     * @param callback 返回结果{@link SyncExpressResModel}
     */
    public void syncExpress(BaseSyncReqModel baseSyncReqModel, final ResultCallback<SyncExpressResModel> callback) {
        // This sync posts through the syncCompany endpoint. The result is still delivered as a
        // SyncExpressResModel.
        Observable<SyncExpressResModel> observable = getAccountApi().syncCompany(buildJsonBody(baseSyncReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<SyncExpressResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SyncExpressResModel syncExpressResModel) {
                handleSuccess(syncExpressResModel);
            }

            public void handleSuccess(SyncExpressResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
