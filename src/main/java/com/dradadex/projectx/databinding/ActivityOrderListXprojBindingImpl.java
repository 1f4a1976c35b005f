/*
 * Connects the order list screen's layout to an OrderListMainViewModel and a
 * ProjectXInitializedManager, and passes their values into the included action bar binding.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes just the values they cover and pushes them
 * into actionbar. The title and backText LiveData are observed as local fields 0 and 2, and
 * onFieldChange turns their callbacks back into bits; a lifecycle owner is needed for those
 * observations and is forwarded to the action bar.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.BR;

public class ActivityOrderListXprojBindingImpl extends ActivityOrderListXprojBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root layout, whose include of view_actionbar places that
        // layout's binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_actionbar});
        // Slot 2 receives the view with id nav_host_fragment_container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.nav_host_fragment_container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderListXprojBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the three-slot array that the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListXprojBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapped root's tag, then setRootTag stores this binding on root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and 0x20 & 0x28, 0x20 & 0x31 and 0x20 & 0x34 are all non-zero,
                // so this one bit makes every value be read again; it also replaces the all-ones
                // initial value.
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
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a known id given an object of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.order.OrderListMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // 0x8 matches only mask 0x28, so a new manager refreshes isFromBuy123 and leaves title
            // and back text alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dradadex.projectx.order.OrderListMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 hits masks 0x31 and 0x34 but not 0x28, so a new viewmodel re-reads and
            // re-registers title and backText only.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the numbers given to updateLiveDataRegistration: 0 for title and 2
        // for backText, with 1 for the action bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelBackText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData Viewmodel_title, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; returning true tells the base class
        // to schedule a rebind.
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
                    // No mask in executeBindings tests 0x2; the pass it triggers still ends with
                    // executeBindingsOn(actionbar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBackText(androidx.lifecycle.MutableLiveData Viewmodel_backText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while values are read sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleGetValue = null;
        java.lang.String viewmodelBackTextGetValue = null;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.LiveData viewmodelTitle = null;
        com.dradadex.projectx.order.OrderListMainViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData viewmodelBackText = null;

        if ((dirtyFlags & 0x28L) != 0) {

                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }

                // Moves the field 0 observer to the current title LiveData; with a null viewmodel
                // this is null, so observation stops and a null title reaches the action bar.
                updateLiveDataRegistration(0, viewmodelTitle);


                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleGetValue = (java.lang.String) viewmodelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.backText
                    viewmodelBackText = viewmodel.getBackText();
                }

                updateLiveDataRegistration(2, viewmodelBackText);


                if (viewmodelBackText != null) {
                    // read viewmodel.backText.getValue()
                    viewmodelBackTextGetValue = (java.lang.String) viewmodelBackText.getValue();
                }
        }
        // Each write uses the same mask as its read, so a value reaches the action bar only when
        // it was recomputed in this pass.
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionbar.setBackText(viewmodelBackTextGetValue);
        }
        // Runs the action bar's own pending bindings at once, so the values just set take effect
        // in this same pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.title
        flag 1 (0x2L): actionbar
        flag 2 (0x4L): viewmodel.backText
        flag 3 (0x8L): projectXInitializedManager
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
