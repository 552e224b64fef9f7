/*
 * Request pairing a list of BillInventory entries with a list of shelf strings.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.ui.inventory.BillInventory;

import java.util.List;

public class InventoryBoundReqModel {
    public List<BillInventory> waybills;
    public List<String> shelfList;
}
