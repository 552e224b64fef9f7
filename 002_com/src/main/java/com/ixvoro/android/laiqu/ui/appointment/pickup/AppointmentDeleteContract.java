/*
 * Pairs a presenter and a view for checking waybills before an appointment is deleted: the
 * presenter splits waybills into two lists and sends the delete request, and the view receives the
 * split lists and the success of the delete.
 */
package com.ixvoro.android.laiqu.ui.appointment.pickup;

import com.ixvoro.android.laiqu.model.request.AppointmentDeleteReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * @Description: 优先取件单删除校验合同
 */
public interface AppointmentDeleteContract {

    interface AppointmentDeletePresenter extends BasePresenter2 {
        //拆分手机号单号
        void splitWaybills(List<WaybillListItemResModel> waybillList);

        void deleteAppointment(AppointmentDeleteReqModel reqModel);
    }

    interface AppointmentDeleteView extends BaseView {
        void showSplitWaybills(List<WaybillListItemResModel> safeList, List<WaybillListItemResModel> needDeleteList);

        void onDeleteSuccess();
    }

}
