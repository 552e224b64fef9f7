/*
 * Calls the API for a dispatch-area check and for four kinds of batch agency operation, showing a
 * blocking loading indicator before each request and dismissing it in every callback. Results go
 * back through the CheckSiteView held by the base presenter: onCheckSiteResult for the area check
 * and onBatchResult for batch operations. onBatchResult carries the batch type back, so one view
 * method serves all four operations. The view must be attached when a method starts, because
 * getView() supplies the loading indicator's context before the request is sent.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.BatchAgencyReqModel;
import com.ixvoro.android.laiqu.model.request.CheckDispatchAreaReqModel;
import com.ixvoro.android.laiqu.model.response.CheckSiteCodeResModel;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class AccountBindPresenter extends BasePresenter<CheckSiteContract.CheckSiteView> implements CheckSiteContract.CheckSitePresenter {

    public AccountBindPresenter(CheckSiteContract.CheckSiteView view) {
        super(view);
    }

    /**
     * Sends the area check. On success the view gets the response with its siteCode replaced by
     * the checked code; on failure only a toast of the exception appears and the view is not
     * called.
     */
    public void checkDispatchArea(CheckDispatchAreaReqModel request) {
        LoadingUtil.show(getView().getViewContext(), "派件区域检验中...", false);

        apiClient.checkDispatchArea(request, new ResultCallback<CheckSiteCodeResModel>() {
            @Override
            public void onSuccess(CheckSiteCodeResModel checkSiteCodeResModel) {
                LoadingUtil.dismiss();
                // Ties the result to the request: checking area code A makes the view see siteCode
                // A whatever siteCode the response held.
                checkSiteCodeResModel.siteCode = request.dispatchAreaCode;
                getView().onCheckSiteResult(checkSiteCodeResModel);
            }

            @Override
            public void onError(NetException e) {
                ToastUtil.show(e.toString());
                LoadingUtil.dismiss();
            }
        });
    }


    /**
     * batchType selects the endpoint: 0 bind, 1 cancel binding, 2 authorize, 3 delete, and only
     * these four send a request. Success always reports code 1 with a fixed message. Failure
     * passes on the NetException's error message and code unchanged.
     */
    public void executeBatch(int batchType, BatchAgencyReqModel batchAgencyReqModel) {
        LoadingUtil.show(getView().getViewContext(), "正在执行批量操作...", false);

        switch (batchType) {
            case 0://绑定
                apiClient.batchAgency(batchAgencyReqModel, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, true, "绑定成功", 1);

                    }

                    @Override
                    public void onError(NetException e) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, false, e.getErrorMessage(), e.getCode());
                    }
                });
                break;

            case 1://取消绑定
                apiClient.batchAgencyReject(batchAgencyReqModel, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, true, "取消绑定成功", 1);
                    }

                    @Override
                    public void onError(NetException e) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, false, e.getErrorMessage(), e.getCode());
                    }
                });
                break;

            case 2://授权
                apiClient.batchAgencyConfirm(batchAgencyReqModel, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, true, "授权成功", 1);
                    }

                    @Override
                    public void onError(NetException e) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, false, e.getErrorMessage(), e.getCode());
                    }
                });
                break;

            case 3:
                apiClient.batchAgencyDelete(batchAgencyReqModel, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, true, "授权成功", 1);
                    }

                    @Override
                    public void onError(NetException e) {
                        LoadingUtil.dismiss();
                        getView().onBatchResult(batchType, false, e.getErrorMessage(), e.getCode());
                    }
                });
                break;


        }
    }
}
