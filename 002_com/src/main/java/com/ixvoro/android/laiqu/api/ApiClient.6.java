package com.ixvoro.android.laiqu.api;
import com.ixvoro.android.laiqu.base.greendao.entity.BillTransfer;
import com.ixvoro.android.laiqu.base.greendao.entity.HomeFunction;
import com.ixvoro.android.laiqu.base.greendao.entity.InterceptTag;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.NotifyFailRemoveReqModel;
import com.ixvoro.android.laiqu.model.request.AllianceQrReqModel;
import com.ixvoro.android.laiqu.model.request.AllianceSetExpressCodesReqModel;
import com.ixvoro.android.laiqu.model.request.AllianceUserUnbindReqModel;
import com.ixvoro.android.laiqu.model.request.BaseSyncReqModel;
import com.ixvoro.android.laiqu.model.request.BatchMoveShelfReqModel;
import com.ixvoro.android.laiqu.model.request.CommunHistoryDetailReqModel;
import com.ixvoro.android.laiqu.model.request.CommunHistoryReqModel;
import com.ixvoro.android.laiqu.model.request.EditHomeFunctionReqModel;
import com.ixvoro.android.laiqu.model.request.FilterFailSmsReqModel;
import com.ixvoro.android.laiqu.model.request.InquireSitesReqModel;
import com.ixvoro.android.laiqu.model.request.InventoryBoundReqModel;
import com.ixvoro.android.laiqu.model.request.ShelfNameReqModel;
import com.ixvoro.android.laiqu.model.request.SyncHomeFunctionReqModel;
import com.ixvoro.android.laiqu.model.request.UpdateCodeRuleReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.request.YhCustomOperationReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.AddCusIntcptBillReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.AddInterceptTagReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.DeleteCusIntcptBillReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.DeleteInterceptTagReqModel;
import com.ixvoro.android.laiqu.model.request.training.OperationConfigReqModel;
import com.ixvoro.android.laiqu.model.response.AllianceQrResModel;
import com.ixvoro.android.laiqu.model.response.AllianceUserResModel;
import com.ixvoro.android.laiqu.model.response.CodeRuleResModel;
import com.ixvoro.android.laiqu.model.response.CommunHistoryDetailResModel;
import com.ixvoro.android.laiqu.model.response.CommunHistoryResModel;
import com.ixvoro.android.laiqu.model.response.InquireSitesResModel;
import com.ixvoro.android.laiqu.model.response.InventoryBoundResModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.ProblemDesProblemModel;
import com.ixvoro.android.laiqu.model.response.ProblemDetailResModel;
import com.ixvoro.android.laiqu.model.response.ResendFilterNewResModel;
import com.ixvoro.android.laiqu.model.response.YhCustomTemplateResModel;
import com.ixvoro.android.laiqu.model.response.customintercept.AddInterceptTagResModel;
import com.ixvoro.android.laiqu.model.response.customintercept.SyncCusIntcptBillResModel;
import com.ixvoro.android.laiqu.model.response.training.AppSplashResModel;
import io.reactivex.disposables.Disposable;
import java.util.HashSet;
import java.util.List;

/**
 * 提供各个服务的API
 */
