/*
 * Binds a dialog layout with thirteen identified views to typed fields by walking the inflated
 * view tree once, in the public constructor. The static id table decides which array slot each
 * view lands in, and the private constructor casts those slots and passes them to the superclass.
 * No variables exist, so the dirty flag only records whether a rebind is pending.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class DialogProblemAddBillBindingImpl extends DialogProblemAddBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // indices start at 1 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billCodeArea, 1);
        sViewsWithIds.put(R.id.billCodeInput, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.descriptionArea, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.expressName, 6);
        sViewsWithIds.put(R.id.photoArea, 7);
        sViewsWithIds.put(R.id.photoImage, 8);
        sViewsWithIds.put(R.id.photoRemove, 9);
        sViewsWithIds.put(R.id.problemTypeLabel, 10);
        sViewsWithIds.put(R.id.problemTypeValue, 11);
        sViewsWithIds.put(R.id.submitButton, 12);
        sViewsWithIds.put(R.id.titleText, 13);
    }

    public DialogProblemAddBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 14 is the root plus the 13 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogProblemAddBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view must have, for example slot 2 to EditText, so a
        // layout that changes a view's class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 1 and the first
        // binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because the binding has no variables or observed fields.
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
            // Reading and resetting under the lock means hasPendingBindings reports false once a
            // pass has started, and an invalidateAll racing with it sets the flag again
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
