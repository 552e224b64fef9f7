/*
 * Fills MyBinding from an inflated layout. The static block gives each of thirty-six view ids its
 * own slot from 1 to 36, and the public constructor has mapBindings gather the matching views into
 * a 37-slot array. The private constructor then casts each slot to its parameter type and hands
 * them to MyBinding in order. Afterwards one dirty-flag word, guarded by the instance lock, is
 * shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ixvoro.android.laiqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;

public class MyBindingImpl extends MyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow put order and must stay unique and contiguous. SparseIntArray keeps one
        // value per key, so a repeated id would overwrite its earlier slot and leave that slot
        // unfilled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.A, 1);
        sViewsWithIds.put(R.id.B, 2);
        sViewsWithIds.put(R.id.D, 3);
        sViewsWithIds.put(R.id.E, 4);
        sViewsWithIds.put(R.id.F, 5);
        sViewsWithIds.put(R.id.G, 6);
        sViewsWithIds.put(R.id.H, 7);
        sViewsWithIds.put(R.id.I, 8);
        sViewsWithIds.put(R.id.J, 9);
        sViewsWithIds.put(R.id.K, 10);
        sViewsWithIds.put(R.id.L, 11);
        sViewsWithIds.put(R.id.M, 12);
        sViewsWithIds.put(R.id.O, 13);
        sViewsWithIds.put(R.id.Q, 14);
        sViewsWithIds.put(R.id.a, 15);
        sViewsWithIds.put(R.id.b, 16);
        sViewsWithIds.put(R.id.c, 17);
        sViewsWithIds.put(R.id.d, 18);
        sViewsWithIds.put(R.id.f, 19);
        sViewsWithIds.put(R.id.g, 20);
        sViewsWithIds.put(R.id.h, 21);
        sViewsWithIds.put(R.id.i, 22);
        sViewsWithIds.put(R.id.l, 23);
        sViewsWithIds.put(R.id.m, 24);
        sViewsWithIds.put(R.id.o, 25);
        sViewsWithIds.put(R.id.p, 26);
        sViewsWithIds.put(R.id.q, 27);
        sViewsWithIds.put(R.id.r, 28);
        sViewsWithIds.put(R.id.s, 29);
        sViewsWithIds.put(R.id.t, 30);
        sViewsWithIds.put(R.id.u, 31);
        sViewsWithIds.put(R.id.v, 32);
        sViewsWithIds.put(R.id.w, 33);
        sViewsWithIds.put(R.id.x, 34);
        sViewsWithIds.put(R.id.y, 35);
        sViewsWithIds.put(R.id.z, 36);
    }

    public MyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the highest slot, 36, plus one for the root. Adding a mapped view means raising
        // this count and appending a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * For example, R.id.m was given slot 24, so the view with that id is read from bindings[24]
     * and cast to ImageView as the twenty-fourth argument, matching MyBinding's parameter m. A
     * cast throws ClassCastException if the layout's view at that id is of another type.
     */
    private MyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.widget.ProgressBar) bindings[36]
            );
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was cleared just before, and setRootTag now ties this binding to
        // the root view. invalidateAll then sets the flag to 1 and requests the first pass.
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

    /**
     * Any nonzero flag counts as pending, so this stays true from construction or invalidateAll
     * until executeBindings zeroes the flag.
     */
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

    /**
     * The flag is read and cleared together under the lock. An invalidateAll on another thread
     * therefore lands either before this pass or after it, and is never lost between the read and
     * the reset.
     */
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
