/*
 * Concrete binding for a list-management layout with nine id-mapped views and no variables. A
 * static table assigns each view id a slot. mapBindings fills a 10-slot array from the root, and
 * the private constructor casts each slot to its widget type and passes it in the base class's
 * parameter order. Afterward, one dirty-flag long guarded by this object's lock is the only state:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class WaybillManageBindingImpl extends WaybillManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 9, with slot 0 kept for the root, and every slot must stay
        // below the count of 10 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llToolbar, 1);
        sViewsWithIds.put(R.id.tvTotal, 2);
        sViewsWithIds.put(R.id.tvFilter, 3);
        sViewsWithIds.put(R.id.llFilter, 4);
        sViewsWithIds.put(R.id.flexExpress, 5);
        sViewsWithIds.put(R.id.btnReset, 6);
        sViewsWithIds.put(R.id.btnOK, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public WaybillManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the highest slot, 9, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WaybillManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor reorders slots into parameter order. For example, btnOK is slot 7 but
        // the first parameter, so bindings[7] goes first. llToolbar is slot 1 but the fifth
        // parameter, and recyclerView, slot 9, comes before smartRefreshLayout, slot 8. A slot
        // holding a different view type than its cast would fail with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixvoro.android.laiqu.widget.recycler.BestRecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with exactly 0x1 under the lock, then requestRebind has the
                // base class schedule a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
