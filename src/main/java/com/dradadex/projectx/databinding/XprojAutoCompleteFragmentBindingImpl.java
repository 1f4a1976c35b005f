/*
 * Concrete binding for xproj_auto_complete_fragment. The constructor collects the root and nine
 * id-bearing views through mapBindings into a ten-slot array. It passes slots 1 to 9 to the base
 * class and keeps slot 0 as the root. Bit 0x1 of mDirtyFlags marks a changed isBuy123Style and bit
 * 0x2 marks a full invalidation. Setters and invalidateAll set bits and request a rebind, and
 * executeBindings reads and clears the bits and then recolours the recommendation title. Every
 * access to the flags is synchronized on the instance.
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
 * Maps the xproj_auto_complete_fragment layout by its root tag. isBuy123Style picks the title tag
 * colour of the recommendation header.
 */
public class XprojAutoCompleteFragmentBindingImpl extends XprojAutoCompleteFragmentBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the root,
    // so nine ids plus the root give the size of 10 used in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.autoCompleteNestedScrollView, 1);
    sViewsWithIds.put(R.id.commodityCardView, 2);
    sViewsWithIds.put(R.id.searchPageBackgroundMotionLayout, 3);
    sViewsWithIds.put(R.id.xProjAutoCompleteEmptyView, 4);
    sViewsWithIds.put(R.id.xProjAutoSuggestionPageAutoCompleteRecyclerView, 5);
    sViewsWithIds.put(R.id.xProjAutoSuggestionPageBackgroundTextView, 6);
    sViewsWithIds.put(R.id.xProjAutoSuggestionPageCommodityRecyclerView, 7);
    sViewsWithIds.put(R.id.xProjAutoSuggestionPageHotKeywordRecyclerView, 8);
    sViewsWithIds.put(R.id.xProjAutoSuggestionPageRecommendTitleTextView, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set, only until the constructor's invalidateAll replaces it with
   * 0x2.
   */
  private long mDirtyFlags = -1;

  public XprojAutoCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private XprojAutoCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag that mapBindings used to recognise it. setRootTag then ties
    // this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 lies outside the 0x1 variable bit but inside the 0x3 mask that executeBindings tests.
      // A full invalidation therefore recolours the title even when isBuy123Style has not changed.
      mDirtyFlags = 0x2L;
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
    // Only BR.isBuy123Style is accepted, and any other id returns false. A value that is not a
    // Boolean fails the cast with ClassCastException.
    if (BR.isBuy123Style == variableId) {
      setIsBuy123Style((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsBuy123Style(@Nullable Boolean IsBuy123Style) {
    // The field is written before the flag is set, so the rebind triggered below reads the new
    // value.
    this.mIsBuy123Style = IsBuy123Style;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isBuy123Style);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields (the local field count is 0), so there is never a change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and reset together under the lock. A setter running during the rebind
      // sets fresh bits and causes another pass rather than being lost.
      mDirtyFlags = 0;
    }
    Boolean isBuy123Style = mIsBuy123Style;
    if ((dirtyFlags & 0x3L) != 0) {
      // read isBuy123Style ? @color/color_orange_ff6b00 : @color/color_red_f7422f
      boolean buy123 = androidx.databinding.ViewDataBinding.safeUnbox(isBuy123Style);
      this.xProjAutoSuggestionPageRecommendTitleTextView.setTextColor(getColorFromResource(
          this.xProjAutoSuggestionPageRecommendTitleTextView, buy123 ? R.color.color_orange_ff6b00 : R.color.color_red_f7422f));
    }
  }
}
