/*
 * Concrete binding for dialog_rating_content. The constructor walks the view tree into a
 * twenty-five-slot array, passes slots 1 to 24 to the superclass in field order, keeps slot 0 as
 * the root ConstraintLayout, ties the root to this binding and queues a first rebind. The one
 * variable setter stores the manager, flags it dirty, notifies listeners and requests a rebind.
 * executeBindings only clears the flags, so this class never writes to any view.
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
 * Maps the dialog_rating_content layout by its root tag; its views are found by id. The layout has no binding
 * expressions: the variables are only kept for the code that reads them.
 */
public class DialogRatingContentBindingImpl extends DialogRatingContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot indices follow the superclass parameter order, from 1 for alreadyRatingLayout to 24 for
    // writeRatingEditText. Adding a view means renumbering this map and the constructor casts and
    // raising the array size.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alreadyRatingLayout, 1);
    sViewsWithIds.put(R.id.close1, 2);
    sViewsWithIds.put(R.id.close2, 3);
    sViewsWithIds.put(R.id.close3, 4);
    sViewsWithIds.put(R.id.deadLineTxt, 5);
    sViewsWithIds.put(R.id.deadlineLayout, 6);
    sViewsWithIds.put(R.id.deadlineNoticeTxt, 7);
    sViewsWithIds.put(R.id.explanationTxt, 8);
    sViewsWithIds.put(R.id.itemDescriptionTxt, 9);
    sViewsWithIds.put(R.id.itemImage, 10);
    sViewsWithIds.put(R.id.photo1, 11);
    sViewsWithIds.put(R.id.photo2, 12);
    sViewsWithIds.put(R.id.photo3, 13);
    sViewsWithIds.put(R.id.photoLayout1, 14);
    sViewsWithIds.put(R.id.photoLayout2, 15);
    sViewsWithIds.put(R.id.photoLayout3, 16);
    sViewsWithIds.put(R.id.rateNextTimeTxt, 17);
    sViewsWithIds.put(R.id.ratingLayout, 18);
    sViewsWithIds.put(R.id.ratingPictureLayout, 19);
    sViewsWithIds.put(R.id.ratingScoreLayout, 20);
    // The id is rating_score_px while the field is ratingScorePx; slot 21 is what connects them.
    sViewsWithIds.put(R.id.rating_score_px, 21);
    sViewsWithIds.put(R.id.submitTxt, 22);
    sViewsWithIds.put(R.id.titleTxt, 23);
    sViewsWithIds.put(R.id.writeRatingEditText, 24);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks every bit dirty until invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public DialogRatingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the root slot plus the twenty-four id-mapped views, matching the highest index, 24, in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DialogRatingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.EditText) bindings[24]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout tag mapBindings used to recognise the root; setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the manager's bit and 0x2 the invalidate-all bit; either one being set keeps
      // hasPendingBindings true.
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
    // Only BR.projectXInitializedManager is accepted; any other id returns false and changes
    // nothing. A wrong object type for that id throws ClassCastException.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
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
      // The flag is set under the lock, so it cannot interleave with executeBindings resetting the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.projectXInitializedManager);
    // requestRebind schedules executeBindings for a later frame instead of running it now.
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
