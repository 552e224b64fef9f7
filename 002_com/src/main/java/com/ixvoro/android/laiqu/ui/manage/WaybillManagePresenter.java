/*
 * Presenter for the waybill list screen. It fetches waybills through apiClient behind a loading
 * dialog and routes the response to the view as either data or an error text. It also reads
 * courier records through ExpressHelper.
 */
package com.ixvoro.android.laiqu.ui.manage;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.greendao.helper.ExpressHelper;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.WaybillListReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillListResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class WaybillManagePresenter extends BasePresenterImpl<WaybillManageContract.View2> implements WaybillManageContract.Presenter {

    public WaybillManagePresenter(WaybillManageContract.View2 mView) {
        super(mView);
    }

    @Override
    public void loadWaybills(WaybillListReqModel model) {
        // The loading dialog is dismissed in both callbacks, so every request path closes it
        // before updating the view.
        LoadingUtil.show(getView().getViewContext(), "正在获取列表数据...");
        apiClient.waybillList(model, new ApiClient.ResultCallback<WaybillListResModel>() {
            @Override
            public void onSuccess(WaybillListResModel model) {
                LoadingUtil.dismiss();
                // A response without rows is treated as an error, so showWaybills never receives a
                // null model or null rows.
                if (model == null || model.rows == null) {
                    getView().showError("数据异常,请稍后重试");
                } else {
                    getView().showWaybills(model);
                }
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Network failures reach the view as text through the same showError used for bad
                // data.
                getView().showError(e.toString());
            }
        });
    }

    @Override
    public List<Express> getExpresses() {
        return ExpressHelper.getAll();
    }

    @Override
    public List<String> getExpressCodes() {
        // Returns an empty list rather than null when the helper yields none, and keeps the
        // helper's order, one code per courier.
        List<Express> expresses = ExpressHelper.getUsedExpresses();
        List<String> codes = new ArrayList<>();
        if (expresses != null) {
            for (Express express : expresses) {
                codes.add(express.expressCode);
            }
        }
        return codes;
    }
}
