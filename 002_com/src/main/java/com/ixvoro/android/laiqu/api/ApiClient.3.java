package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.request.BatchPhotoPickupReqModel;
import com.ixvoro.android.laiqu.model.request.BatchPickupReqModel;
import com.ixvoro.android.laiqu.model.request.BeforeCallReqModel;
import com.ixvoro.android.laiqu.model.request.BillHistoryReqModel;
import com.ixvoro.android.laiqu.model.request.BillSearchReqModel;
import com.ixvoro.android.laiqu.model.request.DefaultTemplateReqModel;
import com.ixvoro.android.laiqu.model.request.MonthOperateReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneBatchModifyReqModel;
import com.ixvoro.android.laiqu.model.request.PhotoPickupReqModel;
import com.ixvoro.android.laiqu.model.request.PhotoSelectPickupReqModel;
import com.ixvoro.android.laiqu.model.request.ResendFailReqModel;
import com.ixvoro.android.laiqu.model.request.ScanPickupReqModel;
import com.ixvoro.android.laiqu.model.request.SmsSignSettingReqModel;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.request.TemplateListReqModel;
import com.ixvoro.android.laiqu.model.request.TimePeriodsReqModel;
import com.ixvoro.android.laiqu.model.request.WaitNotifyReqModel;
import com.ixvoro.android.laiqu.model.request.WaitNotifySendReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillListReqModel;
import com.ixvoro.android.laiqu.model.response.BillStatusResModel;
import com.ixvoro.android.laiqu.model.response.LastMsgCountModel;
import com.ixvoro.android.laiqu.model.response.LogisticsDetailsModel;
import com.ixvoro.android.laiqu.model.response.MonthOperateResModel;
import com.ixvoro.android.laiqu.model.response.MonthOperateTotalResModel;
import com.ixvoro.android.laiqu.model.response.OutboundPhotoOssResModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.PickupResModel;
import com.ixvoro.android.laiqu.model.response.SelectPickupResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.TodayOperateResModel;
import com.ixvoro.android.laiqu.model.response.WaitNotifyListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillOperateResModel;
import com.ixvoro.android.laiqu.model.response.history.StatisticsResponse;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.HashSet;
import java.util.List;
import okhttp3.ResponseBody;

import retrofit2.Call;

// Turns the backend API calls into callback-based requests; every subscription is kept in disposables.
public class ApiClient {

    /**
     * Every request's Disposable is added here from onSubscribe. This class only ever adds to the
     * set, so it holds one entry per request started.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    /**
     * 通用结果回调。
     */
    public interface ResultCallback<T> {
        /**
         * Receives the emitted value already cast to T. For requests whose payload is ignored
         * (beforeCall, smsSignSetting), it receives a fresh placeholder Object instead.
         */
        void onSuccess(T result);

        /**
         * Receives the NetException handed to HttpObserver.handleError. It is not called on the
         * success path.
         */
        void onError2(NetException e);
    }

    interface TokenCallback {
        void onTokenResult();
    }

