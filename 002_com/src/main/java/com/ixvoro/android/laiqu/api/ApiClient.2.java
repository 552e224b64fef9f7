package com.ixvoro.android.laiqu.api;

import android.graphics.BitmapFactory;

import com.ixvoro.android.codec.CodecUtil;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.model.OCRImgUploadConfig;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.CipherUtil;
import com.ixvoro.android.laiqu.base.util.FileUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtil;
import com.ixvoro.android.laiqu.model.request.AddCooExpReqModel;
import com.ixvoro.android.laiqu.model.request.BaseSyncReqModel;
import com.ixvoro.android.laiqu.model.request.BatchBillReceiverReqModel;
import com.ixvoro.android.laiqu.model.request.BillInterceptReqModel;
import com.ixvoro.android.laiqu.model.request.BillReceiverReqModel;
import com.ixvoro.android.laiqu.model.request.CallRecordsReqModel;
import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.model.request.NewCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.request.PickupGoodsReqModel;
import com.ixvoro.android.laiqu.model.request.PickupListReqModel;
import com.ixvoro.android.laiqu.model.request.RemoveCooExpReqModel;
import com.ixvoro.android.laiqu.model.request.ScanPickupReqModel;
import com.ixvoro.android.laiqu.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.laiqu.model.request.SecretPhoneSwitchUploadReqModel;
import com.ixvoro.android.laiqu.model.request.SortCooExpReqModel;
import com.ixvoro.android.laiqu.model.request.UploadImage2SPReqModel;
import com.ixvoro.android.laiqu.model.request.VirtualNumberReqModel;
import com.ixvoro.android.laiqu.model.request.VoiceSwitchModel;
import com.ixvoro.android.laiqu.model.request.instorage.PossibleReceiverLast4ReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.ReceiverGunVerReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.ReceiverNameReqModel;
import com.ixvoro.android.laiqu.model.response.BillInterceptResModel;
import com.ixvoro.android.laiqu.model.response.BillReceiverResModel;
import com.ixvoro.android.laiqu.model.response.CallRecordsResModel;
import com.ixvoro.android.laiqu.model.response.NewCustomerResModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.model.response.PickupListResModel;
import com.ixvoro.android.laiqu.model.response.PickupResModel;
import com.ixvoro.android.laiqu.model.response.SelectPickupResModel;
import com.ixvoro.android.laiqu.model.response.StoreGoodsResModel;
import com.ixvoro.android.laiqu.model.response.VicunaResModel;
import com.ixvoro.android.laiqu.model.response.instorage.PossibleReceiverLast4ResModel;
import com.ixvoro.android.laiqu.model.response.instorage.ReceiverNameResModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.joda.time.DateTime;
import retrofit2.HttpException;

/**
 * Client for the app's HTTP calls; every call reports its outcome through a ResultCallback.
 */
