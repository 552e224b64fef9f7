/*
 * Sends the chosen shelves and bills to the inventory-bound endpoint and passes the two returned
 * lists, shouldPickup then shouldRemind, to the view. On a network error the view gets two nulls,
 * which it treats as no unsaved data. Both callbacks dismiss the loading dialog the activity
 * opened before calling.
 */
package com.ixvoro.android.laiqu.ui.inventory.list;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.InventoryBoundReqModel;
import com.ixvoro.android.laiqu.model.response.InventoryBoundResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;

import java.util.List;

public class InventoryBoundPresenterImpl extends BasePresenter<InventoryBoundContract.InventoryBoundView> implements InventoryBoundContract.InventoryBoundPresenter {

    public InventoryBoundPresenterImpl(InventoryBoundContract.InventoryBoundView view) {
        super(view);
    }

    @Override
    public void queryBoundInventory(List<String> shelfList, List<BillInventory> waybills) {
        InventoryBoundReqModel reqModel = new InventoryBoundReqModel();
        // shelfList must not be null, since isEmpty is called on it; an empty list leaves
        // reqModel.shelfList unset instead of sending an empty list.
        if (!shelfList.isEmpty()) {
            reqModel.shelfList = shelfList;
        }
        reqModel.waybills = waybills;

        apiClient.getInventoryBound(reqModel, new ApiClient.ResultCallback<InventoryBoundResModel>() {
            @Override
            public void onSuccess(InventoryBoundResModel model) {
                // shouldPickup fills the first tab and shouldRemind the second, matching the order
                // of the view's parameters.
                getView().showBoundBills(model.shouldPickup, model.shouldRemind);
                LoadingUtil.dismiss();
            }

            @Override
            public void onError(NetException e) {
                getView().showBoundBills(null, null);
                LoadingUtil.dismiss();
            }
        });
    }
}
