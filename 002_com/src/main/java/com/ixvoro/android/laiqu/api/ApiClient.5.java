package com.ixvoro.android.laiqu.api;
import com.ixvoro.android.laiqu.base.model.ProblemTypeModel;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.request.AgencyDispatchAndArrReqModel;
import com.ixvoro.android.laiqu.model.request.BatchAgencyReqModel;
import com.ixvoro.android.laiqu.model.request.BindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.request.BindFilterSiteListReqModel;
import com.ixvoro.android.laiqu.model.request.CheckDispatchAreaReqModel;
import com.ixvoro.android.laiqu.model.request.CheckSiteCodeReqModel;
import com.ixvoro.android.laiqu.model.request.EmployeeInfoByKeyReqModel;
import com.ixvoro.android.laiqu.model.request.GetBexrunnerUserInfoReqModel;
import com.ixvoro.android.laiqu.model.request.NeedRemindReqModel;
import com.ixvoro.android.laiqu.model.request.OverTimeReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneBookReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneRecordReqModel;
import com.ixvoro.android.laiqu.model.request.ProblemBillSearchReqModel;
import com.ixvoro.android.laiqu.model.request.ProblemFinalReqModel;
import com.ixvoro.android.laiqu.model.request.ProblemImgGetReqModel;
import com.ixvoro.android.laiqu.model.request.RemarkAddReqModel;
import com.ixvoro.android.laiqu.model.request.SetRemindRuleReqModel;
import com.ixvoro.android.laiqu.model.request.UnbindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.response.CheckSiteCodeResModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.GetBexrunnerUserInfoResModel;
import com.ixvoro.android.laiqu.model.response.GetOverTimeRuleResModel;
import com.ixvoro.android.laiqu.model.response.GetRemindRuleResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessErrorResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessResModel;
import com.ixvoro.android.laiqu.model.response.PhoneBookResModel;
import com.ixvoro.android.laiqu.model.response.PhoneRecordResModel;
import com.ixvoro.android.laiqu.model.response.ProblemBillSearchResModel;
import com.ixvoro.android.laiqu.model.response.ProblemImagGetResModel;
import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;

import io.reactivex.disposables.Disposable;
import java.util.HashSet;
import java.util.List;

/**
 * Each public method wraps one endpoint and delivers its outcome through a ResultCallback. Methods
 * with a typed result hand it over in onNext. Methods typed Object ignore the body and report
 * success from onComplete with a placeholder. When adding an endpoint, pick the style that matches
 * whether its response carries data.
 */
public class ApiClient {

    // Request disposables
    private HashSet<Disposable> disposables = new HashSet<>();

    // Callback for a token result
    interface TokenCallback {
        void onTokenResult();
    }

    // Async callback interface
    public interface ResultCallback<T> {
        /**
         * For methods typed ResultCallback<Object>, the argument is a fresh Object with no
         * content, so only the call itself means success. For typed methods it is the parsed
         * response, or the list as the stream emitted it.
         */
        void onSuccess(T result);
        /**
         * Receives the NetException that HttpObserver hands to handleError. For completion-style
         * methods it never follows an onSuccess, because onError and onComplete cannot both occur.
         */
        void onError(NetException exception);
    }

