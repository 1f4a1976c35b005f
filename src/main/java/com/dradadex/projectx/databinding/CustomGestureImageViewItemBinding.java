/*
 * View binding for custom_gesture_image_view_item: a ConstraintLayout root holding one
 * XGestureImageView. inflate builds the views and passes the root to bind, which finds the image
 * view by id once and keeps both references. There are no variables and no dirty tracking, so the
 * fields never change after construction.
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
 * Holds the views of the custom_gesture_image_view_item layout, looked up once by bind.
 */
public final class CustomGestureImageViewItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.dradadex.projectx.widget.XGestureImageView gestureImageView;

  private CustomGestureImageViewItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.dradadex.projectx.widget.XGestureImageView gestureImageView) {
    this.rootView = rootView;
    this.gestureImageView = gestureImageView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGestureImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGestureImageViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, not the
    // parent; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.custom_gesture_image_view_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGestureImageViewItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the labeled block jumps to the shared error path below, where id still
    // holds the missing id.
    missingId: {
      id = R.id.gestureImageView;
      com.dradadex.projectx.widget.XGestureImageView gestureImageView = ViewBindings.findChildViewById(rootView, id);
      if (gestureImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CustomGestureImageViewItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, gestureImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
