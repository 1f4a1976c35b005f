/*
 * Binds the custom_review_image_view_item layout to a single RowOverlayImage child. Its shape
 * matches the overlay item binding, but the child is looked up under the imgImageView ID.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomReviewImageViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its name with the ImageView field in the image viewer item binding but is a
   * RowOverlayImage here, so code moving between the two bindings cannot assume the same type.
   */
  @NonNull
  public final RowOverlayImage imgImageView;

  private CustomReviewImageViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowOverlayImage imgImageView) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReviewImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReviewImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from custom_review_image_view_item; if that layout's root or child changes type,
    // the casts in bind must match it.
    View root = inflater.inflate(R.layout.custom_review_image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReviewImageViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgImageView;
      RowOverlayImage imgImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgImageView == null) {
        break missingId;
      }

      return new CustomReviewImageViewItemBinding((ConstraintLayout) rootView, imgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
