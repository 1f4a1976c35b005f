/*
 * Plain view binding for the flexbox label layout, with no variables or rebinding. inflate creates
 * the view tree and hands its root to bind. bind looks up the six required descendants by id in a
 * fixed order and stores them, with the root, in final fields. On the first lookup that fails,
 * bind throws a NullPointerException naming that resource, so a returned binding never holds a
 * null view.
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
 * Holds the views of the view_flexbox_label_layout layout, looked up once by bind.
 */
public final class ViewFlexboxLabelLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout flexBoxLabelLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout flexBoxLabelRootLayout;

  @NonNull
  public final android.widget.ImageView flexBoxTagBgArrowImageView;

  @NonNull
  public final android.widget.ImageView flexBoxTagBgFlashLightImageView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView flexBoxTagBgImageView;

  @NonNull
  public final android.widget.TextView flexBoxTagTextView;

  private ViewFlexboxLabelLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout flexBoxLabelLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout flexBoxLabelRootLayout, @NonNull android.widget.ImageView flexBoxTagBgArrowImageView, @NonNull android.widget.ImageView flexBoxTagBgFlashLightImageView, @NonNull com.google.android.material.imageview.ShapeableImageView flexBoxTagBgImageView, @NonNull android.widget.TextView flexBoxTagTextView) {
    this.rootView = rootView;
    this.flexBoxLabelLayout = flexBoxLabelLayout;
    this.flexBoxLabelRootLayout = flexBoxLabelRootLayout;
    this.flexBoxTagBgArrowImageView = flexBoxTagBgArrowImageView;
    this.flexBoxTagBgFlashLightImageView = flexBoxTagBgFlashLightImageView;
    this.flexBoxTagBgImageView = flexBoxTagBgImageView;
    this.flexBoxTagTextView = flexBoxTagTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlexboxLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlexboxLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent instead of
    // the inflated root; attaching is done below with addView so bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.view_flexbox_label_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlexboxLabelLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // A break on the first failed lookup leaves the block and reaches the exception below; success
    // returns from inside the block.
    missingId: {
      id = R.id.flexBoxLabelLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id; the assignment types the result, so a view of another type throws
      // ClassCastException.
      androidx.constraintlayout.widget.ConstraintLayout flexBoxLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLabelLayout == null) {
        break missingId;
      }

      id = R.id.flexBoxLabelRootLayout;
      androidx.constraintlayout.widget.ConstraintLayout flexBoxLabelRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLabelRootLayout == null) {
        break missingId;
      }

      id = R.id.flexBoxTagBgArrowImageView;
      android.widget.ImageView flexBoxTagBgArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagBgArrowImageView == null) {
        break missingId;
      }

      id = R.id.flexBoxTagBgFlashLightImageView;
      android.widget.ImageView flexBoxTagBgFlashLightImageView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagBgFlashLightImageView == null) {
        break missingId;
      }

      id = R.id.flexBoxTagBgImageView;
      com.google.android.material.imageview.ShapeableImageView flexBoxTagBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagBgImageView == null) {
        break missingId;
      }

      id = R.id.flexBoxTagTextView;
      android.widget.TextView flexBoxTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ViewFlexboxLabelLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, flexBoxLabelLayout, flexBoxLabelRootLayout, flexBoxTagBgArrowImageView, flexBoxTagBgFlashLightImageView, flexBoxTagBgImageView, flexBoxTagTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // flexBoxTagTextView is absent, id still holds R.id.flexBoxTagTextView and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
