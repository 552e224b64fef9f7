package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.greendao.entity.Tag;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.request.BaseSyncReqModel;
import com.ixvoro.android.laiqu.model.request.OrderHistoryRequest;
import com.ixvoro.android.laiqu.model.request.OrderStatusRequest;
import com.ixvoro.android.laiqu.model.request.PackageListReqModel;
import com.ixvoro.android.laiqu.model.request.PeerBusinessReqModel;
import com.ixvoro.android.laiqu.model.request.RunOutAccountReqModel;
import com.ixvoro.android.laiqu.model.request.SmsSendReqModel;
import com.ixvoro.android.laiqu.model.request.SyncSensitiveWordReqModel;
import com.ixvoro.android.laiqu.model.request.TemplateSequenceReqModel;
import com.ixvoro.android.laiqu.model.request.WxNotifyReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.CreateCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.CreateTagReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.DeleteCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.DeleteTagReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.OrderTagReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.UpdateCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.UpdateTagReqModel;
import com.ixvoro.android.laiqu.model.request.template.TemplateBatchExistReqModel;
import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.model.response.SignInResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.SyncSensitiveWordResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncCustomerResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncCustomerTagResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncSysUserResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CreateCustomerResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CreateTagResModel;
import com.ixvoro.android.laiqu.model.response.history.RechargeHistoryModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateBatchExistResModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateRejectResModel;
import com.ixvoro.android.laiqu.ui.communication.activity.template.TemplateCheckResModel;

import io.reactivex.disposables.Disposable;
import java.util.HashSet;
import java.util.List;

/**
 * 网络请求管理类
 */
public class ApiClient {

