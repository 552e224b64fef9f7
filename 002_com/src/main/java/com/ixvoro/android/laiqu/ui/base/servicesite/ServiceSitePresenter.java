/*
 * Loads the sites for one id. It shows a loading dialog on the view's context and requests the
 * filtered list through apiClient. On either outcome it dismisses the dialog, then passes the list
 * to the view or toasts the error.
 */
package com.ixvoro.android.laiqu.ui.base.servicesite;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.BindFilterSiteListReqModel;
import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

public class ServiceSitePresenter<V extends ServiceSiteContract.View> extends BasePresenter<V> implements ServiceSiteContract.Presenter {

    public ServiceSitePresenter(V view) {
        super(view);
    }

    @Override
    public void loadServiceSites(final int type, long dispatchOrSendManId) {
        LoadingUtil.show(getView().getViewContext(), "数据加载中...");
        BindFilterSiteListReqModel request = new BindFilterSiteListReqModel();
        request.dispatchOrSendManId = dispatchOrSendManId;
        apiClient.getBindFilterSiteList(request, new ApiClient.ResultCallback<List<UnBindServiceSiteResModel>>() {
            @Override
            public void onSuccess(List<UnBindServiceSiteResModel> services) {
                LoadingUtil.dismiss();
                getView().showServiceSites(type, services);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }
}
