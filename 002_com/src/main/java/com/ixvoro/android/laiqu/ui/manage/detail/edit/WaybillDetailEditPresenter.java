/*
 * Runs the edit screen's three network calls and reports each outcome to its View2: saving goods,
 * looking up the full receiver phone and loading shelf names. Each call first shows a loading
 * indicator in the view's context and dismisses it on success or failure. A failed save goes to
 * the view's onError, which shows a dialog; the other two failures only show a toast.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.edit;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.response.BillStatusResModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WaybillDetailEditPresenter extends BasePresenter<WaybillDetailEditContract.View2> implements WaybillDetailEditContract.Presenter {

    public WaybillDetailEditPresenter(WaybillDetailEditContract.View2 view2) {
        super(view2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void saveGoods(StoreGoodsReqModel goods) {
        LoadingUtil.show(getView().getViewContext(), "正在保存修改信息...", false);
        apiClient.storeGoods(goods, new ApiClient.ResultCallback<BillStatusResModel>() {
            @Override
            public void onSuccess(BillStatusResModel result) {
                LoadingUtil.dismiss();
                // A null body dismisses the indicator but calls no view method, so the screen
                // stays open with no message.
                if (result != null) {
                    getView().onSaveSuccess(result);
                }
            }

            @Override
            public void onError(NetException ex) {
                LoadingUtil.dismiss();
                // The exception's toString becomes the dialog text.
                getView().onError(ex.toString());
            }
        });
    }

    @Override
    public void queryPhone(PhoneSingleGetReqModel requestModel) {
        LoadingUtil.show(getView().getViewContext(), "数据加载中...");
        apiClient.getPhoneSingle(requestModel, new ApiClient.ResultCallback<PhoneSingleGetResModel>() {
            @Override
            public void onSuccess(PhoneSingleGetResModel result) {
                LoadingUtil.dismiss();
                // The result is passed through as is; onPhoneLoaded keeps the stored phone when it
                // is null.
                getView().onPhoneLoaded(result);
            }

            @Override
            public void onError(NetException ex) {
                LoadingUtil.dismiss();
                // onPhoneLoaded is not called here, so the form stays unfilled.
                ToastUtil.show(ex.getErrorMessage());
            }
        });
    }

    @Override
    public void loadShelves() {
        LoadingUtil.show(getView().getViewContext(), "数据加载中...");
        // NetUtil.subscribeBiz subscribes this observer to the shelves request; the empty
        // onSubscribe keeps no Disposable.
        NetUtil.subscribeBiz(apiClient.getAccountApi().getShelves(), new HttpObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<String> shelves) {
                LoadingUtil.dismiss();
                // The shelf names go straight to the view, which builds and shows the picker.
                getView().showShelfPicker(shelves);
            }

            @Override
            protected void handleError(NetException ex) {
                LoadingUtil.dismiss();
                ToastUtil.show(ex.getErrorMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
