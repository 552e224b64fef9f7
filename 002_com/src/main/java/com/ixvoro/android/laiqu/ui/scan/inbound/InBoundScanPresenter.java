/*
 * Presenter for the inbound scan screen. It looks up the receiver of each scanned bill through the
 * API, merges OCR and API receiver data into the shared receiverInfo object, and passes that
 * object to the view. Manual, OCR and scan-gun lookups all go through applyReceiverResult and
 * notifyReceiverResult, which closes the loading dialog and picks a view method by the type code.
 * Batch saving runs on an IO thread and counts each bill as new, invalid or duplicate. For new
 * bills it records shelf numbering progress in SPConfig2 before inserting them, and it also
 * uploads sampled scan images, caches new-customer lookups and prints pickup codes.
 */
package com.ixvoro.android.laiqu.ui.scan.inbound;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.app.event.MessageEvent;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.log.ErrorReporter;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.FileUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.greendao.helper.ExpressHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.RuleUtils;
import com.ixvoro.android.laiqu.base.greendao.helper.WayBillDbHelper;
import com.ixvoro.android.laiqu.base.greendao.entity.BillIntercept;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.base.model.OCRImgUploadConfig;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.TelLog;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.BatchBillReceiverReqModel;
import com.ixvoro.android.laiqu.model.request.BillReceiverReqModel;
import com.ixvoro.android.laiqu.model.request.DefaultTemplateReqModel;
import com.ixvoro.android.laiqu.model.request.NewCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.UploadImage2SPReqModel;
import com.ixvoro.android.laiqu.model.request.UploadScanGunImageReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.ReceiverGunVerReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.ReceiverNameReqModel;
import com.ixvoro.android.laiqu.model.response.BillInterceptResModel;
import com.ixvoro.android.laiqu.model.response.BillReceiverResModel;
import com.ixvoro.android.laiqu.model.response.NewCustomerResModel;
import com.ixvoro.android.laiqu.model.response.instorage.ReceiverNameResModel;
import com.ixvoro.android.laiqu.model.view.LaiQuMaTemplatePreview;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.ixvoro.android.laiqu.ui.laiquma.LaiQuMaPrinter;
import com.ixvoro.android.laiqu.util.AlipayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class InBoundScanPresenter extends BasePresenter<InBoundScanContract.View> implements InBoundScanContract.Presenter {
    /**
     * Fixed file in the app's private files directory: saveOcrImage overwrites it, getOcrImage
     * decodes it and deleteOcrImage removes it, so one OCR image is kept at a time.
     */
    private static final String ocrImagePath = AppConfig.getContext().getFilesDir().getPath() + File.separator + "ocrImage.jpg";
    private static final String gunImagePath = AppConfig.getContext().getFilesDir().getPath() + File.separator + "gunImage.jpg";

    /**
     * Filled by saveWayBillsInBackground and read by showSaveResult in onNext, which then sets all
     * three back to zero; onDestroy clears them too.
     */
    private int newBillCount = 0;
    private int invalidBillCount = 0;
    private int duplicateBillCount = 0;

    /**
     * Replaced with a fresh object at the start of queryReceiver and queryReceiverByGun. Callbacks
     * write into whatever object this field holds when they run, not into the object that existed
     * when the request started.
     */
    private BillReceiverResModel receiverInfo;

    /**
     * Set only around queryOcrReceiver's request, so cancelQuery calls apiClient.disposeAll only
     * while that lookup is pending.
     */
    private boolean isFetchingReceiver = false;

    /**
     * Holds results of successful addNewCustomer calls, searched by exact phone in
     * queryNewCustomer. Failed lookups are not stored, so the same phone is requested again next
     * time.
     */
    private List<NewCustomerResModel> customerCache = new ArrayList<>();

    /**
     * Codes of bills already stored with status 1, rebuilt for each save with the latest found at
     * the front and handed to showSaveResult.
     */
    private ArrayList<String> billCodes;
    private Disposable eventSubscription;

    public InBoundScanPresenter(InBoundScanContract.View view) {
        super(view);
        // Receives every MessageEvent posted on RxBus until onDestroy disposes this subscription.
        eventSubscription = RxBus.getInstance().toObservable(MessageEvent.class).subscribe(
                event -> handleEvent(event),
                e -> logError(e)
        );
    }

    private void handleEvent(MessageEvent event) throws Exception {
        if (event.shouldShow()) {
            getView().showMessage(event.getMessage());
        }
    }

    /**
     * In RxJava an onError ends the subscription, so after one error here no further events reach
     * handleEvent.
     */
    private static void logError(Throwable e) throws Exception {
        ToastUtil.show(e.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newBillCount = 0;
        invalidBillCount = 0;
        duplicateBillCount = 0;
        eventSubscription.dispose();
    }

    @Override
    public void loadDefaultTemplate() {
        DefaultTemplateReqModel reqModel = new DefaultTemplateReqModel();
        reqModel.sort = 1;
        apiClient.defaultTemplate(reqModel, new ResultCallback<MessageTemplate>() {
            @Override
            public void onSuccess(MessageTemplate data) {
                // A null template on success is ignored, whereas onError passes null to the view,
                // so only a failed request makes the view show an empty template.
                if (data == null) return;

                getView().showDefaultTemplate(data);
            }

            @Override
            public void onError(NetException e) {
                // 请求失败时显示一个空模板
                getView().showDefaultTemplate((MessageTemplate) null);
            }
        });
    }

    /**
     * Looks up one bill's receiver through the batch endpoint, using a single-entry list and the
     * caller's type. The type is also used later: notifyReceiverResult calls showReceiverInfo for
     * type 20 and showReceiverResult for any other value.
     */
    @Override
    public void queryReceiver(final BillReceiverReqModel request, final int type, int guessReceiver, String source) {
        // Reset before the request so fields from the previous bill do not carry into this result.
        receiverInfo = new BillReceiverResModel();

        // The express code "mix" is sent as an empty string. An empty code then decides the
        // fallback path below, where the view is told the receiver is unknown.
        if (TextUtils.equals("mix", request.expressCode)) {
            request.expressCode = "";
        }
        // Every branch below closes this dialog, either directly before showReceiverUnknown or
        // inside notifyReceiverResult.
        LoadingUtil.show(getView().getViewContext(), "正在获取收件人信息...");
        BatchBillReceiverReqModel model = new BatchBillReceiverReqModel();
        model.waybills = new ArrayList<>();
        model.waybills.add(new BatchBillReceiverReqModel.Waybills(request.billCode, request.expressCode, source));
        model.guessReceiver = guessReceiver;
        apiClient.getBatchBillReceiverByType(model, type, new ResultCallback<List<BillReceiverResModel>>() {
            @Override
            public void onSuccess(List<BillReceiverResModel> data) {
                // With no result but a known express code, only the bill and express code go on to
                // notifyReceiverResult. The view still gets stored intercepts and any return-house
                // phone; without a code the lookup ends as unknown.
                if (KeyboardUtil.isEmpty(data)) {
                    receiverInfo.billCode = request.billCode;
                    receiverInfo.expressCode = request.expressCode;
                    if (TextUtils.equals("", receiverInfo.expressCode)) {
                        LoadingUtil.dismiss();
                        getView().showReceiverUnknown(request.billCode, null);
                    } else {
                        notifyReceiverResult(type);
                    }
                } else {
                    // Only the first entry is used, matching the single waybill sent.
                    applyReceiverResult(data.get(0), type);
                }
            }

            @Override
            public void onError(NetException e) {
                ToastUtil.show(e.toString());

                // Same fallback as the empty-result case, after the error has been toasted.
                if (TextUtils.equals("", request.expressCode)) {
                    LoadingUtil.dismiss();
                    getView().showReceiverUnknown(request.billCode, null);
                } else {
                    receiverInfo.billCode = request.billCode;
                    receiverInfo.expressCode = request.expressCode;
                    notifyReceiverResult(type);
                }
            }
        });
    }

    /**
     * Lookup with fixed type 20 that shows no loading dialog and leaves receiverInfo untouched. It
     * builds a standalone SingleReceiver from the source that isOcrReceiverUsable picks. An empty
     * result makes no view call, and an error is only logged.
     */
    @Override
    public void queryOcrReceiver(BillReceiverReqModel request, String source) {
        isFetchingReceiver = true;

        if (TextUtils.equals("mix", request.expressCode)) {
            request.expressCode = "";
        }
        BatchBillReceiverReqModel model = new BatchBillReceiverReqModel();
        model.waybills = new ArrayList<>();
        model.waybills.add(new BatchBillReceiverReqModel.Waybills(request.billCode, request.expressCode, source));
        apiClient.getBatchBillReceiverByType(model, 20, new ResultCallback<List<BillReceiverResModel>>() {
            @Override
            public void onSuccess(List<BillReceiverResModel> data) {
                isFetchingReceiver = false;

                if (!KeyboardUtil.isEmpty(data)) {
                    BillReceiverResModel.SingleReceiver receiverResModel = new BillReceiverResModel.SingleReceiver();

                    BillReceiverResModel receiver = data.get(0);

                    // Same OCR-versus-API choice as applyReceiverResult, but only the five
                    // identity fields are copied.
                    if (isOcrReceiverUsable(receiver)) {
                        receiverResModel.receiverName = receiver.ocrReceiver.receiverName;
                        receiverResModel.receiverPhone = receiver.ocrReceiver.receiverPhone;
                        receiverResModel.newCustomer = receiver.ocrReceiver.newCustomer;
                        receiverResModel.wxBind = receiver.ocrReceiver.wxBind;
                        receiverResModel.customerId = receiver.ocrReceiver.customerId;
                    } else {
                        receiverResModel.receiverName = receiver.apiReceiver.receiverName;
                        receiverResModel.receiverPhone = receiver.apiReceiver.receiverPhone;
                        receiverResModel.newCustomer = receiver.apiReceiver.newCustomer;
                        receiverResModel.wxBind = receiver.apiReceiver.wxBind;
                        receiverResModel.customerId = receiver.apiReceiver.customerId;
                    }

                    // The express code comes from the result's expressCodeCompat, not from the
                    // request.
                    getView().showReceiver(receiver.expressCodeCompat, receiver.billCode, receiverResModel);
                }
            }

            @Override
            public void onError(NetException e) {
                isFetchingReceiver = false;

                AppLog.error("InBoundScanPresenter", e.toString());
            }
        });
    }

    @Override
    public void cancelQuery() {
        // With no OCR lookup pending, cancelling does nothing at all.
        if (isFetchingReceiver) {
            apiClient.disposeAll();
            isFetchingReceiver = false;
        }
    }

    /**
     * Scan-gun path: sends express code, bill code and position along with the image URL, then
     * handles the single result as a type 20 lookup. The Start time logged here pairs with the End
     * time logged in notifyReceiverResult.
     */
    @Override
    public void queryReceiverByGun(final UploadScanGunImageReqModel request) {
        receiverInfo = new BillReceiverResModel();

        if (TextUtils.equals("mix", request.expressCode)) {
            request.expressCode = "";
        }
        ReceiverGunVerReqModel model = new ReceiverGunVerReqModel(request.expressCode, request.billCode, request.position);
        AppLog.debug("CaptureManager", "Start: " + DateTime.now().getMillis());
        LoadingUtil.show(getView().getViewContext(), "正在获取收件人信息...");
        apiClient.uploadReceiverGunVer(model, request.url, new ResultCallback<BillReceiverResModel>() {
            @Override
            public void onSuccess(BillReceiverResModel data) {
                // The result goes straight to applyReceiverResult; there is no empty-result branch
                // as in queryReceiver.
                applyReceiverResult(data, 20);
            }

            @Override
            public void onError(NetException e) {
                ToastUtil.show(e.toString());

                if (TextUtils.equals("", request.expressCode)) {
                    LoadingUtil.dismiss();
                    getView().showReceiverUnknown(request.billCode, null);
                } else {
                    receiverInfo.billCode = request.billCode;
                    receiverInfo.expressCode = request.expressCode;
                    notifyReceiverResult(20);
                }
            }
        });
    }

    @Override
    public boolean checkScanMode(int defaultScanMode) {
        // -1 returns the inverse of the stored setting, 1 returns true and any other value false.
        // For example ignoreSensitivePhone 1 yields true, 0 yields false, and -1 yields true only
        // when getScanModeSetting returns false.
        if (defaultScanMode == -1) {
            // Follow system config
            return !SPConfig2.getInstance().getScanModeSetting();
        } else if (defaultScanMode == 1) {
            return true;
        }
        return false;
    }

    /**
     * Runs saveWayBillsInBackground on the IO scheduler and delivers its result on the main
     * thread. The background step changes the caller's list: stored bills are removed and the rest
     * are reversed.
     */
    @Override
    public void saveWayBills(final List<WayBill> waybills) {
        LoadingUtil.show(getView().getViewContext(), "正在保存数据", false);
        Observable.<Boolean>create(emitter -> saveWayBillsInBackground(waybills, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    Disposable disposable;

                    @Override
                    public void onNext(Boolean saved) {
                        // Runs on the main thread after the background step has emitted, so the
                        // counters and billCodes read here are complete. The counters are then
                        // reset whether or not saved is true.
                        if (saved) {
                            getView().showSaveResult(newBillCount, invalidBillCount, duplicateBillCount, billCodes);
                        }
                        newBillCount = 0;
                        invalidBillCount = 0;
                        duplicateBillCount = 0;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On this path the error text is shown and the counters are left as they
                        // are.
                        getView().showMessage(t.getMessage());
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }


    /**
     * Checks each waybill against the database and removes stored ones from the list. A stored
     * bill with status 1 counts as a duplicate, any other stored status as invalid, and an unknown
     * bill as new. For the numbering rules it records the batch time and shelf number in SPConfig2
     * once per shelf or per rule. It then inserts the remaining bills and emits true, and any
     * exception goes to onError with nothing inserted.
     */
    private void saveWayBillsInBackground(List<WayBill> waybills, ObservableEmitter<Boolean> emitter) throws Exception {
        try {
            // 获取草稿箱数据传进去
            WayBillDbHelper.updateDrafts(WayBillDbHelper.getDrafts());

            // State local to this save, so each shelf or single-counter rule is written at most
            // once per batch, from the first new bill met during iteration.
            String lastAutoIncreaseShelfName = null;
            String lastDateIncreaseShelfName = null;
            boolean onlyIncreaseInit = false;
            boolean dateIncreaseInit = false;
            Map<String, Boolean> autoIncreaseHash = new HashMap<>();
            Map<String, Boolean> dateIncreaseHash = new HashMap<>();

            // A new list for each save; showSaveResult receives this same reference.
            billCodes = new ArrayList<>();

            Iterator<WayBill> iterator = waybills.iterator();
            while (iterator.hasNext()) {
                WayBill item = iterator.next();
                WayBill w = WayBillDbHelper.findBill(item.expressCode, item.billCode, true);
                if (w != null) {
                    // Removing through the iterator avoids ConcurrentModificationException and
                    // leaves only new bills for insertBills.
                    iterator.remove();
                    if (w.status != 1) {
                        invalidBillCount++;
                    } else {
                        // Inserting at index 0 reverses scan order: duplicates A, B, C in that
                        // order give billCodes C, B, A.
                        billCodes.add(0, item.billCode);
                        duplicateBillCount++;
                    }
                } else {
                    item.isDraft = false;
                    newBillCount++;

                    // A null codeRule throws here, which the catch below turns into onError for
                    // the whole batch.
                    if (item.codeRule.equals("ruleAutoIncrease")) {
                        // Writes only for the first new bill on each shelf in this save. A bill on
                        // the shelf just handled, or on any shelf already in the hash, is skipped.
                        if (!TextUtils.equals(lastAutoIncreaseShelfName, item.shelfName)
                                && !(autoIncreaseHash.containsKey(item.shelfName) && autoIncreaseHash.get(item.shelfName))) {
                            SPConfig2.getInstance().setShelfBatchTime(item.shelfName, item.batchTime);
                            // A non-numeric shelfNum makes Integer.valueOf throw, which fails the
                            // whole save.
                            SPConfig2.getInstance().setShelfNum(item.shelfName, Integer.valueOf(item.shelfNum));
                            lastAutoIncreaseShelfName = item.shelfName;
                            autoIncreaseHash.put(item.shelfName, true);
                        }
                    } else if (item.codeRule.equals("ruleOnlyIncrease")) {
                        if (!onlyIncreaseInit) {
                            SPConfig2.getInstance().setOnlyIncreaseBatchTime(item.batchTime);
                            SPConfig2.getInstance().setOnlyIncreaseShelfNum(Integer.valueOf(item.shelfNum));
                            onlyIncreaseInit = true;
                        }
                    } else if (item.codeRule.equals("ruleDateIncrease")) {
                        if (!dateIncreaseInit) {
                            SPConfig2.getInstance().setDateIncreaseBatchTime(item.batchTime);
                            // Drops the first three characters when the shelf number contains a
                            // dash, otherwise the first two. For example "05-12" becomes "12" and
                            // "0512" becomes "12".
                            SPConfig2.getInstance().setDateIncreaseShelfNum(Integer.valueOf(item.shelfNum.contains("-") ? item.shelfNum.substring(3) : item.shelfNum.substring(2)));
                            dateIncreaseInit = true;
                        }
                    } else if (item.codeRule.equals("ruleDateShelfIncrease")) {
                        // Same once-per-shelf guard as the auto-increase rule, with its own
                        // last-name and hash state.
                        if (!TextUtils.equals(lastDateIncreaseShelfName, item.shelfName)
                                && !(dateIncreaseHash.containsKey(item.shelfName) && dateIncreaseHash.get(item.shelfName))) {
                            SPConfig2.getInstance().setDateShelfBatchTime(item.shelfName, item.batchTime);
                            SPConfig2.getInstance().setDateShelfNum(item.shelfName, Integer.valueOf(item.shelfNum.contains("-") ? item.shelfNum.substring(3) : item.shelfNum.substring(2)));
                            lastDateIncreaseShelfName = item.shelfName;
                            dateIncreaseHash.put(item.shelfName, true);
                        }
                    }
                }
            }

            // Reversed before insertion, so the last bill in the caller's list is inserted first.
            Collections.reverse(waybills);
            WayBillDbHelper.insertBills(waybills);
            emitter.onNext(true);
        } catch (Exception t) {
            emitter.onError(t);
        }
    }

    @Override
    public void saveOcrImage(final Bitmap image) {
        // Observable.just evaluates its argument at once, so the bitmap is written on the calling
        // thread before subscribe; the subscription only discards the result.
        Observable.just(FileUtils.saveBitmap(ocrImagePath, image)).subscribe();
    }

    @Override
    public void deleteOcrImage() {
        // As with saving, the delete runs on the calling thread when the argument is evaluated.
        Observable.just(FileUtils.delete(ocrImagePath)).subscribe();
    }

    @Override
    public Bitmap getOcrImage() {
        // BitmapFactory.decodeFile returns null when the file is absent or cannot be decoded.
        return BitmapFactory.decodeFile(ocrImagePath);
    }

    /**
     * Sends up to eight images from one scan: full and half crops for bar and tel, each as a
     * regular image at quality 80 and as a YUV variant at quality 100. Nothing is sent when no
     * config is stored, the log has no company name, or the company is filtered out. The same
     * holds when zvTelChange requires a modified phone and isModified is not 1.
     */
    @Override
    public void uploadTelLog(TelLog log) {
        OCRImgUploadConfig imgUploadConfig = SPConfig2.getInstance().getOcrImgUploadConfig();
        AppLog.debug("InBoundScanPresenter", JsonUtils.toJson(imgUploadConfig));
        if (imgUploadConfig == null || TextUtils.isEmpty(log.companyName)) return;

        // A null zvCompany lets every company through; otherwise the company code must be
        // contained in it.
        if (imgUploadConfig.zvCompany != null && !imgUploadConfig.zvCompany.contains(log.companyCode))
            return;
        // Integer.parseInt runs only when zvTelChange parses as true, and a non-numeric isModified
        // then throws out of this method.
        if (!TextUtils.isEmpty(imgUploadConfig.zvTelChange)
                && Boolean.parseBoolean(imgUploadConfig.zvTelChange)
                && Integer.parseInt(log.isModified) != 1)
            return;

        uploadLogImage("full", "bar", false, 80, imgUploadConfig, log);
        uploadLogImage("half", "bar", false, 80, imgUploadConfig, log);
        uploadLogImage("full", "tel", false, 80, imgUploadConfig, log);
        uploadLogImage("half", "tel", false, 80, imgUploadConfig, log);

        uploadLogImage("full", "bar", true, 100, imgUploadConfig, log);
        uploadLogImage("half", "bar", true, 100, imgUploadConfig, log);
        uploadLogImage("full", "tel", true, 100, imgUploadConfig, log);
        uploadLogImage("half", "tel", true, 100, imgUploadConfig, log);
    }

    /**
     * Picks the config flag and bitmap for the given type, position and variant. It uploads only
     * when the flag parses as true, the bitmap exists and a random draw passes zvRate. An unknown
     * type or position leaves conf null, which parses as false.
     */
    private void uploadLogImage(String position, String type, boolean isYUV, int quality, OCRImgUploadConfig config, TelLog log) {
        Bitmap bitmap = null;
        String conf = null;
        if ("bar".equals(type)) {
            if ("full".equals(position)) {
                if (isYUV) {
                    conf = config.zvBarFullYuv;
                    bitmap = log.barFullYuv;
                } else {
                    conf = config.zvBarFull;
                    bitmap = log.barFullImage;
                }
            } else if ("half".equals(position)) {
                if (isYUV) {
                    conf = config.zvBarHalfYuv;
                    bitmap = log.barHalfYuv;
                } else {
                    conf = config.zvBarHalf;
                    bitmap = log.barHalfImage;
                }
            }
        } else if ("tel".equals(type)) {
            if ("full".equals(position)) {
                if (isYUV) {
                    conf = config.zvTelFullYuv;
                    bitmap = log.telFullYuv;
                } else {
                    conf = config.zvTelFull;
                    bitmap = log.telFullImage;
                }
            } else if ("half".equals(position)) {
                if (isYUV) {
                    conf = config.zvTelHalfYuv;
                    bitmap = log.telHalfYuv;
                } else {
                    conf = config.zvTelHalf;
                    bitmap = log.telHalfImage;
                }
            }
        }
        // Boolean.parseBoolean is true only for "true" in any case; every other text, null
        // included, turns that image off.
        if (!Boolean.parseBoolean(conf) || bitmap == null) return;
        // Math.random returns a value in [0, 1), so a zvRate of 0.25 sends about one image in four
        // and a rate of 1 sends every time. A rate below 0 sends none, and Double.parseDouble
        // throws on a null or non-numeric zvRate.
        if (Math.random() <= Double.parseDouble(config.zvRate)) {
            // 设置当前的时间
            log.createTime = DateTime.now().getMillis();

            // 对应的tag用来区分当前图片所属的哪一张
            if ("full".equals(position)) {
                // log is shared by all eight calls, so each upload that passes sampling overwrites
                // createTime and tag.
                log.tag = log.getFileName();
            } else if ("half".equals(position)) {
                // Half crops get a tag from the tel half-image offset and height, for bar images
                // as well as tel images.
                log.tag = log.getFileName(log.telHalfImageOffsetTop, log.telHalfImageHeight);
            }

            // 生成当前的文件名
            String dateStr = DateTime.now().toString("YYYYMMdd");
            String fileName = String.format("%s_%s", type, log.tag);
            // The key has the form folder/company/date/file. For example type tel, position half,
            // YUV, company code C and tag T give telhalfyuv/C/<date>/tel_T.
            String objectKey = String.format("%s/%s/%s/%s", String.format("%s%s%s", type, position, isYUV ? "yuv" : ""), log.companyCode, dateStr, fileName);

            try {
                // Exceptions from the upload call are logged, and the remaining images are still
                // tried.
                ErrorReporter.uploadImage(bitmap, quality, fileName, objectKey);
            } catch (Exception e) {
                AppLog.error("InBoundScanPresenter", e.toString());
            }
        }
    }

    /**
     * Uploads the full bar image under a name made from express company code, bill code, sensitive
     * phone and receiver phone. When the upload returns its object key, submitUploadImage reports
     * that key to the API.
     */
    @Override
    public void uploadImageToSp(UploadImage2SPReqModel model) {
        try {
            ErrorReporter.uploadImageForKey(model.barFullImage, String.format("%s_%s_%s_%s.jpg", model.expressCompanyCode,
                    model.billCode, model.sensitivePhone, model.receiverPhone), objectKey -> submitUploadImage(model, objectKey));
        } catch (Exception e) {
            AppLog.error("InBoundScanPresenter", e.toString());
        }
    }

    private void submitUploadImage(UploadImage2SPReqModel model, String objectKey) {
        // The key returned by the upload is set on the model before sending, so the API request
        // points to the stored image.
        model.objectKey = objectKey;

        apiClient.uploadImage2Sp(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                AppLog.info("InBoundScanPresenter", "callback success");
            }

            @Override
            public void onError(NetException e) {
                AppLog.error("InBoundScanPresenter", e.toString());
            }
        });
    }

    @Override
    public void saveGunImage(UploadScanGunImageReqModel model) {
        // An empty phone is written as the text null, so the name keeps all six fields, e.g.
        // expressCode_billCode_null_width_height_position.jpg.
        if (model.image == null) return;

        if (TextUtils.isEmpty(model.phone)) {
            model.phone = "null";
        }
        ErrorReporter.upload(model.image, String.format("%s_%s_%s_%s_%s_%s.jpg", model.expressCode, model.billCode,
                model.phone, model.image.getWidth(), model.image.getHeight(), model.position));
    }

    @Override
    public List<Express> getExpressList() {
        return ExpressHelper.getAll();
    }

    @Override
    public Express getExpressByCode(String code) {
        return ExpressHelper.getByCode(code);
    }

    /**
     * For the four numbering rules, collects entries of currentList that share the bill's batch
     * time and rule, and also its shelf for the two per-shelf rules. Any other rule returns null.
     * The loop skips later batch times and stops at the first earlier one, so currentList must be
     * sorted by batchTime descending.
     */
    @Override
    public List<WayBill> findMatchingBills(WayBill bill, List<WayBill> currentList) {
        if (TextUtils.equals(bill.codeRule, "ruleAutoIncrease")
                || TextUtils.equals(bill.codeRule, "ruleOnlyIncrease")
                || TextUtils.equals(bill.codeRule, "ruleDateIncrease")
                || TextUtils.equals(bill.codeRule, "ruleDateShelfIncrease")) {
            List<WayBill> newList = new ArrayList<>();
            // 自动规则，需要判断货架名称相同
            for (WayBill item : currentList) {
                // Example with batch times [30, 20, 20, 10] and bill.batchTime 20: 30 is skipped,
                // both 20s are checked, and the loop breaks at 10.
                if (bill.batchTime < item.batchTime) continue;
                if (bill.batchTime > item.batchTime) break;
                if (TextUtils.equals(bill.codeRule, item.codeRule)) {
                    // 第一个匹配的运单号必须与当前运单号相同
                    if (newList.isEmpty()
                            && !TextUtils.equals(bill.billCode, item.billCode)) {
                        // The test runs while newList is still empty. For the per-shelf rules, a
                        // first same-rule entry on another shelf that is not the bill also returns
                        // null here.
                        return null;
                    }

                    if (TextUtils.equals("ruleAutoIncrease", bill.codeRule)
                            || TextUtils.equals("ruleDateShelfIncrease", bill.codeRule)) {
                        // 填入的货架和该货架名相同才算
                        if (TextUtils.equals(bill.shelfName, item.shelfName)) {
                            newList.add(item);
                        }
                    } else {
                        newList.add(item);
                    }
                }
            }
            return newList;
        } else {
            return null;
        }
    }

    /**
     * Serves cached results by exact phone match before calling addNewCustomer. On failure the
     * view gets a placeholder with the phone, newCustomer and wxBind false and an empty
     * customerId; this placeholder is not cached.
     */
    @Override
    public void queryNewCustomer(NewCustomerReqModel request, int type) {
        for (NewCustomerResModel customer : customerCache) {
            if (customer.phone.equals(request.phone)) {
                getView().showCustomer(customer, type);
                return;
            }
        }

        apiClient.addNewCustomer(request, new ResultCallback<NewCustomerResModel>() {
            @Override
            public void onSuccess(NewCustomerResModel data) {
                getView().showCustomer(data, type);
                // Cached only after the reply arrives, so two calls for one phone made before it
                // returns both reach the network and can both be cached.
                customerCache.add(data);
            }

            @Override
            public void onError(NetException e) {
                NewCustomerResModel data = new NewCustomerResModel();
                data.phone = request.phone;
                data.newCustomer = false;
                data.wxBind = false;
                data.customerId = "";

                getView().showCustomer(data, type);
            }
        });
    }

    @Override
    public void queryReceiverName(String customerId) {
        apiClient.getReceiverName(new ReceiverNameReqModel(customerId), new ApiClient.ResultCallback<ReceiverNameResModel>() {
            @Override
            public void onSuccess(ReceiverNameResModel data) {
                getView().showReceiverName(data.getReceiverName());
            }

            @Override
            public void onError(NetException e) {
                // On failure the view receives an empty name.
                getView().showReceiverName("");
            }
        });
    }

    /**
     * A bill counts as done only when stored with status 1, the same status that marks duplicates
     * during a batch save.
     */
    @Override
    public boolean isBillDone(String billCode, String expressCode) {
        WayBill w = WayBillDbHelper.getBill(expressCode, billCode);
        return w != null && w.status == 1;
    }

    /**
     * Returns true at the first intercept whose type is not "Custom"; empty input gives false.
     */
    @Override
    public boolean hasNonCustomIntercept(List<BillIntercept> data) {
        if (KeyboardUtil.isEmpty(data)) return false;
        for (BillIntercept item : data) {
            if (!item.interceptType.equals("Custom")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty input gives null, while input made only of "Custom" entries gives an empty list.
     */
    @Override
    public List<BillIntercept> removeCustomIntercepts(List<BillIntercept> data) {
        if (KeyboardUtil.isEmpty(data)) return null;
        List<BillIntercept> interceptList = new ArrayList<>();
        for (BillIntercept item : data) {
            if (!item.interceptType.equals("Custom")) {
                interceptList.add(item);
            }
        }
        return interceptList;
    }

    /**
     * Copies the bill's code and shelf into the preview, sets the number of content lines,
     * registers the completion callback and starts printing. The callback closes the loading
     * dialog opened here and passes the status to the view.
     */
    @Override
    public void printLaiQuMa(WayBill bill, LaiQuMaTemplatePreview preview, String printerModel) {
        LoadingUtil.show(getView().getViewContext(), "来取码打印中...");
        preview.billCode = bill.billCode;
        preview.shelfName = bill.shelfName;
        preview.shelfNum = bill.shelfNum;
        if (preview.template.outstanding) {
            // An outstanding template uses two lines only when both shelf name and number are
            // present. Otherwise the display length of the built goods number decides: up to 8
            // gives one line, more gives two.
            preview.contentLine = (TextUtils.isEmpty(bill.shelfName) || TextUtils.isEmpty(bill.shelfNum)) ? 1 : 2;
        } else if (MoneyFormatter.getDisplayLength(AlipayUtil.buildGoodsNumber(preview.shelfName, preview.shelfNum, preview.needSeparate)) <= 8) {
            preview.contentLine = 1;
        } else {
            preview.contentLine = 2;
        }

        LaiQuMaPrinter.setCallback(status -> onPrintFinished(status));
        LaiQuMaPrinter.print(getView().getViewContext(), preview, printerModel);
    }

    private void onPrintFinished(int status) {
        LoadingUtil.dismiss();
        getView().showPrintResult(status);
    }

    @Override
    public boolean isBillCodeValid(String billCode) {
        return RuleUtils.isValidBillCode(billCode);
    }

    /**
     * Decides whether OCR receiver data replaces the API receiver. With an API phone present, OCR
     * wins only if that phone contains "*" and either ocrTrust is set or OCR found a phone. In the
     * second case, checkScanMode(ignoreSensitivePhone) must also be true, or the view's OCR
     * template must be one of the two listed names with no full API phone. With no API phone, any
     * OCR phone wins, and a bill with virtualBill 1 never uses OCR.
     */
    private boolean isOcrReceiverUsable(BillReceiverResModel receiver) {
        boolean isReceiverUsable = !TextUtils.isEmpty(receiver.apiReceiver.receiverPhone)
                ? receiver.apiReceiver.receiverPhone.contains("*") && (receiver.ocrTrust ||
                (!TextUtils.isEmpty(receiver.ocrReceiver.receiverPhone) &&
                        (checkScanMode(receiver.ignoreSensitivePhone) || ((getView().getOcrTemplate().equals("yunhu") || getView()
                                .getOcrTemplate().equals("text+yunhu")) && !receiver.hasFullPhone))))
                : !TextUtils.isEmpty(receiver.ocrReceiver.receiverPhone);
        isReceiverUsable = isReceiverUsable && receiver.virtualBill != 1;
        return isReceiverUsable;
    }

    /**
     * Copies one API result into receiverInfo, taking the receiver from OCR or API as
     * isOcrReceiverUsable decides. It then builds intercepts from billDetailInfo and finishes
     * through notifyReceiverResult. OCR data is marked as a full phone with ignoreSensitivePhone 0
     * and trust from ocrTrust, while API data keeps the result's own flags.
     */
    private void applyReceiverResult(BillReceiverResModel result, int type) {
        receiverInfo.billCode = result.billCode;
        receiverInfo.expressCode = result.expressCodeCompat;
        receiverInfo.expressName = result.expressNameCompat;

        if (isOcrReceiverUsable(result)) {
            receiverInfo.receiverName = result.ocrReceiver.receiverName;
            receiverInfo.receiverPhone = result.ocrReceiver.receiverPhone;
            receiverInfo.newCustomer = result.ocrReceiver.newCustomer;
            receiverInfo.wxBind = result.ocrReceiver.wxBind;
            receiverInfo.customerId = result.ocrReceiver.customerId;
            receiverInfo.hasFullPhone = true;
            receiverInfo.ignoreSensitivePhone = 0;
            receiverInfo.canTrust = result.ocrTrust;
        } else {
            receiverInfo.receiverName = result.apiReceiver.receiverName;
            receiverInfo.receiverPhone = result.apiReceiver.receiverPhone;
            receiverInfo.newCustomer = result.apiReceiver.newCustomer;
            receiverInfo.wxBind = result.apiReceiver.wxBind;
            receiverInfo.customerId = result.apiReceiver.customerId;
            receiverInfo.hasFullPhone = result.hasFullPhone;
            receiverInfo.ignoreSensitivePhone = result.ignoreSensitivePhone;
            receiverInfo.canTrust = result.canTrust;
        }
        receiverInfo.virtualBill = result.virtualBill;
        receiverInfo.phoneLast4 = result.phoneLast4;
        receiverInfo.virtualNumber = result.virtualNumber;

        // A virtual bill without a phone gets an 11-character placeholder: 1 and ten asterisks, or
        // 1, six asterisks and the last four digits, e.g. 1234 gives 1******1234.
        if (TextUtils.isEmpty(receiverInfo.receiverPhone) && receiverInfo.virtualBill == 1) {
            if (TextUtils.isEmpty(receiverInfo.phoneLast4)) {
                receiverInfo.receiverPhone = "1**********";
            } else {
                receiverInfo.receiverPhone = String.format("1******%s", receiverInfo.phoneLast4);
            }
        }

        // Rebuilt for each result, with each intercept tagged with this bill's code and express
        // code. interceptList is set only when billDetailInfo is non-empty.
        interceptCache = new ArrayList<>();
        if (!KeyboardUtil.isEmpty(result.billDetailInfo)) {
            for (BillInterceptResModel.DetailInfo intercept : result.billDetailInfo) {
                BillIntercept bill = new BillIntercept();
                bill.billCode = receiverInfo.billCode;
                bill.expressCode = receiverInfo.expressCode;
                bill.interceptType = intercept.billTag;
                bill.interceptName = intercept.billTagName;
                bill.description = intercept.description;
                interceptCache.add(bill);
            }
            updateIntercepts(receiverInfo.billCode, receiverInfo.expressCode);
            receiverInfo.interceptList = filterIntercepts(interceptCache);
        }
        receiverInfo.ocrReceiver = result.ocrReceiver;
        receiverInfo.possibleReceiver = result.possibleReceiver;
        notifyReceiverResult(type);
    }

    /**
     * Last step of every lookup that reaches a result. It may swap in the return-house phone, then
     * appends intercepts from queryIntercepts, closes the loading dialog and gives receiverInfo to
     * the view.
     */
    private void notifyReceiverResult(int type) {
        SiteInfo siteInfo = AccountUtil.getInstance().getSiteInfo();
        // The stored return-house phone overrides the receiver phone when the view is not in
        // return mode, the site is flagged as a return house and a phone is configured.
        if (!getView().isReturnMode() && siteInfo != null && siteInfo.isReturnHouse && !TextUtils.isEmpty(SPConfig2.getInstance().getReturnHousePhone())) {
            receiverInfo.receiverPhone = SPConfig2.getInstance().getReturnHousePhone();
        }

        List<BillIntercept> dbIntercepts = queryIntercepts(receiverInfo.billCode, receiverInfo.expressCode);
        if (!KeyboardUtil.isEmpty(dbIntercepts)) {
            // interceptList may still be null here, so it is created before the stored intercepts
            // are appended.
            if (receiverInfo.interceptList == null) {
                receiverInfo.interceptList = new ArrayList<>();
            }
            receiverInfo.interceptList.addAll(dbIntercepts);
        }

        LoadingUtil.dismiss();
        AppLog.debug("InBoundScanPresenter", "End: " + DateTime.now().getMillis());
        if (type == 20) {
            getView().showReceiverInfo(receiverInfo);
        } else {
            getView().showReceiverResult(receiverInfo);
        }
    }

    @Override
    public void saveWayBill(WayBill bill) {
        WayBillDbHelper.saveBill(bill);
    }

    /**
     * Deletes the stored row found by express and bill code, so the passed object only needs
     * matching codes; nothing happens when no row exists.
     */
    @Override
    public void deleteWayBill(WayBill bill) {
        WayBill w = WayBillDbHelper.getBill(bill.expressCode, bill.billCode);
        if (w != null) {
            WayBillDbHelper.deleteBill(w);
        }
    }

    @Override
    public void updateWayBill(WayBill waybill) {
        WayBillDbHelper.updateBill(waybill);
    }

    /**
     * Same draft refresh that saveWayBillsInBackground runs first, done here on the calling
     * thread.
     */
    @Override
    public void saveDrafts() {
        WayBillDbHelper.updateDrafts(WayBillDbHelper.getDrafts());
    }
}
