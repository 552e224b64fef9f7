/*
 * Sends an employee unbind request through the shared API client, keeping a loading indicator up
 * for the duration of the call. Once the server accepts the request, the view is told to refresh.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.UnbindEmployeeReqModel;
import com.ixvoro.android.laiqu.ui.base.servicesite.ServiceSitePresenter;

public class UnbindEmployeePresenter extends ServiceSitePresenter<AccountBindContract2.AccountBindView> implements AccountBindContract2.UnbindPresenter {

    UnbindEmployeePresenter(AccountBindContract2.AccountBindView view) {
        super(view);
    }

    @Override
    public void unbindEmployee(UnbindEmployeeReqModel request) {
        LoadingUtil.show(getView().getViewContext(), "解绑中...", false);
        apiClient.unbindEmployee(request, new ApiClient.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The view is told to refresh before the indicator is dismissed; on failure the
                // error text is toasted and nothing is refreshed.
                getView().refreshAfterUnbind();
                LoadingUtil.dismiss();
            }

            @Override
            public void onError(NetException error) {
                ToastUtil.show(error.toString());
                LoadingUtil.dismiss();
            }
        });
    }
}
