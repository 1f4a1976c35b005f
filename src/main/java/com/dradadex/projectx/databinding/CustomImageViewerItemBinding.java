/*
 * Binds the custom_image_viewer_item layout, whose ConstraintLayout root must contain one
 * ImageView; inflate creates the tree and bind checks for that child and wraps both in a binding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomImageViewerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  private CustomImageViewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImageView) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached and without parent layout params,
    // so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgImageView;
      ImageView imgImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomImageViewerItemBinding((ConstraintLayout) rootView, imgImageView);
    }
    // Reached only through the break, with id still set to R.id.imgImageView, the single required
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
