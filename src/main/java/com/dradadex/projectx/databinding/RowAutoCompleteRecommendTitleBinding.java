/*
 * Wraps a view tree inflated from R.layout.row_auto_complete_recommend_title, exposing its
 * ConstraintLayout root, a second ConstraintLayout child and a TextView. bind checks both child
 * IDs, divider first, and constructs the instance only when both are found. inflate creates the
 * tree and then calls bind.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutoCompleteRecommendTitleBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID under the root, separate from the root itself.
   */
  public final ConstraintLayout recommendTitleBottomDivider;

  public final TextView rowRecommendTitleTextView;

  private RowAutoCompleteRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendTitleBottomDivider,
      @NonNull TextView rowRecommendTitleTextView) {
    this.rootView = rootView;
    this.recommendTitleBottomDivider = recommendTitleBottomDivider;
    this.rowRecommendTitleTextView = rowRecommendTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is this layout's root, while passing parent still
    // lets its layout parameters apply. The addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_auto_complete_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteRecommendTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.recommendTitleBottomDivider;
      ConstraintLayout recommendTitleBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleBottomDivider == null) {
        break missingId;
      }

      id = R.id.rowRecommendTitleTextView;
      TextView rowRecommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecommendTitleTextView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new RowAutoCompleteRecommendTitleBinding((ConstraintLayout) rootView,
          recommendTitleBottomDivider, rowRecommendTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