    public void getPeerBusinessErrorMsgs(final ResultCallback<List<PeerBusinessErrorResModel>> callback) {
        // subscribeBiz starts the request at once and this method returns before any result. The
        // callback is called in every branch without a null check, so a null callback fails only
        // when the first result or error arrives, not here.
        NetUtil.subscribeBiz(
                getAccountApi().getPeerBusinessErrorMsgs(),
                new HttpObserver<List<PeerBusinessErrorResModel>>() {
                    // The NetException passed to handleError goes to the caller as is. Nothing
                    // here retries, maps or swallows it, so any error handling belongs to the
                    // callback or to HttpObserver.
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    // Value-style delivery: onSuccess fires once per emitted item, and onComplete
                    // below does nothing. So a stream that completes without emitting reaches
                    // neither onSuccess nor onError, and a caller waiting on this callback to end
                    // a loading state gets no signal. Every typed-result method in this class
                    // behaves the same way.
                    @Override
                    public void onNext(List<PeerBusinessErrorResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    // onSubscribe runs before onNext, onError or onComplete. That registers the
                    // Disposable in the shared set before any result can reach the caller, so the
                    // request can be disposed even if it never answers. Every method in this class
                    // repeats this step, and a new method that skips it cannot be disposed through
                    // the set.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Nothing to do here because the value already went to the caller in onNext.
                    // Reporting success here as well would call onSuccess twice for a single
                    // response.
                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getPeerBusinesses(final ResultCallback<List<PeerBusinessResModel>> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getPeerBusinesses(),
                new HttpObserver<List<PeerBusinessResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<PeerBusinessResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * Takes no request model, so the call is sent without a body built by buildJsonBody. The
     * response type matches the three model-taking calls that follow.
     */
    public void getDispatchAndArrInfo(final ResultCallback<DispatchAndArrInfoResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getTodayMessageCounts(),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * The request model goes through buildJsonBody as the body. This method and the two below all
     * deliver a DispatchAndArrInfoResModel, so one result handler can serve all three.
     */
    public void getAgencyDispatchAndArrInfo(AgencyDispatchAndArrReqModel model, final ResultCallback<DispatchAndArrInfoResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getMonthOperateCounts(buildJsonBody(model)),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getEmployeeInfoByKey(EmployeeInfoByKeyReqModel model, final ResultCallback<DispatchAndArrInfoResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getOperateCountsByDay(buildJsonBody(model)),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void bindEmployee(BindEmployeeReqModel model, final ResultCallback<DispatchAndArrInfoResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getOperateCountsByExpress(buildJsonBody(model)),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void unbindEmployee(UnbindEmployeeReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getTemplateList(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Success is reported here rather than in onNext: this endpoint's body is
                    // ignored, and the caller gets a new placeholder Object once the stream
                    // completes. The Rx contract makes onComplete and onError exclusive, so the
                    // caller sees exactly one of onSuccess or onError. If success moved into
                    // onNext, a response that completes without emitting an item would reach
                    // neither.
                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    // Any body this endpoint emits is discarded, and only completion counts as
                    // success.
                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    /**
     * This and checkDispatchArea both deliver a CheckSiteCodeResModel, so a caller can check
     * either result the same way.
     */
    public void checkSiteCode(CheckSiteCodeReqModel model, final ResultCallback<CheckSiteCodeResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getDefaultTemplate(buildJsonBody(model)),
                new HttpObserver<CheckSiteCodeResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(CheckSiteCodeResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void checkDispatchArea(CheckDispatchAreaReqModel model, final ResultCallback<CheckSiteCodeResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().editBillReceiverPhone(buildJsonBody(model)),
                new HttpObserver<CheckSiteCodeResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(CheckSiteCodeResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * Takes no request model. It delivers the same list item type as getBindFilterSiteList, which
     * narrows the result with a request body.
     */
    public void getUnBindServiceSites(final ResultCallback<List<UnBindServiceSiteResModel>> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().getSignature(),
                new HttpObserver<List<UnBindServiceSiteResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<UnBindServiceSiteResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * This and the reject, confirm and delete calls all take a BatchAgencyReqModel, so one built
     * request can be passed to any of the four. All four are completion-style and report no data
     * on success.
     */
    public void batchAgency(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().setSignature(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void batchAgencyReject(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().rejectBatchAgency(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    /**
     * Delivers the same UnBindServiceSiteResModel list as getUnBindServiceSites. The filtering
     * comes only from the model sent in the body.
     */
    public void getBindFilterSiteList(BindFilterSiteListReqModel model, final ResultCallback<List<UnBindServiceSiteResModel>> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().searchWaitSendSms(buildJsonBody(model)),
                new HttpObserver<List<UnBindServiceSiteResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<UnBindServiceSiteResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void batchAgencyConfirm(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().sendWaitSms(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void batchAgencyDelete(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().resendFailSms(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getBexrunnerUserInfo(GetBexrunnerUserInfoReqModel model, final ResultCallback<GetBexrunnerUserInfoResModel> callback) {
        NetUtil.subscribeBiz(
                getWalletApi().editTemplateSort(buildJsonBody(model)),
                new HttpObserver<GetBexrunnerUserInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(GetBexrunnerUserInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * The query travels in the body built from the request model, and the result arrives as a
     * single PhoneBookResModel.
     */
    public void getPhoneBook(PhoneBookReqModel model, final ResultCallback<PhoneBookResModel> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getPhoneStatics(buildJsonBody(model)),
                new HttpObserver<PhoneBookResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(PhoneBookResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * Completion-style: the added remark is not returned. To see it, call getRemarkList again
     * after onSuccess.
     */
    public void addRemark(RemarkAddReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().setStatisticsRemark(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getPhoneRecord(PhoneRecordReqModel model, final ResultCallback<PhoneRecordResModel> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getPhoneRecord(buildJsonBody(model)),
                new HttpObserver<PhoneRecordResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(PhoneRecordResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * Delivers the remark list as plain strings, in the order the stream emits it.
     */
    public void getRemarkList(final ResultCallback<List<String>> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getStatisticsRemarkList(),
                new HttpObserver<List<String>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<String> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * The body is the same type that getOverTimeRule returns, so a rule can be fetched, edited and
     * sent back without conversion. Changing either type breaks that round trip.
     */
    public void setOverTimeRule(GetOverTimeRuleResModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().setOverTimeRule(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    /**
     * Takes no request model. The result type is also the body that setOverTimeRule accepts.
     */
    public void getOverTimeRule(final ResultCallback<GetOverTimeRuleResModel> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getOverTimeRule(),
                new HttpObserver<GetOverTimeRuleResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(GetOverTimeRuleResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * Shares the WaybillListItemResModel list type with getUrgeList, so the same item handling
     * works for both the overtime list and the urge list.
     */
    public void getTimeOverList(OverTimeReqModel model, final ResultCallback<List<WaybillListItemResModel>> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getTimeOverList(buildJsonBody(model)),
                new HttpObserver<List<WaybillListItemResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<WaybillListItemResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * The request type for setting this rule differs from GetRemindRuleResModel, which
     * getRemindRule returns. Unlike the overtime rule, a fetched remind rule cannot be passed
     * straight back here.
     */
    public void setHurryRule(SetRemindRuleReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().setHurryRule(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    /**
     * Takes no request model. Its result type is separate from the one setHurryRule sends.
     */
    public void getRemindRule(final ResultCallback<GetRemindRuleResModel> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getUrgeRule(),
                new HttpObserver<GetRemindRuleResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(GetRemindRuleResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getUrgeList(NeedRemindReqModel model, final ResultCallback<List<WaybillListItemResModel>> callback) {
        NetUtil.subscribeBiz(
                getAccountApi().getUrgeList(buildJsonBody(model)),
                new HttpObserver<List<WaybillListItemResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<WaybillListItemResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    // ===================== Problem bill APIs =====================

    /**
     * 获取问题类型列表
     */
    public void getProblemTypes(final ResultCallback<List<ProblemTypeModel>> callback) {
        // Takes no request model. Like the other typed calls, it stays silent if the stream
        // completes without a list.
        NetUtil.subscribeBiz(
                getWalletApi().getProblemTypes(),
                new HttpObserver<List<ProblemTypeModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<ProblemTypeModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * 获取问题图片
     */
    public void getProblemImage(ProblemImgGetReqModel model, final ResultCallback<ProblemImagGetResModel> callback) {
        // The image lookup is keyed only by the request model in the body, and the result comes
        // back as a single response object.
        NetUtil.subscribeBiz(
                getWalletApi().getProblemImage(buildJsonBody(model)),
                new HttpObserver<ProblemImagGetResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(ProblemImagGetResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * 提交问题件最终结果
     */
    public void submitProblemFinal(ProblemFinalReqModel model, final ResultCallback<Object> callback) {
        // Completion-style: the final result is not echoed back. The caller learns only whether
        // the submission succeeded or failed.
        NetUtil.subscribeBiz(
                getWalletApi().submitProblemFinal(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    /**
     * 问题件搜索
     */
    public void searchProblemBills(ProblemBillSearchReqModel model, final ResultCallback<ProblemBillSearchResModel> callback) {
        // The paged or filtered search criteria travel only in the body built from the request
        // model, and the whole result arrives as one response object.
        NetUtil.subscribeBiz(
                getWalletApi().searchProblemBills(buildJsonBody(model)),
                new HttpObserver<ProblemBillSearchResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(ProblemBillSearchResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

}