public class ApiClient {
    /**
     * Holds the handle of every subscription this client starts. Each observer adds its own handle
     * in onSubscribe, before any result arrives.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    interface TokenCallback {
        void onTokenResult();
    }

    /**
     * Receives the outcome of one call: onSuccess with the parsed body, or onError with a
     * NetException. Calls whose reply carries no data pass a fresh placeholder Object to
     * onSuccess, so that value tells the caller nothing beyond success.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(NetException ex);
    }

    /**
     * Registers a cooperating express company. The reply body is ignored and success is reported
     * only from onComplete. A failed stream ends in handleError without completing, so one call
     * never reaches both onSuccess and onError.
     */
    public void addCooExp(AddCooExpReqModel addCooExpReqModel, final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(addCooExpReqModel);
        NetUtil.subscribeBiz(getAccountApi().companyCooperate(requestBody), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            // The reply body is dropped on purpose; completion of the stream is the success
            // signal.
            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                // A new placeholder on every call; callers of the no-data calls must not inspect
                // or compare it.
                Object resultModel = new Object();
                callback.onSuccess(resultModel);
            }
        });
    }


    /**
     * Removes a cooperating company. Success is reported on completion, as in addCooExp.
     */
    public void removeCooExp(RemoveCooExpReqModel removeCooExpReqModel,  final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(removeCooExpReqModel);
        NetUtil.subscribeBiz(getAccountApi().unCooperate(requestBody), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object resultModel = new Object();
                callback.onSuccess(resultModel);
            }
        });
    }


    /**
     * Sends the new company order. Success is reported on completion, as in addCooExp.
     */
    public void sortCooExp(SortCooExpReqModel sortCooExpReqModel,  final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(sortCooExpReqModel);
        NetUtil.subscribeBiz(getAccountApi().sortCooperateCompany(requestBody), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object resultModel = new Object();
                callback.onSuccess(resultModel);
            }
        });
    }

    /**
     * Fetches the upload config with a plain Observer rather than an HttpObserver, so failures
     * arrive as raw Throwables and are wrapped here. The callback runs on the Android main thread.
     */
    public void getAppConfig( final ResultCallback<OCRImgUploadConfig> callback) {
        Observable<OCRImgUploadConfig> netSource = getImageUploadApi().getUploadConfig("laiqu/sync/appconfig");
        Observer<OCRImgUploadConfig> netSubscriber = new Observer<OCRImgUploadConfig>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(OCRImgUploadConfig netResponse) {
                handleConfig(netResponse);
            }

            // If the callback throws while handling the real config, it is called a second time
            // with null. Callers must therefore accept a null config. If the callback also throws
            // on null, that exception is not caught here.
            private void handleConfig(OCRImgUploadConfig netResponse) {
                try {
                    callback.onSuccess(netResponse);
                } catch (Exception ex) {
                    // The second delivery for the same response.
                    callback.onSuccess( null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 8917 is reported when the failure carries no HTTP status
                int status = 8917;
                // Only retrofit's HttpException carries a server status; every other throwable
                // keeps the fallback code.
                if (throwable instanceof HttpException) {
                    status = ((HttpException) throwable).code();
                }
                NetException e = new NetException(throwable, status);
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing and disposing run on the io scheduler; observeOn moves only the later steps,
        // the observer's callbacks, to the main thread.
        netSource
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netSubscriber);
    }


    /**
     * Passes the arguments through unchanged to uploadImage.
     */
    public void uploadFile(String fileUrl, byte[] bmpBytes,  final ResultCallback<Object> callback) {
        uploadImage(fileUrl, bmpBytes, callback);
    }


    /**
     * Looks up the receiver of one bill. For calls that return data, onSuccess fires from onNext
     * and onComplete adds nothing. A stream that completes without a value therefore reaches
     * neither callback.
     */
    public void getBillReceiver(BillReceiverReqModel billReceiverReqModel,  final ResultCallback<BillReceiverResModel> callback) {
        RequestBody requestBody = buildJsonBody(billReceiverReqModel);
        NetUtil.subscribeBiz(getAccountApi().getBillReceiver(requestBody), new HttpObserver<BillReceiverResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(BillReceiverResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(BillReceiverResModel value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Batch receiver lookup. The API type 180 is fixed here; getBatchBillReceiverByType lets the
     * caller choose it and uses a different endpoint.
     */
    public void getBatchBillReceiver(BatchBillReceiverReqModel billReceiverReqModel,  final ResultCallback<List<BillReceiverResModel>> callback) {
        RequestBody requestBody = buildJsonBody(billReceiverReqModel);
        NetUtil.subscribeBiz(getAccountApiWithType(180).getBatchBillReceiver(requestBody), new HttpObserver<List<BillReceiverResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<BillReceiverResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<BillReceiverResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The caller's type is passed to getSmsApiWithType and selects the SMS API used for the
     * intercept query.
     */
    public void getBillIntercepts(BillInterceptReqModel billInterceptReqModel, int type,  final ResultCallback<List<BillInterceptResModel>> callback) {
        RequestBody requestBody = buildJsonBody(billInterceptReqModel);
        NetUtil.subscribeBiz(getSmsApiWithType(type).getBillIntercepts(requestBody), new HttpObserver<List<BillInterceptResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<BillInterceptResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<BillInterceptResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Delivers the returned number as a String, unmodified.
     */
    public void getVirtualNumber(VirtualNumberReqModel virtualNumberReqModel,  final ResultCallback<String> callback) {
        RequestBody requestBody = buildJsonBody(virtualNumberReqModel);
        NetUtil.subscribeBiz(getSmsApi().getVirtualNumber(requestBody), new HttpObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(String netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(String value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Call records come from the queryCourierAxb endpoint of the SMS API.
     */
    public void getCallRecords(CallRecordsReqModel callRecordsReqModel,  final ResultCallback<List<CallRecordsResModel>> callback) {
        RequestBody requestBody = buildJsonBody(callRecordsReqModel);
        NetUtil.subscribeBiz(getSmsApi().queryCourierAxb(requestBody), new HttpObserver<List<CallRecordsResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<CallRecordsResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<CallRecordsResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends no request body. The count delivered is the Integer returned by getWaitNoticeSwitch.
     */
    public void getCount( final ResultCallback<Integer> callback) {
        NetUtil.subscribeBiz(getAccountApi().getWaitNoticeSwitch(), new HttpObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(Integer netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(Integer value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Uses the account API obtained with type 1, as getReceiverName does.
     */
    public void addNewCustomer(NewCustomerReqModel newCustomerReqModel,  final ResultCallback<NewCustomerResModel> callback) {
        RequestBody requestBody = buildJsonBody(newCustomerReqModel);
        NetUtil.subscribeBiz(getAccountApiWithType(1).addNewCustomer(requestBody), new HttpObserver<NewCustomerResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(NewCustomerResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(NewCustomerResModel value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends no request body and delivers the whole list of switches.
     */
    public void getVoiceSwitches( final ResultCallback<List<VoiceSwitchModel>> callback) {
        NetUtil.subscribeBiz(getAccountApi().getPickupVoiceSwitch(), new HttpObserver<List<VoiceSwitchModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<VoiceSwitchModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<VoiceSwitchModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends one switch. Success is reported on completion with a placeholder, as in addCooExp.
     */
    public void updateVoiceSwitch(VoiceSwitchModel voiceSwitchModel,  final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(voiceSwitchModel);
        NetUtil.subscribeBiz(getAccountApi().setPickupVoiceSwitch(requestBody), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object netResponse = new Object();
                callback.onSuccess(netResponse);
            }
        });
    }


    /**
     * Subscribes with subscribeBizOnIo instead of subscribeBiz. The body arrives as an encoded,
     * encrypted String that deliver turns into a VicunaResModel.
     */
    public void getVicunaInfo(long branchId, final ResultCallback<VicunaResModel> callback) {
        BaseSyncReqModel reqModel = new BaseSyncReqModel(branchId);
        RequestBody requestBody = buildJsonBody(reqModel);
        NetUtil.subscribeBizOnIo(getAccountApi().syncRi(requestBody), new HttpObserver<String>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(String syncResponseModel) {
                deliver(syncResponseModel);
            }

            // The response is decrypted with the first 16 characters of the user id before parsing.
            private void deliver(String ri) {
                UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
                // Without a logged-in user there is no key to decrypt with. The caller then gets
                // onSuccess with null rather than onError.
                if (userInfo == null) {
                    callback.onSuccess(null);
                    return;
                }
                // The order is fixed: decode the text into bytes, turn those bytes into a string,
                // decrypt that string, and only then parse the result as JSON.
                byte[] mwd = CodecUtil.decode(ri);
                // The key is userId.substring(0, 16), so userId must be non-null and at least 16
                // characters long. Otherwise this line throws and no callback is reached from
                // here.
                String key = CipherUtil.decrypt(userInfo.userId.substring(0, 16), CipherUtil.bytesToString(mwd));
                // The decrypted plain text is the JSON form of VicunaResModel.
                VicunaResModel vicunaResModel = JsonUtil.fromJson(key, VicunaResModel.class);
                callback.onSuccess(vicunaResModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same request model as getBatchBillReceiver. Here the caller chooses the API type, and the
     * queryBatchBillReceiver endpoint is used.
     */
    public void getBatchBillReceiverByType(BatchBillReceiverReqModel billReceiverReqModel, int type,  final ResultCallback<List<BillReceiverResModel>> callback) {
        RequestBody requestBody = buildJsonBody(billReceiverReqModel);
        NetUtil.subscribeBiz(getAccountApiWithType(type).queryBatchBillReceiver(requestBody), new HttpObserver<List<BillReceiverResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<BillReceiverResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<BillReceiverResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Delivers the list of stored goods that match the in-bound query.
     */
    public void getInBoundGoods(InBoundReqModel inBoundReqModel,  final ResultCallback<List<StoreGoodsResModel>> callback) {
        RequestBody requestBody = buildJsonBody(inBoundReqModel);
        NetUtil.subscribeBiz(getAccountApi().storeGoods(requestBody), new HttpObserver<List<StoreGoodsResModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<StoreGoodsResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<StoreGoodsResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the OCR image request as a JSON body, not as multipart. Success is reported on
     * completion with a placeholder.
     */
    public void uploadImage2Sp(UploadImage2SPReqModel uploadImage2SPReqModel,  final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(uploadImage2SPReqModel);
        NetUtil.subscribeBiz(getAccountApi().uploadOcrImg(requestBody), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object netBaseResModel) {

            }

            @Override
            public void onComplete() {
                Object netResponse = new Object();
                callback.onSuccess(netResponse);
            }
        });
    }

    /**
     * Uses the account API obtained with type 2.
     */
    public void getPossibleReceiverLast4(PossibleReceiverLast4ReqModel possibleReceiverLast4ReqModel, final ResultCallback<PossibleReceiverLast4ResModel> callback) {
        RequestBody requestBody = buildJsonBody(possibleReceiverLast4ReqModel);
        NetUtil.subscribeBiz(getAccountApiWithType(2).getPossibleReceiverLast4(requestBody), new HttpObserver<PossibleReceiverLast4ResModel>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(PossibleReceiverLast4ResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onNext(PossibleReceiverLast4ResModel value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uploads the switch state. Success is reported on completion with a placeholder.
     */
    public void uploadSecretPhoneSwitch(SecretPhoneSwitchUploadReqModel secretPhoneSwitchUploadReqModel, final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(secretPhoneSwitchUploadReqModel);
        NetUtil.subscribeBiz(getAccountApi().uploadEncryptPhoneStatus(requestBody), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onComplete() {
                Object netResponse = new Object();
                callback.onSuccess(netResponse);
            }
        });
    }

    /**
     * Delivers the result of getBillRealMobile for a single bill.
     */
    public void getPhoneSingle(PhoneSingleGetReqModel phoneSingleGetReqModel,  final ResultCallback<PhoneSingleGetResModel> callback) {
        RequestBody requestBody = buildJsonBody(phoneSingleGetReqModel);
        NetUtil.subscribeBiz(getAccountApi().getBillRealMobile(requestBody), new HttpObserver<PhoneSingleGetResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(PhoneSingleGetResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(PhoneSingleGetResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the account API obtained with type 1, as addNewCustomer does.
     */
    public void getReceiverName(ReceiverNameReqModel receiverNameReqModel,  final ResultCallback<ReceiverNameResModel> callback) {
        RequestBody requestBody = buildJsonBody(receiverNameReqModel);
        NetUtil.subscribeBiz(getAccountApiWithType(1).getReceiverName(requestBody), new HttpObserver<ReceiverNameResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(ReceiverNameResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(ReceiverNameResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Compresses the image at path into a temporary JPEG, then sends that file as multipart part
     * "file" together with the JSON request. The temporary file is deleted only in onComplete. A
     * call that ends in handleError leaves the file in place.
     */
    public void uploadReceiverGunVer(ReceiverGunVerReqModel receiverGunVerReqModel, String path,  final ResultCallback<BillReceiverResModel> callback) {
        RequestBody requestBody = buildJsonBody(receiverGunVerReqModel);
        // The temporary name is the current time in milliseconds, in a "file" folder under the
        // app's external files directory. getExternalFilesDir(null) returns null when that storage
        // is not available, and this line would then throw.
        String filePath = AppConfig.getContext().getExternalFilesDir(null).getPath() + File.separator + "file" + File.separator + DateTime.now().getMillis() + ".jpg";
        // Timing logs around the compression step.
        AppLog.log("Http", String.format("质量压缩开始：%s", DateTime.now().getMillis()));
        // Quality 80. BitmapFactory.decodeFile returns null when the file at path cannot be
        // decoded as an image.
        FileUtils.compressImage(filePath, BitmapFactory.decodeFile(path), 80);
        AppLog.log("Http", String.format("质量压缩结束：%s", DateTime.now().getMillis()));

        final File bmpFile = new File(filePath);
        // The part reads the compressed file, not the original at path. An OkHttp file body reads
        // the file only when the request is written, so the file must outlive the upload.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/jpg"), bmpFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", bmpFile.getName(), imgBody);

        NetUtil.subscribeBiz(getAccountApi().getYtks(requestBody, part), new HttpObserver<BillReceiverResModel>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(BillReceiverResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(BillReceiverResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {
                // Deleted only after the stream has finished, once the request body no longer
                // needs to read the file.
                FileUtils.delete(filePath);
            }
        });
    }

    /**
     * Sends the scanned pickup to optionalPickup and delivers its result.
     */
    public void getScanPickup(ScanPickupReqModel scanPickupReqModel,  final ResultCallback<PickupResModel> callback) {
        RequestBody requestBody = buildJsonBody(scanPickupReqModel);
        NetUtil.subscribeBiz(getAccountApi().optionalPickup(requestBody), new HttpObserver<PickupResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(PickupResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(PickupResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Confirms the selected pickup through confirmPickup.
     */
    public void getScanSelectPickup(ScanSelectPickupReqModel scanSelectPickupReqModel,  final ResultCallback<SelectPickupResModel> callback) {
        RequestBody requestBody = buildJsonBody(scanSelectPickupReqModel);
        NetUtil.subscribeBiz(getAccountApi().confirmPickup(requestBody), new HttpObserver<SelectPickupResModel>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(SelectPickupResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(SelectPickupResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Delivers the pickup list for the given query.
     */
    public void getPickupList(PickupListReqModel pickupListReqModel,  final ResultCallback<List<PickupListResModel>> callback) {
        RequestBody requestBody = buildJsonBody(pickupListReqModel);
        NetUtil.subscribeBiz(getAccountApi().getPickupList(requestBody), new HttpObserver<List<PickupListResModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<PickupListResModel> netResponse) {
                deliver(netResponse);
            }

            private void deliver(List<PickupListResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Delivers the pickup goods list from the pickupGoods endpoint.
     */
    public void getPickupGoods(PickupGoodsReqModel pickupGoodsReqModel,  final ResultCallback<List<PhonePickupResModel>> callback) {
        RequestBody requestBody = buildJsonBody(pickupGoodsReqModel);
        NetUtil.subscribeBiz(getAccountApi().pickupGoods(requestBody), new HttpObserver<List<PhonePickupResModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<PhonePickupResModel> netResponse) {
                deliver(netResponse);
            }

            private void deliver(List<PhonePickupResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
