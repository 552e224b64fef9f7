/*
 * Presenter for the wait-notify screen: it loads filtered pending records through the API client
 * behind a loading indicator, reads courier data from the local database helper, and sends
 * notification SMS in batches. sendWaitNotify cuts the waybill list into slices of 50 and posts
 * each from a two-thread pool. Every batch callback, success or error, goes into one synchronized
 * method that counts finished batches. When the count reaches batchCount, it hands the merged
 * results to the view and resets the counter. sendResults and batchCount are per-send state read
 * by those callbacks, and the pool is shut down in onDestroy.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.resend.wait;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.greendao.helper.ExpressHelper;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.WaitNotifyReqModel;
import com.ixvoro.android.laiqu.model.request.WaitNotifySendReqModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.WaitNotifyListResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class WaitNotifyPresenterImpl extends BasePresenterImpl<WaitNotifyContract.WaitNotifyViewContract> implements WaitNotifyContract.WaitNotifyPresenterContract {
    /**
     * Upper bound on waybills per SMS request.
     */
    private final int batchSize = 50;
    /**
     * Batches expected for the current send; onBatchSent compares the finished count against it.
     */
    private int batchCount;
    private List<SmsSendResModel> sendResults;
    /**
     * Counts finished batches, failed ones included; set back to zero after the last one reports.
     */
    private AtomicInteger finishedCount = new AtomicInteger(0);
    /**
     * At most two batch requests run concurrently.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    public WaitNotifyPresenterImpl(WaitNotifyContract.WaitNotifyViewContract view) {
        super(view);
    }

    //筛选待通知记录
    @Override
    public void loadWaitNotifyList(WaitNotifyReqModel reqModel) {
        LoadingUtil.show(getView().getViewContext(), "正在筛选待通知记录...");

        apiClient.waitNotify(reqModel, new ApiClient.ResultCallback<WaitNotifyListResModel>() {
            @Override
            public void onSuccess(WaitNotifyListResModel waitNotifyListResModel) {
                LoadingUtil.dismiss();
                getView().onWaitNotifyListLoaded(waitNotifyListResModel);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                getView().onWaitNotifyListFailed();
                ToastUtil.show(e.toString());
            }
        }, 30);
    }

    @Override
    public List<Express> getExpressList() {
        return ExpressHelper.getAll();
    }

    @Override
    public void sendWaitNotify(WaitNotifySendReqModel model) {
        LoadingUtil.show(getView().getViewContext(), "正在发送信息...");
        sendResults = new ArrayList<>();

        // Worked example: 120 waybills give i = 2 full batches and j = 20 leftovers, so batchCount
        // = 3; exactly 100 give i = 2, j = 0, batchCount = 2.
        int size = model.waybills.size();
        int i = size / batchSize;
        int j = size % batchSize;
        batchCount = (j == 0) ? i : i + 1;
        // With no waybills, no batch callback would ever fire, so the view is told at once with
        // the empty list.
        if (batchCount == 0) {
            LoadingUtil.dismiss();
            getView().onSmsSendFinished(sendResults);
            return;
        }

        // Full batch k covers indexes k*50 up to (k+1)*50 exclusive; subList is a view onto the
        // request's list, not a copy.
        for (int k = 0; k < i; k++) {
            sendBatch(model.waybills.subList(k * batchSize, (k + 1) * batchSize));
        }

        if (j != 0) {
            // The remainder is the last j items, e.g. indexes 100 to 119 for 120 waybills.
            sendBatch(model.waybills.subList(model.waybills.size() - j, model.waybills.size()));
        }
    }

    /**
     * Each slice gets its own request model, so batches are posted independently.
     */
    private void sendBatch(List<WaitNotifySendReqModel.Waybills> list) {
        WaitNotifySendReqModel sendReqModel = new WaitNotifySendReqModel();
        sendReqModel.waybills = list;
        executor.execute(() -> postSmsBatch(sendReqModel));
    }

    private void postSmsBatch(WaitNotifySendReqModel sendReqModel) {
        apiClient.waitNotifySend(sendReqModel, new ApiClient.ResultCallback<List<SmsSendResModel>>() {
            @Override
            public void onSuccess(List<SmsSendResModel> smsSendResModels) {
                onBatchSent(smsSendResModels);
            }

            @Override
            public void onError(NetException e) {
                // A failed batch still counts as finished, adding no results, so errors do not
                // stop the final report.
                onBatchSent(null);
            }
        });
    }

    /**
     * synchronized because batch callbacks may run on different threads; it guards both the shared
     * result list and the compare-then-reset of the counter.
     */
    private synchronized void onBatchSent(List<SmsSendResModel> smsSendResModels) {
        int i = finishedCount.incrementAndGet();
        if (smsSendResModels != null) sendResults.addAll(smsSendResModels);
        // Only the callback that brings the count to batchCount reports, e.g. the third of three.
        if (i == batchCount) {
            LoadingUtil.dismiss();
            getView().onSmsSendFinished(sendResults);
            // Reset so the next send counts from zero.
            finishedCount.set(0);
        }
    }

    @Override
    public List<String> getExpressCodes() {
        // A null list from the helper yields an empty code list instead of null.
        List<Express> expresses = ExpressHelper.getUsedExpresses();
        List<String> codes = new ArrayList<>();
        if (expresses != null) {
            for (Express express : expresses) {
                codes.add(express.expressCode);
            }
        }
        return codes;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pool after the base presenter's teardown.
        executor.shutdown();
    }
}
