/*
 * The binding class for the photo gallery fragment layout. The static table gives each view with
 * an id a slot number, mapBindings fills a 14-slot array from the root, and the private
 * constructor passes slots 1 to 13 to the superclass's view fields while keeping slot 0, the root
 * FrameLayout, for itself. Dirty state is one long, mDirtyFlags, read and written under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. setVariable refuses every variable id.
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
 * Maps the xproj_unbox_photo_fragment layout: the root by its tag, the other views by id; the variables are stored only.
 */
public class XprojUnboxPhotoFragmentBindingImpl extends XprojUnboxPhotoFragmentBinding {

  /**
   * Null, so mapBindings is given no included layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0 is left for the root, so the
    // slots run from 1 to 13 and the array needs 14 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.galleryImagesViewPager2, 1);
    sViewsWithIds.put(R.id.headerBar, 2);
    sViewsWithIds.put(R.id.galleryIndexTextView, 3);
    sViewsWithIds.put(R.id.bottomOverlayImageFrameLayout, 4);
    sViewsWithIds.put(R.id.galleryBottomReviewPanel, 5);
    sViewsWithIds.put(R.id.galleryUserAvatarImageView, 6);
    sViewsWithIds.put(R.id.galleryUserNameTextView, 7);
    sViewsWithIds.put(R.id.galleryRatingBar, 8);
    sViewsWithIds.put(R.id.galleryDateTextView, 9);
    sViewsWithIds.put(R.id.galleryBottomExpandLayout, 10);
    sViewsWithIds.put(R.id.galleryReviewContentTextView, 11);
    sViewsWithIds.put(R.id.galleryArrowImageView, 12);
    sViewsWithIds.put(R.id.galleryLikeButton, 13);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as dirty even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public XprojUnboxPhotoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root at slot 0 plus the 13 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private XprojUnboxPhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields this binding watches. Each cast must match
    // the view's type in the layout, or construction throws ClassCastException. The argument order
    // follows the superclass constructor, so bindings[4] comes first.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (com.dradadex.projectx.widget.ExpandableLayoutXProj) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared once the view is held here; setRootTag then tags the root with
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first frame runs executeBindings.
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
      // Reads the flags under the same lock that invalidateAll and executeBindings write them
      // with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout knows no variable ids, so any id is refused with false.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind clears the dirty flags and rebinds the included layouts.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // From this point, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
