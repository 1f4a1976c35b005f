/*
 * Binds the shipment-info title row by locating its root layout and title TextView in one
 * mapBindings pass, then drives a minimal rebind cycle. The constructor chain fills a two-slot
 * array and passes slot 1 to the superclass. It then clears the root's tag and installs the
 * binding on the root before invalidating. Neither setting a variable nor a field change alters
 * the views, so executeBindings only resets mDirtyFlags.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class RowItemBottomsheetShipmentinfoTitleBindingImpl extends RowItemBottomsheetShipmentinfoTitleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title lands at index 1 of the bindings array, and index 0 stays for the root, hence
        // the size of 2.
        sViewsWithIds.put(R.id.titleTxt, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RowItemBottomsheetShipmentinfoTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowItemBottomsheetShipmentinfoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Done before setRootTag, which writes the binding onto root, so that reference is not
        // wiped if rootLayout and root are the same view.
        this.rootLayout.setTag(null);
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
