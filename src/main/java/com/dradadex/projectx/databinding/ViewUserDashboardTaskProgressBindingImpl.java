/*
 * Concrete binding for the task-progress layout, which has no variables and no observed fields.
 * The constructor takes the root from slot 0 and the two progress views, located by id, from slots
 * 2 and 1, then marks itself dirty. executeBindings only clears that flag, since no view value
 * depends on data.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class ViewUserDashboardTaskProgressBindingImpl extends ViewUserDashboardTaskProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: progress_bg is slot 1 and
        // progress is slot 2.
        sViewsWithIds.put(R.id.progress_bg, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public ViewUserDashboardTaskProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewUserDashboardTaskProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing here observes LiveData or observables.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mainTopBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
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
        // With no variables declared, every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
