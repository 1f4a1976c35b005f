/*
 * Maps the payment-method banks row to its three child views and keeps a one-bit dirty mask. The
 * layout has no bound expressions, so a binding pass only clears that mask. invalidateAll sets the
 * bit and requests a rebind, and executeBindings resets it to zero.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class RowPaymentMethodBanksBindingImpl extends RowPaymentMethodBanksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // All three child views are found by id in slots 1 to 3. Slot 0 is the root, which is found by
    // its binding tag.
    sViewsWithIds.put(R.id.payment_method_bank_installment_title, 1);
    sViewsWithIds.put(R.id.division, 2);
    sViewsWithIds.put(R.id.payment_method_bank_installment_banks, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public RowPaymentMethodBanksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the length of the bindings array, for slots 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowPaymentMethodBanksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here must match the map above. division is slot 2, the banks text slot 3 and the
    // title slot 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind of the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is no expression to track separately.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // this layout has no bound expressions; only the dirty state is cleared
    synchronized(this) {
      // Clearing the mask is what makes hasPendingBindings return false after a pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
