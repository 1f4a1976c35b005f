/*
 * Concrete binding for fragment_user_address_list. A static table maps eight view ids to slots 1
 * to 8 of the array mapBindings fills. The constructor casts each slot to its field type, wraps
 * slot 4 in a RowAddressOptionBinding and keeps slot 0 as the root LinearLayout. One dirty bit
 * under the instance lock tracks pending work: invalidateAll sets it and executeBindings clears
 * it. The manager setter only stores the reference and marks nothing dirty.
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
 * Maps the fragment_user_address_list layout by its root tag; its views are found by id.
 */
public class FragmentUserAddressListBindingImpl extends FragmentUserAddressListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included-layout table, the nested row is located by id like any other view and
    // wrapped in the constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.announcement_message_layout, 1);
    sViewsWithIds.put(R.id.tv_buyer_note, 2);
    sViewsWithIds.put(R.id.group_last_address, 3);
    sViewsWithIds.put(R.id.last_use_address, 4);
    sViewsWithIds.put(R.id.rv_address, 5);
    sViewsWithIds.put(R.id.rl_address_add_btn, 6);
    sViewsWithIds.put(R.id.iv_add_address, 7);
    // These slot numbers fix the constructor casts: slot 6 must be a RelativeLayout and slot 8 an
    // AppCompatButton, for example.
    sViewsWithIds.put(R.id.ok_btn, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentUserAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 9 covers slot 0 for the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentUserAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes a nested binding rather than a view field. RowAddressOptionBinding.bind is
    // applied to the found view, and null is passed when mapBindings left that slot empty.
    super(bindingComponent, root, 0
        , (com.dradadex.projectx.widget.AnnouncementMessageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (bindings[4] != null) ? RowAddressOptionBinding.bind((View) bindings[4]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so the first executeBindings runs even though no
    // expressions are bound.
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
    // Only BR.projectXInitializedManager is accepted; any other id returns false and leaves the
    // state unchanged.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
    this.mProjectXInitializedManager = ProjectXInitializedManager;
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
