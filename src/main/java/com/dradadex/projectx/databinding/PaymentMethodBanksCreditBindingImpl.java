/*
 * Binds a layout whose root ConstraintLayout holds a WebView found through an id table. The layout
 * declares no variables or expressions, so construction maps the two views, tags the root with
 * this binding and queues one pass that only clears the dirty flag.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class PaymentMethodBanksCreditBindingImpl extends PaymentMethodBanksCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the WebView's id to index 1 of the bindings array; index 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_bottom_sheet_banks_web, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Stays nonzero, and so pending, until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodBanksCreditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private PaymentMethodBanksCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root had its tag cleared; the WebView is found by id, not by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which here has nothing to bind beyond clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because nothing can change except a full invalidation.
            mDirtyFlags = 1L;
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, the pass only resets the flag so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
