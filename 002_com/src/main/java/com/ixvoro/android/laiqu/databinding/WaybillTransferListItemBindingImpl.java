/*
 * Data binding for a waybill transfer list item: it gathers the item layout's views into typed
 * fields and tracks pending rebinds in a dirty-flag word. The public constructor collects the
 * views into a 13-slot array through mapBindings and hands it to the private constructor, which
 * passes each slot, cast to its type, to the superclass and then schedules a first bind. The dirty
 * flags are set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * always under the instance lock. No variables or observable fields are bound, so no view is
 * written during a bind.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;
import com.google.android.flexbox.FlexboxLayout;

public class WaybillTransferListItemBindingImpl extends WaybillTransferListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id gets its slot in the bindings array, while slot 0 holds the root card;
        // for example R.id.flexbox maps to 8, which the constructor casts to FlexboxLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ralTop, 1);
        sViewsWithIds.put(R.id.ivRadio, 2);
        sViewsWithIds.put(R.id.ivExpLogo, 3);
        sViewsWithIds.put(R.id.tvBillCode, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvReceiverName, 6);
        sViewsWithIds.put(R.id.tvReceiverPhone, 7);
        sViewsWithIds.put(R.id.flexbox, 8);
        sViewsWithIds.put(R.id.tvGoodsNumber, 9);
        sViewsWithIds.put(R.id.tvNewGoodsNumber, 10);
        sViewsWithIds.put(R.id.llFail, 11);
        sViewsWithIds.put(R.id.tvFailHint, 12);
    }

    public WaybillTransferListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array size, the root plus the twelve id-mapped views; sIncludes is null,
        // so no included layout is expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WaybillTransferListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange ignoring
        // every change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag is cleared, then setRootTag attaches this binding to the root view so the
        // binding can be found from the view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, so hasPendingBindings
                // stays true until executeBindings clears it.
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
        // Every variable id is reported as set, and nothing is stored.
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
        // The flags are copied and zeroed under the same lock invalidateAll uses, so a concurrent
        // invalidate is either seen by this pass or left pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
