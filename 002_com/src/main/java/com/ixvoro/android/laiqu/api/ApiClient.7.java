package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.request.ArrangeScanItemReqModel;
import com.ixvoro.android.laiqu.model.request.AuthListReqModel;
import com.ixvoro.android.laiqu.model.request.AuthQueryReqModel;
import com.ixvoro.android.laiqu.model.request.AuthUpdateReqModel;
import com.ixvoro.android.laiqu.model.request.ConsumeDetailReqModel;
import com.ixvoro.android.laiqu.model.request.CustomTitleReqModel;
import com.ixvoro.android.laiqu.model.request.DeleteStaffReqModel;
import com.ixvoro.android.laiqu.model.request.DispListSubmitReqModel;
import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.model.request.KDJLBindReqModel;
import com.ixvoro.android.laiqu.model.request.LastTemplateReqModel;
import com.ixvoro.android.laiqu.model.request.ResetStaffPwdReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaVerifyReqModel;
import com.ixvoro.android.laiqu.model.request.StaffIsDelReqModel;
import com.ixvoro.android.laiqu.model.request.UserAddReqModel;
import com.ixvoro.android.laiqu.model.request.UserManageReqModel;
import com.ixvoro.android.laiqu.model.request.UserNameSettingReqModel;
import com.ixvoro.android.laiqu.model.request.YunhuSettingTipsModel;
import com.ixvoro.android.laiqu.model.request.training.OperationConfigReqModel;
import com.ixvoro.android.laiqu.model.response.ArrangeScanItemResModel;
import com.ixvoro.android.laiqu.model.response.AuthListResModel;
import com.ixvoro.android.laiqu.model.response.AuthQueryResModel;
import com.ixvoro.android.laiqu.model.response.BindSiteResModel;
import com.ixvoro.android.laiqu.model.response.BindSubAccountVerifyResModel;
import com.ixvoro.android.laiqu.model.response.CommunShareShowStatus;
import com.ixvoro.android.laiqu.model.response.CommunShareStatusModel;
import com.ixvoro.android.laiqu.model.response.ConsumeDetailResModel;
import com.ixvoro.android.laiqu.model.response.DispListSubmitResModel;
import com.ixvoro.android.laiqu.model.response.KDJLResModel;
import com.ixvoro.android.laiqu.model.response.QrderQrInfoResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.response.StaffIsDelResModel;
import com.ixvoro.android.laiqu.model.response.UserAddNoPhoneResModel;
import com.ixvoro.android.laiqu.model.response.UserManageResModel;
import com.ixvoro.android.laiqu.model.response.WaitSendTemplateResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.model.response.training.AppNewsResModel;
import com.ixvoro.android.laiqu.model.response.training.AppPopupResModel;
import io.reactivex.disposables.Disposable;
import java.util.HashSet;
import java.util.List;

public class ApiClient {

