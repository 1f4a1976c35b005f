/*
 * Binds a payment-selection row to a CheckOutViewModel by watching two LiveData values on it, the
 * payment-method details and the selected payment method, and pushing their contents into icons,
 * texts, visibility and padding. Setting the view model, a LiveData emission or invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and refreshes only the views whose masks match. LiveData observers are attached inside
 * executeBindings through updateLiveDataRegistration, and onFieldChange maps their callbacks back
 * to bits 0x1 and 0x2.
 */
package com.dradadex.projectx.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.BindAdapterKt;

/**
 * The view references handed to super and mViewModel live in ViewPaymentSelectBinding; this class
 * adds the root LinearLayout and the dirty-bit logic that decides which views to refresh.
 */
public class ViewPaymentSelectBindingImpl extends ViewPaymentSelectBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views picked out by id rather than by a bound expression: slot 7 holds cl_payment_method and
     * slot 8 iv_right_arrow, and neither receives a value in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_payment_method, 7);
        sViewsWithIds.put(R.id.iv_right_arrow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPaymentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slot 0 is the root LinearLayout, slots 1 to 6 are the
        // views with bound values, and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPaymentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivCreditCard.setTag(null);
        this.ivPaymentMethod.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeeOrTag.setTag(null);
        this.tvOptionNotice.setTag(null);
        this.tvPaymentMethodName.setTag(null);
        this.tvSubtitle.setTag(null);
        // Links the root view back to this binding so a later lookup of the binding on the same
        // view can find it.
        setRootTag(root);
        // Schedules the first full pass; until it runs the views show only their layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by 0x8, and that bit alone
        // passes both masks 0xd and 0xe in executeBindings, refreshing every bound view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 falls under both masks 0xd and 0xe, so a new view model rereads both LiveData
        // values and re-registers both observers, dropping them when ViewModel is null.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentMethodDataBindModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelectPaymentMethod((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodDataBindModel(androidx.lifecycle.MutableLiveData ViewModelPaymentMethodDataBindModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPaymentMethod(androidx.lifecycle.MutableLiveData ViewModelSelectPaymentMethod, int fieldId) {
        // Bit 0x2 is read only by the 0xe mask, so a new selection alone updates just the fee/tag
        // padding.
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
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentMethodName = null;
        boolean viewModelPaymentMethodNameEmpty = false;
        java.lang.String tvPaymentMethodNameText = null;
        SpannableString viewModelFeeOrTagText = null;
        java.lang.String viewModelCreditCardIcon = null;
        int viewModelCreditCardIconVisibility = 0;
        java.lang.String viewModelPaymentMethodIcon = null;
        int viewModelPaymentMethodIconVisibility = 0;
        java.lang.String viewModelOptionNoticeText = null;
        int viewModelOptionNoticeVisibility = 0;
        SpannableString viewModelSubTitle = null;
        int tvFeeOrTagPaddingHorizontal = 0;

        // 0xf covers all four input bits; 0xd is details LiveData, view model or invalidateAll,
        // and 0xe is selection LiveData, view model or invalidateAll.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData viewModelPaymentMethodDataBindModel = null;
                com.dradadex.projectx.checkout.PaymentMethodDataBindData viewModelPaymentMethodDataBindModelValue = null;

                if (viewModel != null) {
                    // read viewModel.paymentMethodDataBindModel
                    viewModelPaymentMethodDataBindModel = viewModel.getPaymentMethodDataBindModel();
                }
                // Points slot 0 at the current LiveData, replacing any earlier one; with no view
                // model it passes null and the slot is left unobserved.
                updateLiveDataRegistration(0, viewModelPaymentMethodDataBindModel);


                if (viewModelPaymentMethodDataBindModel != null) {
                    // read viewModel.paymentMethodDataBindModel.getValue()
                    viewModelPaymentMethodDataBindModelValue = (com.dradadex.projectx.checkout.PaymentMethodDataBindData) viewModelPaymentMethodDataBindModel.getValue();
                }


                // With no view model, no LiveData or a null value, every field stays null, so the
                // empty checks below hold and the views are hidden or cleared.
                if (viewModelPaymentMethodDataBindModelValue != null) {
                    // read viewModel.paymentMethodDataBindModel.value.creditCardIcon
                    viewModelCreditCardIcon = viewModelPaymentMethodDataBindModelValue.getCreditCardIcon();
                    // read viewModel.paymentMethodDataBindModel.value.name
                    viewModelPaymentMethodName = viewModelPaymentMethodDataBindModelValue.getName();
                    // read viewModel.paymentMethodDataBindModel.value.feeNoticeOrTag
                    viewModelFeeOrTagText = viewModelPaymentMethodDataBindModelValue.getFeeNoticeOrTag();
                    // read viewModel.paymentMethodDataBindModel.value.icon
                    viewModelPaymentMethodIcon = viewModelPaymentMethodDataBindModelValue.getIcon();
                    // read viewModel.paymentMethodDataBindModel.value.subTitle
                    viewModelSubTitle = viewModelPaymentMethodDataBindModelValue.getSubTitle();
                    // read viewModel.paymentMethodDataBindModel.value.relatedNotice
                    viewModelOptionNoticeText = viewModelPaymentMethodDataBindModelValue.getRelatedNotice();
                }


                // read creditCardIcon == null || creditCardIcon.isEmpty()
                boolean viewModelPaymentMethodCreditCardIconEmpty = viewModelCreditCardIcon == null || viewModelCreditCardIcon.isEmpty();
                // read name == null || name.isEmpty()
                viewModelPaymentMethodNameEmpty = viewModelPaymentMethodName == null || viewModelPaymentMethodName.isEmpty();
                // read icon == null || icon.isEmpty()
                boolean viewModelPaymentMethodIconEmpty = viewModelPaymentMethodIcon == null || viewModelPaymentMethodIcon.isEmpty();
                // read relatedNotice == null || relatedNotice.isEmpty()
                boolean viewModelPaymentMethodRelatedNoticeEmpty = viewModelOptionNoticeText == null || viewModelOptionNoticeText.isEmpty();

                // Records in the local copy which branch each empty test took, as the flag mapping
                // lists; the steps that follow test only the low four bits.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPaymentMethodCreditCardIconEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPaymentMethodNameEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPaymentMethodIconEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPaymentMethodRelatedNoticeEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Null or empty gives GONE and any other string VISIBLE; for example relatedNotice
                // "" hides tvOptionNotice while a non-empty notice shows it.
                viewModelCreditCardIconVisibility = viewModelPaymentMethodCreditCardIconEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelPaymentMethodIconVisibility = viewModelPaymentMethodIconEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelOptionNoticeVisibility = viewModelPaymentMethodRelatedNoticeEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Example: a new selection alone sets 0x2, which passes 0xe but not 0xd, so only this
            // block and the padding call run.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData viewModelSelectPaymentMethod = null;
                com.dradadex.projectx.model.PaymentMethod viewModelSelectPaymentMethodValue = null;
                java.lang.String viewModelSelectPaymentMethodValueMethod = null;
                boolean viewModelSelectPaymentMethodValueEqualsCreditcardRedPx = false;

                if (viewModel != null) {
                    // read viewModel.selectPaymentMethod
                    viewModelSelectPaymentMethod = viewModel.getSelectPaymentMethod();
                }
                updateLiveDataRegistration(1, viewModelSelectPaymentMethod);


                if (viewModelSelectPaymentMethod != null) {
                    // read viewModel.selectPaymentMethod.getValue()
                    viewModelSelectPaymentMethodValue = (com.dradadex.projectx.model.PaymentMethod) viewModelSelectPaymentMethod.getValue();
                }


                if (viewModelSelectPaymentMethodValue != null) {
                    // read viewModel.selectPaymentMethod.value.method
                    viewModelSelectPaymentMethodValueMethod = viewModelSelectPaymentMethodValue.getMethod();
                    // the selected payment method's method is compared with the string
                    viewModelSelectPaymentMethodValueEqualsCreditcardRedPx = tvFeeOrTag.getResources().getString(R.string.creditcard_red_px).equals(viewModelSelectPaymentMethodValueMethod);
                }

                // A method counts as credit card when it equals the creditcard_red_px or the
                // creditcard_installment_px string; a null selection leaves the method null and
                // gives false, and both comparisons tolerate a null method.
                boolean viewModelSelectPaymentMethodIsCreditCard = viewModelSelectPaymentMethodValueEqualsCreditcardRedPx
                                            || (viewModelSelectPaymentMethodValueMethod != null
                                                && viewModelSelectPaymentMethodValueMethod.equals(tvFeeOrTag.getResources().getString(R.string.creditcard_installment_px)));
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectPaymentMethodIsCreditCard) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // Credit-card methods get a horizontal padding of 10 on the fee/tag text, all
                // others 0.
                tvFeeOrTagPaddingHorizontal = ((viewModelSelectPaymentMethodIsCreditCard) ? (10) : (0));
            }
        }

        // Uses the same 0xd mask as the block that computed viewModelPaymentMethodNameEmpty, so
        // that flag is current here; a null name is treated like an empty one, while a name such
        // as "Cash" is shown unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            // an empty name falls back to the "select payment" title
            tvPaymentMethodNameText = viewModelPaymentMethodNameEmpty ? tvPaymentMethodName.getResources().getString(R.string.select_payment_title) : viewModelPaymentMethodName;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The icon path goes to BindAdapterKt.setPath even when null; in that case the next
            // line sets the view to GONE.
            BindAdapterKt.setPath(this.ivCreditCard, viewModelCreditCardIcon);
            this.ivCreditCard.setVisibility(viewModelCreditCardIconVisibility);
            BindAdapterKt.setPath(this.ivPaymentMethod, viewModelPaymentMethodIcon);
            this.ivPaymentMethod.setVisibility(viewModelPaymentMethodIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeOrTag, viewModelFeeOrTagText);
            this.tvOptionNotice.setVisibility(viewModelOptionNoticeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionNotice, viewModelOptionNoticeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodName, tvPaymentMethodNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubTitle);
        }
        // Padding is reapplied only for selection, view model or full-refresh changes, not when
        // just the details LiveData emits.
        if ((dirtyFlags & 0xeL) != 0) {
            BindAdapterKt.setPaddingHorizontal(this.tvFeeOrTag, tvFeeOrTagPaddingHorizontal);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentMethodDataBindModel
        flag 1 (0x2L): viewModel.selectPaymentMethod
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): creditCardIcon not empty
        flag 5 (0x20L): creditCardIcon empty
        flag 6 (0x40L): name not empty
        flag 7 (0x80L): name empty
        flag 8 (0x100L): relatedNotice not empty
        flag 9 (0x200L): relatedNotice empty
        flag 10 (0x400L): icon not empty
        flag 11 (0x800L): icon empty
        flag 12 (0x1000L): selected payment method is not a credit card method
        flag 13 (0x2000L): selected payment method is a credit card method
    flag mapping end*/
}
