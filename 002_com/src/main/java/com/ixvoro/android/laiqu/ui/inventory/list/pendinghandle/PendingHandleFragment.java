/*
 * Lists the bills handed over when the fragment was made. newInstance stores them as a parcelable
 * list in the arguments, and initView reads them back and shows them through InventoryBillAdapter
 * in a vertical RecyclerView. Keeping the list in the arguments lets a fragment rebuilt by the
 * system show the same rows.
 */
package com.ixvoro.android.laiqu.ui.inventory.list.pendinghandle;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.FragmentPendingHandleBinding;
import com.ixvoro.android.laiqu.ui.base.fragment.BaseFragment;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;
import com.ixvoro.android.laiqu.ui.inventory.list.InventoryBillAdapter;

import java.util.ArrayList;

/**
 * Description: 盘库列表—待处理库存, the bills found on the shelves that the server asks to remind.
 */
public class PendingHandleFragment extends BaseFragment<FragmentPendingHandleBinding> {
    /**
     * Must match in newInstance and initView, or the list is read back as null.
     */
    private static final String BILLS_KEY = "pendingBills";

    /**
     * A null list (failed query) shows the empty row.
     */
    public static PendingHandleFragment newInstance(ArrayList<BillInventory> pendingBills) {
        PendingHandleFragment fragment = new PendingHandleFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(BILLS_KEY, pendingBills);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_handle;
    }

    @Override
    protected void initView(FragmentPendingHandleBinding binding, Bundle savedInstanceState) {
        // getArguments() is only filled when newInstance built the fragment; any other
        // construction path leaves it empty.
        ArrayList<BillInventory> bills = getArguments().getParcelableArrayList(BILLS_KEY);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new InventoryBillAdapter(bills));
    }
}
