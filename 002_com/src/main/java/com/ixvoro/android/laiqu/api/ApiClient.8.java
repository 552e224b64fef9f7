package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.BillInterceptSwitch;
import com.ixvoro.android.laiqu.base.greendao.helper.BillInterceptSwitchHelper;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetHelper;
import com.ixvoro.android.laiqu.base.util.CollectionUtils;
import com.ixvoro.android.laiqu.model.request.AppointmentDeleteReqModel;
import com.ixvoro.android.laiqu.model.request.AppointmentListReqModel;
import com.ixvoro.android.laiqu.model.request.AppointmentSaveReqModel;
import com.ixvoro.android.laiqu.model.request.AppointmentSiteCodeReqModel;
import com.ixvoro.android.laiqu.model.request.LQLifeBindReqModel;
import com.ixvoro.android.laiqu.model.request.LQLifeUnbindReqModel;
import com.ixvoro.android.laiqu.model.request.PickupNoticeReqModel;
import com.ixvoro.android.laiqu.model.request.ReturnPickReqModel;
import com.ixvoro.android.laiqu.model.request.StorageReminderInfoReqModel;
import com.ixvoro.android.laiqu.model.request.YTOSiteInfoReqModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOCRIdCardReqModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOssReqModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatBindReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatLoginReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatUnbindReqModel;
import com.ixvoro.android.laiqu.model.response.AppointmentListResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentSavePopupResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentSaveResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentScanRateResModel;
import com.ixvoro.android.laiqu.model.response.LQLifeInfoResModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.NotifyReturnSmsResModel;
import com.ixvoro.android.laiqu.model.response.PickupNoticeResModel;
import com.ixvoro.android.laiqu.model.response.ReturnPickResModel;
import com.ixvoro.android.laiqu.model.response.ReturnTypeResModel;
import com.ixvoro.android.laiqu.model.response.StorageReminderSettingResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateStatusResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel;
import com.ixvoro.android.laiqu.model.response.wechat.WechatBindStatusResModel;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Wraps the app's network calls and reports each outcome to a ResultCallback. Calls that return
 * data report success from onNext, while calls whose result is Object report success from
 * onComplete with a placeholder.
 */
public class ApiClient
{
    /**
     * Collects the Disposable of every request started through this client; each observer adds its
     * own in onSubscribe. Being a HashSet, the same Disposable is held only once.
     */
    private HashSet<Disposable> disposables = new HashSet<>();


