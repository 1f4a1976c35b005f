/*
 * Shows the view model's alcohol checkbox wording as the checkbox label. setViewmodel sets bit 0x2
 * and requests a rebind. executeBindings reads viewmodel.checkoutInfo and registers it as observed
 * field 0, so LiveData updates return through onFieldChange as bit 0x1. It then follows the value,
 * alcohol and checkboxWording, checking for null at each step, and any null link leaves the label
 * text null.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewCheckboxBindingImpl extends ViewCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts. Only the checkbox has an id without an expression, so it
        // gets fixed slot 2; slots 0 and 1 (the root and tvCheckbox) are found by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ViewCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayoutCompat, 1 is tvCheckbox and 2 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the checkoutInfo LiveData that is observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags removes the binding markers from the bound views; setRootTag then
        // links this binding to the root.
        this.mboundView0.setTag(null);
        this.tvCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit; it lies inside the 0x7 mask, so invalidateAll
                // updates the label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. executeBindings then rereads checkoutInfo and moves
            // the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the LiveData that updateLiveDataRegistration stores at index 0.
                return onChangeViewmodelCheckoutInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCheckoutInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> ViewmodelCheckoutInfo, int fieldId) {
        // A LiveData change arrives as BR._all and sets bit 0x1, which re-runs the whole read
        // chain.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.checkout.CheckOutViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.dradadex.projectx.model.CheckoutInfo> viewmodelCheckoutInfo = null;
        com.dradadex.projectx.model.CheckoutInfo viewmodelCheckoutInfoGetValue = null;
        com.dradadex.projectx.model.Alcohol viewmodelCheckoutInfoGetValueAlcohol = null;
        java.lang.String viewmodelCheckoutInfoGetValueAlcoholCheckboxWording = null;

        // The mask 0x7 covers all three bits, so any change reevaluates the entire chain. For
        // example, a LiveData update alone gives 0x1 & 0x7 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.checkoutInfo
                    viewmodelCheckoutInfo = viewmodel.getCheckoutInfo();
                }
                // The registration runs even when viewmodelCheckoutInfo is null. Replacing or
                // clearing the view model therefore swaps or drops the observed LiveData, so an
                // old view model stops causing rebinds.
                updateLiveDataRegistration(0, viewmodelCheckoutInfo);


                // Each link is null-checked: no LiveData, no value yet, or no alcohol section each
                // leave checkboxWording null.
                if (viewmodelCheckoutInfo != null) {
                    // read viewmodel.checkoutInfo.getValue()
                    viewmodelCheckoutInfoGetValue = viewmodelCheckoutInfo.getValue();
                }
                if (viewmodelCheckoutInfoGetValue != null) {
                    // read viewmodel.checkoutInfo.getValue().alcohol
                    viewmodelCheckoutInfoGetValueAlcohol = viewmodelCheckoutInfoGetValue.getAlcohol();
                }
                if (viewmodelCheckoutInfoGetValueAlcohol != null) {
                    // read viewmodel.checkoutInfo.getValue().alcohol.checkboxWording
                    viewmodelCheckoutInfoGetValueAlcoholCheckboxWording = viewmodelCheckoutInfoGetValueAlcohol.getCheckboxWording();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is always called in this branch, so a broken chain writes null to the
            // label.
            TextViewBindingAdapter.setText(this.tvCheckbox, viewmodelCheckoutInfoGetValueAlcoholCheckboxWording);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.checkoutInfo
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
