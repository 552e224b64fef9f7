/*
 * Concrete binding for the wait-notify-edit form: it finds the root and 24 views with ids in one
 * tree walk, casts each to its widget type and hands them to the base class fields. No variables
 * or observables are declared, so after construction the only state is the dirty flag.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class ActivityWaitNotifyEditBindingImpl extends ActivityWaitNotifyEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and slots run 1 to 24 because slot
        // 0 is kept for the root. For example, R.id.etPhone maps to 3, so the EditText with that
        // id ends up in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.etShelfNumber, 4);
        sViewsWithIds.put(R.id.etVirtualNumber, 5);
        sViewsWithIds.put(R.id.etVirtualPrefix, 6);
        sViewsWithIds.put(R.id.etVirtualSuffix, 7);
        sViewsWithIds.put(R.id.ivClearPrefix, 8);
        sViewsWithIds.put(R.id.ivClearSuffix, 9);
        sViewsWithIds.put(R.id.ivClearVirtualNumber, 10);
        sViewsWithIds.put(R.id.ivExpress, 11);
        sViewsWithIds.put(R.id.ivOcr, 12);
        sViewsWithIds.put(R.id.ivScan, 13);
        sViewsWithIds.put(R.id.llVirtual, 14);
        sViewsWithIds.put(R.id.llVirtualPrefix, 15);
        sViewsWithIds.put(R.id.llVirtualSingle, 16);
        sViewsWithIds.put(R.id.llVirtualSuffix, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.tvBillCode, 19);
        sViewsWithIds.put(R.id.tvExpressName, 20);
        sViewsWithIds.put(R.id.tvPhoneLabel, 21);
        sViewsWithIds.put(R.id.tvShelf, 22);
        sViewsWithIds.put(R.id.tvShelfNumberLabel, 23);
        sViewsWithIds.put(R.id.tvVirtualDivider, 24);
    }

    public ActivityWaitNotifyEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityWaitNotifyEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget at that slot; if the layout's view for an id has another
        // class, construction throws a ClassCastException. For example, slot 3 cast to EditText
        // becomes etPhone, and slot 18 cast to ScrollView becomes scrollView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later; it
        // runs after super, so every field is already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The flags are read and zeroed under the lock shared with invalidateAll and
        // hasPendingBindings; with nothing to write into the views, zeroing them is the whole
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
