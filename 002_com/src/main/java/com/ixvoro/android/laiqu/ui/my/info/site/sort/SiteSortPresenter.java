/*
 * Sends the sort request and the bind-site reload for the sort screen, and routes each result back
 * to the view. Loading is shown at save time and stays up through the success path until
 * onSortSaved or an error dismisses it.
 */
package com.ixvoro.android.laiqu.ui.my.info.site.sort;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.ServiceSiteSortReqModel;
import com.ixvoro.android.laiqu.model.response.BindSiteResModel;
import com.ixvoro.android.laiqu.model.response.ServiceSiteSortResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class SiteSortPresenter extends BasePresenter<SiteSortContract.View2> implements SiteSortContract.Presenter {

    public SiteSortPresenter(SiteSortContract.View2 view) {
        super(view);
    }

    @Override
    public void saveSort(ServiceSiteSortReqModel serviceSiteSortReqModel) {
        LoadingUtil.show(getView().getViewContext(), "正在保存排序...", false);
        apiClient.sortServiceSites(serviceSiteSortReqModel, new ResultCallback<ServiceSiteSortResModel>() {

            // The status picks the view's next step through onMenuAction instead of finishing the
            // screen here.
            @Override
            public void onSuccess(ServiceSiteSortResModel model) {
                // 0 服务点列表  1:绑定列表
                getView().onMenuAction(model.status);
            }

            // Errors close the loading and show a message. sortChanged stays set, so the user can
            // retry or is prompted on back.
            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.getErrorMessage());
            }
        });
    }

    /**
     * Runs after status 1. A non-null response feeds its bindList to onSortSaved; a null one only
     * closes the loading and leaves the screen open.
     */
    @Override
    public void loadBindSites() {
        apiClient.getBindSite(new ResultCallback<BindSiteResModel>() {

            @Override
            public void onSuccess(BindSiteResModel model) {
                if (model != null) {
                    getView().onSortSaved(model.bindList);
                } else {
                    LoadingUtil.dismiss();
                }
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }
}
