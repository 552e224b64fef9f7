/*
 * Concrete binding for the inbound-notify dialog, which embeds a nested template binding. The
 * static tables tell mapBindings where each view belongs in a five-slot array, and the constructor
 * hands those slots to the base class and registers the nested binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then
 * forward to layoutTemplate, so the outer and nested bindings stay in step.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class DialogInboundNotifyBindingImpl extends DialogInboundNotifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout is 0 for the root, 1 for the button, 2 for the included template and 3 and 4
        // for the text views. The include entry places the view_template layout inside the view at
        // slot 0 and stores its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_template"},
            new int[] {2},
            new int[] {R.layout.view_template});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot, and the private constructor casts each slot to the
        // matching type.
        sViewsWithIds.put(R.id.btnSure, 1);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvNotifyType, 4);
    }

    public DialogInboundNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 4 is the largest slot read by the private constructor, so the array length must be
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInboundNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.ixvoro.android.laiqu.databinding.ViewTemplateBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Links layoutTemplate to this binding so rebind requests from the nested binding are
        // routed through the outer one.
        setContainedBinding(this.layoutTemplate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the nested binding as well means both are fully rebound on the next pass.
        layoutTemplate.invalidateAll();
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
        // Pending work in the nested binding counts as pending here, even when mDirtyFlags is
        // zero.
        if (layoutTemplate.hasPendingBindings()) {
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
        // The nested binding gets the same lifecycle owner, so its lifecycle-aware updates follow
        // the dialog's.
        layoutTemplate.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested binding's pending work inside this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(layoutTemplate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
