/*
 * Shows one list of stock-taking bills that was worked out before the fragment was made.
 * newInstance puts the list into the fragment's argument bundle, and initView reads it back and
 * hands it to a vertical InventoryBillAdapter. Because the list lives in the arguments and not in
 * a field, a fragment the system recreates gets the same rows.
 */
package com.ixvoro.android.laiqu.ui.inventory.list.notoutbound;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.FragmentInventoryNotOutBoundBinding;
import com.ixvoro.android.laiqu.ui.base.fragment.BaseFragment;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;
import com.ixvoro.android.laiqu.ui.inventory.list.InventoryBillAdapter;

import java.util.ArrayList;

/**
 * Description: 盘库列表—已取件未出库, the bills still in stock on the server that the stock-taking did
 * not find on the shelves.
 */
public class InventoryNotOutBoundFragment extends BaseFragment<FragmentInventoryNotOutBoundBinding> {
    /**
     * The key under which newInstance writes the list and initView reads it. Both must use the
     * same string, or the read gives null and only the empty row shows.
     */
    private static final String BILLS_KEY = "notOutBoundBills";

    /**
     * A null list (failed query) shows the empty row.
     */
    public static InventoryNotOutBoundFragment newInstance(ArrayList<BillInventory> notOutBoundBills) {
        InventoryNotOutBoundFragment fragment = new InventoryNotOutBoundFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(BILLS_KEY, notOutBoundBills);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_not_out_bound;
    }

    @Override
    protected void initView(FragmentInventoryNotOutBoundBinding binding, Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments. A fragment made with the plain
        // constructor has no bundle here.
        ArrayList<BillInventory> bills = getArguments().getParcelableArrayList(BILLS_KEY);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new InventoryBillAdapter(bills));
    }
}
