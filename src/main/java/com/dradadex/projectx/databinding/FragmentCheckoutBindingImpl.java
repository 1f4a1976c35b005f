/*
 * Binds the checkout screen layout to a CheckOutViewModel and a ProjectXInitializedManager, and
 * passes both on to fifteen included section bindings. The two setters, and the change callbacks
 * from LiveData and child bindings, only set bits in the single mDirtyFlags word and ask for a
 * rebind. executeBindings later snapshots and clears that word, derives each value whose group of
 * bits is set, writes the results to views and child bindings, and finally runs the children's own
 * bindings. The manager's fromBuy123 flag picks icons, colours and whether the feedback section
 * shows. The view model supplies buyer and receiver details, checkout info, the alcohol check and
 * the total amount.
 */
package com.dradadex.projectx.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.checkout.UserInfoDataBindData;
import com.dradadex.projectx.model.Alcohol;
import com.dradadex.projectx.model.CheckoutInfo;
import com.dradadex.projectx.model.PriceDetail;
import com.dradadex.projectx.model.RealNameAuth;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Bits 0 to 19 of mDirtyFlags match the local field ids passed to onFieldChange. Bits 20 and 21
 * mark the manager and view-model setters, and bit 22 marks a full invalidation. Bits above 22 are
 * set only inside executeBindings, on its local copy, to record which branch a condition took.
 */
