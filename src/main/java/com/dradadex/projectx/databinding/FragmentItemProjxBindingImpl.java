/*
 * Implements the fragment_item_projx binding. A static table maps the included action bar and ten
 * view ids to slots in the array that mapBindings fills from the inflated tree, and the private
 * constructor casts each slot into the parent's fields. State lives in the mDirtyFlags bit set,
 * guarded by synchronizing on this: the setters and invalidateAll set bits and request a rebind,
 * and executeBindings clears them. Calls that affect the action bar are passed on to its own
 * binding as well.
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
 * Maps the fragment_item_projx layout: the root by its tag, the other views by id; the variables are stored only.
 */
public class FragmentItemProjxBindingImpl extends FragmentItemProjxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: 0 is the root, 1 to 10 are the views with ids, and 11 is the included action
    // bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The include sits under the root view (slot 0), and its binding is stored at slot 11.
    sIncludes.setIncludes(0, new String[] {"actionbar_item_projx_buy123"}, new int[] {11}, new int[] {R.layout.actionbar_item_projx_buy123});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.anchorsLayout, 1);
    sViewsWithIds.put(R.id.anchors, 2);
    sViewsWithIds.put(R.id.rowGuaguacardCountdown, 3);
    sViewsWithIds.put(R.id.itemLoadingSkeleton, 4);
    sViewsWithIds.put(R.id.rvMain, 5);
    sViewsWithIds.put(R.id.pageEventView, 6);
    sViewsWithIds.put(R.id.ivFavour, 7);
    sViewsWithIds.put(R.id.ivAddToCart, 8);
    sViewsWithIds.put(R.id.clBtnBuy, 9);
    sViewsWithIds.put(R.id.btnBuy, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bits 0x1 and 0x2 mark the two variables dirty and 0x4 marks everything dirty; -1 has all bits
   * set until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1;

  public FragmentItemProjxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree and places each found view in a 12-element array at the
    // slot sViewsWithIds gives.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentItemProjxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) bindings[11]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (com.dradadex.projectx.widget.PageEventView) bindings[6]
        , (com.dradadex.projectx.item.RowGuaguacardCountdown) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag the root carried so mapBindings could find it; setRootTag then links
    // the view back to this binding.
    this.mboundView0.setTag(null);
    // Registers the action bar binding as a child so the runtime passes rebinds on to it.
    setContainedBinding(this.actionbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    actionbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the two known variable ids give true; a value of the wrong type throws
    // ClassCastException at the cast. Example: with flags at 0, setting isFromBuy123 makes them
    // 0x2, and hasPendingBindings stays true until executeBindings runs.
    boolean variableSet = true;
    if (BR.projectXInitManager == variableId) {
      setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else if (BR.isFromBuy123 == variableId) {
      setIsFromBuy123((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager) {
    this.mProjectXInitManager = projectXInitManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.projectXInitManager);
    super.requestRebind();
  }

  public void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123) {
    this.mIsFromBuy123 = isFromBuy123;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isFromBuy123);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind clears the dirty flags and rebinds the included layouts.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared first, so a setter that runs during this rebind leaves its bit set
      // for the next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(actionbar);
  }
}
