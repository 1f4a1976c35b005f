/*
 * Binds fragment_order_list_main. mapBindings fills a three-slot array with the root FrameLayout
 * at 0 and the two id views at 1 and 2, and the constructor passes slots 1 and 2 to the parent's
 * fields. One dirty bit, guarded by synchronizing on this, records whether a rebind is pending,
 * and executeBindings clears it.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the fragment_order_list_main layout by its root tag; its views are found by id. The layout has no binding
 * expressions: the variables are only kept for the code that reads them.
 */
public class FragmentOrderListMainBindingImpl extends FragmentOrderListMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot; the root takes slot 0 and needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderListEmptyTxt, 1);
    sViewsWithIds.put(R.id.orderListRecyclerView, 2);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * -1 until invalidateAll in the constructor sets the single 0x1 bit.
   */
  private long mDirtyFlags = -1;

  public FragmentOrderListMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentOrderListMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag before setRootTag links the view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // No variable id is accepted, so this returns false whatever is passed.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a rebind only clears the flag and hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
