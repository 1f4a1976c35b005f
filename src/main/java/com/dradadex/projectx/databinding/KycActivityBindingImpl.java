/*
 * Implements the kyc_activity binding. It maps the inflated views into the included action bar
 * binding and the fragment container, then pushes two values into the action bar when their inputs
 * change. A bitmask of dirty flags records which inputs changed: the view model's title LiveData,
 * the action bar, the manager, the view model, or everything. executeBindings reads and clears
 * this mask under a lock, then recomputes only the outputs whose bits are set. Setters,
 * field-change callbacks and invalidateAll only set bits and request a rebind.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

public class KycActivityBindingImpl extends KycActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used; slot 0 is the root, which includes view_actionbar into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {R.layout.view_actionbar});
        // Maps the container's ID to slot 2, so mapBindings places the FragmentContainerView at
        // bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_kyc_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 title LiveData, 0x2 action bar, 0x4 manager, 0x8 view model, 0x10 full invalidate.
     * The value starts at -1, with all bits set, until invalidateAll in the constructor replaces
     * it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public KycActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KycActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: index 0 for the title LiveData and index 1 for the action
        // bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Links the included action bar binding to this one as its container.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, since its inputs are set from here.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own flag is set or the action bar still has unapplied bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR ID; an unknown ID returns false without touching any state.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.kyc.KycViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // 0x4 falls inside mask 0x14, so the next executeBindings recomputes isFromBuy123.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.kyc.KycViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 falls inside mask 0x19, so the title is reread. Because 0x8 & 0x14 is 0, the
            // manager value is not recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData Viewmodel_title, int fieldId) {
        // Only a whole-object change, BR._all, marks the title dirty; any other field ID is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ViewActionbarBinding Actionbar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change made during the rest of
            // this method therefore sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleGetValue = null;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTitle = null;
        com.dradadex.projectx.kyc.KycViewModel viewmodel = mViewmodel;

        // Runs on 0x4 or 0x10. With a null manager the value stays false.
        if ((dirtyFlags & 0x14L) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }
                // Registers the current title LiveData as local field 0, so its later changes
                // reach onChangeViewmodelTitle through onFieldChange.
                updateLiveDataRegistration(0, viewmodelTitle);


                // The title stays null if the view model or its LiveData is null, and the action
                // bar then receives null.
                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleGetValue = viewmodelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        // Runs on every pass, after the values above are pushed, so the action bar applies them in
        // the same pass. Bit 0x2 feeds neither mask above.
        executeBindingsOn(actionbar);
    }
}
