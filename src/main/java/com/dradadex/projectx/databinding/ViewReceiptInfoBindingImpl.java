/*
 * Binds the receipt-info layout to a CheckOutViewModel with two-way text binding: the vehicleNum
 * and vehicleNumConfirm EditTexts show receiptCarrierPhone and receiptCarrierPhoneConfirm, and
 * user edits are written back through two InverseBindingListeners. executeBindings consumes the
 * dirty bits, registers the two LiveData observers and sets the texts, installing the text
 * watchers only on a full refresh. onFieldChange turns LiveData emissions into bits 0x1 and 0x2,
 * setViewModel sets 0x8 and invalidateAll sets 0x10, each followed by a rebind request.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewReceiptInfoBindingImpl extends ViewReceiptInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 11 hold views located by id that take no bound value; slots 1 and 2 are the
        // two EditTexts with bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_invoice_info_layout, 3);
        sViewsWithIds.put(R.id.vehicle_num_title, 4);
        sViewsWithIds.put(R.id.tv_num_wording, 5);
        sViewsWithIds.put(R.id.tv_title_wording, 6);
        sViewsWithIds.put(R.id.triplicate_uniform_invoice_hint, 7);
        sViewsWithIds.put(R.id.donate_invoice_info_layout, 8);
        sViewsWithIds.put(R.id.donate_invoice_selector, 9);
        sViewsWithIds.put(R.id.donates_default_hint, 10);
        sViewsWithIds.put(R.id.receipt_hint, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vehicleNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of vehicleNum and stores its current text in receiptCarrierPhone; with
        // no view model or a null LiveData the edit is dropped. mViewModel is read at call time,
        // so the listener follows whichever view model is current.
        @Override
        public void onChange() {
            // Inverse of viewModel.receiptCarrierPhone.getValue()
            //         is viewModel.receiptCarrierPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleNum);
            // viewModel.receiptCarrierPhone
            androidx.lifecycle.MutableLiveData viewModelReceiptCarrierPhone = null;
            // viewModel
            com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReceiptCarrierPhone = viewModel.getReceiptCarrierPhone();


                if (viewModelReceiptCarrierPhone != null) {
                    // read viewModel.receiptCarrierPhone.setValue((java.lang.String) callbackArg_0)
                    viewModelReceiptCarrierPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for vehicleNumConfirm into receiptCarrierPhoneConfirm, with the same
     * handling of a null view model or LiveData.
     */
    private androidx.databinding.InverseBindingListener vehicleNumConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiptCarrierPhoneConfirm.getValue()
            //         is viewModel.receiptCarrierPhoneConfirm.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleNumConfirm);
            // viewModel
            com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
            // viewModel.receiptCarrierPhoneConfirm 
            androidx.lifecycle.MutableLiveData viewModelReceiptCarrierPhoneConfirm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReceiptCarrierPhoneConfirm = viewModel.getReceiptCarrierPhoneConfirm();


                if (viewModelReceiptCarrierPhoneConfirm != null) {
                    // read viewModel.receiptCarrierPhoneConfirm.setValue((java.lang.String) callbackArg_0)
                    viewModelReceiptCarrierPhoneConfirm.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ViewReceiptInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: 0 is the root ConstraintLayout, 1 and 2 are the
        // EditTexts, and 3 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewReceiptInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots, 0 and 1, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the root and the two EditTexts.
        this.vehicleNum.setTag(null);
        this.vehicleNumConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, the only bit that installs the text
                // watchers; it also passes both text masks 0x19 and 0x1a.
                mDirtyFlags = 0x10L;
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
        // Accepts isVisibility and viewModel; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.isVisibility == variableId) {
            setIsVisibility((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisibility(@Nullable java.lang.Boolean IsVisibility) {
        this.mIsVisibility = IsVisibility;
    }

    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so both texts are reread and both observers
            // re-registered, but it is not 0x10, so the watchers are kept as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is receiptCarrierPhone and 1 is receiptCarrierPhoneConfirm, matching the
        // slots registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiptCarrierPhone((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelReceiptCarrierPhoneConfirm((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReceiptCarrierPhone(androidx.lifecycle.MutableLiveData ViewModelReceiptCarrierPhone, int fieldId) {
        // Only BR._all sets bit 0x1; returning true lets a rebind be scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptCarrierPhoneConfirm(androidx.lifecycle.MutableLiveData ViewModelReceiptCarrierPhoneConfirm, int fieldId) {
        // Bit 0x2 passes 0x1b and 0x1a but not 0x19, so only the confirm field is refreshed.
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
        // Snapshot and clear under the lock; bits set while this pass runs start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReceiptCarrierPhoneConfirmGetValue = null;
        java.lang.String viewModelReceiptCarrierPhoneGetValue = null;
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelReceiptCarrierPhone = null;
        androidx.lifecycle.LiveData viewModelReceiptCarrierPhoneConfirm = null;

        // Example: a new receiptCarrierPhone value sets 0x1, which passes 0x1b and 0x19 but not
        // 0x1a, so only vehicleNum's text is read and set.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiptCarrierPhone
                        viewModelReceiptCarrierPhone = viewModel.getReceiptCarrierPhone();
                    }
                    // Points slot 0 at the current LiveData; with no view model it passes null and
                    // the slot is left unobserved.
                    updateLiveDataRegistration(0, viewModelReceiptCarrierPhone);


                    if (viewModelReceiptCarrierPhone != null) {
                        // read viewModel.receiptCarrierPhone.getValue()
                        viewModelReceiptCarrierPhoneGetValue = (java.lang.String) viewModelReceiptCarrierPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiptCarrierPhoneConfirm
                        viewModelReceiptCarrierPhoneConfirm = viewModel.getReceiptCarrierPhoneConfirm();
                    }
                    updateLiveDataRegistration(1, viewModelReceiptCarrierPhoneConfirm);


                    if (viewModelReceiptCarrierPhoneConfirm != null) {
                        // read viewModel.receiptCarrierPhoneConfirm.getValue()
                        viewModelReceiptCarrierPhoneConfirmGetValue = (java.lang.String) viewModelReceiptCarrierPhoneConfirm.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so the value a watcher just wrote back does not loop through the EditText again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNum, viewModelReceiptCarrierPhoneGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full refresh (0x10), which the constructor triggers through invalidateAll,
            // installs the watchers; the three nulls mean no before, on or after callbacks, only
            // the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleNum, null, null, null, vehicleNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleNumConfirm, null, null, null, vehicleNumConfirmandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Refreshes the confirm text for bits 0x2, 0x8 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNumConfirm, viewModelReceiptCarrierPhoneConfirmGetValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.receiptCarrierPhone
        flag 1 (0x2L): viewModel.receiptCarrierPhoneConfirm
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
