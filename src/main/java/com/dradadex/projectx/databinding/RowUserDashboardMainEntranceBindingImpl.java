/*
 * Builds the concrete binding for the main entrance row. The public constructor walks the view
 * tree once, putting the root in slot 0 and the six id'd views in slots 1 to 6, and the private
 * constructor casts those slots into the base fields, clears the root's tag, registers the binding
 * on the root and schedules a first pass. setIsFromBuy123 raises dirty bit 0x1, notifies listeners
 * and requests a rebind; invalidateAll raises 0x1 and 0x2. executeBindings clears the bits and
 * touches no view, with every access to the bits synchronized on the binding.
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
 * Maps the row_user_dashboard_main_entrance layout by its root tag; the layout has no binding expressions.
 */
public class RowUserDashboardMainEntranceBindingImpl extends RowUserDashboardMainEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the constructor's argument order: first icon, title, count in 1 to 3, then
        // the second group in 4 to 6.
        sViewsWithIds.put(R.id.main_entrance_first_icon, 1);
        sViewsWithIds.put(R.id.main_entrance_first, 2);
        sViewsWithIds.put(R.id.main_entrance_first_num, 3);
        sViewsWithIds.put(R.id.main_entrance_second_icon, 4);
        sViewsWithIds.put(R.id.main_entrance_second, 5);
        sViewsWithIds.put(R.id.main_entrance_second_num, 6);
    }

    public RowUserDashboardMainEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowUserDashboardMainEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer has set every bit, narrowing them to 0x3 and scheduling
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 is bit 0x1 for isFromBuy123 plus bit 0x2, which only this method sets.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after a set or invalidation, until executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the isFromBuy123 id is handled; any other id returns false and changes nothing. A
        // value that is not a Boolean throws ClassCastException.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123) {
        // Stored before the bit is raised, so a pass that follows reads the new value.
        this.mIsFromBuy123 = isFromBuy123;
        synchronized(this) {
            // ORs in bit 0x1, so a pending bit 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding before the rebind is requested.
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set; invalidateAll in the constructor narrows this to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
