/*
 * Sends a phone-single request that the caller built and forwards the response to the view. On
 * failure it only shows the error message as a toast and never calls back into the view.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class PhoneSinglePresenter extends BasePresenter<PhoneSingleContract.PhoneSingleContractView> implements PhoneSingleContract.PhoneSingleContractPresenter{
    public PhoneSinglePresenter(PhoneSingleContract.PhoneSingleContractView view) {
        super(view);
    }

    @Override
    public void query(PhoneSingleGetReqModel model) {
        // No loading dialog is shown for this call, so the view gets no busy state from it.
        apiClient.getPhoneSingle(model,new ResultCallback<PhoneSingleGetResModel>() {

            @Override
            public void onSuccess(PhoneSingleGetResModel model) {
                getView().showPhoneSingle(model);
            }


            @Override
            public void onError(NetException e) {
                ToastUtil.show(e.getErrorMessage());
            }
        });
    }
}