    /**
     * Collects the Disposable of every request this client starts, one per call, added in
     * onSubscribe. Nothing in this class removes or disposes the entries.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    interface TokenCallback {
        void onTokenResult();
    }

    // --------------------------------------------------------------
    // 统一回调接口
    // --------------------------------------------------------------

    public interface ResultCallback<T> {
        /**
         * data may be null, as in the popup and news calls when no item arrived. It may also be a
         * bare new Object() in calls that ignore the payload, so check it before use and never
         * cast the placeholder.
         */
        void onSuccess(T data);
        /**
         * Receives the NetException passed to each observer's handleError.
         */
        void onError(NetException error);
    }

    /**
     * 获取活动推广显示
     *
     * @param callback 结果回调
     */
    public void getAppPopup(final ResultCallback<AppPopupResModel> callback) {
        // A default-constructed OperationConfigReqModel is sent. The same instance feeds both
        // multipart parts: the body itself and the RequestSignature built over it.
        OperationConfigReqModel configReqModel = new OperationConfigReqModel();
        NetUtil.subscribeBiz(getSettingsApi().getPopup(buildMultipartBody(configReqModel), buildMultipartBody(RequestSignature.build(configReqModel))), new HttpObserver<AppPopupResModel>() {

            // Records whether onNext ran, so onComplete can tell a response with no item from one
            // that was already reported.
            AppPopupResModel result = null;

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(AppPopupResModel data) {
                // RxJava 2 never emits null through onNext, so a non-null result means onSuccess
                // has already run once for this request.
                result = data;
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {
                // 没有收到数据时也回调一次空结果
                if (result == null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 获取最新推广活动
     *
     * @param callback 结果回调
     */
    public void getAppNews(final ResultCallback<List<AppNewsResModel>> callback) {
        // Same request and signature shape as getAppPopup. A response with no list ends in
        // onSuccess(null), not an empty list.
        OperationConfigReqModel configReqModel = new OperationConfigReqModel();
        NetUtil.subscribeBiz(getSettingsApi().getNews(buildMultipartBody(configReqModel), buildMultipartBody(RequestSignature.build(configReqModel))), new HttpObserver<List<AppNewsResModel>>() {

            List<AppNewsResModel> result = null;

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<AppNewsResModel> data) {
                // Here the callback runs before result is set. onComplete checks result only after
                // onNext has returned, so the null fallback still fires only when no item arrived.
                callback.onSuccess(data);
                result = data;
            }

            @Override
            public void onComplete() {
                // 没有收到数据时也回调一次空结果
                if (result == null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 站点登录接口
     *
     * @param siteLoginReqModel 请求模型
     * @param callback    结果回调
     */
    public void siteLogin(SiteLoginReqModel siteLoginReqModel, final ResultCallback<SiteLoginResModel> callback) {
        // Success comes only through onNext and onComplete is empty. If the stream completes
        // without an item, the callback is never called at all.
        NetUtil.subscribeBiz(getWalletApi().siteLogin(buildJsonBody(siteLoginReqModel)), new HttpObserver<SiteLoginResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(SiteLoginResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same one-item pattern as siteLogin: if the response completes without an item, the callback
     * hears nothing.
     */
    public void bindSubAccountVerify(SmsCaptchaVerifyReqModel smsCaptchaVerifyReqModel, final ResultCallback<BindSubAccountVerifyResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().bindSubAccountVerify(buildJsonBody(smsCaptchaVerifyReqModel)), new HttpObserver<BindSubAccountVerifyResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(BindSubAccountVerifyResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The response body is dropped. Success is reported from onComplete with a placeholder new
     * Object(), which callers must not read as data.
     */
    public void addUser(UserAddReqModel userAddReqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().addUser(buildJsonBody(userAddReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            // Ignores the emitted value; only onComplete signals success for this call.
            @Override
            public void onNext(Object data) {

            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            // In RxJava, onComplete and onError are mutually exclusive, so a failure routed to
            // handleError never also reports success here.
            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    public void manageUser(UserManageReqModel userManageReqModel, final ResultCallback<UserManageResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().manageUser(buildJsonBody(userManageReqModel)), new HttpObserver<UserManageResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(UserManageResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Like addUser, no payload is passed on; success is a placeholder from onComplete, failure
     * comes through handleError.
     */
    public void deleteStaff(DeleteStaffReqModel staffReqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().deleteStaff(buildJsonBody(staffReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    /**
     * The list is passed on as received, so it may be empty. A response with no item leaves the
     * callback uncalled.
     */
    public void getAuthList(AuthListReqModel authListReqModel, final ResultCallback<List<AuthListResModel>> callback) {
        NetUtil.subscribeBiz(getWalletApi().getAuthList(buildJsonBody(authListReqModel)), new HttpObserver<List<AuthListResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<AuthListResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Like addUser, the response body is ignored and success is a placeholder new Object() sent
     * from onComplete.
     */
    public void updateAuth(AuthUpdateReqModel authUpdateReqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().updateAuth(buildJsonBody(authUpdateReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {

            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    /**
     * Like addUser, the response body is ignored and success is a placeholder new Object() sent
     * from onComplete.
     */
    public void setUserName(UserNameSettingReqModel userNameSettingReqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().setUserName(buildJsonBody(userNameSettingReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    public void queryAuth(AuthQueryReqModel authQueryReqModel, final ResultCallback<AuthQueryResModel> callback) {
        // Unlike the other wallet calls, this one goes through getWalletApiWithType(1) instead of
        // getWalletApi(). Keep that argument if the call is moved.
        NetUtil.subscribeBiz(getWalletApiWithType(1).queryAuth(buildJsonBody(authQueryReqModel)), new HttpObserver<AuthQueryResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(AuthQueryResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the same UserAddReqModel type as addUser but to addUserNoPhone. Unlike addUser, the
     * response is passed on through onNext rather than replaced by a placeholder.
     */
    public void addUserNoPhone(UserAddReqModel userAddReqModel, final ResultCallback<UserAddNoPhoneResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().addUserNoPhone(buildJsonBody(userAddReqModel)), new HttpObserver<UserAddNoPhoneResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(UserAddNoPhoneResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Like addUser, the response body is ignored and success is a placeholder new Object() sent
     * from onComplete.
     */
    public void resetStaffPassword(ResetStaffPwdReqModel resetStaffPwdReqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().resetStaffPassword(buildJsonBody(resetStaffPwdReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    /**
     * 获取绑定站点信息
     */
    public void getBindSite(final ResultCallback<BindSiteResModel> callback) {
        // No request body is built; getBindSite is called without arguments. A response with no
        // item leaves the callback uncalled.
        NetUtil.subscribeBiz(getWalletApi().getBindSite(), new HttpObserver<BindSiteResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(BindSiteResModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void checkStaffDeleted(StaffIsDelReqModel staffIsDelReqModel, final ResultCallback<StaffIsDelResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().checkStaffDeleted(buildJsonBody(staffIsDelReqModel)), new HttpObserver<StaffIsDelResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(StaffIsDelResModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getArrangeScanItems(String scanBillCode, final ResultCallback<List<ArrangeScanItemResModel>> callback) {
        // The request carries only scanBillCode, wrapped in ArrangeScanItemReqModel, and goes to
        // arrangeWaitSend on the account API.
        ArrangeScanItemReqModel arrangeScanItemReqModel = new ArrangeScanItemReqModel(scanBillCode);
        NetUtil.subscribeBiz(getAccountApi().arrangeWaitSend(buildJsonBody(arrangeScanItemReqModel)), new HttpObserver<List<ArrangeScanItemResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<ArrangeScanItemResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getInBoundWaybills(InBoundReqModel inBoundReqModel, final ResultCallback<List<WaybillListItemResModel>> callback) {
        // The waybill list is fetched from the editWaitSendSms endpoint of the account API.
        NetUtil.subscribeBiz(getAccountApi().editWaitSendSms(buildJsonBody(inBoundReqModel)), new HttpObserver<List<WaybillListItemResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<WaybillListItemResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getLastTemplate(LastTemplateReqModel lastTemplateReqModel, final ResultCallback<WaitSendTemplateResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getWaitSendTemplate(buildJsonBody(lastTemplateReqModel)), new HttpObserver<WaitSendTemplateResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(WaitSendTemplateResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getCommunShareShowStatus(final ResultCallback<CommunShareShowStatus> callback) {
        // This read goes through the wallet API and yields a CommunShareShowStatus, a different
        // type from the CommunShareStatusModel read and written by the two calls below.
        NetUtil.subscribeBiz(getWalletApi().getCommunShareShowStatus(), new HttpObserver<CommunShareShowStatus>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(CommunShareShowStatus data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void updateCommunShareStatus(CommunShareStatusModel communShareStatusModel, final ResultCallback<Object> callback) {
        // Writes through getAccountApi().setSmsShareStatus; getCommunShareStatus reads from the
        // same API. Success is a placeholder from onComplete, and any response body is ignored.
        NetUtil.subscribeBiz(getAccountApi().setSmsShareStatus(buildJsonBody(communShareStatusModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void getCommunShareStatus(final ResultCallback<CommunShareStatusModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getSmsShareStatus(), new HttpObserver<CommunShareStatusModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(CommunShareStatusModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getConsumeDetail(ConsumeDetailReqModel consumeDetailReqModel, final ResultCallback<ConsumeDetailResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getTraceStatistics(buildJsonBody(consumeDetailReqModel)), new HttpObserver<ConsumeDetailResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(ConsumeDetailResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getDispListSubmit(final ResultCallback<DispListSubmitReqModel> callback) {
        // The response type here is DispListSubmitReqModel, the same type submitDispList sends. A
        // fetched value can therefore be edited and passed back to submitDispList.
        NetUtil.subscribeBiz(getWalletApi().getDispListSubmit(), new HttpObserver<DispListSubmitReqModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(DispListSubmitReqModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void submitDispList(DispListSubmitReqModel dispListSubmitReqModel, final ResultCallback<DispListSubmitResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().submitDispList(buildJsonBody(dispListSubmitReqModel)), new HttpObserver<DispListSubmitResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(DispListSubmitResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

   /**
    * Writes with setYunhuRemindPhone; getYunhuSettingTips reads the same model type back through
    * getYunhuRemindPhone. Success is a placeholder from onComplete.
    */
   public void submitYunhuSettingTips(YunhuSettingTipsModel tipsModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().setYunhuRemindPhone(buildJsonBody(tipsModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

   public void getYunhuSettingTips(final ResultCallback<YunhuSettingTipsModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getYunhuRemindPhone(), new HttpObserver<YunhuSettingTipsModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(YunhuSettingTipsModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取小程序码
     */
    public void getQrderQrInfo(final ResultCallback<QrderQrInfoResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getSmallAppQrCodeUrl(), new HttpObserver<QrderQrInfoResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(QrderQrInfoResModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 提交副标题
     */
    public void submitCustomTitle(CustomTitleReqModel customTitleReqModel, final ResultCallback<Object> callback) {
        // Success is a placeholder new Object() from onComplete; anything the setAdTitle endpoint
        // returns is dropped.
        NetUtil.subscribeBiz(getAccountApi().setAdTitle(buildJsonBody(customTitleReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 绑定 KDJL
     */
    public void bindKdjl(KDJLBindReqModel bindReqModel, final ResultCallback<Object> callback) {
        // Goes to bindKdjlBox on the app config API. Success is a placeholder from onComplete, and
        // any response body is dropped.
        NetUtil.subscribeBiz(getAppConfigApi().bindKdjlBox(buildJsonBody(bindReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 获取 KDJL 信息
     */
    public void getKdjlBoxInfo(final ResultCallback<KDJLResModel> callback) {
        // The single KDJLResModel from getKdjlBoxList is passed on as received. A response with no
        // item leaves the callback uncalled.
        NetUtil.subscribeBiz(getAppConfigApi().getKdjlBoxList(), new HttpObserver<KDJLResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(KDJLResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
