/*
 * Binds a layout of twelve ID'd child views and no variables. The static table maps each view ID
 * to an array slot, and the public constructor has mapBindings fill a 13-slot array from it. The
 * private constructor casts slots 1 to 12 into the base class's view fields before registering the
 * root and invalidating. The dirty flags then only control whether a rebind is pending.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class ViewPhoneModifyBindingImpl extends ViewPhoneModifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root, so IDs start at slot 1; the slot numbers follow the field
        // order of the base class, not the digits in the names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPhone1, 1);
        sViewsWithIds.put(R.id.etPhone10, 2);
        sViewsWithIds.put(R.id.etPhone11, 3);
        sViewsWithIds.put(R.id.etPhone2, 4);
        sViewsWithIds.put(R.id.etPhone3, 5);
        sViewsWithIds.put(R.id.etPhone4, 6);
        sViewsWithIds.put(R.id.etPhone5, 7);
        sViewsWithIds.put(R.id.etPhone6, 8);
        sViewsWithIds.put(R.id.etPhone7, 9);
        sViewsWithIds.put(R.id.etPhone8, 10);
        sViewsWithIds.put(R.id.etPhone9, 11);
        // ivPhone takes the last slot, 12, which is why mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.ivPhone, 12);
    }

    public ViewPhoneModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot in sViewsWithIds; with 12 as the
        // highest, 13 keeps bindings[12] in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPhoneModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in 1..12 order to match the base constructor's parameters; for example
        // bindings[2], the view with ID etPhone10, becomes etPhone10.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
