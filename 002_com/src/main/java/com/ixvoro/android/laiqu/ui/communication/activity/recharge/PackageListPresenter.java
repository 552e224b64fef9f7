/*
 * Fetches the recharge packages for a site code and hands them to the package view ordered by
 * priority. The callback dismisses the loading indicator shown before the request, then either
 * sorts and shows the list or reports the failure to the view and a toast.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.PackageListReqModel;
import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.Collections;
import java.util.List;

public class PackageListPresenter extends BasePresenter<PackageContract.PackageView> implements PackageContract.PackagePresenter {

    public PackageListPresenter(PackageContract.PackageView view) {
        super(view);
    }

    @Override
    public void loadPackageList(int siteCode) {
        LoadingUtil.show(getView().getViewContext(), "数据加载中...");
        PackageListReqModel model = new PackageListReqModel(siteCode);
        apiClient.fetchPackageList(model, new ResultCallback<List<PackageListModel>>() {
            @Override
            public void onSuccess(List<PackageListModel> packageListModels) {
                LoadingUtil.dismiss();
                // Sorting is done in place on the received list, so the view gets that same list
                // already ordered.
                sortPackages(packageListModels);
                getView().showPackages(packageListModels);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                getView().showLoadError();
                ToastUtil.show(e.getErrorMessage());
            }
        });
    }

    /**
     * Orders ascending by priority: priorities 3, 1, 2 come out as 1, 2, 3.
     */
    private static int comparePriority(PackageListModel packageListModel, PackageListModel packageListModel2) {
       return packageListModel.priority - packageListModel2.priority;
    }

    private void sortPackages(List<PackageListModel> packageList) {
        // Collections.sort is stable, so packages with equal priority keep the order the server
        // sent.
        Collections.sort(packageList, (item1, item2) -> comparePriority(item1, item2));
    }
}