    /**
     * Completion is the success signal here. onNext ignores any body, so callers get a placeholder
     * Object and should not read fields from it.
     */
    public void bindLqLife(LQLifeBindReqModel model, ResultCallback<Object> callback)
    {
        // The request model is serialized by buildJsonBody before the call.
        NetHelper.subscribeBiz(getApi().aw(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                // A fresh Object stands in for a result because the response body is discarded.
                // RxJava ends a stream with either onComplete or onError, never both, so the
                // callback gets exactly one of onSuccess or onError2.
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    /**
     * Unlike the other getters, this call reports success even when the stream completes without
     * an item. In that case onSuccess receives null, so callers must accept a null result.
     */
    public void getLqLifeInfo(ResultCallback<LQLifeInfoResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().o(), new HttpObserver<LQLifeInfoResModel>()
        {
            // Records whether onNext delivered a value, so onComplete can tell an empty response
            // apart from one that already reached the callback.
            LQLifeInfoResModel info;

            @Override
            public void onNext(LQLifeInfoResModel o)
            {
                handleResult(o);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            // Stores the result before calling back, so a later onComplete does not report success
            // a second time.
            public void handleResult(LQLifeInfoResModel r)
            {
                info = r;
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
                // RxJava does not allow null items in onNext, so info is non-null once an item has
                // arrived. A null here means the stream was empty, and the caller is told once,
                // with null.
                if (info == null)
                {
                    callback.onSuccess(null);
                }
            }
        });
    }


    public void unbindLqLife(LQLifeUnbindReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().ax(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    public void submitPickupNotice(PickupNoticeReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().ay(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    /**
     * Success is reported only from onNext. If the stream completes without an item, neither
     * callback method is called. The same holds for every getter below whose onComplete is empty.
     */
    public void getPickupNotice(ResultCallback<PickupNoticeResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().p(), new HttpObserver<PickupNoticeResModel>()
        {
            @Override
            public void onNext(PickupNoticeResModel pickupNoticeResModel)
            {
                handleResult(pickupNoticeResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(PickupNoticeResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }


    /**
     * Appointment calls go through getAppointmentApi instead of getApi.
     */
    public void getAppointmentList(AppointmentListReqModel model, ResultCallback<AppointmentListResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().aK(buildJsonBody(model)), new HttpObserver<AppointmentListResModel>()
        {
            @Override
            public void onNext(AppointmentListResModel appointmentListResModel)
            {
                handleResult(appointmentListResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentListResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Like the other Object-typed calls, deletion reports success on completion and ignores any
     * response body.
     */
    public void deleteAppointment(AppointmentDeleteReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().aL(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    public void getAppointmentScanRate(ResultCallback<AppointmentScanRateResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().y(), new HttpObserver<AppointmentScanRateResModel>()
        {
            @Override
            public void onNext(AppointmentScanRateResModel appointmentScanRateResModel)
            {
                handleResult(appointmentScanRateResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentScanRateResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Same result type as getAppointmentScanRate, but scoped by the site code in the request
     * model.
     */
    public void getAppointmentScanRateBySite(AppointmentSiteCodeReqModel model, ResultCallback<AppointmentScanRateResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().aM(buildJsonBody(model)), new HttpObserver<AppointmentScanRateResModel>()
        {
            @Override
            public void onNext(AppointmentScanRateResModel appointmentScanRateResModel)
            {
                handleResult(appointmentScanRateResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentScanRateResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getAppointmentSavePopup(ResultCallback<AppointmentSavePopupResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().z(), new HttpObserver<AppointmentSavePopupResModel>()
        {
            @Override
            public void onNext(AppointmentSavePopupResModel appointmentSavePopupResModel)
            {
                handleResult(appointmentSavePopupResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentSavePopupResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void saveAppointment(AppointmentSaveReqModel model, ResultCallback<AppointmentSaveResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().aN(buildJsonBody(model)), new HttpObserver<AppointmentSaveResModel>()
        {
            @Override
            public void onNext(AppointmentSaveResModel appointmentSaveResModel)
            {
                handleResult(appointmentSaveResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentSaveResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getNotifyReturnSms(ResultCallback<NotifyReturnSmsResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().A(), new HttpObserver<NotifyReturnSmsResModel>()
        {
            @Override
            public void onNext(NotifyReturnSmsResModel notifyReturnSmsResModel)
            {
                handleResult(notifyReturnSmsResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(NotifyReturnSmsResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getReturnType(ResultCallback<ReturnTypeResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().B(), new HttpObserver<ReturnTypeResModel>()
        {
            @Override
            public void onNext(ReturnTypeResModel returnTypeResModel)
            {
                handleResult(returnTypeResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(ReturnTypeResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * The result is passed through unchanged, and no local state is touched.
     */
    public void returnPick(ReturnPickReqModel model, ResultCallback<ReturnPickResModel> callback)
    {
        NetHelper.subscribeBiz(getAppointmentApi().aO(buildJsonBody(model)), new HttpObserver<ReturnPickResModel>()
        {
            @Override
            public void onNext(ReturnPickResModel returnPickResModel)
            {
                handleResult(returnPickResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(ReturnPickResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Besides returning the settings, this refreshes the local BillInterceptSwitch table from the
     * server response when that response carries any reminders.
     */
    public void getStorageReminderSetting(ResultCallback<StorageReminderSettingResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().q(), new HttpObserver<StorageReminderSettingResModel>()
        {
            @Override
            public void onNext(StorageReminderSettingResModel storageReminderSettingResModel)
            {
                handleResult(storageReminderSettingResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            // A null or empty expressStorageReminders, as judged by CollectionUtils.isEmpty,
            // leaves the local switches as they were. It is not treated as a command to clear
            // them.
            public void handleResult(StorageReminderSettingResModel r)
            {
                if (!CollectionUtils.isEmpty(r.expressStorageReminders))
                {
                    // Replace the locally stored switches with the server's settings in one transaction
                    Database database = DaoManager.getDaoSession().getBillInterceptSwitchDao().getDatabase();
                    // The transaction is opened before clearAll, so the delete and the inserts
                    // commit together. A reader never sees the table emptied but not yet refilled.
                    database.beginTransaction();

                    BillInterceptSwitchHelper.clearAll();

                    // The nested server lists are flattened into one row per pair of express code
                    // and bill tag.
                    List<BillInterceptSwitch> bisList = new ArrayList<>();
                    for (StorageReminderSettingResModel.StorageReminderSettingDTO s : r.expressStorageReminders)
                    {
                        String expressCode = s.expressCode;
                        // Every reminder entry must carry a non-null billTagStatusList, because it
                        // is iterated directly.
                        for (StorageReminderSettingResModel.StorageReminderSettingDTO.billTagStatusList billTag : s.billTagStatusList)
                        {
                            // For example, one express code with three tags and another with two
                            // give five rows. Each row repeats its express code.
                            bisList.add(new BillInterceptSwitch(expressCode, billTag.billTagCode, billTag.status));
                        }
                    }
                    BillInterceptSwitchHelper.saveAll(bisList);

                    // Marking the transaction successful has to come before endTransaction.
                    // Without it, endTransaction rolls back both the clear and the inserts.
                    database.setTransactionSuccessful();
                    database.endTransaction();
                }

                // Called after the commit, so code reacting to the callback already sees the new
                // local switches. Also called when the list was empty and nothing was written.
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * The local switch is written only after the server accepts the change, so a failed request
     * never alters local state.
     */
    public void saveStorageReminderInfo(StorageReminderInfoReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().az(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
                // The local cache is updated only when exactly one reminder was sent. A null
                // model, an empty list, or a batch of two or more reports success but writes
                // nothing locally.
                if (model != null && !CollectionUtils.isEmpty(model.StorageReminderInfos) && model.StorageReminderInfos.size() == 1)
                {
                    // The single entry's ExpressCode, BillTagCode and Status are saved as one
                    // switch, matching the row shape produced by getStorageReminderSetting.
                    BillInterceptSwitchHelper.save(
                            model.StorageReminderInfos.get(0).ExpressCode,
                            model.StorageReminderInfos.get(0).BillTagCode,
                            model.StorageReminderInfos.get(0).Status
                    );
                }

                // Success is reported whether or not a local write happened.
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    /**
     * Reports success on completion and discards any response body.
     */
    public void submitYtoSiteInfo(YTOSiteInfoReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().aA(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    /**
     * apiType is passed to getWalletApiWithType to choose the service instance, and this is the
     * only call here that picks its service by a parameter.
     */
    public void getCertificateStatus(int apiType, ResultCallback<CertificateStatusResModel> callback)
    {
        NetHelper.subscribeBiz(getWalletApiWithType(apiType).r(), new HttpObserver<CertificateStatusResModel>()
        {
            @Override
            public void onNext(CertificateStatusResModel certificateStatusResModel)
            {
                handleResult(certificateStatusResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateStatusResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }


    /**
     * The response model is returned as received, with no local caching.
     */
    public void getCertificateOss(CertificateOssReqModel model, ResultCallback<CertificateOssResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().aB(buildJsonBody(model)), new HttpObserver<CertificateOssResModel>()
        {
            @Override
            public void onNext(CertificateOssResModel certificateOssResModel)
            {
                handleResult(certificateOssResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateOssResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * The request model goes to the service unchanged. Any checks on its contents happen before
     * this call.
     */
    public void recognizeIdCard(CertificateOCRIdCardReqModel model, ResultCallback<CertificateOCRIdCardResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().aC(buildJsonBody(model)), new HttpObserver<CertificateOCRIdCardResModel>()
        {
            @Override
            public void onNext(CertificateOCRIdCardResModel certificateOCRIdCardResModel)
            {
                handleResult(certificateOCRIdCardResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateOCRIdCardResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void submitCertificate(CertificateSubmitReqModel model, ResultCallback<CertificateSubmitResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().aD(buildJsonBody(model)), new HttpObserver<CertificateSubmitResModel>()
        {
            @Override
            public void onNext(CertificateSubmitResModel certificateSubmitResModel)
            {
                handleResult(certificateSubmitResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateSubmitResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getCertificateDetail(ResultCallback<CertificateDetailResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().s(), new HttpObserver<CertificateDetailResModel>()
        {
            @Override
            public void onNext(CertificateDetailResModel certificateDetailResModel)
            {
                handleResult(certificateDetailResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateDetailResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Takes the same request type as wechatLogin but returns a bind status instead of a login
     * result.
     */
    public void checkWechatBind(WechatLoginReqModel model, ResultCallback<WechatBindStatusResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().aE(buildJsonBody(model)), new HttpObserver<WechatBindStatusResModel>()
        {
            @Override
            public void onNext(WechatBindStatusResModel wechatBindStatusResModel)
            {
                handleResult(wechatBindStatusResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(WechatBindStatusResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Binding, rebinding and unbinding all report success on completion with a placeholder Object.
     */
    public void bindWechat(WechatBindReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().aF(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    /**
     * The login result goes straight to the callback. Nothing about the session is stored here.
     */
    public void wechatLogin(WechatLoginReqModel model, ResultCallback<LoginResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().aG(buildJsonBody(model)), new HttpObserver<LoginResModel>()
        {
            @Override
            public void onNext(LoginResModel loginResModel)
            {
                handleResult(loginResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(LoginResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getWechatBindStatus(ResultCallback<WechatBindStatusResModel> callback)
    {
        NetHelper.subscribeBiz(getApi().t(), new HttpObserver<WechatBindStatusResModel>()
        {
            @Override
            public void onNext(WechatBindStatusResModel wechatBindStatusResModel)
            {
                handleResult(wechatBindStatusResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(WechatBindStatusResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void rebindWechat(WechatBindReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().aH(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    public void unbindWechat(WechatUnbindReqModel model, ResultCallback<Object> callback)
    {
        NetHelper.subscribeBiz(getApi().aI(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError2(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    /**
     * Callback with no arguments, so it carries only the signal that a token result is ready.
     */
    interface TokenCallback
    {

        void onTokenResult();
    }

    /**
     * Receives the outcome of one request. onSuccess may be given null (getLqLifeInfo with an
     * empty response) or a placeholder Object (calls that return no data).
     */
    public interface ResultCallback<T>
    {

        void onSuccess(T result);

        /**
         * Receives failures as NetException, forwarded from each observer's handleError.
         */
        void onError2(NetException error);

    }

}
