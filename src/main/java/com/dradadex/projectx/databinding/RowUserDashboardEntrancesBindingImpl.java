/*
 * Builds the concrete binding for the entrance grid. The public constructor collects the root and
 * the two id'd views in one tree walk; the private constructor casts them into the base fields,
 * clears the root's tag, registers the binding on the root and schedules a first pass.
 * setIsFromBuy123 stores the value, raises bit 0x1, notifies listeners and requests a rebind,
 * while invalidateAll raises bits 0x1 and 0x2. executeBindings clears the bits under the same lock
 * and updates no view.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the row_user_dashboard_entrances layout by its root tag; the layout has no binding expressions.
 */
public class RowUserDashboardEntrancesBindingImpl extends RowUserDashboardEntrancesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // entrance_root_view is a separate FrameLayout from the root, which takes slot 0; the two
        // views take slots 1 and 2.
        sViewsWithIds.put(R.id.entrance_root_view, 1);
        sViewsWithIds.put(R.id.entrance_list, 2);
    }

    public RowUserDashboardEntrancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowUserDashboardEntrancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x3 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets bit 0x1 for isFromBuy123 and bit 0x2, which only this method raises.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after a set or invalidation, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the isFromBuy123 id is handled; other ids return false with no change. A
        // non-Boolean value fails the cast.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123) {
        // Stored before the bit is raised, so a pass that follows sees the new value.
        this.mIsFromBuy123 = isFromBuy123;
        synchronized(this) {
            // ORs in bit 0x1, leaving any bit 0x2 from invalidateAll in place.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding under the isFromBuy123 property id.
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count 0: nothing is observed, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows them to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
