/*
 * Shows the checkout delivery option held in CheckOutViewModel's deliveryMethodDatabindModel
 * LiveData: an icon, name, ship fee, notice, wording and free-shipping notice, with visibility
 * driven by empty values. setViewModel marks bit 0x2, a change of the observed LiveData marks bit
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. Any of the three makes executeBindings
 * re-read the whole chain, because every view depends on the same LiveData value. executeBindings
 * also re-registers slot 0 on whichever LiveData the current view model returns, so swapping view
 * models moves the observation.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.utils.BindAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewDeliverySelectBindingImpl extends ViewDeliverySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are found by these ids and stored in clDelivery and ivArrow but never
        // written to; slots 1 to 6 come from binding tags and slot 0 is the root.
        sViewsWithIds.put(R.id.cl_delivery, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    /**
     * The root layout is held here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDeliverySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewDeliverySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the deliveryMethodDatabindModel LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.ivDelivery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFreeShippingNotice.setTag(null);
        this.tvOptionName.setTag(null);
        this.tvOptionNotice.setTag(null);
        this.tvOptionType.setTag(null);
        this.tvOptionWording.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object; any other id falls through to false, which
                // asks for no rebind.
                return onChangeViewModelDeliveryMethodDatabindModel((MutableLiveData<com.dradadex.projectx.checkout.DeliveryMethodDataBindData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryMethodDatabindModel(MutableLiveData<com.dradadex.projectx.checkout.DeliveryMethodDataBindData> ViewModelDeliveryMethodDatabindModel, int fieldId) {
        // A LiveData value change arrives as BR._all; marking 0x1 and returning true makes the
        // base class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        // Only stores the view model and flags 0x2; the new LiveData is looked up and observed on
        // the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by a setter or a LiveData
            // change during this pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dradadex.projectx.checkout.DeliveryMethodDataBindData> viewModelDeliveryMethodDatabindModel = null;
        com.dradadex.projectx.checkout.DeliveryMethodDataBindData databindModel = null;
        java.lang.String databindModelFreeShipNotice = null;
        java.lang.String databindModelIcon = null;
        java.lang.String databindModelNotice = null;
        android.text.SpannableString databindModelShipFee = null;
        java.lang.String databindModelWording = null;
        java.lang.String databindModelName = null;
        boolean databindModelShipFeeNull = false;
        boolean databindModelIconNullOrEmpty = false;
        boolean databindModelNoticeNullOrEmpty = false;
        boolean databindModelWordingNullOrEmpty = false;
        boolean databindModelNameNullOrEmpty = false;
        int ivDeliveryVisibility = 0;
        int tvOptionNoticeVisibility = 0;
        int tvOptionWordingVisibility = 0;
        java.lang.CharSequence tvOptionTypeText = null;
        java.lang.String tvOptionNameText = null;

        // 0x7 is the union of all three bits, so a change to either the LiveData value or the view
        // model recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryMethodDatabindModel
                    viewModelDeliveryMethodDatabindModel = viewModel.getDeliveryMethodDatabindModel();
                }
                // Points observation slot 0 at the current LiveData, or drops it when there is
                // none; observing LiveData this way needs a lifecycle owner set on the binding.
                updateLiveDataRegistration(0, viewModelDeliveryMethodDatabindModel);

                if (viewModelDeliveryMethodDatabindModel != null) {
                    // read viewModel.deliveryMethodDatabindModel.getValue()
                    databindModel = (com.dradadex.projectx.checkout.DeliveryMethodDataBindData) viewModelDeliveryMethodDatabindModel.getValue();
                }
            // With no view model, no LiveData or no value yet, every field stays null and the
            // fallbacks below apply.
            if (databindModel != null) {
                databindModelFreeShipNotice = databindModel.getFreeShipNotice();
                databindModelIcon = databindModel.getIcon();
                databindModelNotice = databindModel.getNotice();
                databindModelShipFee = databindModel.getShipFee();
                databindModelWording = databindModel.getWording();
                databindModelName = databindModel.getName();
            }

                // read shipFee == null
                databindModelShipFeeNull = databindModelShipFee == null;
            // Each condition's outcome is also written as a bit into the local flags, e.g. a null
            // ship fee sets 0x40 and a present one 0x20; the view updates below test only 0x7.
            if((dirtyFlags & 0x7L) != 0) {
                if(databindModelShipFeeNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read icon == null || icon.empty
                databindModelIconNullOrEmpty = databindModelIcon == null || databindModelIcon.isEmpty();
                // read notice == null || notice.empty
                databindModelNoticeNullOrEmpty = databindModelNotice == null || databindModelNotice.isEmpty();
                // read wording == null || wording.empty
                databindModelWordingNullOrEmpty = databindModelWording == null || databindModelWording.isEmpty();
                // read name == null || name.empty
                databindModelNameNullOrEmpty = databindModelName == null || databindModelName.isEmpty();
            if((dirtyFlags & 0x7L) != 0) {
                if(databindModelIconNullOrEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(databindModelNoticeNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(databindModelWordingNullOrEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(databindModelNameNullOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // Null or empty hides a view with GONE, which also removes its space. Example: an
                // empty icon string gives ivDeliveryVisibility GONE, and any non-empty one gives
                // VISIBLE.
                ivDeliveryVisibility = ((databindModelIconNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                tvOptionNoticeVisibility = ((databindModelNoticeNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                tvOptionWordingVisibility = ((databindModelWordingNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

                // shipFee == null ? default delivery type text : shipFee
                tvOptionTypeText = ((databindModelShipFeeNull) ? (tvOptionType.getResources().getString(R.string.select_delivery_type)) : (databindModelShipFee));
                // name empty ? default delivery title text : name
                tvOptionNameText = ((databindModelNameNullOrEmpty) ? (tvOptionName.getResources().getString(R.string.select_delivery_title)) : (databindModelName));
        }
        // Worked case: a null databindModel leaves shipFee and name null. tvOptionType then shows
        // R.string.select_delivery_type and tvOptionName shows R.string.select_delivery_title,
        // while the icon, notice and wording views are GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // The icon value is passed to BindAdapterKt.setPath even when null or empty; in that
            // case the next line hides the view anyway.
            BindAdapterKt.setPath(this.ivDelivery, databindModelIcon);
            this.ivDelivery.setVisibility(ivDeliveryVisibility);
            // The free-shipping notice has no visibility rule, so a null value only leaves the
            // view showing no text.
            TextViewBindingAdapter.setText(this.tvFreeShippingNotice, databindModelFreeShipNotice);
            TextViewBindingAdapter.setText(this.tvOptionName, tvOptionNameText);
            TextViewBindingAdapter.setText(this.tvOptionNotice, databindModelNotice);
            this.tvOptionNotice.setVisibility(tvOptionNoticeVisibility);
            // tvOptionTypeText is a CharSequence, so a non-null SpannableString ship fee keeps its
            // spans.
            TextViewBindingAdapter.setText(this.tvOptionType, tvOptionTypeText);
            TextViewBindingAdapter.setText(this.tvOptionWording, databindModelWording);
            this.tvOptionWording.setVisibility(tvOptionWordingVisibility);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deliveryMethodDatabindModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
