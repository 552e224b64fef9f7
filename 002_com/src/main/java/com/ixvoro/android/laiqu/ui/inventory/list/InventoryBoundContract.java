/*
 * Defines the inventory-list exchange: the presenter takes the chosen shelves and the bills, and
 * the view gets back two lists, picked up but not shipped out and pending stock, either of which
 * may be null.
 */
package com.ixvoro.android.laiqu.ui.inventory.list;

import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;

import java.util.ArrayList;
import java.util.List;

public interface InventoryBoundContract {
    interface InventoryBoundView extends BaseView {
        void showBoundBills(ArrayList<BillInventory> notOutBoundBills, ArrayList<BillInventory> pendingBills);
    }

    interface InventoryBoundPresenter extends BasePresenter2 {
        void queryBoundInventory(List<String> shelfList, List<BillInventory> waybills);
    }
}
