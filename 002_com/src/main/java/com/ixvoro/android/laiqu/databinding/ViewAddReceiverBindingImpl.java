/*
 * Builds the binding for a layout with 33 id-mapped views, one of them a ViewStub, and no data
 * expressions. mapBindings walks the root's view tree and fills a 34-slot array using the static
 * id table. The private constructor casts slots 1 to 33 into the parent's fields, wraps slot 25 in
 * a ViewStubProxy, links that proxy to this binding and registers this binding on the root.
 * Rebinds clear the dirty flags and, once the stub has been inflated with a binding, also run that
 * child binding.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class ViewAddReceiverBindingImpl extends ViewAddReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array: slot 0 is the root, and
        // slots 1 to 33 follow the field order of the parent constructor. For example,
        // R.id.stubPhoneModify goes to 25, which the private constructor wraps in a ViewStubProxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
        sViewsWithIds.put(R.id.btnSwitchMode, 4);
        sViewsWithIds.put(R.id.btnVoice, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.etPhonePrefix, 7);
        sViewsWithIds.put(R.id.etPhoneSuffix, 8);
        sViewsWithIds.put(R.id.etReceiverName, 9);
        sViewsWithIds.put(R.id.etVirtualPrefix, 10);
        sViewsWithIds.put(R.id.etVirtualSuffix, 11);
        sViewsWithIds.put(R.id.ivClearPhone, 12);
        sViewsWithIds.put(R.id.ivClearPhonePrefix, 13);
        sViewsWithIds.put(R.id.ivClearPhoneSuffix, 14);
        sViewsWithIds.put(R.id.ivClearVirtualPrefix, 15);
        sViewsWithIds.put(R.id.ivClearVirtualSuffix, 16);
        sViewsWithIds.put(R.id.ivOcrPhone, 17);
        sViewsWithIds.put(R.id.layoutInput, 18);
        sViewsWithIds.put(R.id.layoutLast4Input, 19);
        sViewsWithIds.put(R.id.layoutNormalInput, 20);
        sViewsWithIds.put(R.id.layoutPhoneAnchor, 21);
        sViewsWithIds.put(R.id.layoutVirtualNumber, 22);
        sViewsWithIds.put(R.id.rbSaveOff, 23);
        sViewsWithIds.put(R.id.rbSaveOn, 24);
        sViewsWithIds.put(R.id.stubPhoneModify, 25);
        sViewsWithIds.put(R.id.tvBillCode, 26);
        sViewsWithIds.put(R.id.tvExpress, 27);
        sViewsWithIds.put(R.id.tvModifyConfirm, 28);
        sViewsWithIds.put(R.id.tvPhoneLabel, 29);
        sViewsWithIds.put(R.id.tvRecognizing, 30);
        sViewsWithIds.put(R.id.tvTitle, 31);
        sViewsWithIds.put(R.id.tvVirtualLabel, 32);
        sViewsWithIds.put(R.id.volumeView, 33);
    }

    public ViewAddReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: 33 id-mapped views plus the root in slot 0. Adding a view to the
        // table needs the next index, 34, and this size raised to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ViewAddReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction fails with a
        // ClassCastException; slot 25 is expected to hold a ViewStub, not an inflated view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[25])
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            );
        ((View) bindings[0]).setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // attached to this parent and can be refreshed from executeBindings below.
        this.stubPhoneModify.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x1 rather than all bits is enough, since any nonzero value makes
                // hasPendingBindings true and a rebind runs the stub forwarding below.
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
        // The stub's binding is null until the stub is inflated, and stays null if its layout has
        // no binding, so pending bindings are forwarded only after inflation.
        if (stubPhoneModify.getBinding() != null) {
            executeBindingsOn(stubPhoneModify.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
