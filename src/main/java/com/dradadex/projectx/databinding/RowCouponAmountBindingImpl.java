/*
 * Creates the coupon row's binding. mapBindings walks the root and fills a ten-slot array, with
 * the root in slot 0 and the nine id-listed views in slots 1 to 9. The constructor casts those
 * views and passes them up in that order. It then clears the root's lookup tag, registers itself
 * on the root and requests a first rebind. The only state is a dirty-flag word, read and written
 * under the instance lock.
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
 * Maps the row_coupon_amount layout by its root tag; the layout has no binding expressions.
 */
public class RowCouponAmountBindingImpl extends RowCouponAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must agree with the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_title_amount, 1);
        sViewsWithIds.put(R.id.coupon_title_description, 2);
        sViewsWithIds.put(R.id.coupon_title_duration, 3);
        sViewsWithIds.put(R.id.dash_line_division, 4);
        sViewsWithIds.put(R.id.row_coupon_amount_copy_button, 5);
        sViewsWithIds.put(R.id.row_coupon_amount_get_button, 6);
        sViewsWithIds.put(R.id.row_coupon_amount_section, 7);
        sViewsWithIds.put(R.id.row_coupon_coupon_stamp, 8);
        sViewsWithIds.put(R.id.tv_remain_coupon, 9);
    }

    public RowCouponAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is one slot for the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RowCouponAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the dirty word ends at 1 rather than its all-ones
        // starting value.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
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

    /**
     * All 64 bits are set, the same value as -1, so the binding counts as pending until the first
     * rebind clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
