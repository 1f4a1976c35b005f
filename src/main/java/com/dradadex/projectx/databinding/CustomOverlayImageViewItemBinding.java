/*
 * Binds the custom_overlay_image_view_item layout, whose only required child is a RowOverlayImage.
 * inflate and bind follow the same create-then-check path as the other bindings in this package.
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

public final class CustomOverlayImageViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RowOverlayImage from the item package, so the layout must declare that class for this
   * ID.
   */
  @NonNull
  public final RowOverlayImage overlayImageView;

  private CustomOverlayImageViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowOverlayImage overlayImageView) {
    this.rootView = rootView;
    this.overlayImageView = overlayImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOverlayImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOverlayImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_overlay_image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOverlayImageViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlayImageView;
      // findChildViewById is generic, so the result is cast to RowOverlayImage on assignment; a
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      RowOverlayImage overlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      return new CustomOverlayImageViewItemBinding((ConstraintLayout) rootView, overlayImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