    /**
     * Each public method below follows the same pattern. It serialises the request model with
     * buildJsonBody, subscribes through NetUtil.subscribeBiz, records the Disposable, and casts
     * the emitted Object to the callback's type.
     */
    public void batchPickup(BatchPickupReqModel reqModel, final ResultCallback<List<PhonePickupResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().batchPickupGoods(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            // onComplete does nothing here. If the stream completes without emitting, the callback
            // gets neither onSuccess nor onError2. This applies to every method that reports from
            // onNext.
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                // The cast to a generic List is unchecked, so only the List type is checked here.
                // An element of another type fails with ClassCastException later, where the
                // elements are read. The same holds for every List cast in this class.
                List<PhonePickupResModel> result = (List<PhonePickupResModel>) o;
                callback.onSuccess(result);
            }
        });
    }

    public void photoPickup(PhotoPickupReqModel model, final ResultCallback<PickupResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().photoPickup(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                PickupResModel result = (PickupResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The selection is confirmed through confirmPhotoPickup. The result type differs from
     * photoPickup's PickupResModel.
     */
    public void photoSelectPickup(PhotoSelectPickupReqModel model, final ResultCallback<SelectPickupResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().confirmPhotoPickup(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                SelectPickupResModel result = (SelectPickupResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void batchPhotoPickup(BatchPhotoPickupReqModel model, final ResultCallback<List<PickupResModel>> callback) {
        // This is one of the few requests sent through getAccountApiWithType instead of
        // getAccountApi(). The 60 is passed on unchanged.
        NetUtil.subscribeBiz(getAccountApiWithType(60).batchPhotoPickupGoods(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<PickupResModel> result = (List<PickupResModel>) o;
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Unlike the callback methods, this returns the Observable unsubscribed. No request is made
     * until the caller subscribes, and its Disposable is never added to disposables, so the caller
     * owns cancellation.
     */
    public Observable<BizResponse<OutboundPhotoOssResModel>> outboundPhotoOss(WaybillDetailReqModel params) {
        return getAccountApi().getPhotoPickupUrl(buildJsonBody(params));
    }

    /**
     * Retrofit sends nothing until the returned Call is executed or enqueued. The bytes go as an
     * octet-stream body to the url given here rather than through the account API.
     */
    public Call<ResponseBody> uploadImage(String url, byte[] fileBytes) {
        return getImageUploadApi().putImage(url, buildOctetStreamBody(fileBytes));
    }

    public void scanPickup(ScanPickupReqModel reqModel, final ResultCallback<List<WaybillListItemResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().searchRemindByScanBill(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<WaybillListItemResModel> result = (List<WaybillListItemResModel>) o;
                callback.onSuccess(result);
            }
        });
    }

    public void waybillList(WaybillListReqModel reqModel, final ResultCallback<WaybillListResModel> callback) {
        // Like batchPhotoPickup, this uses the typed account API, here with 30, while searchBills
        // returns the same WaybillListResModel through getAccountApi().
        NetUtil.subscribeBiz(getAccountApiWithType(30).listGoods(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaybillListResModel result = (WaybillListResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    /**
     * This sends no request body. The emitted value is cast to Boolean and passed on as the switch
     * state.
     */
    public void queryStatus(final ResultCallback<Boolean> callback) {
        NetUtil.subscribeBiz(getAccountApi().getPickupTimeQuerySwitch(), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                Boolean result = (Boolean) o;
                callback.onSuccess(result);
            }
        });
    }

    public void waybillDetail(final WaybillDetailReqModel reqModel, final ResultCallback<WaybillDetailResModel> callback) {
        // This is the only request sent through getWalletApi(). All the others use the account
        // API.
        NetUtil.subscribeBiz(getWalletApi().getWaybillDetail(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaybillDetailResModel result = (WaybillDetailResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Storing goods goes through editBillInfo, and the resulting bill state comes back as
     * BillStatusResModel.
     */
    public void storeGoods(StoreGoodsReqModel reqModel, final ResultCallback<BillStatusResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().editBillInfo(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                BillStatusResModel result = (BillStatusResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void searchBills(BillSearchReqModel reqModel, final ResultCallback<WaybillListResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().searchBills(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaybillListResModel result = (WaybillListResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The emitted value is cast to Boolean. A payload of another type throws ClassCastException
     * inside onNext instead of reaching onError2 through handleError.
     */
    public void checkWaybill(WaybillDetailReqModel reqModel, final ResultCallback<Boolean> callback) {
        NetUtil.subscribeBiz(getAccountApi().checkBillInstorage(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                Boolean result = (Boolean) o;
                callback.onSuccess(result);
            }
        });
    }

    public void logisticsDetails(WaybillDetailReqModel reqModel, final ResultCallback<LogisticsDetailsModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getOrderTrace(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onNext(Object o) {
                LogisticsDetailsModel result = (LogisticsDetailsModel) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void beforeCall(BeforeCallReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().uploadCallInfo(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
                // Success is reported here rather than in onNext, because this request's payload
                // is ignored. RxJava never calls onComplete after an error, so onSuccess and
                // onError2 cannot both fire for one beforeCall.
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    public void waybillOperate(WaybillDetailReqModel reqModel, final ResultCallback<WaybillOperateResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getOperateRecord(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onNext(Object o) {
                WaybillOperateResModel result = (WaybillOperateResModel) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void billHistory(BillHistoryReqModel reqModel, final ResultCallback<List<WaybillListItemResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().searchHistoryData(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<WaybillListItemResModel> result = (List<WaybillListItemResModel>) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * This takes no request body. The emitted value is cast straight to TodayOperateResModel.
     */
    public void todayOperate(final ResultCallback<TodayOperateResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getTodayOperateCounts(), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                TodayOperateResModel model = (TodayOperateResModel) o;
                callback.onSuccess(model);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    public void monthOperate(MonthOperateReqModel reqModel, final ResultCallback<List<MonthOperateResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().getMonthOperateCounts(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<MonthOperateResModel> models = (List<MonthOperateResModel>) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * This shares its request and result types with periodOperateTotal. This one reads
     * getOperateCountsByDay, and the other reads getOperateCountsByExpress.
     */
    public void monthOperateTotal(TimePeriodsReqModel reqModel, final ResultCallback<MonthOperateTotalResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getOperateCountsByDay(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                MonthOperateTotalResModel models = (MonthOperateTotalResModel) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * It has the same request and result shape as monthOperateTotal but is grouped by express.
     * Callers pick the grouping by choosing the method.
     */
    public void periodOperateTotal(TimePeriodsReqModel reqModel, final ResultCallback<MonthOperateTotalResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getOperateCountsByExpress(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                MonthOperateTotalResModel models = (MonthOperateTotalResModel) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    public void templateList(TemplateListReqModel reqModel, final ResultCallback<List<MessageTemplate>> callback) {
        NetUtil.subscribeBiz(getAccountApi().getTemplateList(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<MessageTemplate> models = (List<MessageTemplate>) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {

            }
        });
    }

    public void defaultTemplate(DefaultTemplateReqModel reqModel, final ResultCallback<MessageTemplate> callback) {
        NetUtil.subscribeBiz(getAccountApi().getDefaultTemplate(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                MessageTemplate models = (MessageTemplate) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * This takes no request body. The emitted value is cast to StatisticsResponse from
     * getTodayMessageCounts.
     */
    public void statistics(final ResultCallback<StatisticsResponse> callback) {
        NetUtil.subscribeBiz(getAccountApi().getTodayMessageCounts(), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                StatisticsResponse response = (StatisticsResponse) o;
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * Phone changes go through editBillReceiverPhone. The result is the list of SMS send results,
     * the same type as waitNotifySend and resendFail.
     */
    public void phoneBatchModify(PhoneBatchModifyReqModel reqModel, final ResultCallback<List<SmsSendResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().editBillReceiverPhone(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<SmsSendResModel> models = (List<SmsSendResModel>) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    public void smsSignSetting(SmsSignSettingReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().setSignature(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
                // As in beforeCall, success comes from onComplete with a placeholder Object and
                // any emitted value is dropped, so callers must not read the result.
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * The signature text is read with no request body and cast to String. smsSignSetting writes it
     * through setSignature.
     */
    public void queryText(final ResultCallback<String> callback) {
        NetUtil.subscribeBiz(getAccountApi().getSignature(), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                String text = (String) o;
                callback.onSuccess(text);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * This takes no request body. The remaining send count arrives as LastMsgCountModel.
     */
    public void lastMsgCount(final ResultCallback<LastMsgCountModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().getSendRemainder(), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                LastMsgCountModel model = (LastMsgCountModel) o;
                callback.onSuccess(model);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * accountApiType is passed straight to getAccountApiWithType, so the caller chooses which
     * typed account API runs this search. The other methods fix that choice themselves.
     */
    public void waitNotify(WaitNotifyReqModel reqModel, final ResultCallback<WaitNotifyListResModel> callback, int accountApiType) {
        NetUtil.subscribeBiz(getAccountApiWithType(accountApiType).searchWaitSendSms(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaitNotifyListResModel result = (WaitNotifyListResModel) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    /**
     * The returned list has one SmsSendResModel per message result, the same type that resendFail
     * returns.
     */
    public void waitNotifySend(WaitNotifySendReqModel reqModel, final ResultCallback<List<SmsSendResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().sendWaitSms(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<SmsSendResModel> result = (List<SmsSendResModel>) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

    public void resendFail(ResendFailReqModel reqModel, final ResultCallback<List<SmsSendResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().resendFailSms(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<SmsSendResModel> result = (List<SmsSendResModel>) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError2(e);
            }
        });
    }

}
