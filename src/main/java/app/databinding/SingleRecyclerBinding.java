/*
 * Binds a layout whose root holds a single id-bearing MyRecyclerView. That view is passed to
 * RecyclerBaseBinding as recyclerList. The class observes nothing and has no expressions, so it
 * only keeps a pending flag: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

import kuo.android.app.view.MyRecyclerView;

public class SingleRecyclerBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only one view is mapped, into slot 1.
        sViewsWithIds.put(ResourceIds.resourceId2131363545, 1);

    }

    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public SingleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root in slot 0 and the recycler in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleRecyclerBinding(DataBindingComponent bindingComponent, View root,

                                  Object[] bindings) {

        super(bindingComponent, root, 0

                , (MyRecyclerView) bindings[1]

        );

        this.mRootView = (RelativeLayout) bindings[0];

        // Clears the tag on the root that mapBindings used to find it.
        this.mRootView.setTag(null);

        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();

    }

    @Override

    protected void executeBindings() {

        // Clearing the bits is the whole pass, because no view depends on a variable.
        synchronized (this) {

            mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // Nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {

            mDirtyFlags = 1;
        }

        requestRebind();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }
}
