/*
 * Data-binding implementation for a row layout whose root ConstraintLayout holds one child of a
 * custom item type. It declares no bound variables, so a binding pass only clears a dirty flag.
 * The static id table puts that child in slot 1 of the array mapBindings fills, with the root in
 * slot 0. The constructor casts both, tags the root and calls invalidateAll, which marks the
 * binding dirty and requests a rebind that executeBindings later clears.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dradadex.projectx.R;

public class RowRowRecyRecommendProductBindingImpl extends RowRowRecyRecommendProductBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the cast of bindings[1] in the private constructor; any id not listed
        // here gets no slot.
        sViewsWithIds.put(R.id.row_recy_recommend_product, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowRowRecyRecommendProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the length of the array mapBindings returns: slot 0 for the root, slot 1 for
        // the child listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowRowRecyRecommendProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dradadex.projectx.item.RowRecyRecommendProduct) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; any non-zero value makes hasPendingBindings report true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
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
        // Accepts every variable id and discards the value, since this layout has no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
