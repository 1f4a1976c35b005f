/*
 * Concrete binding for row_hot_sale_items, whose only dynamic content is two included list
 * bindings. It registers both as contained bindings and watches them as local fields 0 and 1, so a
 * whole-object change in either sets its dirty bit. invalidateAll, setLifecycleOwner and
 * executeBindings forward to both, and hasPendingBindings consults them. The class has no
 * variables of its own. Bit 0x4 is set by invalidateAll and cleared with the other bits in
 * executeBindings.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

public class RowHotSaleItemsBindingImpl extends RowHotSaleItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has seven slots. Slot 0 is the root and slot 1 is listLayout, which holds the
        // two includes stored at slots 2 and 3. Slots 4 to 6 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"row_x_rv_layoutmanager", "row_x_rv_layoutmanager"}
            , new int[] {2, 3}
            , new int[] {R.layout.row_x_rv_layoutmanager,
                R.layout.row_x_rv_layoutmanager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.hot_items_title, 5);
        sViewsWithIds.put(R.id.branch_sale_title, 6);
    }

    public RowHotSaleItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowHotSaleItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor: hotItemsList is slot 2 and
        // branchSaleItemsList is slot 3, in the order of the include list above.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Links each included binding to this one so its changes and rebinds are routed through
        // this parent.
        setContainedBinding(this.branchSaleItemsList);
        setContainedBinding(this.hotItemsList);
        // The tags used to find these views during mapping are cleared now that the views are held
        // in fields.
        this.hotSaleItemsConstraint.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L lies above the two per-include bits 0x1L and 0x2L and marks a full
                // invalidation.
                mDirtyFlags = 0x4L;
        }
        hotItemsList.invalidateAll();
        branchSaleItemsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own flags
        // are zero.
        if (hotItemsList.hasPendingBindings()) {
            return true;
        }
        if (branchSaleItemsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored; the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hotItemsList.setLifecycleOwner(lifecycleOwner);
        branchSaleItemsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotItemsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
            case 1 :
                return onChangeBranchSaleItemsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotItemsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding HotItemsList, int fieldId) {
        // Only a whole-object change (BR._all) marks the hot list dirty; a change to a single
        // field of the included binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBranchSaleItemsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding BranchSaleItemsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first under the lock, then each included binding runs its own
            // pending bindings outside it.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(hotItemsList);
        androidx.databinding.ViewDataBinding.executeBindingsOn(branchSaleItemsList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotItemsList
        flag 1 (0x2L): branchSaleItemsList
    flag mapping end*/
}
