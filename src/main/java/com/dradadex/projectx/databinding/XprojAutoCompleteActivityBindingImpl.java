/*
 * Implements the auto-complete screen binding by feeding the included action-bar binding rather
 * than plain views. The initialization manager and the view model's search-hint LiveData become
 * setIsFromBuy123, setProjectXInitializedManager and setSearchBarHintText calls on actionbar, and
 * executeBindingsOn then flushes the child in the same pass. Dirty bits decide which of these run:
 * 0x4 for the manager, 0x10 for the view model, 0x2 for a LiveData change and 0x20 for a full
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each reach into the child as well,
 * so parent and child stay in step.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.search.XAutoCompleteViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class XprojAutoCompleteActivityBindingImpl extends XprojAutoCompleteActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included action bar at 1 and the container at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes view_actionbar_search_activity, whose binding is placed at
        // slot 1 and cast in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar_search_activity"},
            new int[] {1},
            new int[] {R.layout.view_actionbar_search_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_auto_complete_container, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public XprojAutoCompleteActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XprojAutoCompleteActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Links actionbar to this binding as its container, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of both masks in executeBindings; the child is invalidated too,
                // so its own bindings are recomputed.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the child counts as pending for the whole screen.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.searchBarHintText == variableId) {
            setSearchBarHintText((String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((XAutoCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setSearchBarHintText(@Nullable String SearchBarHintText) {
        this.mSearchBarHintText = SearchBarHintText;
    }
    @Override
    public void setViewmodel(@Nullable XAutoCompleteViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same lifecycle owner, so its LiveData observers are tied to the same
        // owner as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the action-bar binding and slot 1 the hint LiveData registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((ViewActionbarSearchActivityBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchBarHintText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(ViewActionbarSearchActivityBinding Actionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchBarHintText(MutableLiveData ViewmodelSearchBarHintText, int fieldId) {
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
        // Takes and clears the flags under the lock, so values set during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        java.lang.String viewmodelSearchBarHintTextGetValue = null;
        com.dradadex.projectx.search.XAutoCompleteViewModel viewmodel = mViewmodel;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        LiveData viewmodelSearchBarHintText = null;

        // Example: a full pass with no manager has flags 0x20, 0x20 & 0x24 is nonzero, and the
        // action bar receives false and null.
        if ((dirtyFlags & 0x24L) != 0) {

                // read projectXInitializedManager != null ? projectXInitializedManager.isFromBuy123() : false
                projectXInitializedManagerIsFromBuy123 = (projectXInitializedManager != null ? projectXInitializedManager.isFromBuy123() : false);
        }
        // Mask 0x32 means a hint change, a new view model or a full pass; the LiveData is re-read,
        // slot 1 is re-registered on it, and a null view model or LiveData leaves the hint null.
        if ((dirtyFlags & 0x32L) != 0) {

                // read viewmodel.getSearchBarHintText()
                viewmodelSearchBarHintText = (viewmodel != null) ? viewmodel.getSearchBarHintText() : null;
                updateLiveDataRegistration(1, viewmodelSearchBarHintText);

                // read viewmodel.getSearchBarHintText().getValue()
                viewmodelSearchBarHintTextGetValue = (viewmodelSearchBarHintText != null) ? (String) viewmodelSearchBarHintText.getValue() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
            this.actionbar.setProjectXInitializedManager(projectXInitializedManager);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The hint comes from the view model's LiveData; mSearchBarHintText is not read in
            // this method.
            this.actionbar.setSearchBarHintText(viewmodelSearchBarHintTextGetValue);
        }
        // Runs the child's pending bindings now, after the values above were pushed into it.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): viewmodel.searchBarHintText
        flag 2 (0x4L): projectXInitializedManager
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
