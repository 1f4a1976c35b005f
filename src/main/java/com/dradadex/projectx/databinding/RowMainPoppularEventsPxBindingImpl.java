/*
 * Concrete binding for the popular-events row. The root, the title container and the two included
 * child bindings come from a four-slot mapping that needs no lookup by id. Dirty bits are 0x1 for
 * the title child, 0x2 for the list child and 0x4 for a full invalidation. Invalidation, pending
 * checks, the lifecycle owner and execution are passed on to both children, which report changes
 * through onFieldChange under local ids 0 and 1.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

public class RowMainPoppularEventsPxBindingImpl extends RowMainPoppularEventsPxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all. The list layout is included inside the view at slot 0 with its
        // binding in slot 3, and the title layout is included inside slot 1 with its binding in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"row_x_rv_layoutmanager"}, new int[] {3}, new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, new String[] {"row_x_main_title"}, new int[] {2}, new int[] {R.layout.row_x_main_title});
        // Null because no view here is looked up by id; every mapped view is located by its tag.
        sViewsWithIds = null;
    }

    // dirty bits; all set until the first rebind
    private long mDirtyFlags = -1L;

    public RowMainPoppularEventsPxBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Slot count 4 must match the IncludedLayouts size above and the indexes the constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowMainPoppularEventsPxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the title child and 1 the list child, matching onFieldChange. The
        // arguments follow the superclass's order, not slot order.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (RowXRvLayoutmanagerBinding) bindings[3]
                , (RowXMainTitleBinding) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        // Clears the marker tags that mapBindings used to locate these views.
        this.mainItemPopularEventsConstraint.setTag(null);
        setContainedBinding(this.popularEventsList);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which also reaches both children through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending child bits; the children are invalidated directly on the next
            // lines.
            mDirtyFlags = 0x4L;
        }
        rowXMainTitle.invalidateAll();
        popularEventsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so pending child work is
        // reported even when this binding is clean.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (popularEventsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        popularEventsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Unknown ids fall through and report no change.
        switch (localFieldId) {
            case 0:
                return onChangeRowXMainTitle((RowXMainTitleBinding) object, fieldId);
            case 1:
                return onChangePopularEventsList((RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRowXMainTitle(RowXMainTitleBinding rowXMainTitle, int fieldId) {
        // Only BR._all marks the title bit; other field ids return false without touching the
        // flags.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePopularEventsList(RowXRvLayoutmanagerBinding popularEventsList, int fieldId) {
        // The list child follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the children run means a change reported while they execute leaves a
            // new bit set for the next pass.
            mDirtyFlags = 0;
        }
        // The title child runs before the list child.
        ViewDataBinding.executeBindingsOn(rowXMainTitle);
        ViewDataBinding.executeBindingsOn(popularEventsList);
    }
}
