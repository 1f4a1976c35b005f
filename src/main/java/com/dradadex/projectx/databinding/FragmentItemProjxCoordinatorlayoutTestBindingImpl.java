/*
 * Forwards the ProjectXInitializedManager variable into the included action bar binding for the
 * coordinator test layout. A long of dirty bits, guarded by synchronizing on this binding, records
 * what changed: setters and change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the bits, and it pushes the value into the action bar only when the manager bit
 * or the full-invalidate bit is set. Invalidation, pending-binding checks and the lifecycle owner
 * are all passed on to the included binding, so the two stay in step.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentItemProjxCoordinatorlayoutTestBindingImpl extends FragmentItemProjxCoordinatorlayoutTestBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Slot 0 is the root, slot 1 is the included action bar
        // layout placed inside the root, and slots 2 and 3 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"actionbar_item_projx_buy123"}, new int[] {1}, new int[] {R.layout.actionbar_item_projx_buy123});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.productPageTabLayout, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public FragmentItemProjxCoordinatorlayoutTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a four-element array indexed by the slot
        // numbers in the static tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemProjxCoordinatorlayoutTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange assigns slot 0 to the action bar
        // binding. The casts follow the slot numbers: 1 is the action bar, 3 the tab layout and 2
        // the RecyclerView.
        super(bindingComponent, root, 1
            , (ActionbarItemProjxBuy123Binding) bindings[1]
            , (TabLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // This must come after super(), because it reads the actionbar field that super() has just
        // stored.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root view so that a later bind or lookup on the same view
        // can find it.
        setRootTag(root);
        // The whole binding is marked dirty so that the first pass forwards the initial manager,
        // which may be null, to the action bar.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        actionbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this binding.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the manager id is recognized. Any other id leaves the state unchanged and returns
        // false.
        if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setProjectXInitManager(ProjectXInitializedManager ProjectXInitManager) {
        // The field is written before bit 0x2 is set, so a pass that sees the bit also reads the
        // new value. The rebind is only scheduled here, not run.
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-bound observations follow
        // this fragment's lifecycle.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((ActionbarItemProjxBuy123Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(ActionbarItemProjxBuy123Binding Actionbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        // Mask 0x6 means the manager changed (0x2) or a full invalidate happened (0x4). For
        // example, after invalidateAll alone the mask holds 0x4, and 0x4 & 0x6 = 0x4, so the value
        // is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionbar.setProjectXInitManager(projectXInitManager);
        }
        // This runs the included binding's pending work now, inside this pass, so both bindings
        // update together.
        ViewDataBinding.executeBindingsOn(actionbar);
    }
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): projectXInitManager
        flag 2 (0x4L): null
    flag mapping end*/
}
