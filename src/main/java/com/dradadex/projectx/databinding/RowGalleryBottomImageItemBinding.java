/*
 * Wraps the row_gallery_bottom_image_item layout: a ConstraintLayout root holding a
 * ShapeableImageView and an AppCompatImageView, both found by id. inflate creates the views and
 * hands the root to bind. bind resolves the two children in order and returns the holder, or
 * throws NullPointerException with the id that was last tried.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public final class RowGalleryBottomImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView galleryBottomImageView;

  /**
   * This view is looked up second, so it can only be reported missing when the image view before
   * it was found.
   */
  @NonNull
  public final AppCompatImageView galleryMaskImageView;

  private RowGalleryBottomImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView galleryBottomImageView,
      @NonNull AppCompatImageView galleryMaskImageView) {
    this.rootView = rootView;
    this.galleryBottomImageView = galleryBottomImageView;
    this.galleryMaskImageView = galleryMaskImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryBottomImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryBottomImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand below makes the returned view the
    // layout's root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_gallery_bottom_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryBottomImageItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.galleryBottomImageView;
      ShapeableImageView galleryBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryBottomImageView == null) {
        break missingId;
      }

      id = R.id.galleryMaskImageView;
      AppCompatImageView galleryMaskImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryMaskImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new RowGalleryBottomImageItemBinding((ConstraintLayout) rootView, galleryBottomImageView,
          galleryMaskImageView);
    }
    // id still holds the last id tried. For example, if the mask view is absent, the break at the
    // second check leaves id as R.id.galleryMaskImageView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