public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {

    /**
     * Describes the fifteen included layouts inside the view in slot 1, so mapBindings can create
     * their child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 35 is the number of view slots, indices 0 to 34, that mapBindings fills; the constructor
        // reads them by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The three arrays run in parallel: the n-th layout tag goes into slot 6+n and is inflated
        // from the n-th layout id. Slots 6 to 20 therefore hold child bindings, and slot 1 is
        // their parent.
        sIncludes.setIncludes(1
                , new String[]{"view_checkout_section_title", "view_checkout_payment", "view_checkout_section_title", "row_checkout_auto_register_checkbox", "view_checkout_section_title", "view_delivery_select", "view_checkout_section_title", "view_payment_select", "view_checkout_section_title", "view_select_buyer_info", "view_select_receive_info", "view_checkout_real_name_auth", "view_checkbox", "view_checkout_section_title", "view_receipt_info"}
                , new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20}
                , new int[]{R.layout.view_checkout_section_title, R.layout.view_checkout_payment, R.layout.view_checkout_section_title, R.layout.row_checkout_auto_register_checkbox, R.layout.view_checkout_section_title, R.layout.view_delivery_select, R.layout.view_checkout_section_title, R.layout.view_payment_select, R.layout.view_checkout_section_title, R.layout.view_select_buyer_info, R.layout.view_select_receive_info, R.layout.view_checkout_real_name_auth, R.layout.view_checkbox, R.layout.view_checkout_section_title, R.layout.view_receipt_info});
        // Maps plain view ids to slots 21 to 34, so views with no binding expression are still
        // exposed as fields. Slots 0 to 5 are found through tags on the views, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_checkout, 21);
        sViewsWithIds.put(R.id.recycler_view_item, 22);
        sViewsWithIds.put(R.id.cl_home_customized, 23);
        sViewsWithIds.put(R.id.rg_elevator, 24);
        sViewsWithIds.put(R.id.rb_no_elevator, 25);
        sViewsWithIds.put(R.id.rb_elevator, 26);
        sViewsWithIds.put(R.id.realNameHintText, 27);
        sViewsWithIds.put(R.id.ll_email, 28);
        sViewsWithIds.put(R.id.tv_email_title, 29);
        sViewsWithIds.put(R.id.et_email, 30);
        sViewsWithIds.put(R.id.receipt_select_layout, 31);
        sViewsWithIds.put(R.id.receipt_select_title, 32);
        sViewsWithIds.put(R.id.receipt_select_arrow, 33);
        sViewsWithIds.put(R.id.receipt_type_selector, 34);
    }

    /**
     * Root view from slot 0, kept so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1 container that holds all the included sections.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with the single
     * full-invalidation bit before any binding pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: maps the inflated tree into 35 slots and hands the array to the private
     * constructor.
     */
    public FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local field ids, matching cases 0 to 19 of onFieldChange. The
        // remaining arguments cast each slot to the field type the base class declares, so every
        // slot number here must agree with the two tables above.
        super(bindingComponent, root, 20
                , (ViewCheckboxBinding) bindings[18]
                , (RowCheckoutAutoRegisterCheckboxBinding) bindings[9]
                , (ConstraintLayout) bindings[23]
                , (AppCompatButton) bindings[5]
                , (AppCompatEditText) bindings[30]
                , (LinearLayoutCompat) bindings[28]
                , (AppCompatTextView) bindings[2]
                , (AppCompatRadioButton) bindings[26]
                , (AppCompatRadioButton) bindings[25]
                , (ViewCheckoutRealNameAuthBinding) bindings[17]
                , (TextView) bindings[27]
                , (ImageView) bindings[33]
                , (ConstraintLayout) bindings[31]
                , (TextView) bindings[32]
                , (AppCompatSpinner) bindings[34]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[22]
                , (RadioGroup) bindings[24]
                , (ScrollView) bindings[21]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[4]
                , (ViewSelectBuyerInfoBinding) bindings[15]
                , (ViewCheckoutPaymentBinding) bindings[7]
                , (ViewCheckoutSectionTitleBinding) bindings[10]
                , (ViewCheckoutSectionTitleBinding) bindings[8]
                , (ViewCheckoutSectionTitleBinding) bindings[6]
                , (ViewCheckoutSectionTitleBinding) bindings[12]
                , (ViewReceiptInfoBinding) bindings[20]
                , (ViewCheckoutSectionTitleBinding) bindings[19]
                , (ViewSelectReceiveInfoBinding) bindings[16]
                , (ViewCheckoutSectionTitleBinding) bindings[14]
                , (ViewDeliverySelectBinding) bindings[11]
                , (ViewPaymentSelectBinding) bindings[13]
        );
        // Attaching a child makes its rebind requests go through this binding, so one pass covers
        // parent and child.
        setContainedBinding(this.checkboxConfirmAdultSign);
        setContainedBinding(this.checkboxConfirmAutoRegister);
        // Clears the tags used to locate these views during mapBindings.
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceDetailNotice.setTag(null);
        setContainedBinding(this.realNameAuthSection);
        this.recyclerViewActivityFeedback.setTag(null);
        this.tvTotalTitle.setTag(null);
        setContainedBinding(this.viewBuyerInfo);
        setContainedBinding(this.viewCheckoutPayment);
        setContainedBinding(this.viewDeliverySection);
        setContainedBinding(this.viewFeedbackSection);
        setContainedBinding(this.viewPayDetailSection);
        setContainedBinding(this.viewPaymentSection);
        setContainedBinding(this.viewReceiptInfo);
        setContainedBinding(this.viewReceiptSection);
        setContainedBinding(this.viewReceiveInfo);
        setContainedBinding(this.viewReceiveSection);
        setContainedBinding(this.viewSelectDeliveryType);
        setContainedBinding(this.viewSelectPaymentType);
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view and child.
        invalidateAll();
    }

    /**
     * Schedules a full rebind of this binding and each child. Only bit 22 is stored; every mask
     * that selects a value group in executeBindings includes it, and the branch bits then follow
     * from the recomputed values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: earlier bits can be dropped because bit 22 already selects
            // every group they would.
            mDirtyFlags = 0x400000L;
        }
        viewPayDetailSection.invalidateAll();
        viewCheckoutPayment.invalidateAll();
        viewFeedbackSection.invalidateAll();
        checkboxConfirmAutoRegister.invalidateAll();
        viewDeliverySection.invalidateAll();
        viewSelectDeliveryType.invalidateAll();
        viewPaymentSection.invalidateAll();
        viewSelectPaymentType.invalidateAll();
        viewReceiveSection.invalidateAll();
        viewBuyerInfo.invalidateAll();
        viewReceiveInfo.invalidateAll();
        realNameAuthSection.invalidateAll();
        checkboxConfirmAdultSign.invalidateAll();
        viewReceiptSection.invalidateAll();
        viewReceiptInfo.invalidateAll();
        // Requests a binding pass; executeBindings later reads the bit set above.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own word or any child has work waiting. Children are
     * checked in the same fixed order that invalidateAll uses.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the word read; children are asked outside it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPayDetailSection.hasPendingBindings()) {
            return true;
        }
        if (viewCheckoutPayment.hasPendingBindings()) {
            return true;
        }
        if (viewFeedbackSection.hasPendingBindings()) {
            return true;
        }
        if (checkboxConfirmAutoRegister.hasPendingBindings()) {
            return true;
        }
        if (viewDeliverySection.hasPendingBindings()) {
            return true;
        }
        if (viewSelectDeliveryType.hasPendingBindings()) {
            return true;
        }
        if (viewPaymentSection.hasPendingBindings()) {
            return true;
        }
        if (viewSelectPaymentType.hasPendingBindings()) {
            return true;
        }
        if (viewReceiveSection.hasPendingBindings()) {
            return true;
        }
        if (viewBuyerInfo.hasPendingBindings()) {
            return true;
        }
        if (viewReceiveInfo.hasPendingBindings()) {
            return true;
        }
        if (realNameAuthSection.hasPendingBindings()) {
            return true;
        }
        if (checkboxConfirmAdultSign.hasPendingBindings()) {
            return true;
        }
        if (viewReceiptSection.hasPendingBindings()) {
            return true;
        }
        if (viewReceiptInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters. A value of the wrong type fails the cast
     * with ClassCastException, and false tells the caller this layout has no variable with that
     * id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to every child, so their LiveData observation follows the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewPayDetailSection.setLifecycleOwner(lifecycleOwner);
        this.viewCheckoutPayment.setLifecycleOwner(lifecycleOwner);
        this.viewFeedbackSection.setLifecycleOwner(lifecycleOwner);
        this.checkboxConfirmAutoRegister.setLifecycleOwner(lifecycleOwner);
        this.viewDeliverySection.setLifecycleOwner(lifecycleOwner);
        this.viewSelectDeliveryType.setLifecycleOwner(lifecycleOwner);
        this.viewPaymentSection.setLifecycleOwner(lifecycleOwner);
        this.viewSelectPaymentType.setLifecycleOwner(lifecycleOwner);
        this.viewReceiveSection.setLifecycleOwner(lifecycleOwner);
        this.viewBuyerInfo.setLifecycleOwner(lifecycleOwner);
        this.viewReceiveInfo.setLifecycleOwner(lifecycleOwner);
        this.realNameAuthSection.setLifecycleOwner(lifecycleOwner);
        this.checkboxConfirmAdultSign.setLifecycleOwner(lifecycleOwner);
        this.viewReceiptSection.setLifecycleOwner(lifecycleOwner);
        this.viewReceiptInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered source reports a change. localFieldId is the slot it was registered
     * under, and the matching handler sets bit 1 << localFieldId. Any id outside 0 to 19 returns
     * false, meaning nothing to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewReceiveSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 1:
                return onChangeViewSelectDeliveryType((ViewDeliverySelectBinding) object, fieldId);
            case 2:
                return onChangeViewPayDetailSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 3:
                return onChangeViewModelReceivePersonalInfo((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewReceiveInfo((ViewSelectReceiveInfoBinding) object, fieldId);
            case 5:
                return onChangeViewModelHasAlcoholVerify((MutableLiveData) object, fieldId);
            case 6:
                return onChangeCheckboxConfirmAdultSign((ViewCheckboxBinding) object, fieldId);
            case 7:
                return onChangeViewSelectPaymentType((ViewPaymentSelectBinding) object, fieldId);
            case 8:
                return onChangeViewModelTotalAmount((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelCheckoutInfo((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewBuyerInfo((ViewSelectBuyerInfoBinding) object, fieldId);
            case 11:
                return onChangeViewReceiptInfo((ViewReceiptInfoBinding) object, fieldId);
            case 12:
                return onChangeViewModelBuyerPersonalInfo((MutableLiveData) object, fieldId);
            case 13:
                return onChangeCheckboxConfirmAutoRegister((RowCheckoutAutoRegisterCheckboxBinding) object, fieldId);
            case 14:
                return onChangeViewPaymentSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 15:
                return onChangeViewDeliverySection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 16:
                return onChangeViewCheckoutPayment((ViewCheckoutPaymentBinding) object, fieldId);
            case 17:
                return onChangeViewFeedbackSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 18:
                return onChangeViewReceiptSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 19:
                return onChangeRealNameAuthSection((ViewCheckoutRealNameAuthBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Like every onChange handler here, this reacts only to BR._all: it sets the source's bit and
     * returns true so a rebind follows, and any narrower field id returns false. Child-binding
     * bits such as bit 2 are in no mask executeBindings tests. They only make hasPendingBindings
     * report true, and the child is refreshed by its own pass at the end.
     */
    private boolean onChangeViewPayDetailSection(ViewCheckoutSectionTitleBinding ViewPayDetailSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 selects the receiver group, masks 0x600008 and 0x700008, in executeBindings.
     */
    private boolean onChangeViewModelReceivePersonalInfo(MutableLiveData ViewModelReceivePersonalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewReceiveInfo(ViewSelectReceiveInfoBinding ViewReceiveInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 appears only in mask 0x600220, so an alcohol-check change rebuilds the pay button
     * label and nothing else.
     */
    private boolean onChangeViewModelHasAlcoholVerify(MutableLiveData ViewModelHasAlcoholVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckboxConfirmAdultSign(ViewCheckboxBinding CheckboxConfirmAdultSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewSelectPaymentType(ViewPaymentSelectBinding ViewSelectPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 appears only in mask 0x600300, so only the total title is rebuilt.
     */
    private boolean onChangeViewModelTotalAmount(MutableLiveData ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 is in masks 0x600220, 0x600200 and 0x600300. A checkout-info change therefore
     * refreshes the pay label, the price notice, real-name visibility and the total title.
     */
    private boolean onChangeViewModelCheckoutInfo(MutableLiveData ViewModelCheckoutInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewBuyerInfo(ViewSelectBuyerInfoBinding ViewBuyerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewReceiptInfo(ViewReceiptInfoBinding ViewReceiptInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 selects the buyer group, mask 0x601000.
     */
    private boolean onChangeViewModelBuyerPersonalInfo(MutableLiveData ViewModelBuyerPersonalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckboxConfirmAutoRegister(RowCheckoutAutoRegisterCheckboxBinding CheckboxConfirmAutoRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewPaymentSection(ViewCheckoutSectionTitleBinding ViewPaymentSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDeliverySection(ViewCheckoutSectionTitleBinding ViewDeliverySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewCheckoutPayment(ViewCheckoutPaymentBinding ViewCheckoutPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewFeedbackSection(ViewCheckoutSectionTitleBinding ViewFeedbackSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewReceiptSection(ViewCheckoutSectionTitleBinding ViewReceiptSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRealNameAuthSection(ViewCheckoutRealNameAuthBinding RealNameAuthSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The handlers are not listed in bit order; each one's bit is 1 << its case number, here 1.
     */
    private boolean onChangeViewSelectDeliveryType(ViewDeliverySelectBinding ViewSelectDeliveryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Case 0, bit 0.
     */
    private boolean onChangeViewReceiveSection(ViewCheckoutSectionTitleBinding ViewReceiveSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the manager, sets bit 20 (part of the theme mask 0x500000) and requests a pass.
     * notifyPropertyChanged lets observers of this binding learn of the new value.
     */
    @Override
    public void setProjectXInitializedManager(ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    /**
     * Works like the manager setter, but with bit 21. That bit is in every view-model group mask,
     * so a new view model re-reads all its LiveData and moves the observer registrations to the
     * new instances.
     */
    @Override
    public void setViewModel(CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs one pass. Values are derived first, in groups chosen by masks on the snapshot, and
     * branch bits are added to the local copy along the way. The writes come last, each gated by
     * the mask that computed its value. Example: after setViewModel alone the snapshot is
     * 0x200000; 0x200000 & 0x500000 is 0, so the theme values keep their defaults and the theme
     * writes are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        CheckOutViewModel viewModel = mViewModel;
        // Nonzero when the manager changed or everything was invalidated.
        long themeDirty = dirtyFlags & 0x500000L;
        int priceDetailNoticeVisibility = 0;
        Drawable orderPersonIcon;
        int feedbackVisibility;
        boolean fromBuy123;
        if (themeDirty != 0L) {
            // A missing manager counts as not fromBuy123, which gives the non-Buy123 icons and a
            // hidden feedback section.
            if (projectXInitializedManager != null) {
                fromBuy123 = projectXInitializedManager.isFromBuy123();
            } else {
                fromBuy123 = false;
            }
            if (themeDirty != 0L) {
                if (fromBuy123) {
                    dirtyFlags |= 0x4040000000L;
                } else {
                    dirtyFlags |= 0x2020000000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (fromBuy123) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            // Chooses the buyer row icon for the theme; it is applied to viewBuyerInfo only in the
            // theme write step.
            orderPersonIcon = fromBuy123 ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_order_person)
                    : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_order_person_pcone);
            // true shows the feedback list and its section title; false removes both from the
            // layout with GONE.
            if (fromBuy123) {
                feedbackVisibility = View.VISIBLE;
            } else {
                feedbackVisibility = View.GONE;
            }
        } else {
            // These defaults for feedbackVisibility and orderPersonIcon are never written, because
            // the theme writes use the same 0x500000 test.
            feedbackVisibility = 0;
            fromBuy123 = false;
            orderPersonIcon = null;
        }
        boolean buyerAddressEmpty;
        boolean buyerNameEmpty;
        String buyerPhone;
        CheckoutInfo checkoutInfoValue;
        String confirmButtonText;
        String notice;
        PriceDetail priceDetail;
        int receiveIconNull;
        int realNameAuthVisibility;
        boolean receiveNameEmpty;
        boolean receiveAddressEmpty;
        boolean showBuyerPhone;
        int totalAmountNull;
        int noticeNull;
        LiveData checkoutInfo;
        String receiveAddress;
        String totalAmountValue;
        Drawable receiveIcon;
        String buyerAddress;
        String buyerName;
        boolean showReceivePhone;
        String receivePhone;
        String receiveName;
        // 0x701328 is the union of every view-model-driven group. If none is dirty, all derived
        // values take the defaults in the else branch and none of their writes runs.
        if ((dirtyFlags & 0x701328L) != 0L) {
            // The receiver group also includes the manager bit, because the fallback receiver icon
            // depends on the theme.
            if ((dirtyFlags & 0x700008L) != 0L) {
                LiveData receivePersonalInfo;
                if (viewModel != null) {
                    receivePersonalInfo = viewModel.getReceivePersonalInfo();
                } else {
                    receivePersonalInfo = null;
                }
                // Registers the observer in slot 3, or moves it, so later value changes call
                // onChangeViewModelReceivePersonalInfo; a null LiveData removes the old
                // registration.
                updateLiveDataRegistration(3, receivePersonalInfo);
                UserInfoDataBindData receiveInfo;
                if (receivePersonalInfo != null) {
                    receiveInfo = (UserInfoDataBindData) receivePersonalInfo.getValue();
                } else {
                    receiveInfo = null;
                }
                // Text fields are recomputed only when the receiver data, the view model or
                // everything changed, not for a manager-only change.
                long receiveInfoDirty = dirtyFlags & 0x600008L;
                if (receiveInfoDirty != 0L) {
                    if (receiveInfo != null) {
                        receiveAddress = receiveInfo.getFullAddress();
                        receivePhone = receiveInfo.getPhone();
                        receiveName = receiveInfo.getName();
                    } else {
                        receiveAddress = null;
                        receivePhone = null;
                        receiveName = null;
                    }
                    // A value counts as empty when it is null or has length zero; whitespace-only
                    // text is not empty. Example: the name "" gives receiveNameEmpty true and is
                    // later replaced by the default_receive_name string.
                    boolean addressBlank = receiveAddress != null ? receiveAddress.isEmpty() : false;
                    boolean addressNull = receiveAddress == null;
                    boolean phoneNull = receivePhone == null;
                    boolean nameNull = receiveName == null;
                    boolean phoneBlank = receivePhone != null ? receivePhone.isEmpty() : false;
                    boolean nameBlank = receiveName != null ? receiveName.isEmpty() : false;
                    receiveAddressEmpty = addressNull | addressBlank;
                    boolean receivePhoneEmpty = phoneNull | phoneBlank;
                    receiveNameEmpty = nameNull | nameBlank;
                    // Records each outcome as a branch bit in the local copy of the flags.
                    if (receiveInfoDirty != 0L) {
                        dirtyFlags |= receiveAddressEmpty ? 16777216L : 8388608L;
                    }
                    if ((dirtyFlags & 0x600008L) != 0L) {
                        dirtyFlags |= receivePhoneEmpty ? 4398046511104L : 2199023255552L;
                    }
                    if ((dirtyFlags & 0x600008L) != 0L) {
                        dirtyFlags |= receiveNameEmpty ? 70368744177664L : 35184372088832L;
                    }
                    // The phone row is shown only for a non-empty phone; an empty phone, unlike
                    // name and address, gets no default text.
                    showReceivePhone = !receivePhoneEmpty;
                } else {
                    showReceivePhone = false;
                    receiveAddressEmpty = false;
                    receiveNameEmpty = false;
                    receiveAddress = null;
                    receivePhone = null;
                    receiveName = null;
                }
                // The icon is read even for a manager-only change, because its null check decides
                // whether the themed fallback is built.
                if (receiveInfo != null) {
                    receiveIcon = receiveInfo.getIcon();
                } else {
                    receiveIcon = null;
                }
                if (receiveIcon == null) {
                    receiveIconNull = 1;
                } else {
                    receiveIconNull = 0;
                }
                // Bit 44 marks a null icon and later triggers the block that builds
                // receivePersonIcon.
                if ((dirtyFlags & 0x700008L) != 0L) {
                    if (receiveIconNull != 0) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            } else {
                // Receiver group clean: these defaults are not written, since the receiver writes
                // use masks this branch found clear.
                showReceivePhone = false;
                receiveAddressEmpty = false;
                receiveIconNull = 0;
                receiveNameEmpty = false;
                receiveIcon = null;
                receiveAddress = null;
                receivePhone = null;
                receiveName = null;
            }
            // Set by bit 5, bit 9 or a view-model change, because the pay label needs both the
            // verification flag and the checkout info.
            long checkoutDirty = dirtyFlags & 0x600220L;
            if (checkoutDirty != 0L) {
                LiveData hasAlcoholVerify;
                if (viewModel != null) {
                    hasAlcoholVerify = viewModel.getHasAlcoholVerify();
                    checkoutInfo = viewModel.getCheckoutInfo();
                } else {
                    hasAlcoholVerify = null;
                    checkoutInfo = null;
                }
                // Slots 5 and 9 keep change callbacks coming for the alcohol flag and the checkout
                // info.
                updateLiveDataRegistration(5, hasAlcoholVerify);
                updateLiveDataRegistration(9, checkoutInfo);
                Boolean hasAlcoholVerifyValue = hasAlcoholVerify != null ? (Boolean) hasAlcoholVerify.getValue() : null;
                if (checkoutInfo != null) {
                    checkoutInfoValue = (CheckoutInfo) checkoutInfo.getValue();
                } else {
                    checkoutInfoValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset flag counts as not
                // verified.
                boolean alcoholVerified = safeUnbox(hasAlcoholVerifyValue);
                Alcohol alcohol;
                if (checkoutInfoValue != null) {
                    alcohol = checkoutInfoValue.getAlcohol();
                } else {
                    alcohol = null;
                }
                String checkboxWording;
                if (alcohol != null) {
                    checkboxWording = alcohol.getCheckboxWording();
                } else {
                    checkboxWording = null;
                }
                // Paying is allowed once verified, or when there is no alcohol wording to confirm
                boolean canPay = alcoholVerified
                        | (checkboxWording == null | (checkboxWording != null ? checkboxWording.isEmpty() : false));
                if (checkoutDirty != 0L) {
                    dirtyFlags |= canPay ? 4294967296L : 2147483648L;
                }
                Resources resources;
                int confirmTextRes;
                // Example: an unverified state with a non-empty checkbox wording gives canPay
                // false and the checkout_phone_verify label. A verified state, or a null or empty
                // wording, gives checkout_pay.
                if (canPay) {
                    resources = confirmButton.getResources();
                    confirmTextRes = R.string.checkout_pay;
                } else {
                    resources = confirmButton.getResources();
                    confirmTextRes = R.string.checkout_phone_verify;
                }
                confirmButtonText = resources.getString(confirmTextRes);
                // Price notice and real-name data come only from checkout info, so an alcohol-only
                // change (bit 5) skips this part.
                long checkoutInfoDirty = dirtyFlags & 0x600200L;
                if (checkoutInfoDirty != 0L) {
                    RealNameAuth realNameAuth;
                    if (checkoutInfoValue != null) {
                        priceDetail = checkoutInfoValue.getPriceDetail();
                        realNameAuth = checkoutInfoValue.getRealNameAuth();
                    } else {
                        priceDetail = null;
                        realNameAuth = null;
                    }
                    if (priceDetail != null) {
                        notice = priceDetail.getNotice();
                    } else {
                        notice = null;
                    }
                    int realNameAuthNull;
                    if (realNameAuth == null) {
                        realNameAuthNull = 1;
                    } else {
                        realNameAuthNull = 0;
                    }
                    if (checkoutInfoDirty != 0L) {
                        dirtyFlags |= realNameAuthNull != 0 ? 268435456L : 134217728L;
                    }
                    if (notice == null) {
                        noticeNull = 1;
                    } else {
                        noticeNull = 0;
                    }
                    // No real-name data hides the whole real-name section.
                    if (realNameAuthNull != 0) {
                        realNameAuthVisibility = View.GONE;
                    } else {
                        realNameAuthVisibility = View.VISIBLE;
                    }
                    // Bit 25 marks a non-null notice; only then is its length checked further
                    // down.
                    if ((dirtyFlags & 0x600200L) != 0L) {
                        if (noticeNull != 0) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                } else {
                    // Defaults for an alcohol-only change. The notice and real-name writes are
                    // skipped then, because bit 5 is not in 0x600200.
                    noticeNull = 0;
                    realNameAuthVisibility = 0;
                    priceDetail = null;
                    notice = null;
                }
            } else {
                // Neither alcohol, checkout info nor view model changed, so the label and notice
                // writes are skipped by the same masks.
                noticeNull = 0;
                realNameAuthVisibility = 0;
                confirmButtonText = null;
                checkoutInfo = null;
                checkoutInfoValue = null;
                priceDetail = null;
                notice = null;
            }
            // Total amount group: set by the total amount itself, by checkout info (needed for the
            // fallback price) or by a view-model change.
            long totalAmountDirty = dirtyFlags & 0x600300L;
            if (totalAmountDirty != 0L) {
                LiveData totalAmount;
                if (viewModel != null) {
                    totalAmount = viewModel.getTotalAmount();
                } else {
                    totalAmount = null;
                }
                // Slot 8 keeps total-amount changes arriving as bit 8.
                updateLiveDataRegistration(8, totalAmount);
                if (totalAmount != null) {
                    totalAmountValue = (String) totalAmount.getValue();
                } else {
                    totalAmountValue = null;
                }
                if (totalAmountValue == null) {
                    totalAmountNull = 1;
                } else {
                    totalAmountNull = 0;
                }
                // Bit 50 marks a null total and tells the fallback step below to fetch the final
                // price.
                if (totalAmountDirty != 0L) {
                    if (totalAmountNull != 0) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                totalAmountNull = 0;
                totalAmountValue = null;
            }
            // Buyer group: follows the receiver pattern but has no icon.
            long buyerDirty = dirtyFlags & 0x601000L;
            if (buyerDirty != 0L) {
                LiveData buyerPersonalInfo;
                if (viewModel != null) {
                    buyerPersonalInfo = viewModel.getBuyerPersonalInfo();
                } else {
                    buyerPersonalInfo = null;
                }
                // Slot 12 keeps buyer changes arriving as bit 12.
                updateLiveDataRegistration(12, buyerPersonalInfo);
                UserInfoDataBindData buyerInfo;
                if (buyerPersonalInfo != null) {
                    buyerInfo = (UserInfoDataBindData) buyerPersonalInfo.getValue();
                } else {
                    buyerInfo = null;
                }
                if (buyerInfo != null) {
                    buyerAddress = buyerInfo.getFullAddress();
                    buyerName = buyerInfo.getName();
                    buyerPhone = buyerInfo.getPhone();
                } else {
                    buyerPhone = null;
                    buyerAddress = null;
                    buyerName = null;
                }
                // Empty means null or length zero. An empty buyer name falls back to
                // default_order_name, not to the receiver default.
                boolean addressBlank = buyerAddress != null ? buyerAddress.isEmpty() : false;
                boolean addressNull = buyerAddress == null;
                boolean nameNull = buyerName == null;
                boolean phoneNull = buyerPhone == null;
                boolean nameBlank = buyerName != null ? buyerName.isEmpty() : false;
                boolean phoneBlank = buyerPhone != null ? buyerPhone.isEmpty() : false;
                buyerAddressEmpty = addressNull | addressBlank;
                buyerNameEmpty = nameNull | nameBlank;
                boolean buyerPhoneEmpty = phoneNull | phoneBlank;
                if (buyerDirty != 0L) {
                    dirtyFlags |= buyerAddressEmpty ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x601000L) != 0L) {
                    dirtyFlags |= buyerNameEmpty ? 1099511627776L : 549755813888L;
                }
                // Same branch-bit recording as the two tests above, written as a single
                // conditional.
                dirtyFlags = (dirtyFlags & 0x601000L) != 0L
                        ? dirtyFlags | (buyerPhoneEmpty ? 4503599627370496L : 2251799813685248L) : dirtyFlags;
                // An empty buyer phone hides the phone row and is passed on unchanged.
                showBuyerPhone = !buyerPhoneEmpty;
            } else {
                buyerAddressEmpty = false;
                buyerNameEmpty = false;
                buyerPhone = null;
                buyerName = null;
                showBuyerPhone = false;
                buyerAddress = null;
            }
        } else {
            // None of these bits are set, so none of the writes below runs either; only the child
            // passes at the end do any work.
            realNameAuthVisibility = 0;
            showReceivePhone = false;
            noticeNull = 0;
            receiveAddressEmpty = false;
            receiveIconNull = 0;
            receiveNameEmpty = false;
            showBuyerPhone = false;
            totalAmountNull = 0;
            buyerAddressEmpty = false;
            buyerNameEmpty = false;
            receivePhone = null;
            buyerPhone = null;
            notice = null;
            buyerName = null;
            totalAmountValue = null;
            receiveIcon = null;
            receiveAddress = null;
            confirmButtonText = null;
            checkoutInfo = null;
            checkoutInfoValue = null;
            priceDetail = null;
            receiveName = null;
            buyerAddress = null;
        }
        // Defaults replace empty receiver text only here, after the emptiness tests, so the empty
        // flags and showReceivePhone still reflect the raw data.
        if ((dirtyFlags & 0x600008L) != 0L) {
            if (receiveAddressEmpty) {
                receiveAddress = getRoot().getResources().getString(R.string.default_address);
            }
            if (receiveNameEmpty) {
                receiveName = getRoot().getResources().getString(R.string.default_receive_name);
            }
        } else {
            receiveName = null;
            receiveAddress = null;
        }
        // Without a total amount, fall back to the final price of the checkout info
        String finalPrice;
        // The checkout info is fetched again because its group may have been skipped above, for
        // example when only the total amount changed. Registering the same LiveData in slot 9
        // again leaves its observer in place.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (viewModel != null) {
                checkoutInfo = viewModel.getCheckoutInfo();
            }
            updateLiveDataRegistration(9, checkoutInfo);
            if (checkoutInfo != null) {
                checkoutInfoValue = (CheckoutInfo) checkoutInfo.getValue();
            }
            if (checkoutInfoValue != null) {
                priceDetail = checkoutInfoValue.getPriceDetail();
            }
            if (priceDetail != null) {
                finalPrice = priceDetail.getFinal();
            } else {
                finalPrice = null;
            }
        } else {
            finalPrice = null;
        }
        boolean noticeEmpty;
        // Length is checked only for a non-null notice; a null notice is treated as empty a few
        // steps later.
        if ((dirtyFlags & 0x2000000L) != 0L && notice != null) {
            noticeEmpty = notice.isEmpty();
        } else {
            noticeEmpty = false;
        }
        // Same default substitution for the buyer, using the order-name default.
        if ((dirtyFlags & 0x601000L) != 0L) {
            if (buyerAddressEmpty) {
                buyerAddress = getRoot().getResources().getString(R.string.default_address);
            }
            if (buyerNameEmpty) {
                buyerName = getRoot().getResources().getString(R.string.default_order_name);
            }
        } else {
            buyerAddress = null;
            buyerName = null;
        }
        Drawable receivePersonIcon;
        // Builds the themed fallback receiver icon only when bit 44 says the data icon is null.
        // fromBuy123 is read again because the theme block above runs only for theme changes.
        // Without a manager it stays false and ic_receive_person_pcone is used.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            if (projectXInitializedManager != null) {
                fromBuy123 = projectXInitializedManager.isFromBuy123();
            }
            if ((dirtyFlags & 0x500000L) != 0L) {
                if (fromBuy123) {
                    dirtyFlags |= 0x4040000000L;
                } else {
                    dirtyFlags |= 0x2020000000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (fromBuy123) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            Context context;
            int receivePersonRes;
            if (fromBuy123) {
                context = getRoot().getContext();
                receivePersonRes = R.drawable.ic_receive_person;
            } else {
                context = getRoot().getContext();
                receivePersonRes = R.drawable.ic_receive_person_pcone;
            }
            receivePersonIcon = AppCompatResources.getDrawable(context, receivePersonRes);
        } else {
            receivePersonIcon = null;
        }
        // The notice stays VISIBLE (0) unless it is null or empty. Example: null or "" gives GONE,
        // and any other text shows it.
        long noticeDirty = dirtyFlags & 0x600200L;
        if (noticeDirty != 0L) {
            if (noticeNull != 0) {
                noticeEmpty = true;
            }
            if (noticeDirty != 0L) {
                dirtyFlags |= noticeEmpty ? 68719476736L : 34359738368L;
            }
            if (noticeEmpty) {
                priceDetailNoticeVisibility = View.GONE;
            }
        }
        long receiveIconDirty = dirtyFlags & 0x700008L;
        // Uses the data icon when present, otherwise the themed fallback. It is null when the
        // receiver group is clean, and in that case the icon is not written.
        Drawable receiveIconDrawable = receiveIconDirty != 0L ? receiveIconNull == 0 ? receiveIcon : receivePersonIcon : null;
        long totalTitleDirty = dirtyFlags & 0x600300L;
        String totalTitleText;
        if (totalTitleDirty != 0L) {
            // Example: a null total amount puts the checkout info's final price into the
            // total_price format, while a non-null total is used as is.
            String totalPrice = totalAmountNull != 0 ? finalPrice : totalAmountValue;
            totalTitleText = String.format(tvTotalTitle.getResources().getString(R.string.total_price), totalPrice);
        } else {
            totalTitleText = null;
        }
        // Passes the view model to nine child bindings on a view-model change or invalidation; the
        // section-title children do not take it.
        if ((dirtyFlags & 0x600000L) != 0L) {
            checkboxConfirmAdultSign.setViewmodel(viewModel);
            checkboxConfirmAutoRegister.setViewmodel(viewModel);
            realNameAuthSection.setViewmodel(viewModel);
            viewBuyerInfo.setViewmodel(viewModel);
            viewCheckoutPayment.setViewModel(viewModel);
            viewReceiptInfo.setViewModel(viewModel);
            viewReceiveInfo.setViewmodel(viewModel);
            viewSelectDeliveryType.setViewModel(viewModel);
            viewSelectPaymentType.setViewModel(viewModel);
        }
        // Theme writes: button background, total title colour, feedback list and section
        // visibility, the payment view's theme, and the buyer row's manager and icon.
        if ((dirtyFlags & 0x500000L) != 0L) {
            BindAdapterKt.setBtnThemeBackground(confirmButton, fromBuy123);
            recyclerViewActivityFeedback.setVisibility(feedbackVisibility);
            BindAdapterKt.setThemeTextColor(tvTotalTitle, fromBuy123);
            viewBuyerInfo.setProjectXInitializedManager(projectXInitializedManager);
            viewBuyerInfo.setReceiveIcon(orderPersonIcon);
            viewCheckoutPayment.setThemeTextColor(fromBuy123);
            viewCheckoutPayment.setIsFromBuy123(fromBuy123);
            viewFeedbackSection.getRoot().setVisibility(feedbackVisibility);
        }
        // Button label, rebuilt whenever the alcohol flag, checkout info or view model changed.
        if ((dirtyFlags & 0x600220L) != 0L) {
            TextViewBindingAdapter.setText(confirmButton, confirmButtonText);
        }
        // Notice text and visibility and the real-name section's visibility all come from checkout
        // info.
        if ((dirtyFlags & 0x600200L) != 0L) {
            TextViewBindingAdapter.setText(priceDetailNotice, notice);
            priceDetailNotice.setVisibility(priceDetailNoticeVisibility);
            realNameAuthSection.getRoot().setVisibility(realNameAuthVisibility);
        }
        // Static section titles and icons, set only on a full invalidation, since only
        // invalidateAll sets bit 22.
        if ((dirtyFlags & 0x400000L) != 0L) {
            realNameAuthSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_real_name_auth_title_icon));
            realNameAuthSection.setSectionText(getRoot().getResources()
                    .getString(R.string.real_name_auth_section_title));
            viewBuyerInfo.setReceiveTitle(getRoot().getResources().getString(R.string.order_title));
            viewDeliverySection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_delivery));
            viewDeliverySection.setSectionText(getRoot().getResources().getString(R.string.delivery_section_title));
            viewFeedbackSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_checkout_feedback));
            viewFeedbackSection.setSectionText(getRoot().getResources().getString(R.string.pay_feedback_section_title));
            viewPayDetailSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_checkout_paydetail));
            viewPayDetailSection.setSectionText(getRoot().getResources().getString(R.string.pay_detail_section_title));
            viewPaymentSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_px));
            viewPaymentSection.setSectionText(getRoot().getResources().getString(R.string.payment_section_title));
            viewReceiptSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_receipt));
            viewReceiptSection.setSectionText(getRoot().getResources().getString(R.string.receipt_section_title));
            viewReceiveInfo.setReceiveTitle(getRoot().getResources().getString(R.string.receive_title));
            viewReceiveSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_receive));
            viewReceiveSection.setSectionText(getRoot().getResources().getString(R.string.receive_section_title));
        }
        if (totalTitleDirty != 0L) {
            TextViewBindingAdapter.setText(tvTotalTitle, totalTitleText);
        }
        // Buyer text, already replaced with defaults where empty, plus whether to show the phone.
        if ((dirtyFlags & 0x601000L) != 0L) {
            viewBuyerInfo.setPersonalAddress(buyerAddress);
            viewBuyerInfo.setPersonalName(buyerName);
            viewBuyerInfo.setPersonalPhone(buyerPhone);
            viewBuyerInfo.setIsShowPhone(showBuyerPhone);
        }
        // Receiver text, with the same default handling.
        if ((dirtyFlags & 0x600008L) != 0L) {
            viewReceiveInfo.setPersonalAddress(receiveAddress);
            viewReceiveInfo.setPersonalName(receiveName);
            viewReceiveInfo.setPersonalPhone(receivePhone);
            viewReceiveInfo.setIsShowPhone(showReceivePhone);
        }
        // Also runs on a manager-only change, so a theme switch updates the fallback icon.
        if (receiveIconDirty != 0L) {
            viewReceiveInfo.setReceiveIcon(receiveIconDrawable);
        }
        // Once their variables are set, each child runs its own pending bindings right away, in
        // the same order used elsewhere, so the whole screen is updated within this pass.
        executeBindingsOn(viewPayDetailSection);
        executeBindingsOn(viewCheckoutPayment);
        executeBindingsOn(viewFeedbackSection);
        executeBindingsOn(checkboxConfirmAutoRegister);
        executeBindingsOn(viewDeliverySection);
        executeBindingsOn(viewSelectDeliveryType);
        executeBindingsOn(viewPaymentSection);
        executeBindingsOn(viewSelectPaymentType);
        executeBindingsOn(viewReceiveSection);
        executeBindingsOn(viewBuyerInfo);
        executeBindingsOn(viewReceiveInfo);
        executeBindingsOn(realNameAuthSection);
        executeBindingsOn(checkboxConfirmAdultSign);
        executeBindingsOn(viewReceiptSection);
        executeBindingsOn(viewReceiptInfo);
    }
}
