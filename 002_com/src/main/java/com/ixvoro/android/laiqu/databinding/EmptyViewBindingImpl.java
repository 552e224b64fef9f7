/*
 * Binds a layout whose root includes a footer layout with its own binding, and forwards every step
 * to that child. Construction maps the root and the include, registers the child, tags the root
 * and marks both bindings dirty. Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then on vFooter, so the pair behaves as one
 * unit.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class EmptyViewBindingImpl extends EmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under root slot 0, and its binding is placed in slot 1 of the mapped
        // array, which is why two slots are allocated.
        sIncludes.setIncludes(0, new String[] {"no_more_data_footer_view"},
            new int[] {1},
            new int[] {R.layout.no_more_data_footer_view});
        sViewsWithIds = null;
    }

    public EmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvoro.android.laiqu.databinding.NoMoreDataFooterViewBinding) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Links the footer to this binding as its container before invalidateAll runs.
        setContainedBinding(this.vFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The footer is marked dirty along with this binding, so one call invalidates both.
        vFooter.invalidateAll();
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
        // Pending work in the footer also counts, even when this binding's own flag is zero.
        if (vFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vFooter.setLifecycleOwner(lifecycleOwner);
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
        // Runs the footer's pending bindings after the parent's flag has been cleared.
        executeBindingsOn(vFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
