/*
 * Wraps the row_gallery_center_image_item layout, exposing its ConstraintLayout root and one
 * XGestureImageView looked up by id. inflate passes the root to bind, which either returns the
 * holder or throws NullPointerException with the id it could not find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.XGestureImageView;

public final class RowGalleryCenterImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id is also used by the bottom image row, but here it is typed XGestureImageView. Each
   * binding searches only within its own root.
   */
  @NonNull
  public final XGestureImageView galleryBottomImageView;

  private RowGalleryCenterImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XGestureImageView galleryBottomImageView) {
    this.rootView = rootView;
    this.galleryBottomImageView = galleryBottomImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryCenterImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryCenterImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout root as the returned view. Attaching, when requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_gallery_center_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryCenterImageItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.galleryBottomImageView;
      // findChildViewById is generic, so the XGestureImageView type is enforced only by the cast
      // on assignment. A view of another class under this id throws ClassCastException here.
      XGestureImageView galleryBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryBottomImageView == null) {
        break missingId;
      }

      return new RowGalleryCenterImageItemBinding((ConstraintLayout) rootView, galleryBottomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
