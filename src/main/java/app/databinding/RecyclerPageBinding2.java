/*
 * Binds a page layout that has no binding expressions. It resolves seven id-bearing views plus the
 * root and passes them to RecyclerPageBinding. Nothing is observed and no variables exist, so the
 * only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

import kuo.android.app.view.MyRecyclerView;

public class RecyclerPageBinding2 extends RecyclerPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps seven view ids to slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resourceId2131363544, 1);

        sViewsWithIds.put(ResourceIds.resourceId2131364973, 2);

        sViewsWithIds.put(ResourceIds.resourceId2131365183, 3);

        sViewsWithIds.put(ResourceIds.resourceId2131365155, 4);

        sViewsWithIds.put(ResourceIds.resourceId2131365164, 5);

        sViewsWithIds.put(ResourceIds.resourceId2131362515, 6);

        sViewsWithIds.put(ResourceIds.resourceId2131365507, 7);

    }

    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public RecyclerPageBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root in slot 0 plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RecyclerPageBinding2(DataBindingComponent bindingComponent, View root,

                                 Object[] bindings) {

        // There are no local fields. Views are passed in the parent's parameter order, so the slot
        // numbers jump around, and each cast must match the view type actually at that slot.
        super(bindingComponent, root, 0

                , (TextView) bindings[6]

                , (MyRecyclerView) bindings[1]

                , (RelativeLayout) bindings[2]

                , (View) bindings[4]

                , (TextView) bindings[5]

                , (RelativeLayout) bindings[3]

                , (View) bindings[7]

        );

        this.mRootView = (RelativeLayout) bindings[0];

        // Clears the tag on the root that mapBindings relied on.
        this.mRootView.setTag(null);

        setRootTag(root);
        // Marks a pass as pending, and that pass does nothing but clear the flag.
        invalidateAll();

    }

    @Override

    protected void executeBindings() {

        // With no expressions, clearing the bits is all the pass does.
        synchronized (this) {

            mDirtyFlags = 0;

        }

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
    public void invalidateAll() {
        synchronized (this) {

            // Sets the single bit this class uses, which makes hasPendingBindings true.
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
