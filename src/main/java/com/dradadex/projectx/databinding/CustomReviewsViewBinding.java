/*
 * Binds the custom_reviews_view layout: a ConstraintLayout root with a header ConstraintLayout,
 * two divider views typed as ConstraintLayout, title, description and rating texts, a RecyclerView
 * and a MaterialButton. inflate builds the tree, and bind resolves all eight children by ID in
 * alphabetical field order and throws for the first absent one, so a returned binding holds no
 * null field. The recycler is exposed without an adapter and the button without a listener; this
 * code sets neither.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomReviewsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than a plain View, so callers can use it as a container; the
   * same holds for the header divider.
   */
  @NonNull
  public final ConstraintLayout reviewsPageBottomDivider;

  @NonNull
  public final TextView reviewsPageDescTextView;

  @NonNull
  public final ConstraintLayout reviewsPageHeaderBottomDivider;

  @NonNull
  public final ConstraintLayout reviewsPageHeaderLayout;

  @NonNull
  public final TextView reviewsPageRatingTextView;

  @NonNull
  public final RecyclerView reviewsPageRecyclerView;

  @NonNull
  public final MaterialButton reviewsPageSeeMoreButton;

  @NonNull
  public final TextView reviewsPageTitleTextView;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private CustomReviewsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewsPageBottomDivider,
      @NonNull TextView reviewsPageDescTextView,
      @NonNull ConstraintLayout reviewsPageHeaderBottomDivider,
      @NonNull ConstraintLayout reviewsPageHeaderLayout,
      @NonNull TextView reviewsPageRatingTextView,
      @NonNull RecyclerView reviewsPageRecyclerView,
      @NonNull MaterialButton reviewsPageSeeMoreButton,
      @NonNull TextView reviewsPageTitleTextView) {
    this.rootView = rootView;
    this.reviewsPageBottomDivider = reviewsPageBottomDivider;
    this.reviewsPageDescTextView = reviewsPageDescTextView;
    this.reviewsPageHeaderBottomDivider = reviewsPageHeaderBottomDivider;
    this.reviewsPageHeaderLayout = reviewsPageHeaderLayout;
    this.reviewsPageRatingTextView = reviewsPageRatingTextView;
    this.reviewsPageRecyclerView = reviewsPageRecyclerView;
    this.reviewsPageSeeMoreButton = reviewsPageSeeMoreButton;
    this.reviewsPageTitleTextView = reviewsPageTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReviewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params; add it to a container afterwards
    // or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReviewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false returns this layout's root while letting
    // the parent's LayoutParams type be applied.
    View root = inflater.inflate(R.layout.custom_reviews_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReviewsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reviewsPageBottomDivider;
      ConstraintLayout reviewsPageBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageBottomDivider == null) {
        break missingId;
      }

      id = R.id.reviewsPageDescTextView;
      TextView reviewsPageDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageDescTextView == null) {
        break missingId;
      }

      // Both divider lookups ask for ConstraintLayout; the views at these IDs must be of that
      // class, or the generic assignment throws ClassCastException before the null check.
      id = R.id.reviewsPageHeaderBottomDivider;
      ConstraintLayout reviewsPageHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageHeaderBottomDivider == null) {
        break missingId;
      }

      id = R.id.reviewsPageHeaderLayout;
      ConstraintLayout reviewsPageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageHeaderLayout == null) {
        break missingId;
      }

      id = R.id.reviewsPageRatingTextView;
      TextView reviewsPageRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageRatingTextView == null) {
        break missingId;
      }

      id = R.id.reviewsPageRecyclerView;
      RecyclerView reviewsPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewsPageSeeMoreButton;
      MaterialButton reviewsPageSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.reviewsPageTitleTextView;
      TextView reviewsPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageTitleTextView == null) {
        break missingId;
      }

      // Eight views plus the cast root are passed in constructor order; TextView and
      // ConstraintLayout each appear more than once, so misordering them would compile silently.
      return new CustomReviewsViewBinding((ConstraintLayout) rootView, reviewsPageBottomDivider,
          reviewsPageDescTextView, reviewsPageHeaderBottomDivider, reviewsPageHeaderLayout,
          reviewsPageRatingTextView, reviewsPageRecyclerView, reviewsPageSeeMoreButton,
          reviewsPageTitleTextView);
    }
    // Example: a layout without the see-more button reaches this point after the first six lookups
    // succeed, with id equal to R.id.reviewsPageSeeMoreButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
