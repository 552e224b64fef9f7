/*
 * Declares the two roles for looking up waybills by code: the presenter queries the server and
 * converts results to WayBill entities, and the view shows either the returned list or an error
 * message.
 */
package com.ixvoro.android.laiqu.ui.inventory;

import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;

import java.util.List;

public interface BillInventoryContract {
    interface InventoryView extends com.ixvoro.android.laiqu.ui.base.mvp.MvpContract.View {

        void showError(String msg);

        void showBills(List<WaybillListItemResModel> bills);
    }

    interface InventoryPresenter extends com.ixvoro.android.laiqu.ui.base.mvp.MvpContract.Presenter {
        void queryBillInfo(String s);

        List<WayBill> convertToWayBills(List<WaybillListItemResModel> resModels);
    }

}
