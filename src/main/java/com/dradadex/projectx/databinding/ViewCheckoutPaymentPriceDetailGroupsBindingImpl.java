/*
 * Binds the included price-detail section of the checkout screen to a CheckOutViewModel, watching
 * two of its LiveData values and writing two text views from them. setViewModel marks a bit and
 * schedules a rebind. During executeBindings each LiveData is read and registered in a local field
 * slot, and later changes to those slots come back through onFieldChange, which marks the matching
 * bit for the next pass. The other mapped views are exposed through the base class but not bound
 * here.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.R;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.model.CheckoutInfo;
import com.dradadex.projectx.model.PriceDetail;

/**
 * Maps the view_checkout_payment_price_detail_groups layout by its root tag and binds the view
 * model's subtotal (小計, the price detail's total) and amount due (應付金額: totalAmount, else the
 * price detail's final price, as the parent's total line). Bits of mDirtyFlags: 0x1 totalAmount,
 * 0x2 checkoutInfo, 0x4 viewModel, 0x8 everything; 0x10 is set inside executeBindings when
 * totalAmount is null.
 */
public class ViewCheckoutPaymentPriceDetailGroupsBindingImpl extends ViewCheckoutPaymentPriceDetailGroupsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view with an id to its slot in the bindings array; slots 1 to 8 match the casts
    // passed to the base constructor, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dividerLine, 1);
    sViewsWithIds.put(R.id.groupSubtotal, 2);
    sViewsWithIds.put(R.id.groupTotal, 3);
    sViewsWithIds.put(R.id.priceDetailGroups, 4);
    sViewsWithIds.put(R.id.subtotalTitle, 5);
    sViewsWithIds.put(R.id.subtotalTitlePrice, 6);
    sViewsWithIds.put(R.id.totalPrice, 7);
    sViewsWithIds.put(R.id.totalTitle, 8);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewCheckoutPaymentPriceDetailGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewCheckoutPaymentPriceDetailGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 watches totalAmount and slot 1 watches checkoutInfo, and these ids
    // must match the cases in onFieldChange and the updateLiveDataRegistration calls.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a full pass with bit 0x8, so both texts are set and both LiveData values are
    // registered.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only viewModel is accepted; any other id returns false, and a value of another type fails at
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot id tells which LiveData changed; an unknown slot is ignored and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTotalAmount((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelCheckoutInfo((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTotalAmount(MutableLiveData ViewModelTotalAmount, int fieldId) {
    // Only a whole-value change (BR._all) counts, and returning true tells the base class to
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckoutInfo(MutableLiveData ViewModelCheckoutInfo, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
    // These stay null when their source is missing, so a missing view model or price detail clears
    // the texts rather than leaving old values.
    String totalAmountValue = null;
    String subtotal = null;
    String finalPrice = null;
    // totalAmount is read on any change, as the amount due falls back to checkoutInfo's final price.
    if ((dirtyFlags & 0xfL) != 0L) {
      // Re-registering on each pass ties slot 0 to the LiveData of the current view model.
      LiveData totalAmount = viewModel != null ? viewModel.getTotalAmount() : null;
      updateLiveDataRegistration(0, totalAmount);
      if (totalAmount != null) {
        totalAmountValue = (String) totalAmount.getValue();
      }
      if (totalAmountValue == null) {
        // Example: setViewModel gives 0x4; with totalAmount null this adds 0x10, so 0x14 & 0x1e
        // passes, checkoutInfo is read and totalPrice shows the final price.
        dirtyFlags |= 0x10L;
      }
    }
    // checkoutInfo is read on its own change and when totalAmount is null (0x10).
    if ((dirtyFlags & 0x1eL) != 0L) {
      LiveData checkoutInfo = viewModel != null ? viewModel.getCheckoutInfo() : null;
      updateLiveDataRegistration(1, checkoutInfo);
      CheckoutInfo checkoutInfoValue = checkoutInfo != null ? (CheckoutInfo) checkoutInfo.getValue() : null;
      PriceDetail priceDetail = checkoutInfoValue != null ? checkoutInfoValue.getPriceDetail() : null;
      if (priceDetail != null) {
        subtotal = priceDetail.getTotal();
        finalPrice = priceDetail.getFinal();
      }
    }
    // Example: a totalAmount change alone gives 0x1 with a non-null value; 0x1 & 0x1e is zero, so
    // the subtotal is not rewritten while totalPrice is.
    if ((dirtyFlags & 0x1eL) != 0L) {
      TextViewBindingAdapter.setText(this.subtotalTitlePrice, subtotal);
    }
    if ((dirtyFlags & 0xfL) != 0L) {
      TextViewBindingAdapter.setText(this.totalPrice, totalAmountValue != null ? totalAmountValue : finalPrice);
    }
  }

}
