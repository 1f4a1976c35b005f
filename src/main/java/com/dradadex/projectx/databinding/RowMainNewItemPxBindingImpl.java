/*
 * Binds a row layout that holds an overlay image and three text views, and hands each mapped view
 * to the base binding. The constructor maps the inflated tree into a five-slot array, passes slots
 * 1 to 4 to the superclass and keeps slot 0 as the root container. The layout has no observed
 * fields and nothing to write into its views, so a rebind only clears the dirty flag.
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
import com.dradadex.projectx.item.RowOverlayImage;

public class RowMainNewItemPxBindingImpl extends RowMainNewItemPxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot that mapBindings fills with the matching view; the
        // constructor reads the views back by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_new_item_image, 1);
        sViewsWithIds.put(R.id.row_new_item_name, 2);
        sViewsWithIds.put(R.id.row_new_item_price_text, 3);
        sViewsWithIds.put(R.id.row_new_item_original_price_text, 4);
    }

    @NonNull
    private final ConstraintLayout boundView0;
    // dirty bits; all set until the first rebind
    private long mDirtyFlags = -1L;

    public RowMainNewItemPxBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root and 1 to 4 are the ids registered above; sIncludes is null, so
        // no included layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowMainNewItemPxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The arguments follow the superclass's parameter order, not
        // slot order, so slot 4 is passed before slot 3.
        super(bindingComponent, root, 0
                , (RowOverlayImage) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Drops the marker tag that mapBindings used to locate the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, and it makes hasPendingBindings report false
            // until the next invalidation.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

}
