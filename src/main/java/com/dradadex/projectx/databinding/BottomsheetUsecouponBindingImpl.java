/*
 * Concrete binding for bottomsheet_usecoupon. It maps the FrameLayout root by its tag and eight
 * child views by id into a nine-slot array, which the base constructor then distributes to typed
 * fields. The only variable, the ProjectXInitializedManager, is accepted by setVariable and stored
 * by its setter. No expression reads that variable, so executeBindings just clears the dirty bit
 * set by invalidateAll.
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

import com.dradadex.projectx.R;

import com.dradadex.projectx.BR;

/**
 * Maps the bottomsheet_usecoupon layout by its root tag.
 */
public class BottomsheetUsecouponBindingImpl extends BottomsheetUsecouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets the slot that the base constructor reads. For example, inputCouponEditText maps
    // to 4, matching views[4]. Slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTxt, 1);
    sViewsWithIds.put(R.id.cancelTxt, 2);
    sViewsWithIds.put(R.id.confirmTxt, 3);
    sViewsWithIds.put(R.id.inputCouponEditText, 4);
    sViewsWithIds.put(R.id.useCouponTxt, 5);
    sViewsWithIds.put(R.id.couponNoticeText, 6);
    sViewsWithIds.put(R.id.emptyLayout, 7);
    sViewsWithIds.put(R.id.useCouponBottomSheetDialogRV, 8);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public BottomsheetUsecouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 9 is the root plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BottomsheetUsecouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The whole array goes up unchanged, so the base class, not this constructor, decides which
    // slot becomes which field.
    super(bindingComponent, root, 0, bindings);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's lookup tag, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock pairs with hasPendingBindings and executeBindings, so the flag write and the
      // clear never interleave.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Example: the flags are 0x1 after construction, which gives true, and 0 after
      // executeBindings, which gives false. Setting the variable does not change them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.projectXInitializedManager is accepted. Any other id returns false and leaves the
    // binding unchanged. A value of the wrong type fails at the cast with a ClassCastException.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager) {
    // This only stores the reference: no dirty bit is set, no property change is notified and no
    // rebind is requested.
    this.mProjectXInitializedManager = projectXInitializedManager;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are zero local fields, so this method is never called with a real change.
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind only clears the dirty flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
