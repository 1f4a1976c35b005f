/*
 * Binds the custom_point_view layout: a ConstraintLayout root with a CardView, an
 * AppCompatImageView icon and a TextView for a value. inflate builds the tree, and bind checks the
 * three children in field order and throws for the first one absent. A returned binding exposes
 * them as final public fields for callers to use.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView kPointValueCardView;

  @NonNull
  public final AppCompatImageView pointIconImageView;

  @NonNull
  public final TextView pointValueTextView;

  private CustomPointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView kPointValueCardView, @NonNull AppCompatImageView pointIconImageView,
      @NonNull TextView pointValueTextView) {
    this.rootView = rootView;
    this.kPointValueCardView = kPointValueCardView;
    this.pointIconImageView = pointIconImageView;
    this.pointValueTextView = pointValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached unless attachToParent is true, in which case addView adds it
    // as the parent's last child.
    View root = inflater.inflate(R.layout.custom_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPointViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with the card present but the icon missing, the block exits at the second check
      // and the error names pointIconImageView.
      id = R.id.kPointValueCardView;
      CardView kPointValueCardView = ViewBindings.findChildViewById(rootView, id);
      if (kPointValueCardView == null) {
        break missingId;
      }

      id = R.id.pointIconImageView;
      AppCompatImageView pointIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointIconImageView == null) {
        break missingId;
      }

      id = R.id.pointValueTextView;
      TextView pointValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointValueTextView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed, so none of the @NonNull arguments is null.
      return new CustomPointViewBinding((ConstraintLayout) rootView, kPointValueCardView,
          pointIconImageView, pointValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
