/*
 * Binds the vouchers list screen's layout to a VouchersListMainViewModel and a
 * ProjectXInitializedManager, forwarding derived values to the included action bar binding. Each
 * setter or LiveData callback ORs a bit into mDirtyFlags and asks for a rebind; executeBindings
 * then reads the accumulated bits and refreshes only the matching values. Title and backText
 * LiveData are observed as local fields 0 and 2, whose change callbacks onFieldChange maps back to
 * bits. The lifecycle owner that those observations need is passed on to the action bar too.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.BR;

public class ActivityVouchersListBindingImpl extends ActivityVouchersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its include of view_actionbar puts that layout's binding into slot
        // 1, out of three slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_actionbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the view found by the nav_host_fragment_container id.
        sViewsWithIds.put(com.dradadex.projectx.R.id.nav_host_fragment_container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVouchersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings has one entry per slot and is unpacked by the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVouchersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Registers the included action bar as a child binding of this one.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20), which every mask in executeBindings contains, so the
                // next pass re-reads the manager, title and back text together.
                mDirtyFlags = 0x20L;
        }
        // The action bar tracks its own dirty bits, so it is invalidated as well.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding still has dirty bits or the action bar still has its own.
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
        // An unrecognised id leaves nothing set and returns false.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.vouchers.VouchersListMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bit 0x8 lies only inside mask 0x28, so just the isFromBuy123 value is recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dradadex.projectx.vouchers.VouchersListMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 falls inside 0x31 and 0x34 (0x10 & 0x34 = 0x10) but outside 0x28, so both
            // LiveData are re-fetched and re-observed while isFromBuy123 is untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the same lifecycle with the action bar so its LiveData observations start and
        // stop together with these.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids used in updateLiveDataRegistration and the bit
        // positions in mDirtyFlags.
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
        // Changes to a single property are ignored here; only BR._all marks the bit and makes the
        // base class schedule a rebind.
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
        synchronized(this) {
            // The snapshot is taken and reset under the lock so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleGetValue = null;
        java.lang.String viewmodelBackTextGetValue = null;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.LiveData viewmodelTitle = null;
        com.dradadex.projectx.vouchers.VouchersListMainViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData viewmodelBackText = null;

        // Mask 0x28 is manager (0x8) or full refresh (0x20); when the manager is null the value
        // stays false.
        if ((dirtyFlags & 0x28L) != 0) {

                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        // Mask 0x31 is title LiveData (0x1), viewmodel (0x10) or full refresh; a title callback
        // sets 0x1, so only this block and its write below run.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }

                // Registration is replaced each time, so a new viewmodel's LiveData is observed
                // and the previous one's is dropped; null removes it.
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
        // All reads finish before any writes, and each write reuses its read's mask so unchanged
        // values are not pushed again.
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionbar.setBackText(viewmodelBackTextGetValue);
        }
        // Executes the action bar's pending bindings now rather than waiting for its own scheduled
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
