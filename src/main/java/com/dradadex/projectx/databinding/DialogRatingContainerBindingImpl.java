/*
 * Concrete binding for dialog_rating_container. The constructor maps the view tree into a
 * five-slot array, hands slots 1 to 4 to the superclass as the named views, keeps slot 0 as the
 * root and queues a first rebind. Each variable setter stores its value, sets its dirty bit,
 * notifies property listeners and requests a rebind. executeBindings clears all bits without
 * touching any view.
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
 * Maps the dialog_rating_container layout by its root tag; its views are found by id. The layout has no binding
 * expressions: the variables are only kept for the code that reads them.
 */
public class DialogRatingContainerBindingImpl extends DialogRatingContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array; these indices must match the casts in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ratingCountTxt, 1);
    sViewsWithIds.put(R.id.ratingLeftArrowImg, 2);
    sViewsWithIds.put(R.id.ratingPager, 3);
    sViewsWithIds.put(R.id.ratingRightArrowImg, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks every bit dirty until invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1;

  public DialogRatingContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogRatingContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // _localFieldCount is 0 because no observable fields are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.ImageView) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 is the manager, 0x2 the view model and 0x4 invalidate-all; 0x4 alone keeps
      // hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 0x4L;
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
    // Returns true only for these two ids. For example, BR.viewmodel paired with an object that is
    // not a RatingViewModel throws ClassCastException.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((com.dradadex.projectx.order.RatingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager) {
    this.mProjectXInitializedManager = projectXInitializedManager;
    synchronized(this) {
      // The flag is set under the lock, so this update cannot interleave with executeBindings
      // clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered on this binding that the manager property changed, before the
    // rebind is requested.
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable com.dradadex.projectx.order.RatingViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      // 0x2 is the view model's bit, kept apart from the manager's 0x1 so each change is tracked
      // on its own.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
