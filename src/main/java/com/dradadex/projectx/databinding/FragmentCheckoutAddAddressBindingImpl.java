/*
 * Builds the fragment_checkout_add_address binding by mapping the root LinearLayout into slot 0
 * and six id-bearing views into slots 1 to 6. Those six are then handed to the parent constructor
 * as typed fields. A single dirty-flag word records whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it.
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
 * Maps the fragment_checkout_add_address layout by its root tag; its views are found by id.
 */
public class FragmentCheckoutAddAddressBindingImpl extends FragmentCheckoutAddAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the array slot that mapBindings stores that view in. These slots must match
    // the bindings[1] to bindings[6] casts in the private constructor; for example, R.id.sp_city
    // goes to slot 3 and is cast to AppCompatSpinner.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_name, 1);
    sViewsWithIds.put(R.id.et_phone, 2);
    sViewsWithIds.put(R.id.sp_city, 3);
    sViewsWithIds.put(R.id.sp_area, 4);
    sViewsWithIds.put(R.id.et_address, 5);
    sViewsWithIds.put(R.id.btn_save, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentCheckoutAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCheckoutAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
    // The root is kept in a private field because the parent class exposes no field for it; its
    // tag is cleared once mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 0x1 so hasPendingBindings is true until the first rebind runs.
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
    boolean variableSet = true;
    // The first assignment is overwritten, so every variable id gets false; the layout declares no
    // variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
