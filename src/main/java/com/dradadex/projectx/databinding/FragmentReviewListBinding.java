/*
 * Binds the fragment_review_list layout by plain view lookup, with no variables and no rebind
 * cycle. inflate builds the view tree and hands its root to bind, which looks up seven child views
 * by id in a fixed order. bind stops at the first view it cannot find and throws, naming that id's
 * resource. When all seven are found, the binding keeps the root LinearLayout and the seven views
 * in final fields, and getRoot returns that root.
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
 * Holds the views of the fragment_review_list layout: filter tabs, sorting, the reviews, the empty state.
 */
public final class FragmentReviewListBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of any other type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView reviewListPageEmptyImageView;

  @NonNull
  public final android.widget.TextView reviewListPageEmptyTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reviewListPageHeaderFilterTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reviewListPageRecyclerView;

  @NonNull
  public final android.widget.TextView reviewListPageSortingAuto;

  @NonNull
  public final android.widget.TextView reviewListPageSortingByTime;

  @NonNull
  public final android.widget.LinearLayout reviewListPageSortingTab;

  /**
   * Private, so instances come only from bind after all seven views have been checked as non-null.
   */
  private FragmentReviewListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView reviewListPageEmptyImageView, @NonNull android.widget.TextView reviewListPageEmptyTextView, @NonNull androidx.recyclerview.widget.RecyclerView reviewListPageHeaderFilterTab, @NonNull androidx.recyclerview.widget.RecyclerView reviewListPageRecyclerView, @NonNull android.widget.TextView reviewListPageSortingAuto, @NonNull android.widget.TextView reviewListPageSortingByTime, @NonNull android.widget.LinearLayout reviewListPageSortingTab) {
    this.rootView = rootView;
    this.reviewListPageEmptyImageView = reviewListPageEmptyImageView;
    this.reviewListPageEmptyTextView = reviewListPageEmptyTextView;
    this.reviewListPageHeaderFilterTab = reviewListPageHeaderFilterTab;
    this.reviewListPageRecyclerView = reviewListPageRecyclerView;
    this.reviewListPageSortingAuto = reviewListPageSortingAuto;
    this.reviewListPageSortingByTime = reviewListPageSortingByTime;
    this.reviewListPageSortingTab = reviewListPageSortingTab;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and uses the parent only for layout params.
    // Attaching happens below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view the layout lacks.
   */
  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set, so one throw site
    // serves all seven checks. For example, if the second lookup fails, id is
    // R.id.reviewListPageEmptyTextView and the remaining five views are never looked up.
    missingId: {
      id = R.id.reviewListPageEmptyImageView;
      android.widget.ImageView reviewListPageEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageEmptyImageView == null) {
        break missingId;
      }
      id = R.id.reviewListPageEmptyTextView;
      android.widget.TextView reviewListPageEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageEmptyTextView == null) {
        break missingId;
      }
      id = R.id.reviewListPageHeaderFilterTab;
      androidx.recyclerview.widget.RecyclerView reviewListPageHeaderFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageHeaderFilterTab == null) {
        break missingId;
      }
      id = R.id.reviewListPageRecyclerView;
      androidx.recyclerview.widget.RecyclerView reviewListPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageRecyclerView == null) {
        break missingId;
      }
      id = R.id.reviewListPageSortingAuto;
      android.widget.TextView reviewListPageSortingAuto = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingAuto == null) {
        break missingId;
      }
      id = R.id.reviewListPageSortingByTime;
      android.widget.TextView reviewListPageSortingByTime = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingByTime == null) {
        break missingId;
      }
      id = R.id.reviewListPageSortingTab;
      android.widget.LinearLayout reviewListPageSortingTab = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingTab == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned non-null.
      return new FragmentReviewListBinding((android.widget.LinearLayout) rootView, reviewListPageEmptyImageView, reviewListPageEmptyTextView, reviewListPageHeaderFilterTab, reviewListPageRecyclerView, reviewListPageSortingAuto, reviewListPageSortingByTime, reviewListPageSortingTab);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
