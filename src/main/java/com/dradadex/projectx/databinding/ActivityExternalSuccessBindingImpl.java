/*
 * Tracks which inputs changed in a bit set and, on each rebind pass, pushes the manager's
 * isFromBuy123 flag and the view model's title and back text into the included action bar binding.
 * Setters and LiveData change callbacks only set bits and request a rebind. executeBindings later
 * consumes those bits and recomputes just the affected values. Because the action bar binding is
 * nested, invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.payment.PaymentViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class ActivityExternalSuccessBindingImpl extends ActivityExternalSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root, slot 1 the included action bar and slot 2 the
        // fragment container. setIncludes(0, ...) places the view_actionbar include inside slot
        // 0's view and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {R.layout.view_actionbar});
        // Maps the fragment container's id to slot 2 so that mapBindings fills it even though no
        // expression targets it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_success_fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExternalSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of length 3, filled
        // according to the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ActivityExternalSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Marks actionbar as owned by this binding, so a rebind the child requests is routed
        // through this one.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding,
        // so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 is part of every mask tested in
                // executeBindings (0x28, 0x31, 0x34 and 0x35), so that bit alone forces every
                // value to be recomputed.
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
        // The included binding can have pending work of its own even when this binding's flags are
        // zero.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails with ClassCastException at the cast.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x8 is set, so the next pass sees the new manager; only the
     * isFromBuy123 branch (mask 0x28) reacts to this bit.
     */
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in both 0x31 and 0x34, so a new view model rereads and re-registers both the
     * title and the backText LiveData.
     */
    public void setViewmodel(@Nullable PaymentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes any LiveData against the same lifecycle
        // owner.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index used at registration: 0 is the title LiveData and 2 is
        // the backText LiveData (see updateLiveDataRegistration below), and 1 is the action bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelBackText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.LiveData<java.lang.String> Viewmodel_title, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; returning true tells the base class
        // to request a rebind.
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
    private boolean onChangeViewmodelBackText(androidx.lifecycle.LiveData<java.lang.String> Viewmodel_backText, int fieldId) {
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
        // Snapshot and clear under the lock, so bits that a setter sets while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        // Held as BaseViewModel; getTitle and getBackText are reached through that type.
        com.dradadex.projectx.base.BaseViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTitleGetValue = null;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelBackText = null;
        java.lang.String viewmodelBackTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTitle = null;

        if ((dirtyFlags & 0x28L) != 0) {



                // With no manager, the flag stays false and false is what the action bar receives.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {


            // Example: a title LiveData emission sets only 0x1; 0x1 & 0x31 is nonzero while 0x1 &
            // 0x34 and 0x1 & 0x28 are zero, so only the title is reread and set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
                    // Runs even when viewmodel is null, so a switch to a null view model drops the
                    // observer on the previous title LiveData and the title becomes null.
                    updateLiveDataRegistration(0, viewmodelTitle);

                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleGetValue = viewmodelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.backText
                        viewmodelBackText = viewmodel.getBackText();
                    }
                    // Index 2 ties this LiveData to onChangeViewmodelBackText through
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewmodelBackText);

                if (viewmodelBackText != null) {
                    // read viewmodel.backText.getValue()
                    viewmodelBackTextGetValue = viewmodelBackText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionbar.setBackText(viewmodelBackTextGetValue);
        }
        // Flushes the child's pending bindings now, so the values set above appear in the same
        // pass.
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
