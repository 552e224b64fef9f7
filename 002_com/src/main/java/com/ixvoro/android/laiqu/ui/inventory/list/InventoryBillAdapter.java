/*
 * Binds each BillInventory to one item_inventory row. The BindingAdapter base takes the layout and
 * the list in the constructor and hands back the bill of a position through getItemAs.
 */
package com.ixvoro.android.laiqu.ui.inventory.list;

import android.text.TextUtils;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.ItemInventoryBinding;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;

import java.util.List;

/**
 * Rows of the inventory result lists: express, bill code, days in storage, receiver and shelf of
 * each bill. An empty or null list shows the empty row.
 */
public class InventoryBillAdapter extends BindingAdapter<ItemInventoryBinding> {

    public InventoryBillAdapter(List<BillInventory> bills) {
        super(R.layout.item_inventory, bills);
    }

    @Override
    public void bindItem(ItemInventoryBinding binding, int position) {
        BillInventory bill = getItemAs(position);
        binding.tvExpressName.setText(bill.expressName);
        binding.tvBillCode.setText(bill.billCode);
        // The day count is placed between the two fixed words, so 3 shows as 已入库3天.
        binding.tvInstorageDays.setText("已入库" + bill.instorageDays + "天");
        // A missing name or phone becomes an empty string rather than the word "null" that string
        // joining would give. With both missing, the row shows a single space.
        binding.tvReceiver.setText((bill.receiverName == null ? "" : bill.receiverName) + " " + (bill.receiverPhone == null ? "" : bill.receiverPhone));
        // The shelf number is appended only when present. Shelf A with number 12 shows "A 12";
        // shelf A with no number shows "A".
        binding.tvShelf.setText(TextUtils.isEmpty(bill.shelfNumber) ? bill.shelfName : bill.shelfName + " " + bill.shelfNumber);
    }
}
