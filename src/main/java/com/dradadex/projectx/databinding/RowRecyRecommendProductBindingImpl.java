/*
 * Concrete binding for row_recy_recommend_product. mapBindings fills a three-slot array: slot 0
 * holds the LinearLayout root, slot 1 the title and slot 2 the RecyclerView. The constructor
 * reorders those slots to suit the parent. The only state is one dirty bit, 0x1, which
 * invalidateAll sets and executeBindings clears, so hasPendingBindings is true only while a rebind
 * waits. No view is updated.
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
 * Maps the row_recy_recommend_product layout: the root by its tag, the other views by id; the variables are stored only.
 */
public class RowRecyRecommendProductBindingImpl extends RowRecyRecommendProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rowRecommendProductSectionTitle, 1);
    // The title takes slot 1 and the RecyclerView slot 2, and the private constructor's casts rely
    // on these numbers.
    sViewsWithIds.put(R.id.rowRecommendProductSectionRecyclerview, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1;

  public RowRecyRecommendProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RowRecyRecommendProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed first because the parent constructor takes the RecyclerView before the
    // title, while sViewsWithIds gives the title slot 1.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    // The root must be a LinearLayout. Its tag is cleared after mapping, and setRootTag then ties
    // this binding to the root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // This binding has no variables, so every id is rejected with false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never marks this binding dirty.
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind clears the dirty flags and rebinds the included layouts.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
