/*
 * Wraps the review picture row, whose root view is also its only exposed view, so both fields hold
 * the same RowOverlayImage. The inflate methods build the row from row_item_review_image and hand
 * its root to bind. bind casts that root twice and does no id lookup.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dradadex.projectx.R;

/**
 * Holds the views of the row_item_review_image layout: one review picture (the row is the picture).
 */
public final class RowItemReviewImageBinding implements ViewBinding {
  @NonNull
  private final com.dradadex.projectx.item.RowOverlayImage rootView;

  @NonNull
  public final com.dradadex.projectx.item.RowOverlayImage reviewImgImageView;

  private RowItemReviewImageBinding(@NonNull com.dradadex.projectx.item.RowOverlayImage rootView, @NonNull com.dradadex.projectx.item.RowOverlayImage reviewImgImageView) {
    this.rootView = rootView;
    this.reviewImgImageView = reviewImgImageView;
  }

  @Override
  @NonNull
  public com.dradadex.projectx.item.RowOverlayImage getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemReviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding's root is the row itself. When attachToParent is
    // true the view is added to the parent by hand, so parent must be non-null then.
    View root = inflater.inflate(R.layout.row_item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view the layout lacks.
   */
  @NonNull
  public static RowItemReviewImageBinding bind(@NonNull View rootView) {
      // The root is cast to RowOverlayImage, so a layout with a different root type fails here
      // with ClassCastException.
      return new RowItemReviewImageBinding((com.dradadex.projectx.item.RowOverlayImage) rootView, (com.dradadex.projectx.item.RowOverlayImage) rootView);
  }
}
