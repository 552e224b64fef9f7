/*
 * Implements the delete-check presenter. splitWaybills sorts waybills in memory and hands both
 * lists to the view in a single call. deleteAppointment shows a loading message and sends the
 * request through apiClient. In the callback it closes the message, then either notifies the view
 * or shows the error as a toast.
 */
package com.ixvoro.android.laiqu.ui.appointment.pickup;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.AppointmentDeleteReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 优先取件单删除校验业务处理
 */
public class AppointmentDeletePresenterImpl extends BasePresenter<AppointmentDeleteContract.AppointmentDeleteView> implements AppointmentDeleteContract.AppointmentDeletePresenter {

    public AppointmentDeletePresenterImpl(AppointmentDeleteContract.AppointmentDeleteView queryView) {
        super(queryView);
    }

    @Override
    public void splitWaybills(List<WaybillListItemResModel> waybillList) {
        List<WaybillListItemResModel> safeList = new ArrayList<>();
        List<WaybillListItemResModel> needDeleteList = new ArrayList<>();
        for (WaybillListItemResModel waybill : waybillList) {
            // A receiver phone containing any '*' counts as masked. For example, "138****0000"
            // goes to needDeleteList, while a phone with no '*' goes to safeList. Input order is
            // kept within each list.
            if (waybill.receiverPhone.contains("*"))
                needDeleteList.add(waybill);
            else
                safeList.add(waybill);
        }
        getView().showSplitWaybills(safeList, needDeleteList);
    }

    @Override
    public void deleteAppointment(AppointmentDeleteReqModel reqModel) {
        LoadingUtil.show(getView().getViewContext(), "正在删除通知...");
        apiClient.deleteAppointment(reqModel, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Dismissing in both callbacks closes the loading message however the request
                // ends.
                LoadingUtil.dismiss();
                getView().onDeleteSuccess();
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }
}
