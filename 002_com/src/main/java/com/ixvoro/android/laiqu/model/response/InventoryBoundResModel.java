/*
 * Response splitting BillInventory items into two ArrayLists, one for each category noted below.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.ui.inventory.BillInventory;

import java.util.ArrayList;

public class InventoryBoundResModel{

    public ArrayList<BillInventory> shouldRemind; //需要提醒的
    public ArrayList<BillInventory> shouldPickup; //逾期的


}
