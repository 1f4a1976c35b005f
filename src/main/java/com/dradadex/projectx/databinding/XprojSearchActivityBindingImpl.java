/*
 * Binds the search activity layout and forwards two values into an included action-bar binding: a
 * boolean read from the manager and a hint string read from the view model's LiveData. Each setter
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits under a lock and recomputes only the values whose bit mask matches. It then pushes the
 * values into the included binding and runs that binding's pending work in the same pass. The
 * included binding is also consulted by hasPendingBindings and receives the same lifecycle owner,
 * so the two bind as one unit.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class XprojSearchActivityBindingImpl extends XprojSearchActivityBinding {

    /**
     * Records that the layout at slot 0 includes one layout whose binding lands at slot 1; the 3
     * is the total slot count, the same size later passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar_search_activity"},
            new int[] {1},
            new int[] { R.layout.view_actionbar_search_activity});
        // The fragment container has no bound value, so it is found by id and placed in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_search_container, 2);
    }

    public XprojSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-slot array (root at 0, included
        // binding at 1, container at 2), which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XprojSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the hint LiveData and id 1 for
        // the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding) bindings[1]
            );
        this.searchPageMotionLayout.setTag(null);
        setContainedBinding(this.xSearchActionbar);
        setRootTag(root);
        // Schedules a first binding pass even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in both masks used by executeBindings (0x24 and 0x31), so the
                // next pass recomputes every value.
                mDirtyFlags = 0x20L;
        }
        xSearchActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the included binding counts as pending here as well.
        if (xSearchActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.searchBarHintText == variableId) {
            setSearchBarHintText((String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.search.XProjSearchViewModel) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setSearchBarHintText(@Nullable String SearchBarHintText) {
        // Only the field is stored: no dirty bit is set and no rebind is requested.
        this.mSearchBarHintText = SearchBarHintText;
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.search.XProjSearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 reruns only the hint path: 0x10 & 0x31 = 0x10, while 0x10 & 0x24 = 0, so
            // the manager value is not read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers start and stop with
        // this screen.
        xSearchActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids passed at registration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearchBarHintText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeXSearchActionbar((com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearchBarHintText(androidx.lifecycle.MutableLiveData ViewmodelSearchBarHintText, int fieldId) {
        // Only BR._all marks the value dirty; other field ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXSearchActionbar(com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding XSearchActionbar, int fieldId) {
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
            // The bits are copied and cleared together under the lock, so a change that arrives
            // mid-pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        java.lang.String viewmodelSearchBarHintTextGetValue = null;
        com.dradadex.projectx.base.BaseViewModel viewmodel = mViewmodel;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.LiveData viewmodelSearchBarHintText = null;

        if ((dirtyFlags & 0x24L) != 0) {



            // A null manager leaves the flag false, which is then pushed to the included binding.
            if (projectXInitializedManager != null) {
                // read projectXInitializedManager.isFromBuy123()
                projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {



            if (viewmodel != null) {
                // read viewmodel.getSearchBarHintText()
                viewmodelSearchBarHintText = viewmodel.getSearchBarHintText();
            }
            // Registers the current LiveData under local field 0, or drops the old one when null,
            // so later value changes return through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, viewmodelSearchBarHintText);


            // With no view model or no LiveData, a null hint is pushed.
            if (viewmodelSearchBarHintText != null) {
                // read viewmodel.getSearchBarHintText().getValue()
                viewmodelSearchBarHintTextGetValue = (String) viewmodelSearchBarHintText.getValue();
            }
        }
        // Views are written only after all values are computed, under the same masks as the reads.
        if ((dirtyFlags & 0x24L) != 0) {

            this.xSearchActionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.xSearchActionbar.setSearchBarHintText(viewmodelSearchBarHintTextGetValue);
        }
        // Runs the included binding's own executeBindings now, so its views show the values just
        // set.
        executeBindingsOn(xSearchActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.searchBarHintText
        flag 1 (0x2L): xSearchActionbar
        flag 2 (0x4L): projectXInitializedManager
        flag 3 (0x8L): searchBarHintText
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
