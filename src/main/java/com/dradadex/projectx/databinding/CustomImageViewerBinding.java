/*
 * Connects the custom_image_viewer layout to typed view references. The inflate methods build the
 * view tree and pass it to bind, which finds the indicator text, the two image buttons and the
 * recycler by ID and keeps them with the root in final fields. Both entry points end in bind, so
 * any binding returned holds all four children. If a child is missing, bind throws rather than
 * returning a partial object.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageViewerIndicatorTextView;

  @NonNull
  public final ImageButton imageViewerLeftButton;

  @NonNull
  public final RecyclerView imageViewerRecyclerView;

  @NonNull
  public final ImageButton imageViewerRightButton;

  private CustomImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageViewerIndicatorTextView, @NonNull ImageButton imageViewerLeftButton,
      @NonNull RecyclerView imageViewerRecyclerView,
      @NonNull ImageButton imageViewerRightButton) {
    this.rootView = rootView;
    this.imageViewerIndicatorTextView = imageViewerIndicatorTextView;
    this.imageViewerLeftButton = imageViewerLeftButton;
    this.imageViewerRecyclerView = imageViewerRecyclerView;
    this.imageViewerRightButton = imageViewerRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root, which is what
    // bind needs. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id naming
    // the first missing view; later views are not searched.
    missingId: {
      id = R.id.imageViewerIndicatorTextView;
      TextView imageViewerIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.imageViewerLeftButton;
      ImageButton imageViewerLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerLeftButton == null) {
        break missingId;
      }

      id = R.id.imageViewerRecyclerView;
      RecyclerView imageViewerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageViewerRightButton;
      ImageButton imageViewerRightButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerRightButton == null) {
        break missingId;
      }

      return new CustomImageViewerBinding((ConstraintLayout) rootView, imageViewerIndicatorTextView,
          imageViewerLeftButton, imageViewerRecyclerView, imageViewerRightButton);
    }
    // Example: if only the left button is absent, id still holds R.id.imageViewerLeftButton and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
