/*
 * Turns a JSON list of waybills into shelf moves and drives the transfer screen's remote and local
 * work. assignShelves parses the list on an io thread, gives each waybill a new shelf name and a
 * number by the chosen rule, and hands the list to the view on the main thread. moveShelves sends
 * the new locations to the server, saveTransfers stores them locally, and sendMoveSms requests
 * move notices for the waybills. Network results arrive through ApiClient callbacks that dismiss
 * the loading dialog before they update the view. loadLastMsgCount fetches the remaining message
 * count for display.
 */
package com.ixvoro.android.laiqu.ui.transfer.transferlist;

import android.text.TextUtils;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.greendao.entity.BillTransfer;
import com.ixvoro.android.laiqu.base.greendao.helper.BillTransferDbHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.ShelfRuleHelper;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.model.request.BatchMoveShelfReqModel;
import com.ixvoro.android.laiqu.model.request.SmsSendReqModel;
import com.ixvoro.android.laiqu.model.response.LastMsgCountModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;
import com.fasterxml.jackson.core.type.TypeReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class TransferPresenter extends BasePresenter<TransferListContract.View> implements TransferListContract.Presenter {

    public TransferPresenter(TransferListContract.View view) {
        super(view);
    }

    /**
     * 生成新货位
     */
    @Override
    public void assignShelves(String waybillListJsonStr, final String shelfName, final String shelfNumRule, final String originalShelf) {
        // The computation runs on Schedulers.io and the result is delivered on the main thread, so
        // the view is touched only from the UI thread. computeShelfNumbers catches every Exception
        // and emits an empty list instead, so the view gets an empty list rather than an error
        // when parsing or numbering fails.
        Observable.<List<BillTransfer>>create(emitter -> computeShelfNumbers(shelfNumRule, originalShelf, waybillListJsonStr, shelfName, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BillTransfer>>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(List<BillTransfer> items) {
                showBills(items);
            }

            public void showBills(List<BillTransfer> items) {
                getView().showBillTransfers(items);
            }

            @Override
            public void onError(Throwable e) {
                disposable.dispose();
            }

            @Override
            public void onComplete() {
                disposable.dispose();
            }
        });

    }

    /**
     * For the four counter rules, originalShelfNum is the starting counter and must parse as an
     * int. Any other rule starts at 1, which its case never reads. Any exception, such as a
     * non-numeric start, unparsable JSON, a null rule or a null phone or bill code, is caught and
     * emits an empty list for the whole batch.
     */
    private void computeShelfNumbers(final String shelfNumRule, String originalShelfNum, String waybillListJsonStr, String shelfName, ObservableEmitter<List<BillTransfer>> emitter) throws Exception {
        try {
            int number;
            if (TextUtils.equals(shelfNumRule, "ruleAutoIncrease")
                    || TextUtils.equals(shelfNumRule, "ruleOnlyIncrease")
                    || TextUtils.equals(shelfNumRule, "ruleDateIncrease")
                    || TextUtils.equals(shelfNumRule, "ruleDateShelfIncrease")) {
                number = Integer.valueOf(originalShelfNum);
            } else {
                number = 1;
            }
            List<BillTransfer> dataList = JsonUtils.fromJson(waybillListJsonStr, new TypeReference<ArrayList<BillTransfer>>() {
            });
            // The list is reversed before numbering and reversed back afterwards, so counters run
            // from the last waybill to the first. Example: waybills A, B, C with start 5 are
            // numbered in the order C, B, A as 5, 6, 7, so after restoring the order A=7, B=6 and
            // C=5.
            reverseForIncreaseRule(shelfNumRule, dataList);
            if (dataList != null) {
                for (BillTransfer item : dataList) {
                    item.newShelfName = shelfName;
                    String suffix = "";
                    // A rule outside these cases leaves newShelfNum as it was parsed, but
                    // newShelfName is still set above.
                    switch (shelfNumRule) {
                        case "ruleAutoIncrease"://自增规则
                        case "ruleOnlyIncrease": {
                            // A start of -1 gives every waybill an empty number, and the counter
                            // never moves. Otherwise the counter wraps to 1 once it reaches
                            // 1000000; for example, a start of 999999 gives 999999 and then 1.
                            if (number == -1) {
                                item.newShelfNum = "";
                            } else {
                                item.newShelfNum = String.valueOf(number);
                                number++;
                                if (number >= 1000000) {
                                    number = 1;
                                }
                            }
                            break;
                        }
                        case "ruleDateIncrease"://日期自增
                        case "ruleDateShelfIncrease": {
                            boolean withLine = ShelfRuleHelper.isDashSeparated(shelfNumRule);
                            if (number != -1 && number != 0) {
                                String format = withLine ? "%s%03d" : "%s%03d";
                                // The number is the device's current day of month, then an
                                // optional dash, then the counter padded to three digits. Day 07
                                // with counter 12 gives "07-012" with the dash or "07012" without
                                // it. Counters of 1000 and above print in full, and the counter
                                // wraps to 1 once it reaches 10000.
                                item.newShelfNum = new StringBuilder().append(DateTime.now().toString("dd")).append(String.format(format, withLine ? "-" : suffix, number)).toString();
                                number++;
                                if (number >= 10000) {
                                    number = 1;
                                }
                            } else {
                                // A start of 0 or -1 gives every waybill counter 1 without
                                // incrementing, so all of them share one number, such as "07-001".
                                item.newShelfNum = new StringBuilder().append(DateTime.now().toString("dd")).append(String.format("%s%03d", withLine ? "-" : suffix, 1)).toString();
                            }
                            break;
                        }
                        case "ruleOriginal": {
                            // Keeps the waybill's existing shelf number.
                            item.newShelfNum = item.shelfNumber;
                            break;
                        }
                        case "rulePhone": {
                            // Takes the last four characters of the receiver phone, so a phone
                            // ending in 1234 gives "1234". A shorter value gives an empty number.
                            if (item.receiverPhone.length() < 4) {
                                item.newShelfNum = "";
                            } else {
                                item.newShelfNum = item.receiverPhone.substring(item.receiverPhone.length() - 4);
                            }
                            break;
                        }
                        case "ruleBillCode": {
                            // Applies the same last-four-characters rule to the bill code.
                            if (item.billCode.length() < 4) {
                                item.newShelfNum = "";
                            } else {
                                item.newShelfNum = item.billCode.substring(item.billCode.length() - 4);
                            }
                            break;
                        }
                        case "ruleNone": {
                            item.newShelfNum = "";
                            break;
                        }
                    }
                }
            }
            reverseForIncreaseRule(shelfNumRule, dataList);
            // The list goes out in its original order with the numbers filled in.
            emitter.onNext(dataList);
        } catch (Exception e) {
            emitter.onNext(new ArrayList<>());
        }
    }

    /**
     * Reverses the list in place only for the four counter-based rules; all other rules keep the
     * order.
     */
    private void reverseForIncreaseRule(final String shelfNumRule, List<BillTransfer> dataList) {
        if (shelfNumRule.equals("ruleAutoIncrease")
                || shelfNumRule.equals("ruleOnlyIncrease")
                || shelfNumRule.equals("ruleDateIncrease")
                || shelfNumRule.equals("ruleDateShelfIncrease")) {
            Collections.reverse(dataList);
        }
    }

    /**
     * 执行移位操作
     */
    @Override
    public void moveShelves(List<BillTransfer> items) {
        // Shows the loading dialog before the request; both callbacks dismiss it.
        LoadingUtil.show(getView().getViewContext(), "正在移库...", false);
        // Each waybill becomes one request entry with its bill code, express code, and the new
        // shelf name and number that assignShelves filled in.
        List<BatchMoveShelfReqModel.BatchMoveShelf> waybills = new ArrayList<>();
        for (BillTransfer item : items) {
            BatchMoveShelfReqModel.BatchMoveShelf waybill = new BatchMoveShelfReqModel.BatchMoveShelf();
            waybill.billCode = item.billCode;
            waybill.expressCode = item.expressCode;
            waybill.shelfNameNew = item.newShelfName;
            waybill.shelfNumNew = item.newShelfNum;
            waybills.add(waybill);
        }
        BatchMoveShelfReqModel req = new BatchMoveShelfReqModel();
        req.waybills = waybills;
        // On success the returned PhonePickupResModel list goes to the view's onMoveSuccess. On
        // failure the server's error message is shown.
        apiClient.queryPhonePickups(req, new ApiClient.ResultCallback<List<PhonePickupResModel>>() {
            @Override
            public void onSuccess(List<PhonePickupResModel> items) {
                LoadingUtil.dismiss();
                getView().onMoveSuccess(items);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                getView().showError(e.getErrorMessage());
            }
        });
    }

    /**
     * 新货位信息保存至数据库
     */
    @Override
    public void saveTransfers(List<BillTransfer> items) {
        // Saving runs on Schedulers.io. onSaved ignores a true result, so only a failure reaches
        // the view, through showError on the main thread.
        Observable.<Boolean>create(emitter -> saveBills(items, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Boolean saved) {
                onSaved(saved);
            }

            public void onSaved(Boolean saved) {
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
                disposable.dispose();
            }

            @Override
            public void onComplete() {
                disposable.dispose();
            }
        });
    }

    /**
     * Stamps every item with the current time in milliseconds before saving. These are the
     * caller's own objects, so they change too. All items are then written in one
     * BillTransferDbHelper.saveAll call, and any exception is passed on as an emitter error.
     */
    private static void saveBills(List<BillTransfer> items, ObservableEmitter<Boolean> emitter) throws Exception {
        try {
            List<BillTransfer> bills = new ArrayList<>();
            for (BillTransfer item : items) {
                item.setCreateTime(DateTime.now().getMillis());
                bills.add(item);
            }
            BillTransferDbHelper.saveAll(bills);
            emitter.onNext(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * 获取剩余消息条数
     */
    @Override
    public void loadLastMsgCount() {
        // On success the count model goes to the view; on failure the exception text is toasted.
        apiClient.lastMsgCount(new ApiClient.ResultCallback<LastMsgCountModel>() {
            @Override
            public void onSuccess(LastMsgCountModel item) {
                LoadingUtil.dismiss();
                getView().showLastMsgCount(item);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }

    /**
     * 发送移库通知
     */
    @Override
    public void sendMoveSms(List<BillTransfer> billTransfers, int messageType) {
        LoadingUtil.show(getView().getViewContext(), "正在发送移库信息...");
        SmsSendReqModel req = new SmsSendReqModel();
        req.sort = 3;
        req.templates = new ArrayList<>();
        SmsSendReqModel.SendSmsTemplate smsTemplate = new SmsSendReqModel.SendSmsTemplate("text");
        SmsSendReqModel.SendSmsTemplate yunhuTemplate = new SmsSendReqModel.SendSmsTemplate("yunhu");
        // messageType 0 sends only the text template and 1 only the yunhu template. Any other
        // value, such as 2, sends both.
        if (messageType == 0)
            req.templates.add(smsTemplate);
        else if (messageType == 1)
            req.templates.add(yunhuTemplate);
        else {
            req.templates.add(smsTemplate);
            req.templates.add(yunhuTemplate);
        }
        ArrayList<SmsSendReqModel.Waybills> items = new ArrayList<>();
        // Each waybill contributes only its bill code and express code; the new shelf data is not
        // part of this request.
        for (BillTransfer bill : billTransfers) {
            SmsSendReqModel.Waybills waybills = new SmsSendReqModel.Waybills();
            waybills.billCode = bill.billCode;
            waybills.expressCode = bill.expressCode;
            items.add(waybills);
        }
        req.waybills = items;
        apiClient.sendSms(req, new ApiClient.ResultCallback<List<SmsSendResModel>>() {
            @Override
            public void onSuccess(List<SmsSendResModel> model) {
                LoadingUtil.dismiss();
                // On success the result list goes to the view with an empty message and code 0.
                getView().showSmsResult(model, "", 0);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Codes in AppConfig.SMS_ERROR_CODES, plus 2020, go to the view with a null
                // result list and the code. All other codes are toasted.
                if (Arrays.asList(AppConfig.SMS_ERROR_CODES).contains(e.getCode()) || e.getCode() == 2020) {
                    getView().showSmsResult(null, e.getErrorMessage(), e.getCode());
                } else {
                    ToastUtil.show(e.toString());
                }
            }
        });
    }
}
