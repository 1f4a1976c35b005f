/*
 * Binds the review-list screen's layout to its variables: an included action bar layout and a
 * fragment container are found once, then values from a view model and a
 * ProjectXInitializedManager are pushed into the action bar binding. Setters and change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under
 * the lock and recomputes only the action bar properties whose bits are set. The view model's
 * title, back text and back text visibility are LiveData registered under local field ids 0, 1 and
 * 3, and the included action bar is field 2, so onFieldChange switches on those numbers.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.base.BaseViewModel;

public class ActivityXprojReviewListBindingImpl extends ActivityXprojReviewListBinding {

    /**
     * Describes the include inside the root view (index 0): the view_actionbar layout, whose
     * binding is stored at bindings index 1. The size of 3 matches the number of binding slots
     * passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_actionbar});
        // These views are located by resource id rather than by binding tag; the fragment
        // container lands at index 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.nav_reviews_fragment_container, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityXprojReviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 3 slots: 0 the root ConstraintLayout, 1
        // the included action bar binding, 2 the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityXprojReviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Attaches the included action bar binding to this one as its container.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library placed on the root view to find it while mapping bindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    /**
     * Setting only the invalidate-all bit 0x80 is enough, because every block in executeBindings
     * tests a mask that includes 0x80. The included action bar is invalidated too, so it also
     * rebinds in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    /**
     * There is pending work if any local dirty bit is set or the included action bar has pending
     * bindings of its own.
     */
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

    /**
     * Routes a variable by its BR id to the typed setter. The cast throws ClassCastException when
     * the object has the wrong type. Unknown ids return false, so the caller knows the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.backToHomeVisibility == variableId) {
            setBackToHomeVisibility((Integer) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.reviewlist.XReviewListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 triggers only the isFromBuy123 block in executeBindings (mask 0x90).
     * notifyPropertyChanged lets observers of this binding see the new value.
     */
    @Override
    public void setProjectXInitializedManager(com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setBackToHomeVisibility(Integer BackToHomeVisibility) {
        this.mBackToHomeVisibility = BackToHomeVisibility;
    }
    /**
     * Bit 0x40 is part of masks 0xc1, 0xc2 and 0xc8. A new view model therefore re-reads and
     * re-registers all three of its LiveData fields, but leaves the isFromBuy123 value untouched.
     */
    @Override
    public void setViewmodel(com.dradadex.projectx.reviewlist.XReviewListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding as well, so its LiveData observations follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateLiveDataRegistration or to the contained binding, and a true return means a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBackTextVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelBackText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the visibility bit 0x1; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewmodelBackTextVisibility(androidx.lifecycle.MutableLiveData Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the title LiveData, marking bit 0x2.
     */
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-binding change in the included action bar sets bit 0x4.
     */
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ViewActionbarBinding Actionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the back text LiveData, marking bit 0x8.
     */
    private boolean onChangeViewmodelBackText(androidx.lifecycle.MutableLiveData Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes arriving during this pass set
     * fresh bits and schedule another pass. When a source is null its default is pushed instead:
     * with no manager isFromBuy123 stays false, and with no view model each LiveData is null and
     * null text and visibility reach the action bar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        java.lang.Integer viewmodelBackTextVisibilityGetValue = null;
        java.lang.String viewmodelTitleGetValue = null;
        BaseViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.LiveData viewmodelTitle = null;
        java.lang.String viewmodelBackTextGetValue = null;
        androidx.lifecycle.LiveData viewmodelBackText = null;
        androidx.lifecycle.LiveData viewmodelBackTextVisibility = null;

        if ((dirtyFlags & 0x90L) != 0) {

                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            }
        // Example: after only setViewmodel the bits are 0x40. 0x40 & 0x90 is 0, but 0x40 & 0xc1,
        // 0xc2 and 0xc8 are each non-zero. So the visibility, title and back text are re-read and
        // pushed, while setIsFromBuy123 is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.backTextVisibility
                    viewmodelBackTextVisibility = viewmodel.getBackTextVisibility();
                }
                // Registering on each pass observes the current view model's LiveData in slot 0
                // and drops the observer from any previous one; passing null just clears the slot.
                updateLiveDataRegistration(0, viewmodelBackTextVisibility);

                if (viewmodelBackTextVisibility != null) {
                    // read viewmodel.backTextVisibility.getValue()
                    viewmodelBackTextVisibilityGetValue = (java.lang.Integer) viewmodelBackTextVisibility.getValue();
                }
            }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }
                updateLiveDataRegistration(1, viewmodelTitle);

                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleGetValue = (java.lang.String) viewmodelTitle.getValue();
                }
            }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.backText
                    viewmodelBackText = viewmodel.getBackText();
                }
                updateLiveDataRegistration(3, viewmodelBackText);

                if (viewmodelBackText != null) {
                    // read viewmodel.backText.getValue()
                    viewmodelBackTextGetValue = (java.lang.String) viewmodelBackText.getValue();
                }
            }
        if ((dirtyFlags & 0x90L) != 0) {
            this.actionbar.setIsFromBuy123(androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.actionbar.setBackText(viewmodelBackTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.actionbar.setBackTextVisibility(viewmodelBackTextVisibilityGetValue);
        }
        // Runs the included action bar's pending bindings in this same pass, after its inputs were
        // set above.
        executeBindingsOn(actionbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.backTextVisibility
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): actionbar
        flag 3 (0x8L): viewmodel.backText
        flag 4 (0x10L): projectXInitializedManager
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
