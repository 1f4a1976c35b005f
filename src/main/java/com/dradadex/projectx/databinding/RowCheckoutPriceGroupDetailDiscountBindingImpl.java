/*
 * Concrete binding for row_checkout_price_group_detail_discount. The public constructor runs
 * mapBindings over four slots: the root LinearLayout at 0, and title, amount and the notice link
 * icon at 1 to 3 through sViewsWithIds. The private constructor passes slots 1 to 3 to the base
 * fields. It then clears the root's plain tag and tags the root with this binding. mDirtyFlags,
 * guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and checked by
 * hasPendingBindings.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

import com.dradadex.projectx.BR;

/**
 * Maps the row_checkout_price_group_detail_discount layout by its root tag; its views are found by id.
 */
public class RowCheckoutPriceGroupDetailDiscountBindingImpl extends RowCheckoutPriceGroupDetailDiscountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 3 must line up with the casts in the private constructor: title and amount are
    // cast to TextView, and notice_link_icon to ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.amount, 2);
    sViewsWithIds.put(R.id.notice_link_icon, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public RowCheckoutPriceGroupDetailDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root's slot plus one for each of the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowCheckoutPriceGroupDetailDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules a first pass, so hasPendingBindings stays true until
    // executeBindings clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // No variables exist for this layout, so every variable id is refused.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable change can mark the binding dirty.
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