    /**
     * Collects the Disposable of every request this client starts, added in each observer's
     * onSubscribe; the shown code only adds to it, so one entry is kept per call made.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    /**
     * Sends the new template order and reports success with a placeholder object once the request
     * completes; the response body is ignored.
     */
    public void saveTemplateSequence(TemplateSequenceReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().editTemplateSort(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added before any result or error arrives, so the handle is in the set for the
                // whole life of the request.
                disposables.add(d);
            }

            // The body is deliberately dropped; for this call only completion matters to the
            // caller.
            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                // Success is signalled only after completion, never from onNext, and the caller
                // gets a fresh Object rather than the server's data; an error before completion
                // means onSuccess is never called.
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                // Failures reach the caller as the NetException produced for HttpObserver's
                // handleError hook; onSuccess is not called on this path.
                callback.onError(e);
            }
        });
    }


    /**
     * Asks whether the templates in the model already exist and returns the batch result from
     * onNext.
     */
    public void checkTemplateBatchExist(TemplateBatchExistReqModel model, final ResultCallback<TemplateBatchExistResModel> callback) {
        // The only request here built from getAccountApiWithType(1) instead of getAccountApi();
        // keep the 1 when moving or copying this call.
        NetUtil.subscribeBiz(getAccountApiWithType(1).checkTemplateBatchExist(buildJsonBody(model)), new HttpObserver<TemplateBatchExistResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TemplateBatchExistResModel data) {
                // For data calls, success is delivered per emitted item: if the stream completes
                // without emitting, the callback receives neither onSuccess nor onError.
                deliverResult(data);
            }

            public void deliverResult(TemplateBatchExistResModel result) {
                callback.onSuccess(result);
            }

            // Left empty because the result has already been handed over in onNext; reporting here
            // too would call onSuccess twice.
            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Sends the SMS request and returns one SmsSendResModel per entry in the server's list.
     */
    public void sendSms(SmsSendReqModel model, final ResultCallback<List<SmsSendResModel>> callback) {
        // Set before buildJsonBody so the flag is part of the serialized body; this changes the
        // caller's model object, and the flag stays true after the call.
        model.uptoStandard=true;
        NetUtil.subscribeBiz(getAccountApi().sendSms(buildJsonBody(model)), new HttpObserver<List<SmsSendResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<SmsSendResModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<SmsSendResModel> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Posts the model to getArrearsShareAccount and hands back the UserInfo.OpenService it
     * returns.
     */
    public void fetchOpenService(RunOutAccountReqModel model, final ResultCallback<UserInfo.OpenService> callback) {
        NetUtil.subscribeBiz(getAccountApi().getArrearsShareAccount(buildJsonBody(model)), new HttpObserver<UserInfo.OpenService>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserInfo.OpenService data) {
                deliverResult(data);
            }

            public void deliverResult(UserInfo.OpenService result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Wraps the caller's version in a SyncSensitiveWordReqModel; the version is passed through
     * unchanged, with no range check here.
     */
    public void fetchSensitiveWords(long version, final ResultCallback<SyncSensitiveWordResModel> callback) {
        SyncSensitiveWordReqModel m = new SyncSensitiveWordReqModel(version);
        NetUtil.subscribeBiz(getAccountApi().getSensitiveWords(buildJsonBody(m)), new HttpObserver<SyncSensitiveWordResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SyncSensitiveWordResModel data) {
                deliverResult(data);
            }

            public void deliverResult(SyncSensitiveWordResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Takes no request model; checkTemplate is called with no body.
     */
    public void fetchCommunicationTemplate(final ResultCallback<TemplateCheckResModel> callback) {
        NetUtil.subscribeBiz(getAccountApi().checkTemplate(), new HttpObserver<TemplateCheckResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TemplateCheckResModel data) {
                deliverResult(data);
            }

            public void deliverResult(TemplateCheckResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * From here on the calls go through getWalletApi() rather than getAccountApi(); the endpoint
     * group is chosen per method, not per model type.
     */
    public void fetchPackageList(PackageListReqModel model, final ResultCallback<List<PackageListModel>> callback) {
        NetUtil.subscribeBiz(getWalletApi().getPackageList(buildJsonBody(model)), new HttpObserver<List<PackageListModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<PackageListModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<PackageListModel> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Returns the recharge history page for the given request as one RechargeHistoryModel.
     */
    public void fetchRechargeHistory(OrderHistoryRequest request, final ResultCallback<RechargeHistoryModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().getRechargeHistory(buildJsonBody(request)), new HttpObserver<RechargeHistoryModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(RechargeHistoryModel data) {
                deliverResult(data);
            }

            public void deliverResult(RechargeHistoryModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Returns the status for the order described by the request.
     */
    public void fetchOrderStatus(OrderStatusRequest request, final ResultCallback<OrderStatusResponse> callback) {
        NetUtil.subscribeBiz(getWalletApi().getOrderStatus(buildJsonBody(request)), new HttpObserver<OrderStatusResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(OrderStatusResponse data) {
                deliverResult(data);
            }

            public void deliverResult(OrderStatusResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The three care sync calls share BaseSyncReqModel as their request and differ only in
     * endpoint and result type.
     */
    public void syncCareSysUser(BaseSyncReqModel model, final ResultCallback<CareSyncSysUserResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().syncSysUser(buildJsonBody(model)), new HttpObserver<CareSyncSysUserResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CareSyncSysUserResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CareSyncSysUserResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Same request shape as syncCareSysUser; the result is the customer sync model.
     */
    public void syncCareCustomer(BaseSyncReqModel model, final ResultCallback<CareSyncCustomerResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().syncCustomer(buildJsonBody(model)), new HttpObserver<CareSyncCustomerResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CareSyncCustomerResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CareSyncCustomerResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Same request shape as syncCareSysUser; the result is the customer-tag sync model.
     */
    public void syncCareCustomerTag(BaseSyncReqModel model, final ResultCallback<CareSyncCustomerTagResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().syncCustomerTag(buildJsonBody(model)), new HttpObserver<CareSyncCustomerTagResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CareSyncCustomerTagResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CareSyncCustomerTagResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }



    /**
     * Takes no request model; the tag list comes back as greenDAO Tag entities, handed to the
     * caller as emitted.
     */
    public void fetchTags(final ResultCallback<List<Tag>> callback) {
        NetUtil.subscribeBiz(getWalletApi().getTags(), new HttpObserver<List<Tag>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<Tag> data) {
                deliverResult(data);
            }

            public void deliverResult(List<Tag> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Unlike update and delete below, create returns data, so success is delivered from onNext
     * with the created model.
     */
    public void createCustomer(CreateCustomerReqModel req, final ResultCallback<CreateCustomerResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().createCustomer(buildJsonBody(req)), new HttpObserver<CreateCustomerResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CreateCustomerResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CreateCustomerResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Reports success only on completion, with a placeholder object; the server response is not
     * passed on.
     */
    public void updateCustomer(UpdateCustomerReqModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().updateCustomer(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Same completion-only success as updateCustomer.
     */
    public void deleteCustomer(DeleteCustomerReqModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().deleteCustomer(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Returns the created tag model from onNext, in the same way as createCustomer.
     */
    public void createTag(CreateTagReqModel req, final ResultCallback<CreateTagResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().createTag(buildJsonBody(req)), new HttpObserver<CreateTagResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CreateTagResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CreateTagResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Completion-only success; the caller gets a placeholder, not the updated tag.
     */
    public void updateTag(UpdateTagReqModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().updateTag(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Completion-only success with a placeholder object.
     */
    public void deleteTag(DeleteTagReqModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().deleteTag(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Sends the order-tag assignment in the request and reports success on completion only.
     */
    public void updateOrderTags(OrderTagReqModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().updateOrderTag(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Takes no request model and returns the sign-in list as emitted.
     */
    public void fetchSignInList(final ResultCallback<List<SignInResModel>> callback) {
        NetUtil.subscribeBiz(getWalletApi().getSignInList(), new HttpObserver<List<SignInResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<SignInResModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<SignInResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The request and the result are both TemplateRejectResModel; the same type is also the
     * request for reviseTemplate and withdrawTemplate.
     */
    public void fetchTemplateReject(TemplateRejectResModel req, final ResultCallback<TemplateRejectResModel> callback) {
        NetUtil.subscribeBiz(getWalletApi().getTemplateReject(buildJsonBody(req)), new HttpObserver<TemplateRejectResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TemplateRejectResModel data) {
                deliverResult(data);
            }

            public void deliverResult(TemplateRejectResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Completion-only success; the revised template is not returned.
     */
    public void reviseTemplate(TemplateRejectResModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().reviseTemplate(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Completion-only success with a placeholder object.
     */
    public void withdrawTemplate(TemplateRejectResModel req, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getWalletApi().withdrawTemplate(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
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
     * Calls openPeerBusiness and always reports an int to the caller, never the raw server value.
     */
    public void fetchPeerBusinessStatus(final PeerBusinessReqModel guoGuoType, final ResultCallback<Integer> callback) {
        // Observed as Object rather than Integer so the type can be checked in onNext before
        // casting.
        NetUtil.subscribeBiz(getAccountApi().openPeerBusiness(buildJsonBody(guoGuoType)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
                // non-integer results fall back to 1
                int signValue = 1;
                // A null result also fails instanceof and so yields 1. Example: a result of 0
                // gives 0, while a result of "0" or 0.0 gives 1.
                if (result instanceof Integer) {
                    signValue = (int) result;
                }

                // Success is reported once per emitted item from here; onComplete below adds
                // nothing.
                callback.onSuccess(signValue);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Posts the model to closePeerBusiness and reports success on completion only, with a
     * placeholder object.
     */
    public void updatePeerBusiness(PeerBusinessReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().closePeerBusiness(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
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
     * Reads getGuoGuoStatus and passes the Integer through untouched, with no default or range
     * check.
     */
    public void fetchPendingCount(final ResultCallback<Integer> callback) {
        NetUtil.subscribeBiz(getAccountApi().getGuoGuoStatus(), new HttpObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Integer data) {
                deliverResult(data);
            }

            public void deliverResult(Integer count) {
                callback.onSuccess(count);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Writes through setMsgSwitchStatus, the setter paired with the getMsgSwitchStatus read in
     * fetchIntegerSetting; success is reported on completion only.
     */
    public void sendWxNotify(WxNotifyReqModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().setMsgSwitchStatus(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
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
     * Reads the value written by sendWxNotify through getMsgSwitchStatus and passes it on
     * unchanged.
     */
    public void fetchIntegerSetting(final ResultCallback<Integer> callback) {
        NetUtil.subscribeBiz(getAccountApi().getMsgSwitchStatus(), new HttpObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Integer data) {
                deliverResult(data);
            }

            public void deliverResult(Integer flag) {
                callback.onSuccess(flag);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Returns one PeerBusinessToGuoGuoResModel per entry; updatePeerBusinessGuoGuo sends the same
     * type back.
     */
    public void fetchPeerBusinessList(final ResultCallback<List<PeerBusinessToGuoGuoResModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().getPeerBusinessToGuoGuoStatus(), new HttpObserver<List<PeerBusinessToGuoGuoResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<PeerBusinessToGuoGuoResModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<PeerBusinessToGuoGuoResModel> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The request model is the response type from fetchPeerBusinessList; success is reported on
     * completion with a placeholder object.
     */
    public void updatePeerBusinessGuoGuo(PeerBusinessToGuoGuoResModel model, final ResultCallback<Object> callback) {
        NetUtil.subscribeBiz(getAccountApi().setPeerBusinessToGuoGuoStatus(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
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
     * Result sink for every request in this class. Calls that ignore the server body pass a new
     * Object to onSuccess; data calls pass each emitted result.
     */
    public interface ResultCallback<T> {

        /**
         * May be called more than once if the underlying stream emits more than one item, and not
         * at all if it completes empty.
         */
        void onSuccess(T response);

        /**
         * Called instead of onSuccess when the request fails.
         */
        void onError(NetException e);
    }

    interface TokenCallback {
        void onTokenResult();

    }
}