public class ApiClient {
    /**
     * Every request started by this client adds its subscription handle here in onSubscribe, so
     * the client keeps a handle to each call it has issued; a HashSet keeps each handle once.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    /**
     * Result contract for every call below: onSuccess gets the parsed response, or a placeholder
     * for calls that return no data, and onError2 gets the failure wrapped as a NetException.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError2(NetException exception);
    }

    interface TokenCallback {
        void onTokenResult();
    }

    /**
     * Posts reqModel as JSON to the wallet service and hands the single detail object to the
     * caller. Success is reported only from onNext, so if the stream completes with no item,
     * neither callback runs.
     */
    public void getProblemDetail(WaybillDetailReqModel reqModel, final ResultCallback<ProblemDetailResModel> callback) {
        NetUtil.subscribeBiz(
                walletApi().getProblemDetail(buildJsonBody(reqModel)),
                new HttpObserver<ProblemDetailResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(ProblemDetailResModel result) {
                        callback.onSuccess(result);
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

    /**
     * Posts the shelf request as JSON and passes the waiting bills through unchanged; an empty
     * list reaches onSuccess as is.
     */
    public void getBillTransfersByShelf(final ShelfNameReqModel reqModel, final ResultCallback<List<BillTransfer>> callback) {
        NetUtil.subscribeBiz(
                accountApi().getWaitTakeByShelfName(buildJsonBody(reqModel)),
                new HttpObserver<List<BillTransfer>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<BillTransfer> result) {
                        callback.onSuccess(result);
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

    /**
     * Posts the batch request as JSON to the moveShelf endpoint and returns the pickup list from
     * onNext; completion without an item reports nothing.
     */
    public void queryPhonePickups(final BatchMoveShelfReqModel reqModel, final ResultCallback<List<PhonePickupResModel>> callback) {
        NetUtil.subscribeBiz(
                accountApi().moveShelf(buildJsonBody(reqModel)),
                new HttpObserver<List<PhonePickupResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<PhonePickupResModel> result) {
                        callback.onSuccess(result);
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

    //====================================取件码规则Start====================================

    public void getCodeRules(final ResultCallback<List<CodeRuleResModel>> callback) {
        // Takes no request body; the code rule list is returned from onNext only, so completion
        // without an item reports nothing.
        NetUtil.subscribeBiz(
                accountApi().syncPickCode(),
                new HttpObserver<List<CodeRuleResModel>>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<CodeRuleResModel> result) {
                        callback.onSuccess(result);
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

    /**
     * Calls with no useful response body report success from onComplete instead of onNext; any
     * item the server returns is dropped.
     */
    public void updateCodeRule(final UpdateCodeRuleReqModel updateCodeRuleReqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().updateCodeRule(buildJsonBody(updateCodeRuleReqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The item is ignored on purpose; the caller learns of success only when the
                    // stream completes.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        // A new placeholder Object is passed, never null, and callers should not
                        // read it; an Rx stream that failed does not complete, so this never
                        // follows onError2.
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================取件码规则End====================================

    //====================================自定义模板Start====================================

    public void getCustomTemplates(final ResultCallback<List<YhCustomTemplateResModel>> callback) {
        // Lists the custom templates; onSuccess receives whatever list the stream emits, including
        // an empty one.
        NetUtil.subscribeBiz(
                accountApi().listYunhu(),
                new HttpObserver<List<YhCustomTemplateResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<YhCustomTemplateResModel> result) {
                        callback.onSuccess(result);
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

    /**
     * Posts the template operation as JSON; no data comes back, so success is the onComplete
     * placeholder, as in updateCodeRule.
     */
    public void runCustomOperation(final YhCustomOperationReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().editYunhu(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================自定义模板End====================================

    //====================================运单问题件Start====================================

    public void getProblemDescriptions(final ResultCallback<List<ProblemDesProblemModel>> callback) {
        // Fetches the problem descriptions with no request body; the list is delivered from
        // onNext, and completion adds nothing.
        NetUtil.subscribeBiz(
                walletApi().getProblemDescriptions(),
                new HttpObserver<List<ProblemDesProblemModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<ProblemDesProblemModel> result) {
                        callback.onSuccess(result);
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

    /**
     * Submits one problem description for processing; the response is dropped and the caller gets
     * the placeholder on completion.
     */
    public void processProblemDes(final ProblemDesProblemModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                walletApi().processProblemDes(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    /**
     * Cancels one problem description; success follows the same placeholder-on-complete rule as
     * processProblemDes.
     */
    public void cancelProblemDes(final ProblemDesProblemModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                walletApi().cancelProblemDes(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    /**
     * Deletes one problem description; only completion counts as success, and the response body is
     * not passed on.
     */
    public void deleteProblemDes(final ProblemDesProblemModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                walletApi().deleteProblemDes(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================运单问题件End====================================

    //====================================自定义文字拦截标签Start====================================

    public void getInterceptTags(final ResultCallback<List<InterceptTag>> callback) {
        // Syncs the full intercept tag list with no request body; tags arrive through onNext, and
        // completion alone reports nothing.
        NetUtil.subscribeBiz(
                accountApi().syncInterceptLabels(),
                new HttpObserver<List<InterceptTag>>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<InterceptTag> result) {
                        callback.onSuccess(result);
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

    /**
     * Saves a new intercept tag; unlike the delete call, the server's response object is handed to
     * the caller from onNext.
     */
    public void addInterceptTag(final AddInterceptTagReqModel reqModel, final ResultCallback<AddInterceptTagResModel> callback) {
        NetUtil.subscribeBiz(
                accountApi().saveInterceptLabel(buildJsonBody(reqModel)),
                new HttpObserver<AddInterceptTagResModel>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(AddInterceptTagResModel result) {
                        callback.onSuccess(result);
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

    /**
     * Deletes an intercept tag; success is the onComplete placeholder, with no data returned.
     */
    public void deleteInterceptTag(final DeleteInterceptTagReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().deleteInterceptLabel(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================自定义文字拦截标签End====================================

    //====================================自定义单号拦截标签Start====================================

    public void syncCustomInterceptBills(final BaseSyncReqModel reqModel, final ResultCallback<SyncCusIntcptBillResModel> callback) {
        // Sync takes a BaseSyncReqModel and returns one result object from onNext, not a list;
        // completion alone reports nothing.
        NetUtil.subscribeBiz(
                accountApi().syncInterceptGoods(buildJsonBody(reqModel)),
                new HttpObserver<SyncCusIntcptBillResModel>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(SyncCusIntcptBillResModel result) {
                        callback.onSuccess(result);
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

    /**
     * Saves a custom intercept bill; the caller gets only the placeholder once the stream
     * completes.
     */
    public void addCustomInterceptBill(final AddCusIntcptBillReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().saveInterceptGoods(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    /**
     * Deletes a custom intercept bill; success and failure follow the placeholder-on-complete
     * rule.
     */
    public void deleteCustomInterceptBill(final DeleteCusIntcptBillReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().deleteInterceptGoods(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================自定义单号拦截标签End====================================

    //====================================查址Start====================================

    public void inquireSites(final InquireSitesReqModel reqModel, final ResultCallback<List<InquireSitesResModel>> callback) {
        // Posts the site query as JSON to the wallet service; matching sites are passed through
        // from onNext, and an empty list is a success.
        NetUtil.subscribeBiz(
                walletApi().inquireSites(buildJsonBody(reqModel)),
                new HttpObserver<List<InquireSitesResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<InquireSitesResModel> result) {
                        callback.onSuccess(result);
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

    //====================================查址End====================================

    //====================================短信记录Start====================================

    public void getCommunHistory(final CommunHistoryReqModel reqModel, final ResultCallback<CommunHistoryResModel> callback) {
        // Fetches the SMS record page described by reqModel; the single response object comes from
        // onNext.
        NetUtil.subscribeBiz(
                accountApi().getSmsRecord(buildJsonBody(reqModel)),
                new HttpObserver<CommunHistoryResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(CommunHistoryResModel result) {
                        callback.onSuccess(result);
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

    /**
     * Fetches the detail of one SMS record; completion without an item reaches neither callback.
     */
    public void getCommunHistoryDetail(final CommunHistoryDetailReqModel reqModel, final ResultCallback<CommunHistoryDetailResModel> callback) {
        NetUtil.subscribeBiz(
                accountApi().getSmsRecordDetails(buildJsonBody(reqModel)),
                new HttpObserver<CommunHistoryDetailResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(CommunHistoryDetailResModel result) {
                        callback.onSuccess(result);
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

    //====================================短信记录End====================================

    public void getAllianceQr(final AllianceQrReqModel reqModel, final ResultCallback<AllianceQrResModel> callback) {
        // Requests an alliance QR for reqModel; the response object is handed over from onNext.
        NetUtil.subscribeBiz(
                walletApi().getAllianceQr(buildJsonBody(reqModel)),
                new HttpObserver<AllianceQrResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(AllianceQrResModel result) {
                        callback.onSuccess(result);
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

    /**
     * Lists the alliance users with no request body; the list comes from onNext, and completion
     * adds nothing.
     */
    public void getAllianceUsers(final ResultCallback<List<AllianceUserResModel>> callback) {
        NetUtil.subscribeBiz(
                walletApi().getAllianceUsers(),
                new HttpObserver<List<AllianceUserResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<AllianceUserResModel> result) {
                        callback.onSuccess(result);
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

    /**
     * Unbinds one alliance user; the response is ignored and success is the onComplete
     * placeholder.
     */
    public void unbindAllianceUser(final AllianceUserUnbindReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                walletApi().unbindAllianceUser(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    // Ignored on purpose; unbinding is confirmed by completion, not by the
                    // response content.
                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    /**
     * Sets the alliance express codes; only completion signals success, and the caller gets a
     * placeholder Object.
     */
    public void setAllianceExpressCodes(final AllianceSetExpressCodesReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                walletApi().setAllianceExpressCodes(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================短信发送结果查询Start====================================

    public void filterFailSms(final FilterFailSmsReqModel reqModel, final ResultCallback<ResendFilterNewResModel> callback) {
        // Queries failed SMS notices with the filter in reqModel; the single result object is
        // delivered from onNext.
        NetUtil.subscribeBiz(
                accountApi().getSmsNoticeFailList(buildJsonBody(reqModel)),
                new HttpObserver<ResendFilterNewResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(ResendFilterNewResModel result) {
                        callback.onSuccess(result);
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

    /**
     * Removes failed SMS notices; the response is dropped and success is reported on completion.
     */
    public void notifyFailRemove(final NotifyFailRemoveReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().removeSmsFailNotice(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================短信发送结果查询End====================================

    //====================================盘点展示Start====================================

    public void getInventoryBound(final InventoryBoundReqModel reqModel, final ResultCallback<InventoryBoundResModel> callback) {
        // Fetches the stock-taking figures for reqModel; one result object comes through onNext,
        // and completion reports nothing.
        NetUtil.subscribeBiz(
                accountApi().getStockTaking(buildJsonBody(reqModel)),
                new HttpObserver<InventoryBoundResModel>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(InventoryBoundResModel result) {
                        callback.onSuccess(result);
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

    //====================================盘点展示End====================================

    //====================================首页功能展示Start====================================

    public void syncHomeFunctions(final SyncHomeFunctionReqModel reqModel, final ResultCallback<List<HomeFunction>> callback) {
        // Syncs the home page function list; the list reaches onSuccess unchanged, and an empty
        // list counts as success.
        NetUtil.subscribeBiz(
                accountApi().syncHomePage(buildJsonBody(reqModel)),
                new HttpObserver<List<HomeFunction>>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(List<HomeFunction> result) {
                        callback.onSuccess(result);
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

    /**
     * Saves a home page function edit; the caller is told only that the stream completed, through
     * the placeholder Object.
     */
    public void editHomeFunction(final EditHomeFunctionReqModel reqModel, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(
                accountApi().editHomePage(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================首页功能展示End====================================

    //====================================开屏广告Start====================================

    public void getAppSplash(final ResultCallback<AppSplashResModel> callback) {
        // A fresh request model with default values is sent on every call; getAppSplash takes no
        // arguments from the caller.
        final OperationConfigReqModel reqModel = new OperationConfigReqModel();
        // The multipart body and its signature part are both built from the one reqModel instance;
        // building a second model for either part would let them describe different content.
        NetUtil.subscribeBiz(
                settingsApi().getSplash(buildMultipartBody(reqModel), buildOctetStreamBody(RequestSignature.build(reqModel))),
                new HttpObserver<AppSplashResModel>() {
                    // Per-observer state, so each getAppSplash call tracks only its own response;
                    // null means no item has arrived yet.
                    AppSplashResModel splash = null;

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError2(exception);
                    }

                    @Override
                    public void onNext(AppSplashResModel result) {
                        // Recorded before reporting, so onComplete can tell that a result was
                        // already delivered and must not report a second time.
                        splash = result;
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Completing without any result still reports to the caller
                    @Override
                    public void onComplete() {
                        // RxJava does not emit null items, so splash is still null only when the
                        // stream ended without an item; the caller then gets onSuccess(null) and
                        // must handle a null splash.
                        if (splash == null)
                            callback.onSuccess(null);
                    }
                });
    }

    //====================================开屏广告End====================================
}
